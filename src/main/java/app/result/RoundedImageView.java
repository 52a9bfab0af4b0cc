/*
 * Clips the image view's drawing to a rounded rectangle the size of the view. Corner sizes come
 * from XML in initAttr or from the setters. A non-zero radius gives four equal corners; otherwise
 * the per-corner values in radii are used. onSizeChanged keeps rect matching the view bounds, and
 * onDraw rebuilds the clip path from rect and the radii on every frame.
 */
package app.result;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.autostart.core.ui.RoundedImageViewAttrs;

public final class RoundedImageView extends AppCompatImageView {
    /**
     * Empty until the first onSizeChanged, so a draw before then clips to nothing.
     */
    public RectF rect = new RectF();
    public final Path path = new Path();
    public float leftTopRadius;
    public float rightTopRadius;
    public float leftBottomRadius;
    public float rightBottomRadius;
    public float radius;
    /**
     * Four x/y pairs in Path.addRoundRect order: top-left, top-right, bottom-right, bottom-left.
     * Each corner is circular because its x and y share a value.
     */
    public final float[] radii = new float[8];

    static {
        new Companion(null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        // Mask 4 selects the default 0 for defStyleAttr while keeping attrs.
        this(context, attrs, 0, 4, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttr(attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Without a drawable the image content is skipped entirely.
        if (this.getDrawable() != null) {
            this.path.reset();
            // A zero radius falls back to the per-corner radii, so any non-zero radius, such as
            // 12, overrides all corner values.
            if (this.radius == 0f) {
                this.path.addRoundRect(this.rect, this.radii, Path.Direction.CW);
            } else {
                this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
            }

            // The clip is set before the super draw so image pixels outside the path are
            // discarded.
            canvas.clipPath(this.path);
            super.onDraw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.rect = new RectF(0f, 0f, w, h);
    }

    /**
     * The value is only stored and takes effect at the next draw.
     */
    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        this.radii[0] = leftTopRadius;
        this.radii[1] = leftTopRadius;
    }

    public final void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        this.radii[2] = rightTopRadius;
        this.radii[3] = rightTopRadius;
    }

    public final void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        // Bottom-left is the last pair in radii, hence indices 6 and 7.
        this.radii[6] = leftBottomRadius;
        this.radii[7] = leftBottomRadius;
    }

    public final void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        // Bottom-right comes before bottom-left in the path order, hence indices 4 and 5.
        this.radii[4] = rightBottomRadius;
        this.radii[5] = rightBottomRadius;
    }

    public final void initAttr(AttributeSet attrs) {
        // No defStyleAttr is passed, so only the XML attributes and the theme supply values; each
        // missing one reads as 0.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, RoundedImageViewAttrs.attrs);
        this.radius = typedArray.getDimension(RoundedImageViewAttrs.radiusAttr, 0f);
        this.leftTopRadius = typedArray.getDimension(RoundedImageViewAttrs.leftTopRadiusAttr, 0f);
        this.rightTopRadius = typedArray.getDimension(RoundedImageViewAttrs.rightTopRadiusAttr, 0f);
        this.leftBottomRadius = typedArray.getDimension(RoundedImageViewAttrs.leftBottomRadiusAttr, 0f);
        this.rightBottomRadius = typedArray.getDimension(RoundedImageViewAttrs.rightBottomRadiusAttr, 0f);
        // Uses the same pair layout as the corner setters.
        this.radii[0] = this.radii[1] = this.leftTopRadius;
        this.radii[2] = this.radii[3] = this.rightTopRadius;
        this.radii[4] = this.radii[5] = this.rightBottomRadius;
        this.radii[6] = this.radii[7] = this.leftBottomRadius;
        typedArray.recycle();
    }

    // Bits of mask select the default value for attrs (2) and defStyleAttr (4)
    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
