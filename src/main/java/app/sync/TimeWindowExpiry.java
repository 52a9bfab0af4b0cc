/*
 * Time-based Expiry whose last-sync time is a static field, so every instance shares one window.
 */
package app.sync;

/** Due once every ten minutes. */
public class TimeWindowExpiry implements Expiry {
    public static final long WINDOW_MS = 600000L;
    static volatile long lastSync;

    @Override
    public boolean isExpired() {
        long since = System.currentTimeMillis() - lastSync;
        // A clock set back gives a negative gap, and that also counts as due. Because lastSync
        // starts at 0, the first check is due.
        return since >= WINDOW_MS || since < 0;
    }

    @Override
    public void renew() {
        lastSync = System.currentTimeMillis();
    }
}
