package com.weldeza.bridge.paster.itf;

import androidx.annotation.Keep;

import app.bridge.api.config.info.AppContext;
import app.bridge.api.config.info.AppInfo;

@Keep
public interface IPaste extends AppContext, AppInfo {
}
