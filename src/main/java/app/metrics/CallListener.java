/*
 * Receives the CallMetrics from TagRequestRunner each time a call ends, whether it succeeded or
 * failed.
 */
package app.metrics;

public interface CallListener {
    void onMetrics(CallMetrics metrics);
}
