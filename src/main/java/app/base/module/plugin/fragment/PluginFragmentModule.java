/*
 * Registers itself in ServiceManager under the FragmentModule interface name during init, and
 * returns a new BannerFragment on every getFragment call.
 */
package app.base.module.plugin.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.bridge.api.registry.ServiceManager;
import app.autostart.util.Strings;
import app.bridge.api.fragment.FragmentModule;
import app.gallery.pager.BannerFragment;

public final class PluginFragmentModule
implements FragmentModule {

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        ServiceManager manager = ServiceManager.instance;
        // The key is the interface's class name, the same key ServiceManager.getService derives
        // from FragmentModule.class, so lookups by that interface find this module.
        String name = FragmentModule.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, Strings.decode(""));
        manager.register(name, this);
    }

    @Override
    public Fragment getFragment() {
        return new BannerFragment();
    }

}
