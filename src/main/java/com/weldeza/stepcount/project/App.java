/*
 * Holds the app's startup logic, which the Tinker loader runs through the ApplicationLike attach
 * and create callbacks. onBaseContextAttached registers an IPaste provider with PasteManager, then
 * sets up the shared app context, the agreement, key-value storage, analytics and crash reporting.
 * onCreate loads plugin services and does basic SDK setup in every process. It stops early in the
 * process the crash reporter claims; elsewhere it goes on to activity tracking, networking,
 * logging and agreement-dependent setup. Because the provider is registered first, later steps
 * that query PasteManager already find it.
 */
package com.weldeza.stepcount.project;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.qq.e.R;
import com.tencent.tinker.entry.ApplicationLike;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.bridge.paster.itf.IPaste;
import com.weldeza.stepcount.project.fornax.FornaxManager;

import java.util.ArrayList;
import java.util.Map;

import org.alex.analytics.Alex;

import app.core.common.analytics.event.config.AnalyticsConfig;
import app.boot.AppBootstrap;
import app.boot.RemoteConfig;
import app.sdk.core.crash.CrashReporter;
import app.base.feature.plugin.list.PluginList;
import app.util.ProcessInfo;
import app.core.lifecycle.SettingsHolder;
import app.storage2.MmkvStore;
import app.stats.core.ActivityTracker;
import app.activity.stack.ActivityStack;
import app.autostart.util.Strings;
import app.cache.host.AppChannelInfo;
import app.cache.table.ReplacementTable;
import app.net.request.NetInit;
import app.net.request.NetConfig;
import app.bridge.api.image.CameraModule;
import app.bridge.api.observer.ObservableModule;
import app.bridge.api.registry.ServiceManager;
import app.sdk.config.DefaultConfigStore;
import app.log.core.EventUploader;
import app.log.core.Extras;
import sdk.agreement.core.Agreement;
import sdk.auto.request.AutoRequest;
import app.bridge.BridgeFacade;
import app.bridge.ChannelSetup;
import sdk.env.core.AppContextHolder;

/**
 * Kept because AppTinkerApplication names this class only in a string, which a code shrinker
 * cannot trace.
 */
@Keep
public final class App extends ApplicationLike {

    public static final String TAG = Strings.decode("");

    public static final Companion Companion = new Companion();

