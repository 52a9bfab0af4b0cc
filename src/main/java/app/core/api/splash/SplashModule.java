/*
 * Declares the one callback a module implements to react when the splash ends.
 */
package app.core.api.splash;

import app.bridge.api.registry.Module;

/** Told when the splash screens are done. */
public interface SplashModule extends Module {
    void onSplashFinished();
}
