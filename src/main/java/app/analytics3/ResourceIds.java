/*
 * Two fixed integer constants, referenced by name elsewhere.
 */
package app.analytics3;

public final class ResourceIds {
    public static final int iconPlaceholder = 2131231576;
    public static final int iconError = 2131231575;
}
