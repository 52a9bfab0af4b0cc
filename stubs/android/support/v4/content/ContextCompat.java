// Stand-in for the Android support library class that SmartRefreshLayout 2.0.6 (built on it) names: the androidx class.
package android.support.v4.content;

public class ContextCompat {
    public static int getColor(android.content.Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
