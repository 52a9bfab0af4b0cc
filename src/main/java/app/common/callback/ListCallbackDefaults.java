/*
 * Provides refreshNames as a static method with an empty body, taking the callback as its first
 * argument.
 */
package app.common.callback;

import java.util.List;

/** The default body of {@link ListCallback#refreshNames}: nothing to do. */
public final class ListCallbackDefaults {
    public static void refreshNames(ListCallback callback, List<String> names, boolean allGranted) {
    }
}
