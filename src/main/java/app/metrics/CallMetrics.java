/*
 * A mutable record that TagRequestRunner's event listener fills during one call. Each attempt
 * holds its connect and request timings. Durations are differences of millisecond clock readings,
 * while responseAt and bodyAt are offsets from the start of the call.
 */
package app.metrics;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Timings of one HTTP call, in milliseconds. */
public class CallMetrics {
    public long callId;
    /**
     * url is the request's URL. lastUrl is the URL of the request behind the final response, which
     * differs from url after a redirect.
     */
    public Object url, lastUrl;
    public boolean completed;
    public Throwable failure;
    public final List<Attempt> attempts = new ArrayList<>();
    public long callDuration;
    public int responseCode;

    public static class Attempt {
        /**
         * The ordinal of the negotiated Protocol enum, cast to a byte.
         */
        public byte protocol;
        public long startAt;
        public final List<ConnectTimes> connects = new ArrayList<>();
        public final List<RequestTimes> requests = new ArrayList<>();
    }

    public static class ConnectTimes {
        public long dnsDuration, connectDuration;
        public InetSocketAddress address;
    }

    public static class RequestTimes {
        public long responseAt, requestDuration, bodyDuration, bodyAt, responseDuration, headersDuration;
    }
}
