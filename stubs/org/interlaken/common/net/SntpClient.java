// Stand-in for the vendor SNTP client: no network time server here, it answers with this machine's clock.
package org.interlaken.common.net;

public class SntpClient {
    private long time;

    /** "Asks" the host for the time; here, reads this machine's clock. */
    public boolean requestTime(String host, int timeoutMs) {
        time = System.currentTimeMillis();
        return true;
    }

    public long getNtpTime() {
        return time;
    }
}
