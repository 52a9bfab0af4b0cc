/*
 * Lets a permission target receive granted, partly granted and denied permission arrays, and the
 * rationale and settings steps with a RequestHandle, through plain methods.
 */
package app.permission.request;

/** A PermissionHelper target that takes the results itself instead of through annotated methods. */
public interface PermissionCallbacks {
    int getStatus();

    void onGranted(String[] permissions);

    void onPartiallyGranted(String[] permissions);

    void onDenied(String[] permissions);

    void showRationale(RequestHandle handle);

    void openSettings(RequestHandle handle);
}
