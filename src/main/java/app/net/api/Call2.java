package app.net.api;

/**
 * Represent an API call that can be enqueued for server execution.
 *
 * @param <T> - Type of the receiver passed when the call is enqueued.
 */
public interface Call2<T> {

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

        public final Body getBody() {
            throw null;
        }

        public final Payload getQuery() {
            throw null;
        }

        public final Options getOptions() {
            throw null;
        }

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
