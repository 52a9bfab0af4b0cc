// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 only tests views against.
package android.support.design.widget;

public abstract class CoordinatorLayout extends android.view.ViewGroup {
    public CoordinatorLayout(android.content.Context context) {
        super(context);
    }
}
