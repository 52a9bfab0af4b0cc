/*
 * Texture-view listener for the protractor camera. When the preview surface becomes available, it
 * marks a camera open as pending on the activity and then opens the camera. Size changes and frame
 * updates are ignored.
 */
package Request2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.result.ProtractorCameraActivity;

/** Opens the protractor's camera once its preview surface exists (and again on each resume). */
public class SurfaceListener implements TextureView.SurfaceTextureListener {
    public final ProtractorCameraActivity activity;

    public SurfaceListener(ProtractorCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The pending flag is set before openCamera, so the activity already sees it while the
        // camera is opening.
        ProtractorCameraActivity.setCameraPending(activity, true);
        activity.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
