// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 only tests views against.
package android.support.v4.view;

public abstract class ViewPager extends android.view.ViewGroup {
    public ViewPager(android.content.Context context) {
        super(context);
    }
}
