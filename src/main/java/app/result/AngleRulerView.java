/*
 * Draws two solid axes crossing at a configurable origin, plus a dashed line through that origin
 * rotated by degree. The constructor reads the origin and color from XML attributes and then
 * builds both paints from that color, so readAttributes must run before initPaints. onMeasure
 * derives contentWidth and contentHeight. onDraw uses them for the axis extents and for the size
 * of an offscreen bitmap that holds the rotated dash. setColor and setDegree update state and
 * request a redraw.
 */
package app.result;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.res.values.StyleableRes;

public class AngleRulerView extends View {
    /**
     * The constructor always replaces this with the XML color or its grey fallback, so the paints
     * never receive this initial value.
     */
    public int color = Color.BLUE; // 线条颜色

    // 原点坐标
    public int originX;
    /**
     * Origin in pixels from the view's top-left corner, not offset by padding; both are 0 when the
     * attributes are absent.
     */
    public int originY;

    // 内容区宽度和高度
    public int contentWidth;
    /**
     * Measured size minus padding, written at the end of onMeasure; both are 0 until the first
     * measure pass.
     */
    public int contentHeight;

    public Paint dashPaint; // 画虚线的画笔
    public Paint linePaint; // 画线的画笔
    /**
     * Rotation of the dashed line in degrees, passed to Canvas.rotate, so positive values turn it
     * clockwise on screen.
     */
    public float degree;

    public final void initPaints() {
        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(5);
        // Each dash is 45 px long with a 20 px gap, starting with no phase offset.
        dashPaint.setPathEffect(new DashPathEffect(new float[] { 45, 20 }, 0));

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(5);

        // The color is read from the field, which readAttributes has already filled.
        dashPaint.setColor(color);
        linePaint.setColor(color);
    }

    public AngleRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngleRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first because initPaints copies color into the paints.
        readAttributes(context, attrs, defStyleAttr, 0);

        initPaints();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // After the translate, (0,0) is the origin, so negative coordinates reach back to the
        // view's left and top edges.
        canvas.translate(originX, originY);

        // x 轴
        canvas.drawLine(-originX, 0, contentWidth, 0, linePaint);

        // y 轴
        canvas.drawLine(0, -originY, 0, contentHeight, linePaint);

        // 取内容区对角线长度作为位图边长，旋转后的虚线不会超出位图。
        int length = (int) Math.sqrt(contentWidth * contentWidth + contentHeight * contentHeight);
        // A zero diagonal means nothing has been measured yet, and createBitmap rejects zero
        // sizes, so drawing stops after the axes.
        if (length == 0) return;

        Bitmap bitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // The bitmap is rotated about its centre so the dash pivots in place; for example, content
        // of 300x400 gives a length of 500 and a pivot at (250, 250).
        bitmapCanvas.translate(length / 2, length / 2);
        bitmapCanvas.rotate(degree);
        // The line spans the full side, so at any angle its ends reach the bitmap edge without
        // being cut short inside the diagonal-sized square.
        bitmapCanvas.drawLine(-length / 2, 0, length / 2, 0, dashPaint);

        // 以位图中心对准原点绘制。
        canvas.drawBitmap(bitmap,-length / 2,-length / 2,null);


    }

    /**
     * Missing origin attributes read as 0 px and a missing color reads as dark grey; the
     * TypedArray is recycled before returning.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.angleRulerAttrs, defStyleAttr, defStyleRes);
        int defaultColor = Color.parseColor("#333333");
        originX = typedArray.getDimensionPixelSize(StyleableRes.originXIndex,0);
        originY = typedArray.getDimensionPixelSize(StyleableRes.originYIndex,0);
        color = typedArray.getColor(StyleableRes.colorIndex, defaultColor);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // EXACTLY takes the parent's size; otherwise the view asks for content plus padding,
        // capped by the spec size under AT_MOST.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSpecSize;
        } else {
            // contentWidth still holds the previous pass's value, which is 0 on the first pass, so
            // a first non-exact measure yields only the padding: 16+16 padding against AT_MOST 800
            // gives 32.
            width = contentWidth + getPaddingLeft() + getPaddingRight();
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSpecSize);
            }
        }

        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
            if (heightSpecMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSpecSize);
            }
        }

        setMeasuredDimension(width, height);

        // Recomputed from the final size for onDraw; an exact width of 600 with 20 px padding on
        // each side gives 560.
        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

    }

    /**
     * The paints must already exist, which the constructor guarantees.
     */
    public void setColor(int color) {
        this.color = color;
        dashPaint.setColor(color);
        linePaint.setColor(color);
        invalidate();
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }
}
