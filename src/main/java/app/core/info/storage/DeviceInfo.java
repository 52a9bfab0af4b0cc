package app.core.info.storage;

import app.device.ProcessName;

public class DeviceInfo {

    public static String getProcessName() {
        return ProcessName.getProcessName();
    }

}
