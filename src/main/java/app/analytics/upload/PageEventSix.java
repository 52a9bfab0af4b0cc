package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class PageEventSix extends TaggedUploader {

    public static PageEventSix create() {
        return new PageEventSix();
    }


    @Override
    public int getType() {
        return 6;
    }

    @Override
    public String getName() {
        return Strings.decode("");
    }

    @Override
    public String getLabel() {
        return DeviceInfo.getProcessName() + Strings.decode("") + Strings.decode("");
    }

    @Override
    public String getTag() {
        return Strings.decode("");
    }

}
