/*
 * Adds nothing to AppCompatImageView but the two-argument constructor that layout inflation uses;
 * all drawing and animation are the base class's.
 */
package app.result;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Step of the fade splash's cross-fade: a picture that fades in or out. */
public final class SplashStepOneView extends AppCompatImageView {
    public SplashStepOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
