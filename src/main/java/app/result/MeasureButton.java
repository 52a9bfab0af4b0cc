/*
 * Text view subclass with only the layout-inflation constructor, so it acts exactly like
 * AppCompatTextView.
 */
package app.result;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The distance tool's measure button. */
public class MeasureButton extends AppCompatTextView {
    public MeasureButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
