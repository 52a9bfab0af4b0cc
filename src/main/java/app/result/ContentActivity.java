package app.result;

import android.os.Bundle;

import java.util.LinkedHashMap;

import app.ui.base.BaseAppActivity;
import app.resource.ResourceIds;

public final class ContentActivity
extends BaseAppActivity {
    public ContentActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.contentLayout);
    }
}
