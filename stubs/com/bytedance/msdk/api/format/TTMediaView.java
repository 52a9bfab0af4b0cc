// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): the view a native ad's media plays in.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTMediaView extends FrameLayout {
    public TTMediaView(Context context, AttributeSet attrs) { super(context, attrs); }
}
