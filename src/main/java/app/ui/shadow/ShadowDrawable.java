/*
 * Wraps another drawable and paints a soft shadow around it, drawn before the wrapped drawable.
 * The wrapped drawable is inset by maxShadowSize horizontally and 1.5 times that vertically. The
 * shadow is four gradient corner rings plus gradient edge strips. Bounds and size changes only set
 * dirty, and the next draw recomputes the content bounds, the wrapped bounds, the corner path and
 * the shaders. getPadding reports matching insets, plus extra for rounded corners when
 * addPaddingForCorners is set, so layouts leave room for the shadow.
 */
package app.ui.shadow;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import app.autostart.util.Strings;

@SuppressLint("RestrictedApi")
public class ShadowDrawable extends DrawableWrapper {
    /**
     * (1 - cos45) * radius is the extra corner padding; for radius 10 it adds about 2.93.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0D));

    public final Paint cornerPaint;
    public final Paint edgePaint;

    public float cornerRadius;
    public float shadowOffset;
    public float shadowSize;
    public float maxShadowSize;

    /**
     * Starts true so the first draw builds the geometry.
     */
    public boolean dirty = true;
    public Path cornerPath;
    public final int startColor = 1140850688;
    public final int midColor = 335544320;
    public final int endColor = 0;
    public final RectF contentBounds;
    public boolean addPaddingForCorners = true;

    public boolean shadowClamped = false;

    public ShadowDrawable(Resources resources, Drawable drawable, float radius, float shadowSize, float maxShadowSize) {
        super(drawable);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The radius is rounded to whole pixels before use.
        cornerRadius = Math.round(radius);
        contentBounds = new RectF();
        // The copy takes cornerPaint's flags and fill style, then anti-aliasing is turned off for
        // the straight edges.
        edgePaint = new Paint(cornerPaint);
        edgePaint.setAntiAlias(false);
        // The fields start at 0, so sizes that round to 0 leave shadowOffset at 0 and skip the
        // invalidate.
        setShadowSize(shadowSize, maxShadowSize);
    }

