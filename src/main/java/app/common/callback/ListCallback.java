/*
 * Receives permission names or items together with whether all of them are granted.
 */
package app.common.callback;

import java.util.List;

public interface ListCallback {
    void refreshNames(List<String> names, boolean allGranted);

    void refreshList(List list, boolean allGranted);
}
