/*
 * Plain seek bar subclass that layout XML can inflate through its two-argument constructor; it
 * adds no behavior.
 */
package app.result;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The spirit level's bar: its thumb shows the tilt (progress 40 is level). */
public class LevelBar extends AppCompatSeekBar {
    public LevelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
