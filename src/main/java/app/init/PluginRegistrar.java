package app.init;

import android.content.Context;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2;

import app.bridge.api.empty.EmptyModule;
import app.bridge.api.registry.ServiceManager;
import app.autostart.util.Strings;

public final class PluginRegistrar implements EmptyModule {
    @Override
    public void init(Context context) {
        u43cu442u442_2.аша(context, Strings.decode(""));
        ServiceManager serviceManager = ServiceManager.instance;
        // Registered under the interface's class name
        String name = EmptyModule.class.getName();
        u43cu442u442_2.ааар(name, Strings.decode(""));
        serviceManager.register(name, this);
    }
}
