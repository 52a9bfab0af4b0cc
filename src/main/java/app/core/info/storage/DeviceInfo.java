package app.core.info.storage;

import app.device.ProcessName;

public class DeviceInfo {

    public static String getModel() {
        return ProcessName.getProcessName();
    }

}
