/*
 * The events that trigger a pass over the prefetch tasks.
 */
package cloud;

/** What makes the cloud-config runtime look at its tasks again. */
public enum CloudEvent {
    NETWORK_CHANGED, REFRESH
}
