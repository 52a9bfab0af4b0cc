/*
 * Holds one int layout resource id as a fixed literal.
 */
package app.resource;

public final class ResourceIds {
    public static final int contentLayout = 2131492898;
}
