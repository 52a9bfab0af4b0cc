/*
 * Contract for a due check: isExpired asks whether a sync is due, and renew restarts the wait.
 */
package app.sync;

/** Whether a sync is due. */
public interface Expiry {
    boolean isExpired();

    void renew();
}
