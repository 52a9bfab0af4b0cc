/*
 * Touch listener that, for the length of a gesture on a ViewGroup, asks that group's parent not to
 * intercept touch events, so the gesture stays with the child. It lifts the request when the
 * gesture ends and ignores views that are not ViewGroups.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.autostart.util.Strings;

import kotlin.jvm.internal.Intrinsics;

/**
 * 父容器拦截触摸监听器
 * 用于防止嵌套滚动相关问题，控制子View滚动
 */
public final class ParentInterceptTouchListener implements View.OnTouchListener {

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, Strings.decode(""));
        Intrinsics.checkNotNullParameter(event, Strings.decode(""));

        if (!(v instanceof ViewGroup)) {
            // Returning false leaves the event to the view's normal handling.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ((ViewGroup)v).getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true below stops dispatch from calling the view's own onTouchEvent, so
                // the down event is forwarded here by hand; consuming it also keeps the rest of
                // the gesture coming to this view.
                v.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                ((ViewGroup)v).getParent().requestDisallowInterceptTouchEvent(true);
                // The request is re-sent on each move, and returning false leaves the move for the
                // view's own onTouchEvent to scroll with.
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                ((ViewGroup)v).getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            default:
                return false;
        }
    }
}
