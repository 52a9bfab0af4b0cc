/*
 * Base view for native ads. Subclasses get empty prepare, refresh and release hooks and a nullable
 * close callback. NativeImageAdView invokes that callback after its close button empties the
 * parent.
 */
package ads.nativead.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.msdk.api.format.TTNativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseNativeAdView extends TTNativeAdView {
    /**
     * Null until set, so readers check it before invoking.
     */
    public Function0<Unit> closeCallback;

    public void onPrepare() {
    }

    public void onRefresh() {
    }

    public void onRelease() {
    }

    public final Function0<Unit> getOnAdCloseCallback() {
        return this.closeCallback;
    }

    public final void setOnAdCloseCallback(Function0<Unit> function0) {
        this.closeCallback = function0;
    }

    public BaseNativeAdView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
