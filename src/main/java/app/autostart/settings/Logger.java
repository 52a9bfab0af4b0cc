package app.autostart.settings;

import androidx.fragment.app.Fragment;

import app.result.TabBarView;

public interface Logger {
    TabBarView.TabItem[] getTabItems();
    int getSelectedIndex();
    Fragment getFragment(int position);
    void bindTabBar(TabBarView tabBarView);
    void onTabSelected(TabBarView tabBarView, int position);
    boolean canSwitchTab();

    public static final class DefaultImpls {
        public static void onTabSelected(Logger $this, TabBarView tabBarView, int position) {
        }

        public static boolean canSwitchTab(Logger $this) {
            return true;
        }
    }
}
