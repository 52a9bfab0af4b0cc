/*
 * Native ad view for express ads. The constructor inflates the express layout and finds its
 * FrameLayout container. bindAd sets an ExpressRenderListener and starts rendering, and that
 * listener later moves the rendered view into the container.
 */
package ads.nativead.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ads.config.LayoutIds;
import ads.config.ResourceIds;

public final class NativeExpressAdView extends BaseNativeAdView {
    public FrameLayout container;

    public NativeExpressAdView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        inflate(context, LayoutIds.expressAdLayout, this);
        this.container = (FrameLayout) findViewById(ResourceIds.expressContainer);
    }

    // Bit 2 of the mask selects a null attribute set, bit 4 a zero style.
    public NativeExpressAdView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 (2 and 4) gives this(context, null, 0), while mask 0 passes both values
        // through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    /**
     * Static accessor used by ExpressRenderListener; it returns null when the layout lacks the
     * container id.
     */
    public static final FrameLayout getContainer(NativeExpressAdView adView) {
        return adView.container;
    }

    public void bindAd(Activity activity, GMNativeAd gMNativeAd) {
        if (gMNativeAd != null) {
            // The listener is set before render is called, so its success callback is in place
            // when rendering finishes.
            gMNativeAd.setNativeAdListener(new ExpressRenderListener(gMNativeAd, this));
        }
        if (gMNativeAd != null) {
            gMNativeAd.render();
        }
    }
}
