/*
 * Base drawable holding a corner radius, a radius mode and a RectF that subclasses draw into. The
 * rect is recomputed from the bounds on every bounds change. The setters return this for chaining.
 */
package app.ui.shadow;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class RoundRectBase extends Drawable {
    public int mode = 0;
    public int radius;
    public RectF rect = new RectF();

    public int inset;

    public RoundRectBase setRadius(int radius) {
        setRadiusMode(radius, 0);
        return this;
    }

    /**
     * A radius of zero or less is ignored entirely, including the mode, so the previous shape
     * stays.
     */
    public RoundRectBase setRadiusMode(int radius, int mode) {
        if (radius > 0) {
            this.radius = radius;
            this.mode = mode;
        }

        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Mode -1 pushes the bottom edge past the bounds by radius and -2 pushes the top edge up.
        // Bounds 0,0,100,50 with radius 8 and mode -1 give rect 0,0,100,58. Any other mode shrinks
        // every side by inset.
        switch (mode) {
            case -1:
                rect.set(bounds.left, bounds.top, bounds.right, bounds.bottom + radius);
                break;
            case -2:
                rect.set(bounds.left, bounds.top - radius, bounds.right, bounds.bottom);
                break;
            default:
                rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
                break;
        }
    }
}
