// Stand-in for the OAID device-id SDK (not served): no OAID can be had here, so it answers as a device without one.
package org.bun.mittmdid.help;

public final class MiitHelper {
    public static String getOAID() {
        return "";
    }
}
