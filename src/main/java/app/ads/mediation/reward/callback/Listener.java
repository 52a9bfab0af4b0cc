package app.ads.mediation.reward.callback;

import app.ads.reward.api.AdApi;

/**
 * Hands a reward ad's reward on to the attached api.
 */
public class Listener {
    private AdApi api;

    public void attach(AdApi api) {
        this.api = api;
    }

    public void onRewarded() {
        if (api != null) api.onRewarded();
    }
}
