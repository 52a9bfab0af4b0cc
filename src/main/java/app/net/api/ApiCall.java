/*
 * Describes a call that resolves its URL, exposes a Params container, and is enqueued either once
 * or with a retry count and a request name. Params creates its Body, Payload and Options once, so
 * each getter returns the same object for the life of the call.
 */
package app.net.api;

/**
 * Represent an API call that can be enqueued for server execution.
 *
 * @param <T> - Type of the receiver passed when the call is enqueued.
 */
public interface ApiCall<T> {

    String resolveUrl(String url);

    /**
     * Returns current request's params container
     *
     * @return Params container
     */
    Params getParams();

    void enqueue(T callback);

    void enqueueRetry(T resultReceiver, int countRetries, String reqName);

    final class Params {
        /**
         * These are final fields built together with Params, so RetrofitFactory's getQuery and
         * getBody calls read the same instances.
         */
        private final Body body = new Body();
        private final Payload query = new Payload();
        private final Options options = new Options();

        public final Body getBody() {
            return body;
        }

        public final Payload getQuery() {
            return query;
        }

        public final Options getOptions() {
            return options;
        }

    }


    final class Result {

    }

    final class Body {

    }

    final class Payload {

    }

    final class Options {


        public final boolean isEnabled() {
            throw null;
        }

        public final String getName() {
            throw null;
        }

        public final boolean isCached() {
            throw null;
        }
    }

}
