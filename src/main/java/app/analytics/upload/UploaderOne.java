/*
 * Uploader of type 1 without its own tag, so its tag is its name. Records are stored under the
 * label, built from the process name, followed by 1.
 */
package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class UploaderOne extends EventUploader {

    public static UploaderOne create() {
        return new UploaderOne();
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
