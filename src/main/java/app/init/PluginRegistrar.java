/*
 * A module that, when initialised, puts itself into the shared ServiceManager. Other code can then
 * look it up by the EmptyModule interface name rather than its own class.
 */
package app.init;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.api.empty.EmptyModule;
import app.bridge.api.registry.ServiceManager;
import app.autostart.util.Strings;

public final class PluginRegistrar implements EmptyModule {
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        ServiceManager serviceManager = ServiceManager.instance;
        // Registered under the interface's class name
        String name = EmptyModule.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, Strings.decode(""));
        serviceManager.register(name, this);
    }
}
