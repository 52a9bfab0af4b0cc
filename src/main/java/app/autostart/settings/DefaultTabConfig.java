/*
 * Supplies a single tab whose item pairs normal and selected icons and colours with the first tab
 * title. getTabCount returns 1, and createFragment ignores the position and always builds a new
 * ScanHomeFragment.
 */
package app.autostart.settings;

import com.weldeza.stepcount.wp.ScanHomeFragment;

import app.core.common.settings.DrawableIds;
import app.core.common.settings.TabConfig;
import app.result.TabBarView;
import app.ui.base.LazyLoadFragment;

/** The tab set a bottom-tab home uses when it is given none: the scan page alone. */
public final class DefaultTabConfig implements TabConfig {
    @Override
    public TabBarView.TabItem[] getTabItems() {
        return new TabBarView.TabItem[]{new TabBarView.TabItem(DrawableIds.tab1Icon, DrawableIds.tab1IconSelected,
                ColorRes.tabTextColor, ColorRes.tabTextColorSelected, StringRes.tab1Title)};
    }

    @Override
    public int getTabCount() {
        return 1;
    }

    @Override
    public LazyLoadFragment createFragment(int position) {
        return new ScanHomeFragment();
    }

    @Override
    public void onTabBarAttached(TabBarView tabBarView) {
    }

    @Override
    public void onTabSelected(TabBarView tabBarView, int position) {
    }

    @Override
    public boolean isScrollEnabled() {
        // Scrolling is reported as enabled even though only one page exists.
        return true;
    }
}
