/*
 * Turns a response body into a result and is told whether it came from cache.
 */
package app.account.request.callback;

import org.n.account.net.NetException;

public interface ResultParser<T> {
    T parse(boolean cached, String response) throws NetException;
}
