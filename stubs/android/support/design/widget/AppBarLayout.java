// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 only tests views against.
package android.support.design.widget;

public abstract class AppBarLayout extends android.view.ViewGroup {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout layout, int offset);
    }

    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    /**
     * The listener is never kept or called here, while the library calls it on each offset change.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public int getTotalScrollRange() {
        return 0;
    }
}
