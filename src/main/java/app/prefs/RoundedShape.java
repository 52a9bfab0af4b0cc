/*
 * Holds the geometry and paint that give a view a rounded-rectangle or circular outline with an
 * optional stroke, and masks the view's drawing to that outline. init must run first because it
 * reads the styled attributes and creates the bounds, path, region and paint the other methods
 * use. setSize stores the view size and rebuilds the path through updatePath, and draw then
 * strokes and masks the canvas with that path. applyStroke resolves a stroke color from the view's
 * current states and hands it to views implementing StrokeColorable.
 */
package app.prefs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;

import app.base.module.res.RoundedShapeAttrs;

public class RoundedShape {

    public interface StateListener {
        void onStateChanged(View view, boolean enabled);
    }
    public Paint paint;
    public Path path;
    public ColorStateList strokeColors;
    public Region clipRegion;
    public int defaultStrokeColor;
    public RectF bounds;
    public int strokeColor;
    public int strokeWidth;
    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect reads them.
     */
    public float[] radii = new float[8];
    public boolean circle = false;
    public boolean enabled;
    public StateListener listener;
    public boolean clipOutside;

    public void updatePath(View view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rect = new RectF();
        // The shape rect is the bounds inset by the view's padding, while the circle's center
        // below uses the full bounds.
        rect.left = view.getPaddingLeft();    rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();    rect.bottom = height - view.getPaddingBottom();
        path.reset();
        if (circle) {
            // The diameter is the shorter side of the padded rect; for example, bounds of 100x60
            // with no padding give radius 30 centered at (50, 30).
            float x = rect.width() >= rect.height() ? rect.height() : rect.width();
            float radius = x / 2f;
            PointF p = new PointF(width/2, height/2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            path.addCircle(p.x, p.y, radius, Path.Direction.CW);
            path.moveTo(0f, 0f);
            path.moveTo(width, height);
            } else {
            path.moveTo(rect.left, p.y - radius);
            // The y argument works out to p.y, so this is the same circle as the other branch,
            // preceded by a moveTo at the rect's left edge.
            path.addCircle(p.x, (p.y - radius) + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // The clip region is the path limited to the padded rect, in whole pixels.
        Region region = new Region((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
        clipRegion.setPath(path, region);
    }
    
    public void init(Context context, AttributeSet attrs) {
    	
    	TypedArray a = context.obtainStyledAttributes(attrs, RoundedShapeAttrs.styleable);
        circle = a.getBoolean(RoundedShapeAttrs.circle, false);
        strokeColors = a.getColorStateList(RoundedShapeAttrs.strokeColors);
        if(strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }
        strokeWidth = a.getDimensionPixelSize(RoundedShapeAttrs.strokeWidth, 0);
        clipOutside = a.getBoolean(RoundedShapeAttrs.clipOutside, false);
        int radius = a.getDimensionPixelSize(RoundedShapeAttrs.radius, 0);
        // Each corner falls back to the shared radius attribute, so setting only radius rounds all
        // four corners equally.
        int radiusTopLeft = a.getDimensionPixelSize(RoundedShapeAttrs.radiusTopLeft, radius);
        int radiusTopRight = a.getDimensionPixelSize(RoundedShapeAttrs.radiusTopRight, radius);
        int radiusBottomRight = a.getDimensionPixelSize(RoundedShapeAttrs.radiusBottomRight, radius);
        int radiusBottomLeft = a.getDimensionPixelSize(RoundedShapeAttrs.radiusBottomLeft, radius);
        a.recycle();

        radii[0] = radii[1] = radiusTopLeft;
        radii[2] = radii[3] = radiusTopRight;
        radii[4] = radii[5] = radiusBottomRight;
        radii[6] = radii[7] = radiusBottomLeft;

		bounds = new RectF();
		path = new Path();
		clipRegion = new Region();

       paint = new Paint();
	   paint.setColor(Color.WHITE);
	   paint.setAntiAlias(true);
    }
    
	public void draw(Canvas canvas) {
        
    	Path p = path;
    	
        if(strokeWidth > 0) {
            // The first pass erases the view's pixels under the stroke. The stroke is centered on
            // the path, so a width of strokeWidth*2 puts strokeWidth pixels inside the shape and
            // the rest outside, where the final mask clears it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(p, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            // The second pass paints the stroke color over the erased band with normal blending,
            // at the same width.
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
			canvas.drawPath(p, paint);
           
        }
        
        // Clear everything outside the shape
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.FILL);
    	// Older releases keep only the pixels inside the filled path with DST_IN. Newer ones build
    	// the bounds rectangle minus the shape and erase that area with DST_OUT, which gives the
    	// same result.
    	if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
    	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    	} else {
    	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    	Path path = new Path();
    	path.addRect(0.0F, 0.0F, (int)bounds.width(), (int)bounds.height(), Path.Direction.CW);
    	path.op(p, Path.Op.DIFFERENCE);
    	p = path;
    	}
		canvas.drawPath(p, paint);
    }
    
    
    public void applyStroke(View view) {
        if(view instanceof StrokeColorable) {
            ArrayList<Integer> stateSet = new ArrayList<>();
            if(view instanceof Checkable) {
                stateSet.add(android.R.attr.state_checkable);
                if(((Checkable)view).isChecked()) stateSet.add(android.R.attr.state_checked);
            }
            if(view.isEnabled()) stateSet.add(android.R.attr.state_enabled);
            if(view.isFocused()) stateSet.add(android.R.attr.state_focused);
            if(view.isPressed()) stateSet.add(android.R.attr.state_pressed);
            if(view.isHovered()) stateSet.add(android.R.attr.state_hovered);
            if(view.isSelected()) stateSet.add(android.R.attr.state_selected);
            if(view.isActivated()) stateSet.add(android.R.attr.state_activated);
            if(view.hasWindowFocus()) stateSet.add(android.R.attr.state_window_focused);
            // The state list is built for every StrokeColorable view, but a color is pushed only
            // when the list is stateful; getColorForState returns defaultStrokeColor when no entry
            // matches.
            if(strokeColors != null && strokeColors.isStateful()) {
                int[] stateSpec = new int[stateSet.size()];
                for(int i = 0;i < stateSet.size();i++) {
                    stateSpec[i] = stateSet.get(i);
                }
                int thisColor = strokeColors.getColorForState(stateSpec, defaultStrokeColor);
                ((StrokeColorable)view).setStrokeColor(thisColor);
            }
        }
    }
    
    /**
     * Bounds always start at the origin, so width and height are the view's own size in pixels;
     * updatePath must run on them before draw uses the path.
     */
    public void setSize(View view,int width,int height) {
        bounds.set(0f, 0f, width, height);
        updatePath(view);
    }
}
