/*
 * An instance is given to the mediation SDK both in AdManager.buildAdConfig and in
 * AdManager.updatePrivacy, and the SDK reads these answers to decide what it may collect. Twelve
 * of the sixteen methods defer to the GMPrivacyConfig defaults and wrap object results in a null
 * check that throws. Four methods override the answer: location is refused, phone state follows a
 * permission check, IMEIs come from PhoneIds, and programmatic recommendation reads a stored flag.
 */
package ads.config;

import androidx.core.content.PermissionChecker;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;

import java.util.List;

import app.sdk.PhoneIds;
import sdk.env.core.AppContextHolder;
import app.storage2.MmkvStore;
import kotlin.jvm.internal.Intrinsics;
import app.autostart.util.Strings;

/**
 * 隐私配置实现，向 SDK 告知「编程推荐」「年龄分级」「设备信息」等敏感信息的开关状态。
 * 通过 MmkvStore 读取编程推荐开关，ImeiReader 读取设备号，PermissionChecker 动态判断权限。
 */
public final class PrivacyConfig extends GMPrivacyConfig {


    @Override
    public boolean appList() {
        return super.appList();
    }

    @Override
    public GMAdConstant.ADULT_STATE getAgeGroup() {
        // checkNotNull throws if the superclass default is null, so a null age group never reaches
        // the SDK from here; the other object getters follow the same pattern.
        GMAdConstant.ADULT_STATE  ageGroup = super.getAgeGroup();
        Intrinsics.checkNotNull(ageGroup, Strings.decode(""));
        return ageGroup;
    }

    @Override
    public String getAndroidId() {
        String  androidId = super.getAndroidId();
        Intrinsics.checkNotNull(androidId, Strings.decode(""));
        return androidId;
    }

    @Override
    public List<String> getAppList() {
        List<String> appList = super.getAppList()
                ;
        Intrinsics.checkNotNull(appList, Strings.decode(""));
        return appList;
    }

    @Override
    public List<String> getDevImeis() {
        // IMEIs are read from the device on every call instead of the superclass default, and a
        // null list from the reader throws.
        List<String> imeis = PhoneIds.ImeiReader.readImeis(AppContextHolder.getContext());
        Intrinsics.checkNotNull(imeis, Strings.decode(""));
        return imeis;
    }

    @Override
    public String getDevOaid() {
        String devOaid = super.getDevOaid()
                ;
        Intrinsics.checkNotNull(devOaid, Strings.decode(""));
        return devOaid;
    }

    @Override
    public String getMacAddress() {
        String macAddress = super.getMacAddress()
                ;
        Intrinsics.checkNotNull(macAddress, Strings.decode(""));
        return macAddress;
    }

    @Override
    public boolean isAdult() {
        return super.isAdult();
    }

    @Override
    public boolean isCanUseLocation() {
        // Location access is refused whatever permissions the app holds.
        return false;
    }

    @Override
    public boolean isCanUseMacAddress() {
        return super.isCanUseMacAddress();
    }

    @Override
    public boolean isCanUseOaid() {
        return super.isCanUseOaid();
    }

    @Override
    public boolean isCanUsePhoneState() {
        // The check runs on every call, so granting or revoking the permission later changes the
        // answer without building a new config.
        return PermissionChecker.checkSelfPermission(AppContextHolder.getContext(), Strings.decode("")) == PermissionChecker.PERMISSION_GRANTED;
    }

    @Override
    public boolean isCanUseWifiState() {
        return super.isCanUseWifiState()
                ;
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return super.isCanUseWriteExternal();
    }

    @Override
    public boolean isLimitPersonalAds() {
        return super.isLimitPersonalAds()
                ;
    }

    @Override
    public boolean isProgrammaticRecommend() {
        // Defaults to true when nothing is stored under the key, so programmatic recommendation
        // stays on until the stored flag is set to false.
        return MmkvStore.instance.getBoolean(Strings.decode(""), true);
    }
}
