/*
 * Hooks into the HTTP exchange: convertRequest runs before sending and convertResponse runs after,
 * and convertResponse may throw.
 */
package app.account.request.callback;

import okhttp3.Request;
import okhttp3.Response;

/** Rewrites a request before it is sent and sees its response (null when none came). */
public interface Converter {
    Object convertRequest(Request request);

    void convertResponse(Response response) throws Exception;
}
