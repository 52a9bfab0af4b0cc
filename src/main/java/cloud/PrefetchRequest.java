/*
 * Carries the force flag from PrefetchRunner.send to each task it runs.
 */
package cloud;

/** A prefetch request: force refreshes past the stored items' time to live. */
public class PrefetchRequest {
    public final boolean force;

    public PrefetchRequest(boolean force) {
        this.force = force;
    }
}
