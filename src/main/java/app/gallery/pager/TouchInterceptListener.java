/*
 * Stops a parent from intercepting touches while the pressed view is a ViewGroup, and gives that
 * control back on release or cancel.
 */
package app.gallery.pager;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.autostart.util.Strings;
import kotlin.jvm.internal.Intrinsics;

// Keeps the parent from intercepting touches while the list is pressed or dragged.
public final class TouchInterceptListener implements View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, Strings.decode(""));
        Intrinsics.checkNotNullParameter(event, Strings.decode(""));
        // Other views are left to normal handling by returning false.
        if (!(v instanceof ViewGroup)) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ViewGroup) v).getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true consumes the down event, so the view's own handler is called by
                // hand to keep it aware of the press.
                v.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                ((ViewGroup) v).getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((ViewGroup) v).getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Moves, ups and cancels fall through to the view's normal handling.
        return false;
    }

}
