/*
 * Fills its bounds with one color, as a rounded rect when a radius is set and as a whole-canvas
 * color otherwise, then draws an optional content drawable on top. Radius changes go through
 * initPaint, which creates the anti-aliased paint lazily on the first positive radius. setColor
 * keeps the stored color and the paint in step and invalidates.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class RoundedBackground extends RoundRectBase {
    public final Drawable content;
    public Paint paint;
    @ColorInt public int color;
    /**
     * contentWidth and contentHeight override the content's intrinsic size when positive.
     */
    public int contentWidth;
    public int contentHeight;

    public RoundedBackground(@ColorInt int color) {
        this(null, color);
    }

    public RoundedBackground(Drawable content, @ColorInt int color) {
        this.content = content;
        // The paint is still null here, so only color is stored; initPaint copies it into the
        // paint later.
        setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // After a positive radius has gone through setRadiusMode, initPaint has already created
        // the paint.
        if (radius > 0) {
            canvas.drawRoundRect(rect, radius, radius, paint);
        } else {
            // drawColor fills the whole current clip, not just the bounds.
            canvas.drawColor(color);
        }

        if(content != null) {
            content.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public RoundRectBase setRadiusMode(int radius, int mode) {
        // Because the base setRadius calls this virtual method, both setters end up in initPaint.
        initPaint(radius, mode);

        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if(content != null) {
            int contentWidth = this.contentWidth > 0 ? this.contentWidth : content.getIntrinsicWidth();
            int contentHeight = this.contentHeight > 0 ? this.contentHeight : content.getIntrinsicHeight();
            int width = bounds.width();
            int height = bounds.height();

            // The content is re-centred only when it is strictly smaller in both dimensions,
            // otherwise it keeps its earlier bounds. For bounds 100x60 and content 24x24, dx=38
            // and dy=18, giving a 24x24 box. For content width 25, dx=37 and the box becomes 26
            // wide.
            if (contentWidth < width && contentHeight < height) {
                int dx = (width - contentWidth) / 2;
                int dy = (height - contentHeight) / 2;

                content.setBounds(bounds.left + dx, bounds.top + dy, bounds.right - dx, bounds.bottom - dy);
            }
        }
    }

    public RoundedBackground initPaint(int radius, int mode) {
        super.setRadiusMode(radius, mode);

        // The paint is created once; later radius changes keep the same paint.
        if(this.paint == null && radius > 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        }

        return this;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;

        if(paint != null) {
            paint.setColor(color);
        }

        invalidateSelf();
    }
}