    public static float getVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // For maxShadowSize 8 and radius 10 with corner padding: 12 + 2.93 = 14.93, which
        // getPadding rounds up to 15.
        float paddingVertical = maxShadowSize * 1.5F;
        return addPaddingForCorners ? (float) (paddingVertical + (1.0D - cos45) * cornerRadius) : paddingVertical;
    }

    public static float getHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1.0D - cos45) * cornerRadius) : maxShadowSize;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            updateContentBounds(getBounds());
            dirty = false;
        }

        drawShadow(canvas);
        super.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Math.ceil keeps the integer padding at least as large as the float value.
        int vOffset = (int) Math.ceil(getVerticalPadding(maxShadowSize, cornerRadius, addPaddingForCorners));
        int hOffset = (int) Math.ceil(getHorizontalPadding(maxShadowSize, cornerRadius, addPaddingForCorners));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // super is not called, so the wrapped drawable gets its bounds only from
        // updateContentBounds on the next draw.
        dirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);

        if(cornerPaint != null) {
            cornerPaint.setAlpha(alpha);
        }

        if(edgePaint != null) {
            edgePaint.setAlpha(alpha);
        }
    }

    public static int toEven(float value) {
        int i = Math.round(value);
        // The value is rounded, then an odd result drops by one: 4.6 gives 5 then 4, and 5.6 gives
        // 6. Negative values never reach this function through setShadowSize.
        return i % 2 == 1 ? i - 1 : i;
    }

    /**
     * Builds a quarter ring in the top-left quadrant around the origin, from cornerRadius out to
     * cornerRadius + shadowOffset. drawShadow later rotates this ring into each corner.
     */
    public final void buildComponents() {
        float r = cornerRadius;
        RectF innerBounds = new RectF(-r, -r, r, r);
        RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-shadowOffset, -shadowOffset);

        if (cornerPath == null) {
            cornerPath = new Path();
        } else {
            cornerPath.reset();
        }

        cornerPath.setFillType(Path.FillType.EVEN_ODD);
        cornerPath.moveTo(-cornerRadius, 0.0F);
        cornerPath.rLineTo(-shadowOffset, 0.0F);
        cornerPath.arcTo(outerBounds, 180.0F, 90.0F, false);
        cornerPath.arcTo(innerBounds, 270.0F, -90.0F, false);
        cornerPath.close();

        // For radius 10 and offset 12, shadowRadius is 22, so the stops fall at 0, 0.4545, 0.727
        // and 1. The gradient is clear inside the radius and fades across the ring.
        float shadowRadius = -outerBounds.top;

        // RadialGradient rejects a non-positive radius. When both the radius and the offset are 0
        // the corner paint keeps its previous shader.
        if(shadowRadius > 0) {
            float startRatio = cornerRadius / shadowRadius;
            cornerPaint.setShader(
                    new RadialGradient(0.0F, 0.0F, shadowRadius,
                            new int[]{0, startColor, midColor, endColor},
                            new float[]{0.0F, startRatio, startRatio + (1.0F - startRatio) / 2.0F, 1.0F},
                            Shader.TileMode.CLAMP));
        }

        // The edge gradient spans the same distance as the ring, from -r to -r-offset, so the
        // strips line up with the corners.
        edgePaint.setShader(
                new LinearGradient(0.0F, innerBounds.top, 0.0F, outerBounds.top,
                        new int[]{startColor, midColor, endColor},
                        new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP));
        edgePaint.setAntiAlias(false);
    }

    public void setShadowSize(float shadowSize, float maxShadowSize) {
        // Negative sizes are rejected before rounding.
        if (shadowSize < 0.0F || maxShadowSize < 0.0F) {
            throw new IllegalArgumentException(Strings.decode(
                    ""));
        }

        shadowSize = toEven(shadowSize);
        maxShadowSize = toEven(maxShadowSize);

        if (shadowSize > maxShadowSize) {
            if (!shadowClamped) {
                shadowClamped = true;
            }

            shadowSize = maxShadowSize;
        }

        // Work and invalidation happen only on an actual change. shadowSize 6 gives shadowOffset
        // 9.
        if (this.shadowSize != shadowSize || this.maxShadowSize != maxShadowSize) {
            this.shadowSize = shadowSize;
            this.maxShadowSize = maxShadowSize;
            shadowOffset = Math.round(1.5F * shadowSize);
            dirty = true;
            invalidateSelf();
        }
    }

    public final void drawShadow(Canvas canvas) {
        float edgeTop = -cornerRadius - this.shadowOffset;
        float inset = cornerRadius;
        // Edge strips are drawn only when the content is longer than two radii on that axis.
        boolean drawHorizontalEdges = contentBounds.width() - 2.0F * inset > 0.0F;
        boolean drawVerticalEdges = contentBounds.height() - 2.0F * inset > 0.0F;
        // For radius 10 and shadowSize 8, scaleH1 = 10/14 ≈ 0.714, scaleV1 = 10/16 = 0.625 and
        // scaleV2 = 1. This squeezes the top corners more vertically than the bottom ones.
        float scaleH1 = inset / (shadowSize - 0.5F * shadowSize + inset);
        float scaleV1 = inset / (shadowSize - 0.25F * shadowSize + inset);
        float scaleV2 = inset / (shadowSize - shadowSize * 1.0F + inset);
        int saved = canvas.save();
        // Each corner is drawn in its own save/restoreToCount block so translations, scales and
        // rotations don't build up between corners.
        canvas.translate(contentBounds.left + inset, contentBounds.top + inset);
        canvas.scale(scaleH1, scaleV1);
        canvas.drawPath(cornerPath, cornerPaint);

        if (drawHorizontalEdges) {
            // The horizontal scale is undone so the strip length matches the real content width
            // between the corners.
            canvas.scale(1.0F / scaleH1, 1.0F);
            canvas.drawRect(0.0F, edgeTop, contentBounds.width() - 2.0F * inset, -cornerRadius, edgePaint);
        }

        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds.bottom - inset);
        canvas.scale(scaleH1, scaleV2);
        canvas.rotate(180.0F);
        canvas.drawPath(cornerPath, cornerPaint);

        if (drawHorizontalEdges) {
            canvas.scale(1.0F / scaleH1, 1.0F);
            canvas.drawRect(0.0F, edgeTop, contentBounds.width() - 2.0F * inset, -cornerRadius + this.shadowOffset, edgePaint);
        }

        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.bottom - inset);
        canvas.scale(scaleH1, scaleV2);
        canvas.rotate(270.0F);
        canvas.drawPath(cornerPath, cornerPaint);

        if (drawVerticalEdges) {
            canvas.scale(1.0F / scaleV2, 1.0F);
            canvas.drawRect(0.0F, edgeTop, contentBounds.height() - 2.0F * inset, -cornerRadius, edgePaint);
        }

        canvas.restoreToCount(saved);
        saved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds.top + inset);
        canvas.scale(scaleH1, scaleV1);
        canvas.rotate(90.0F);
        canvas.drawPath(cornerPath, cornerPaint);

        if (drawVerticalEdges) {
            canvas.scale(1.0F / scaleV1, 1.0F);
            canvas.drawRect(0.0F, edgeTop, contentBounds.height() - 2.0F * inset, -cornerRadius, edgePaint);
        }

        canvas.restoreToCount(saved);
    }

    public final void updateContentBounds(Rect bounds) {
        // The same insets as getPadding, minus the corner term. The wrapped bounds are truncated
        // to ints.
        float verticalOffset = maxShadowSize * 1.5F;
        contentBounds.set(bounds.left + maxShadowSize, bounds.top + verticalOffset,
                bounds.right - maxShadowSize, bounds.bottom - verticalOffset);
        Drawable wrappedDrawable = getWrappedDrawable();
        wrappedDrawable.setBounds((int) contentBounds.left, (int) contentBounds.top, (int) contentBounds.right, (int) contentBounds.bottom);
        // The path and shaders are rebuilt on every dirty draw, so they match the current radius
        // and offset.
        buildComponents();
    }
}
