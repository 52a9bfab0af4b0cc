/*
 * Starts up from a context and two key strings; reports target class, title and channel.
 */
package app.bridge.api.sdk;

import android.content.Context;

import app.bridge.api.registry.Module;

public interface LaunchModule extends Module {
    void launch(Context context, String tencentMapKey, String jPushChannel);

    Class<?> getTargetClass();

    String getTitle();

    String getChannel();
}
