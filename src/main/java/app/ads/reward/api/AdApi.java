/*
 * Callback interface with a single hook, called when a reward is granted.
 */
package app.ads.reward.api;

/**
 * Told when a reward ad grants its reward.
 */
public interface AdApi {
    void onRewarded();
}
