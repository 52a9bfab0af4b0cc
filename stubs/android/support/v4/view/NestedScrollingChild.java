// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 (built on it) names: the androidx class.
package android.support.v4.view;

public interface NestedScrollingChild extends androidx.core.view.NestedScrollingChild {
}
