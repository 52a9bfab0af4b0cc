/*
 * Displays the title_bar_back layout with a title bar whose left icon finishes the activity and
 * returns to the previous screen.
 */
package app.result;

import android.view.View;

import Request2.BaseActivity;

import app.ui.res.values.ToolViewIds;
import app.ui.res.values.ToolLayouts;

public class TitleBarBackActivity extends BaseActivity {

    public TitleBarView titleBar;

    @Override
    public int getLayoutId() {
        return ToolLayouts.title_bar_back;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(ToolViewIds.helpTitleBar);
    }

    @Override
    public void initData() {
        // titleBar is assigned only in initViews, so this setup depends on initViews having run
        // before initData.
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPostInit() {

    }


}
