/*
 * Supplies the id that TagRequestSpec sends as the id query parameter.
 */
package app.device.base;

/** The device's id the user-tag server knows it by. */
public interface IdProvider {
    String getId();
}
