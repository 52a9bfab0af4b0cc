/*
 * Uploader of type 4 with its own tag. Its store prefix is the label, built from the process name,
 * followed by 4, so each process keeps separate records.
 */
package app.analytics.upload;

import app.autostart.util.Strings;
import app.core.info.storage.DeviceInfo;

public class UploaderFour extends TaggedUploader {

    public static UploaderFour create() {
        return new UploaderFour();
    }


    @Override
    public int getType() {
        return 4;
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
