/*
 * Exposes the RoundedImageView styleable array and the index of each radius attribute in it: one
 * shared radius plus one for each corner.
 */
package app.autostart.core.ui;

import com.hxandroid.scanaccts.R;

/** RoundedImageView's attributes (the styleable and its indices). */
public final class RoundedImageViewAttrs {
    public static final int[] attrs = R.styleable.RoundedImageView;
    /**
     * Each of these values is an index into attrs, for reading from a TypedArray obtained with
     * that array.
     */
    public static final int radiusAttr = R.styleable.RoundedImageView_riv_radius;
    public static final int leftTopRadiusAttr = R.styleable.RoundedImageView_riv_left_top_radius;
    public static final int rightTopRadiusAttr = R.styleable.RoundedImageView_riv_right_top_radius;
    public static final int leftBottomRadiusAttr = R.styleable.RoundedImageView_riv_left_bottom_radius;
    public static final int rightBottomRadiusAttr = R.styleable.RoundedImageView_riv_right_bottom_radius;
}
