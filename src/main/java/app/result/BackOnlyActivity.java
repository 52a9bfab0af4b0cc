/*
 * Shows the back_only layout as a screen whose only behavior is the title bar's left icon closing
 * the activity; the data and post-init hooks do nothing.
 */
package app.result;

import android.view.View;

import Request2.BaseActivity;

import app.ui.res.values.ToolViewIds;
import app.ui.res.values.ToolLayouts;

public final class BackOnlyActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return ToolLayouts.back_only;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
        // The back_only layout must contain a view with the titleBarBack id, or the listener call
        // below is made on null.
        TitleBarView titleBar = findViewById(ToolViewIds.titleBarBack);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPostInit() {

    }
}
