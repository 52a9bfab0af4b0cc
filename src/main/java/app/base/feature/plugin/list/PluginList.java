/*
 * Supplies the fixed set of module objects the app works with, in one list. Each call builds new
 * instances of every entry except AdGateway, which is the same shared instance each time;
 * Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
 */
package app.base.feature.plugin.list;

import app.bridge.api.registry.Module;
import app.bridge.gromore.ads.gateway.AdGateway;
import app.ui.agreement.AgreementImpl;
import app.camera.launch.CameraLauncher;
import app.init.PluginRegistrar;
import app.base.module.plugin.fragment.PluginFragmentModule;
import app.startup.StartupModule;

import com.weldeza.stepcount.mine.channel.MineChannel;

import java.util.Arrays;
import java.util.List;

public class PluginList {
    public static List<Module> getModules() {
        return Arrays.asList(AdGateway.instance, new CameraLauncher(), new CameraLauncher(), new StartupModule(), new AgreementImpl(), new PluginFragmentModule(), new PluginRegistrar(), new MineChannel());
    }
}
