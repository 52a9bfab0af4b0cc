/*
 * OkHttp Dns that resolves through the system resolver and turns any exception into
 * UnknownHostException, so callers see one failure type.
 */
package app.account.request;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import app.autostart.util.Strings;
import okhttp3.Dns;

public class SystemDnsLookup implements Dns {
    static {
        Strings.decode("");
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (Exception e) {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            throw new UnknownHostException(e.getMessage());
        }
    }
}
