/*
 * Initializes the mediation ad SDK through the shared instance, then registers the user's channel
 * segment. init builds a GMAdConfig from four parts: a JSON local config read from an asset, new
 * Pangle and GDT option objects, a PrivacyConfig, and an app ID that prefers a cloud-supplied
 * value. It hands that config to GMMediationAdSdk.initialize and only then calls setUserInfo,
 * which reads and logs the stored channel. The static initialized flag records completion,
 * updatePrivacy can resubmit privacy settings later, and extras is static state shared by every
 * caller.
 */
package ads.config;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.weldeza.bridge.paster.PasteManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

import org.json.JSONObject;

import app.ads.lifecycle.AppTag;
import analytics.events.EventBundles;
import app.cloud.config.CloudFacade;
import app.device.NibbleCodec;
import app.device.base.DeviceIds;
import sdk.env.core.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import app.autostart.util.Strings;

/**
 * Facade that initializes the mediation SDK and sets its user segment.
 */
public final class AdManager {

    /**
     * Created in the static initializer, so it exists before any caller can reach the class.
     */
    public static final AdManager instance;
    public static Map<String, String> extras;
    /**
     * Set only after initialize and setUserInfo both return; if either throws, it stays false and
     * a later init call tries again.
     */
    public static boolean initialized;

    /**
     * 构建 Pangle 广告渠道的初始化信息。
     * @return PAG SDK 期望的 GMPangleOption
     */
    public final GMPangleOption buildPangleOption() {
        return new GMPangleOption.Builder()
                .setIsPaid(false)
                .setTitleBarTheme(1)
                .setAllowShowNotify(true)
                .setAllowShowPageWhenScreenLock(true)
                .setDirectDownloadNetworkType(4, 3)
                .setIsUseTextureView(true)
                .setNeedClearTaskReset()
                .setKeywords("")
                .build();
    }

    /**
     * 构建 GDT 广告渠道的初始化信息。
     * @return GDT SDK 期望的 GMGdtOption，关闭不适配的开关。
     */
    public final GMGdtOption buildGdtOption() {
        return new GMGdtOption.Builder()
                .setWxInstalled(false)
                .setOpensdkVer(null)
                .setSupportH265(false)
                .setSupportSplashZoomout(false)
                .build();
    }

    /**
     * 从 assets 读取文本文件，各行直接拼接。
     * @param fileName assets 目录下文件名
     * @param context  Context 让 AssetManager 打开文件
     * @return 读取结果字符串
     */
    public final String readAsset(String fileName, Context context) {
        StringBuilder result = new StringBuilder();

        try (InputStream inputStream = context.getAssets().open(fileName)) {
            Intrinsics.checkNotNull(inputStream, Strings.decode(""));
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so the lines {"a": and 1} come back as {"a":1}, which
                // still parses as JSON because breaks between tokens carry no meaning.
                result.append(line);
            }
        } catch (IOException e) {
            // A failed open or read is swallowed, and the method still returns whatever was
            // appended, which may be empty.
            e.printStackTrace();
        }

        String content = result.toString();
        Intrinsics.checkNotNull(content, Strings.decode(""));
        return content;
    }

    /**
     * 接收自定义 extras。
     * @param extras 业务侧传入的键值
     * @return 当前 AdManager 实例
     */
    public final AdManager setExtras(Map<String, String> extras) {
        Intrinsics.checkNotNullParameter(extras, Strings.decode(""));
        // Replaces the shared static map rather than merging into it; returning this allows
        // chained calls.
        AdManager.extras = extras;
        return this;
    }

    /**
     * 拼装 SDK 初始化所需的全部 GMAdConfig，包含渠道、Pangle/GDT 配置和隐私设定。
     * @return 用于 GMMediationAdSdk 的配置对象
     */
    public final GMAdConfig buildAdConfig() {
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        // This segment carries an empty channel; setUserInfo later registers a new segment with
        // the stored channel.
        segment.setChannel("");

        JSONObject localConfig = null;
        // The asset file name comes from AppTag, so which local config is loaded depends on that
        // tag.
        String assetName = AppTag.instance.getTag();
        Context context = AppContextHolder.getContext();
        Intrinsics.checkNotNull(context, Strings.decode(""));
        String rawConfig = this.readAsset(assetName, context);

        // Unparseable text, including empty text from a failed read, leaves localConfig null, and
        // that null is passed as is to setCustomLocalConfig.
        try {
            localConfig = new JSONObject(rawConfig);
        } catch (Exception e) {
            localConfig = null;
        }

        GMPangleOption pangleOption = this.buildPangleOption();
        GMGdtOption gdtOption = this.buildGdtOption();

        // The local GroMore ID is given as the lookup default, and a null result falls back to the
        // same ID on the next line, so appId is null only if that local ID is.
        String remoteAppId = CloudFacade.client.getGroupString(Strings.decode(""), Strings.decode(""), PasteManager.INSTANCE.getGroMoreId());

        String appId = remoteAppId != null ? remoteAppId : PasteManager.INSTANCE.getGroMoreId();
        GMAdConfig config = new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(AppContextHolder.getAppName())
                .setPrivacyConfig(new PrivacyConfig())
                .setConfigUserInfoForSegment(segment)
                .setPangleOption(pangleOption)
                .setGdtOption(gdtOption)
                .setCustomLocalConfig(localConfig)
                .build();

        Intrinsics.checkNotNull(config, Strings.decode(""));
        return config;
    }

    /**
     * 重新向 SDK 提交隐私配置。
     */
    public final void updatePrivacy() {
        // A new PrivacyConfig is built, so its permission check and stored flag are read again at
        // this moment.
        GMMediationAdSdk.updatePrivacyConfig(new PrivacyConfig());
    }

    /**
     * 将渠道信息（依赖 DeviceIds）注册到 SDK。
     */
    public final void setUserInfo() {
        // The preference key is decoded from the bytes in Keys, and a missing preference gives the
        // empty default.
        String channel = DeviceIds.readPref(NibbleCodec.decodeToString(Keys.getKeyBytes()),"");
        // The channel is logged before it is normalized below, so the event records the raw stored
        // value.
        EventBundles.logDetailedEvent(
                Strings.decode(""),
                null,
                channel,
                null,
                null ,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                4090,
                null
        );
        GMConfigUserInfoForSegment segment = new GMConfigUserInfoForSegment();
        Intrinsics.checkNotNull(channel, Strings.decode(""));
        boolean hasChannel = channel.length() > 0;
        // An empty channel, or one equal to the decoded string, is reset to empty before it is
        // registered.
        if (!hasChannel || Intrinsics.areEqual(channel, Strings.decode(""))) {
            channel = "";
        }

        segment.setChannel(channel);
        GMMediationAdSdk.setUserInfoForSegment(segment);
    }

    /**
     * 对外暴露全局 extras。
     * @return 当前保存的 extras Map
     */
    public final Map<String, String> getExtras() {
        return extras;
    }

    /**
     * 真实初始化 SDK 的入口，只会执行一次。
     */
    public final void init() {
        if (initialized) {
            return;
        } else {
            // setUserInfo runs after initialize, so the segment goes to an SDK that is already
            // initialized.
            GMMediationAdSdk.initialize(AppContextHolder.getContext(), this.buildAdConfig());
            this.setUserInfo();
            initialized = true;
        }
    }

    static {
        instance = new AdManager();
    }
}
