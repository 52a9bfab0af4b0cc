/*
 * Hosts the home screen on BaseHomeWPAct and supplies the tab setup through a TabConfig kept in a
 * field, which the base class reads and can replace through getFragmentConfig and
 * setFragmentConfig. The config describes two tabs, each with icons, text colors and a title, and
 * creates the fragment for each position. After the normal state saving, it writes a null entry
 * into the saved Bundle.
 */
package app.result;

import android.os.Bundle;

import com.weldeza.stepcount.wp.BaseHomeWPAct;
import com.weldeza.stepcount.wp.ScanHomeFragment;

import app.autostart.settings.AgreementFragment;
import app.autostart.settings.ColorRes;
import app.core.common.settings.DrawableIds;
import app.core.common.settings.TabConfig;
import app.autostart.settings.StringRes;
import app.ui.base.LazyLoadFragment;
import app.autostart.util.Strings;

public final class HomeActivity extends BaseHomeWPAct implements TabBarView.OnTabSelectedListener {
    // Tab layout of the home screen: two tabs, the first one shows the scan page.
    public TabConfig delegate = new TabConfig() {
        @Override
        public TabBarView.TabItem[] getTabItems() {
            // Each item takes a normal and a selected icon, a normal and a selected text color,
            // and a title resource. Array order is tab order and has to match getTabCount.
            return new TabBarView.TabItem[]{
                    new TabBarView.TabItem(DrawableIds.tab1Icon, DrawableIds.tab1IconSelected,
                            ColorRes.tabTextColor, ColorRes.tabTextColorSelected, StringRes.tab1Title),
                    new TabBarView.TabItem(DrawableIds.tab2Icon, DrawableIds.tab2IconSelected,
                            ColorRes.tabTextColor, ColorRes.tabTextColorSelected, StringRes.tab2Title)};
        }

        @Override
        public int getTabCount() {
            // Must stay equal to the length of the getTabItems array.
            return 2;
        }

        @Override
        public LazyLoadFragment createFragment(int position) {
            // Position 0 gets a ScanHomeFragment. Every other position, 1 and 2 included, gets a
            // new AgreementFragment, because both inner branches build the same type. Each call
            // creates a fresh instance.
            return position != 0 ? position != 2 ? new AgreementFragment() : new AgreementFragment()
                    : new ScanHomeFragment();
        }

        @Override
        public void onTabBarAttached(TabBarView tabBar) {
        }

        @Override
        public void onTabSelected(TabBarView tabBar, int position) {
            // Selection handling and the scroll flag both fall back to the default implementations
            // that TabConfig provides.
            TabConfig.DefaultImpls.onTabSelected(this, tabBar, position);
        }

        @Override
        public boolean isScrollEnabled() {
            return TabConfig.DefaultImpls.isScrollEnabled(this);
        }
    };

    @Override
    public TabConfig getFragmentConfig() {
        return this.delegate;
    }

    @Override
    public void setFragmentConfig(TabConfig logger) {
        // Whatever config is set here is what getFragmentConfig returns from then on.
        this.delegate = logger;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Runs after super has saved its state and puts null under the key from Strings.decode.
        // Bundle replaces any value already stored under that key.
        bundle.putParcelable(Strings.decode(""), null);
    }
}
