package app.bridge.impl.ad.splash;

import app.ads.config.DialogConfig;

/**
 * The app's ad display policy.
 */
public class SplashDialogConfig implements DialogConfig {
}
