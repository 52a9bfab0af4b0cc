/*
 * Listener that NativeExpressAdView.bindAd sets on an express native ad. Only onRenderSuccess
 * acts: it detaches the ad's rendered express view from any current parent, clears the ad view's
 * container and adds the express view there. Clicks, shows and render failures are ignored, so a
 * failed render leaves the container as it was.
 */
package ads.nativead.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public final class ExpressRenderListener implements GMNativeExpressAdListener {
        public final GMNativeAd ad;
        public final NativeExpressAdView adView;

        public ExpressRenderListener(GMNativeAd ad, NativeExpressAdView adView) {
            this.ad = ad;
            this.adView = adView;
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onRenderFail(View view, String str, int i) {
        }

        // Moves the rendered express view into this ad's container.
        @Override
        public void onRenderSuccess(float f, float f2) {
            View expressView = ad.getExpressView();
            // A view can have only one parent, so the express view is taken from any earlier
            // parent first; otherwise addView would throw IllegalStateException.
            ViewParent parent = expressView != null ? expressView.getParent() : null;
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(expressView);
            }
            FrameLayout container = NativeExpressAdView.getContainer(adView);
            if (container != null) {
                // Clearing first keeps a single ad in the container when render succeeds more than
                // once.
                container.removeAllViews();
            }
            FrameLayout container2 = NativeExpressAdView.getContainer(adView);
            if (container2 != null) {
                container2.addView(expressView);
            }
        }
    }
