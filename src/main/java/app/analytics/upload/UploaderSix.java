/*
 * Uploader of type 6 with its own tag. Its store prefix is the label, built from the process name,
 * followed by 6, so each process keeps separate records.
 */
package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class UploaderSix extends TaggedUploader {

    public static UploaderSix create() {
        return new UploaderSix();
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
