// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 only tests views against.
package android.support.v7.widget;

public abstract class RecyclerView extends android.view.ViewGroup {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
    /**
     * Always false here with no fling, while the library starts a fling when it can and returns
     * true.
     */
    public boolean fling(int x, int y) {
        return false;
    }
}
