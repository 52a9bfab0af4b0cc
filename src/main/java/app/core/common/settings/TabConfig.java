/*
 * A bottom-tab home calls this contract to build its tabs: items and count describe the bar,
 * createFragment supplies each page by index, and the two callbacks report attachment and
 * selection.
 */
package app.core.common.settings;

import app.result.TabBarView;
import app.ui.base.LazyLoadFragment;

/** The tabs of a bottom-tab home (BaseHomeWPAct): their items, count and pages. */
public interface TabConfig {
    TabBarView.TabItem[] getTabItems();
    int getTabCount();
    LazyLoadFragment createFragment(int position);
    void onTabBarAttached(TabBarView tabBarView);
    void onTabSelected(TabBarView tabBarView, int position);
    boolean isScrollEnabled();

    /**
     * Default bodies that Java implementers can call: selection does nothing and scrolling stays
     * on.
     */
    public static final class DefaultImpls {
        public static void onTabSelected(TabConfig $this, TabBarView tabBarView, int position) {
        }

        public static boolean isScrollEnabled(TabConfig $this) {
            return true;
        }
    }
}
