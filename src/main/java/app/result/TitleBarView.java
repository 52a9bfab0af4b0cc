/*
 * Looks up its icons as child views by id each time a listener is set, so the layout children must
 * already be inflated. The left icon must be present; only the right icon is optional and is
 * skipped when absent.
 */
package app.result;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.hxandroid.scanaccts.R;

/** The tools' title bar: a back icon on the left, the title, an optional icon on the right (layout children). */
public class TitleBarView extends RelativeLayout {
    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftIconOnClickListener(View.OnClickListener listener) {
        findViewById(R.id.tools_title_left).setOnClickListener(listener);
    }

    public void setRightIconOnClickListener(View.OnClickListener listener) {
        View right = findViewById(R.id.tools_title_right);
        if (right != null) {
            right.setOnClickListener(listener);
        }
    }
}
