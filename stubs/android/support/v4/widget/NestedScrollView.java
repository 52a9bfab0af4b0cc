// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 only tests views against.
package android.support.v4.widget;

public abstract class NestedScrollView extends android.view.ViewGroup {
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
    /**
     * Does nothing here, while the library starts a fling.
     */
    public void fling(int velocity) {
    }
}
