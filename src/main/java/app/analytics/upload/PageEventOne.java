package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class PageEventOne extends EventUploader {

    public static PageEventOne create() {
        return new PageEventOne();
    }

    @Override
    public int getType() {
        return 1;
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
