/*
 * Full-screen video position for FullScreenLoader. Each request destroys the previous
 * FullVideoAdLoader and creates one that loads the unit id with the position. ad answers that
 * loader's full video ad, or null before any request and after release.
 */
package ads.reward.base;

import com.bytedance.msdk.api.v2.ad.GMFullScreenAd;

import app.bridge.gromore.ads.loader.FullVideoAdLoader;

/**
 * Type 8: the full-screen video position.
 */
public final class AdFullVideoLoader extends FullScreenLoader {
    private FullVideoAdLoader manager;

    @Override
    protected void request() {
        destroyManager();
        manager = new FullVideoAdLoader(activity, this);
        manager.load(unitId, position);
    }

    @Override
    protected GMFullScreenAd ad() {
        return manager == null ? null : manager.getFullVideoAd();
    }

    @Override
    protected void destroyManager() {
        if (manager != null) manager.destroy();
        manager = null;
    }
}
