/*
 * Returns DeviceInfo.getProcessName() unchanged and keeps no cache here.
 */
package app.core.info.storage;

/** The name the device-info uploader's files start with: this process's. */
public final class ProcessNameProvider {
    public static String getName() {
        return DeviceInfo.getProcessName();
    }
}
