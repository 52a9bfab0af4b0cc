/*
 * Dims a view while it is pressed and when it is disabled. The view is held only through a weak
 * reference, so the helper does not keep it alive.
 */
package ui.dialog2;

import android.view.View;

import java.lang.ref.WeakReference;

public class PressAlphaHelper {
    public boolean alphaEffectEnabled = true;
    public WeakReference<View> viewRef = null;

    public PressAlphaHelper(View view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Alpha follows the pressed state at the moment this runs, 30 ms after onPressed: 0.3 if the
     * view is still pressed, otherwise 1.0.
     */
    public Runnable pressRunnable = new Runnable() {
        @Override
        public void run() {
            View view = viewRef.get();
            if (view != null) {
                view.setAlpha(view.isPressed() ? 0.3f : 1.0f);
            }
        }
    };

    public void onPressed(boolean pressed) {
        if (alphaEffectEnabled) {
            View view = viewRef.get();
            if (view != null && view.isEnabled()) {
                view.postDelayed(pressRunnable, 30L);
            }
        }
    }

    public void setAlphaFor(boolean enabled) {
        if (alphaEffectEnabled) {
            View view = viewRef.get();
            if (view != null) {
                // Cancels a pending press update so it cannot overwrite the enabled or disabled
                // alpha set next.
                view.removeCallbacks(pressRunnable);
                view.setAlpha(enabled ? 1.0f : 0.4f);
            }
        }
    }
}
