package com.weldeza.bridge.paster.itf;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import java.util.Map;

/** The app's configuration, as App implements it and PasteManager hands it on. */
@Keep
public interface IPaste {
    Map<String, String> getReplacementMap();

    String getSlotId();

    void prepare(Application application);

    void setup(Application application);

    String getTitle();

    String getDescription();

    String getFullPath();

    String getSubId();

    String getSubtitle();

    void launchActivity(Context context, boolean open);

    int getVersionCode();

    Class<?> getMainPageClass();

    String getLabel();

    String getGroupId();

    String getSummary();

    String getNote();

    int getIconRes();

    String getHint();

    String getExtraId();

    boolean showAd();

    String getPid();

    String getAppId();

    String getPrivacyAgreement();

    String getCaption();

    String getHeadline();
}
