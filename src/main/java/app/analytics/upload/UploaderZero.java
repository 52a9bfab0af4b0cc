/*
 * Uploader of type 0 without its own tag, so its tag is its name. Records are stored under the
 * label, built from the process name, followed by 0.
 */
package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class UploaderZero extends EventUploader {

    public static UploaderZero create() {
        return new UploaderZero();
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
