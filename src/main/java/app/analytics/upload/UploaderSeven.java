/*
 * Uploader of type 7 with its own tag. Its store prefix is the label, built from the process name,
 * followed by 7, so each process keeps separate records.
 */
package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class UploaderSeven extends TaggedUploader {

    public static UploaderSeven create() {
        return new UploaderSeven();
    }


    @Override
    public int getType() {
        return 7;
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
