/*
 * Implements CameraModule by registering itself with the service manager and mapping each result
 * kind to an activity class. launch checks the observable and user modules to decide which page to
 * start. It opens the camera activity with the config attached, or the user module's bind class
 * when the user is neither logged in nor visible. finish and isShowing act on the page held in
 * CameraPageHolder.
 */
package app.camera.launch;

import android.content.Context;
import android.content.Intent;

import app.result.CameraActivity;
import app.result.MainActivity;
import app.result.ScanResultActivity;
import app.result.ScanResultActivity2;
import app.result.SignResultActivity;
import app.result.WordResultActivity;

import com.weldeza.bridge.home.CameraConfig;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import app.autostart.util.Strings;
import app.bridge.api.image.CameraModule;
import app.bridge.api.observer.ObservableModule;
import app.bridge.api.registry.ServiceManager;
import app.bridge.api.user.UserModule;
import app.feature.core.home.CameraPageHolder;

public final class CameraLauncher implements CameraModule {

    @Override
    public void init(Context context) {
        checkNotNullParameter(context, Strings.decode(""));
        // Registered under the interface's class name, not this class's name.
        ServiceManager.instance.register(CameraModule.class.getName(), this);
    }

    @Override
    public Class<?> getDefaultPage() {
        return MainActivity.class;
    }

    @Override
    public void launch(Context context, CameraConfig cameraConfig, String tag) {
        checkNotNullParameter(context, Strings.decode(""));
        checkNotNullParameter(cameraConfig, Strings.decode(""));
        checkNotNullParameter(tag, Strings.decode(""));
        // Both flags are read fresh on every launch. Logged out and not visible opens the bind
        // class; logged in, or visible, opens the camera.
        boolean isVisible = ServiceManager.instance.getService(ObservableModule.class).isVisible();
        boolean isLogin = ServiceManager.instance.getService(UserModule.class).isLoggedIn();
        // Fetched before the check, even on paths that don't use it.
        Class<?> loginPage = ServiceManager.instance.getService(UserModule.class).getBindClass();
        // Neither logged in nor visible: open the user module's page instead of the camera
        if (!isLogin && !isVisible) {
            context.startActivity(new Intent(context, loginPage));
            return;
        }
        Intent intent = new Intent(context, CameraActivity.class);
        // This putExtra overload compiles only because CameraConfig is Serializable or Parcelable.
        intent.putExtra(Strings.decode(""), cameraConfig);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // Acts on whatever page the holder currently references, not on an activity started by
        // launch.
        CameraPageHolder.openPage.finish();
    }

    @Override
    public Class<?> getAiPage() {
        // AI results use ScanResultActivity2, while common results use ScanResultActivity.
        return ScanResultActivity2.class;
    }

    @Override
    public Class<?> getCommonPage() {
        return ScanResultActivity.class;
    }

    @Override
    public Class<?> getSignPage() {
        return SignResultActivity.class;
    }

    @Override
    public boolean isShowing() {
        return CameraPageHolder.openPage.isShowing();
    }

    @Override
    public Class<?> getWordPage() {
        return WordResultActivity.class;
    }
}
