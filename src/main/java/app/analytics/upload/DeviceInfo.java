package app.analytics.upload;

import app.core.info.storage.ProcessNameProvider;
import text.codec.core.strings.StringDecoder;

public class DeviceInfo extends ActionEvent {

    public static DeviceInfo create() {
        return new DeviceInfo();
    }

    @Override
    public int getKind() {
        return 5;
    }

    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getPrefix() {
        return ProcessNameProvider.getName()
            + StringDecoder.decode("")
            + StringDecoder.decode("");
    }

    @Override
    public String getName() {
        return StringDecoder.decode("");
    }


}
