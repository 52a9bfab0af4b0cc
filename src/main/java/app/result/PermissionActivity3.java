/*
 * Runs a transparent, undimmed activity that asks for one runtime permission, whose name comes
 * from Strings.decode, and finishes once the system reports the answer. PermissionRequester is
 * told when the request was made, when the permission was granted and when the request finished.
 */
package app.result;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import common.app.permission.PermissionRequester;

import app.autostart.util.Strings;

public class PermissionActivity3 extends Activity {
    // 权限请求码
    private static final int REQUEST_CODE_PERMISSION = 1200;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim amount of zero keeps the screen behind this window from darkening.
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        // 检查权限
        checkPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // When the permission is already granted nothing is requested, so no result callback
        // arrives and the finish call there is not reached from this path.
        if (ContextCompat.checkSelfPermission(this, Strings.decode("")) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Strings.decode("")}, REQUEST_CODE_PERMISSION);
            PermissionRequester.saveRequestTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                if (permission.equals(Strings.decode(""))) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        PermissionRequester.onPermissionGranted(this);
                    }
                }
            }
        }
        // These two calls run for any request code, and also when the arrays are empty for an
        // interrupted request, so each result closes the screen.
        PermissionRequester.onRequestFinished();
        finish();
    }
}
