/*
 * Draws a dial bitmap at the top-left corner and, once a position is set, a bubble bitmap over it.
 * The constructor decodes both bitmaps, and their half-widths give radius, bubbleRadius and the
 * centred bubble offset. onDraw reads bubbleCenter, which stays null until something assigns it.
 * onMeasure sizes the view to the dial.
 */
package app.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.res.values.ToolDrawables;

public class DualBitmapView extends View {
    public Bitmap baseBitmap;
    public Bitmap overlayBitmap;
    /**
     * Top-left offset of the bubble bitmap relative to the dial, not the bubble's middle; null
     * hides the bubble.
     */
    public PointF bubbleCenter;
    public float radius;
    public float bubbleRadius;
    public Paint paint;
    public PointF center;

    public DualBitmapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DualBitmapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 0f;
        paint = new Paint();
        center = new PointF();
        loadBitmaps(context);
    }

    public final void loadBitmaps(Context context) {
        baseBitmap = BitmapFactory.decodeResource(context.getResources(), ToolDrawables.levelDial);
        overlayBitmap = BitmapFactory.decodeResource(context.getResources(), ToolDrawables.levelBubble);

        // Integer halving truncates, so an odd width such as 201 gives 100.
        radius = baseBitmap.getWidth() / 2;
        bubbleRadius = overlayBitmap.getWidth() / 2;
        // This offset puts the bubble's middle on the dial's middle; a dial 200 wide and a bubble
        // 40 wide give radius 100, bubbleRadius 20 and an offset of (80, 80).
        center.set(radius - bubbleRadius, radius - bubbleRadius);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(baseBitmap, 0f, 0f, paint);
        if (bubbleCenter != null) {
            // save and restore keep the translate from shifting anything drawn later on this
            // canvas.
            canvas.save();
            canvas.translate(bubbleCenter.x, bubbleCenter.y);
            canvas.drawBitmap(overlayBitmap, 0f, 0f, paint);
            canvas.restore();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Whatever size super sets is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Outside EXACTLY the size is the dial plus padding, with no cap under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : getPaddingLeft() + baseBitmap.getWidth() + getPaddingRight();
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : getPaddingBottom() + baseBitmap.getHeight() + getPaddingTop();

        setMeasuredDimension(width, height);
    }
}
