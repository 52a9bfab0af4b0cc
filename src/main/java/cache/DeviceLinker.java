package cache;

/** Links the cloud config to the device ids (registered with the app's context holder). */
public class DeviceLinker {
}
