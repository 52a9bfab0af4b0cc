package ads.nativead.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public final class CloseUtils$1 implements GMNativeExpressAdListener {
        public final GMNativeAd ad;
        public final CloseUtils closeUtils;

        public CloseUtils$1(GMNativeAd ad, CloseUtils closeUtils) {
            this.ad = ad;
            this.closeUtils = closeUtils;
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
            ViewParent parent = expressView != null ? expressView.getParent() : null;
            ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (viewGroup != null) {
                viewGroup.removeView(expressView);
            }
            FrameLayout container = CloseUtils.getContainer(closeUtils);
            if (container != null) {
                container.removeAllViews();
            }
            FrameLayout container2 = CloseUtils.getContainer(closeUtils);
            if (container2 != null) {
                container2.addView(expressView);
            }
        }
    }
