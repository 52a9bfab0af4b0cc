package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class PageEventZero extends EventUploader {

    public static PageEventZero create() {
        return new PageEventZero();
    }


    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getName() {
        return Strings.decode("");
    }

    @Override
    public String getLabel() {
        return DeviceInfo.getProcessName() + Strings.decode("") + Strings.decode("");
    }
}