    /**
     * Every argument comes from the Tinker loader and is passed to ApplicationLike unchanged; this
     * class stores none of them.
     */
    public App(Application application,
               int tinkerFlag,
               boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime,
               long applicationStartMillisTime,
               Intent tinkerResultIntent) {
        super(application,
                tinkerFlag,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * Called from onCreate before the process check, so this setup also runs in the process where
     * the rest of onCreate is skipped.
     */
    private final void initBasic(Application context) {
        AutoRequest.setAutoRequestEnabled(false);
        Alex.init(context, AppChannelInfo.class);
        AppBootstrap.initializer.init(context);
        // The bridge channel always answers checkOwner with false.
        BridgeFacade.setBridge(new ChannelSetup() {
            @Override
            public String getTag() {
                return Strings.decode("");
            }

            @Override
            public String getSource() {
                return Strings.decode("");
            }

            @Override
            public boolean checkOwner() {
                return false;
            }
        });
    }


    /**
     * The provider's getters answer PasteManager's queries with constants or decoded strings,
     * except a few values looked up on each call.
     */
    private final void initConfig() {
        PasteManager.INSTANCE.init(new IPaste() {
            @Override
            public Map<String, String> getAdIds() {
                // Read from ReplacementTable on every call, not cached at registration.
                return ReplacementTable.getEntries();
            }

            @Override
            public String getGroMoreId() {
                return "";
            }

            // Left empty; the app's agreement-dependent setup is started from AgreeAgreementInit
            // at the end of onCreate.
            @Override
            public void agreeAgreementWithAllInit(Application application) {
            }

            @Override
            public void agreeAgreementBusinessInit(Application application) {
            }

            @Override
            public String getApplicationId() {
                return Strings.decode("");
            }

            @Override
            public String getBuglyId() {
                return Strings.decode("");
            }

            @Override
            public String getHostName() {
                // Built on each call from AppContextHolder's path, so it follows that holder's
                // state at call time, not at registration, which happens before
                // AppContextHolder.init.
                return AppContextHolder.getPath() + Strings.decode("");
            }

            @Override
            public String getWechatPartnerId() {
                return "";
            }

            @Override
            public String getWechatId() {
                return Strings.decode("");
            }

            @Override
            public void goSplashActivity(Context context, boolean open) {
                // A null context makes this call do nothing.
                if (context != null) {
                    // Resolved through ServiceManager at call time, which relies on loadComponent
                    // having initialised services.
                    Class<?> clazz = ServiceManager.INSTANCE.getService(ObservableModule.class).getObserverClass();
                    Intent intent = new Intent(context, clazz);
                    // The open flag travels as an extra so the started activity can read it.
                    intent.putExtra(Strings.decode(""), open);
                    context.startActivity(intent);
                }
            }

            @Override
            public int getVersionCode() {
                return 1;
            }

            @Override
            public Class<?> getHomeActClass() {
                // Looked up on each call from the CameraModule service's default page.
                return ServiceManager.INSTANCE.getService(CameraModule.class).getDefaultPage();
            }

            @Override
            public String getEquityName() {
                return Strings.decode("");
            }

            @Override
            public String getEquityId() {
                return "";
            }

            @Override
            public String getVersionFull() {
                return Strings.decode("");
            }

            @Override
            public String getPayPrivateKey() {
                return Strings.decode("");
            }

            @Override
            public int getAppLogo() {
                // Same mipmap as the one passed to AppContextHolder.init.
                return com.hxandroid.scanaccts.R.mipmap.b7vc;
            }

            @Override
            public String getPayPublicKey() {
                return Strings.decode("");
            }

            @Override
            public String getWechatSecret() {
                return "";
            }

            @Override
            public boolean showAd() {
                return true;
            }

            @Override
            public String getPid() {
                return "";
            }

            @Override
            public String getAppId() {
                return Strings.decode("");
            }

            @Override
            public String getPrivacyAgreement() {
                return Strings.decode("");
            }

            @Override
            public String getVipPrivacyAgreement() {
                return Strings.decode("");
            }

            @Override
            public String getUserAgreement() {
                return Strings.decode("");
            }
        });
    }


    /**
     * Reached only in processes that pass the crash-reporter check in onCreate; the remote base
     * path becomes the network config's URL.
     */
    private final void initNet() {
        String basePath = RemoteConfig.instance.getBasePath();
        NetInit.Holder netInit = NetInit.holder;
        NetConfig.Builder netConfig = NetConfig.Builder.instance;
        netConfig.url(basePath);
        netInit.init(netConfig.build());
    }

    /**
     * Level 0 is set on the builder before build; the anonymous DefaultConfigStore subclass
     * overrides nothing.
     */
    private final void initLogger() {
        Extras.Builder builder = Extras.builder();
        builder.setLevel(0);
        builder.setTag(Strings.decode(""));
        Extras extras = builder.build();
        EventUploader.init(new DefaultConfigStore(extras) {
        });
    }

    /**
     * The plugin modules are copied into a new list for ServiceManager, so the later getService
     * calls can find their services.
     */
    private final void loadComponent(Context application) {
        ArrayList pluginlist = new ArrayList(PluginList.getModules());
        ServiceManager.INSTANCE.initServices(application, pluginlist);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // The superclass call comes first; initConfig runs next so the provider exists before any
        // other setup.
        super.onBaseContextAttached(base);
        initConfig();
        AppContextHolder.init(getApplication(), 1, Strings.decode(""), false, getApplication().getPackageName(), R.string.app_name, com.hxandroid.scanaccts.R.mipmap.b7vc);
        Agreement.attach(this);
        // Storage is initialised just before SettingsHolder's flag is read below.
        MmkvStore.instance.init(getApplication());

        if (SettingsHolder.instance.getFlag()) {
            // This show takes this object; onCreate repeats the same flag check with the
            // no-argument show.
            Agreement.show(this);
        }

        AnalyticsConfig.INSTANCE.init(base);
        // Set up here so onCreate can ask it which process to stop in.
        CrashReporter.initializer.initWithHera(getApplication(), Strings.decode(""));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Application application = getApplication();
        // Services are loaded in every process before initBasic or any provider lookup.
        loadComponent(application);

        String processName = ProcessInfo.INSTANCE.getProcessName();
        initBasic(application);

        // The remaining setup is skipped in the process matched by the crash reporter.
        if (processName != null
                && CrashReporter.initializer.shouldInitHera(processName)) {
            return;
        }
        // Reached only outside the crash reporter's process.
        if (SettingsHolder.instance.getFlag()) {
            Agreement.show();
        }

        ActivityTracker.register(application);
        ActivityStack.holder.get().register(application);
        AppHomeKeyListener.Companion.init(application);

        // Networking and logging are set up before AgreeAgreementInit and FornaxManager run.
        initNet();
        initLogger();

        AgreeAgreementInit.INSTANCE.setup(application, this);
        FornaxManager.INSTANCE.init(application);
    }

    /**
     * Has no members; it only types the static Companion field.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
