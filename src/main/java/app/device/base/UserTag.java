/*
 * Holds the action name used to signal that the user tags were updated.
 */
package app.device.base;

public final class UserTag {
    public static final String ACTION_TAGS_UPDATED = "app.device.action.TAGS_UPDATED";
}
