/*
 * Inflates its own layout into this frame, keeps references to a focus indicator view and a label,
 * and switches the indicator's background between a focused and an unfocused drawable.
 * inflateViews runs in the constructor, so setFocus can use focusView afterwards.
 */
package app.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.autostart.core.ui.FocusFrameIds;
import app.autostart.core.ui.FocusFrameDrawables;
import app.autostart.core.ui.LayoutIds;
import app.bridge.api.image.StringDecryptor;

public final class FocusFrameLayout extends FrameLayout {
    public View focusView;
    public TextView labelView;

    public FocusFrameLayout(Context context, AttributeSet set) {
        super(context, set);
        this.inflateViews(context);
    }

    /**
     * Does nothing when the inflated layout lacks the indicator view; otherwise it picks the
     * drawable from the flag and sets it, replacing any previous background.
     */
    public void setFocus(boolean focus) {
        Context context;
        int backgroundRes;
        View view;
        if (focus) {
            view = this.focusView;
            if (view == null) {
                return;
            }

            context = this.getContext();
            backgroundRes = FocusFrameDrawables.focusedBackground;
        } else {
            view = this.focusView;
            if (view == null) {
                return;
            }

            context = this.getContext();
            backgroundRes = FocusFrameDrawables.unfocusedBackground;
        }

        view.setBackground(context.getDrawable(backgroundRes));
    }

    public final void inflateViews(Context context) {
        // Passing this as the root attaches the inflated children directly to this frame before
        // they are looked up.
        inflate(context, LayoutIds.focusFrame, this);
        this.focusView = this.findViewById(FocusFrameIds.focusViewId);
        this.labelView = (TextView)this.findViewById(FocusFrameIds.labelViewId);
    }

    public void setUi(StringDecryptor command) {
        command.decode();
        throw null;
    }
}
