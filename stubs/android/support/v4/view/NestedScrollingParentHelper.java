// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 (built on it) names: the androidx class.
package android.support.v4.view;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(android.view.ViewGroup group) {
        super(group);
    }
}
