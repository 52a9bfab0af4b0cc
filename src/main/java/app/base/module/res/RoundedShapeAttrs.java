/*
 * Re-exports the RoundedShape styleable array from the app's generated R class, together with the
 * index of each of its attributes, so views can read circle, stroke, clipping and corner radius
 * values from a TypedArray obtained with styleable.
 */
package app.base.module.res;

import com.hxandroid.scanaccts.R;

/** The attributes of RoundedShape's views. */
public final class RoundedShapeAttrs {
    public static final int[] styleable = R.styleable.RoundedShape;
    /**
     * Each constant here is an index into the styleable array, not a resource id, so pass it to
     * TypedArray getters.
     */
    public static final int circle = R.styleable.RoundedShape_rs_circle;
    public static final int strokeColors = R.styleable.RoundedShape_rs_strokeColors;
    public static final int strokeWidth = R.styleable.RoundedShape_rs_strokeWidth;
    public static final int clipOutside = R.styleable.RoundedShape_rs_clipOutside;
    public static final int radius = R.styleable.RoundedShape_rs_radius;
    public static final int radiusTopLeft = R.styleable.RoundedShape_rs_radiusTopLeft;
    public static final int radiusTopRight = R.styleable.RoundedShape_rs_radiusTopRight;
    public static final int radiusBottomRight = R.styleable.RoundedShape_rs_radiusBottomRight;
    public static final int radiusBottomLeft = R.styleable.RoundedShape_rs_radiusBottomLeft;
}
