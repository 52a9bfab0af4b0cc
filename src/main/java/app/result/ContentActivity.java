/*
 * An activity that runs the base class's creation steps and then shows the contentLayout resource.
 */
package app.result;

import android.os.Bundle;

import app.ui.base.BaseAppActivity;
import app.resource.ResourceIds;

public final class ContentActivity
extends BaseAppActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.contentLayout);
    }
}
