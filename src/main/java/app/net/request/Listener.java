/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package app.net.request;

public interface Listener {
}
