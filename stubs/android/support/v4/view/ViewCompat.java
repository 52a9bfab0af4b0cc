// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 (built on it) names: the androidx class.
package android.support.v4.view;

public class ViewCompat {
    public static boolean isNestedScrollingEnabled(android.view.View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
