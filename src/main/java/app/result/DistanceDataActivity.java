/*
 * Shows five values from a Bundle extra in their text views, and closes on the back button. Each
 * value is read with getString, so a missing key shows empty text; without the bundle, all five
 * views keep their layout text.
 */
package app.result;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.autostart.util.Strings;
import app.core.common.ui.base.BaseActivity;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;

/** The distance tool's detail page: the five figures DistanceActivity hands on in its Bundle. */
public class DistanceDataActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewIds looked up below must exist in this layout.
        setContentView(LayoutIds.activityDistanceData);

        Bundle data = getIntent().getBundleExtra(Strings.decode(""));
        if (data != null) {
            ((TextView) findViewById(ViewIds.phoneHeightText)).setText(data.getString(Strings.decode("")));
            ((TextView) findViewById(ViewIds.objectHeightText)).setText(data.getString(Strings.decode("")));
            ((TextView) findViewById(ViewIds.upAngleText)).setText(data.getString(Strings.decode("")));
            ((TextView) findViewById(ViewIds.downAngleText)).setText(data.getString(Strings.decode("")));
            ((TextView) findViewById(ViewIds.distanceText)).setText(data.getString(Strings.decode("")));
        }
        // Back only finishes this activity; nothing is returned to the caller.
        findViewById(ViewIds.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
