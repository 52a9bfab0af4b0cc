/*
 * Listener attached to the main-image load in NativeImageAdView.bindAd.
 */
package ads.nativead.view;

import com.weldeza.image.loader.Images;

public final class AdImageLoadListener implements Images.Listener<Object> {

    }
