/*
 * Shows a live camera preview on a SurfaceView. The constructor registers this view as its
 * holder's callback, so the framework calls surfaceCreated to bind the given camera and start the
 * preview, and calls surfaceChanged to stop it, log the new size and restart it. The camera comes
 * from the caller and is never opened or released here, and surfaceDestroyed does nothing, so
 * stopping and releasing it is left to its owner.
 */
package ui.dialog2;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.autostart.util.Strings;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera = null;
    public SurfaceHolder surfaceHolder = null;

    public CameraPreview(Context context, Camera camera) {
        super(context);

        this.camera = camera;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Push-buffer type is needed for camera preview surfaces on older Android versions; newer
        // versions ignore this call and set the type themselves.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        //当surfaceview创建的时候，开启相机
        try {
            //让相机绑定一个surfaceholder作为预览之用
            camera.setPreviewDisplay(this.surfaceHolder);
            //开始预览
            camera.startPreview();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Returns early while the holder has no surface yet, so the camera is not touched.
        if (this.surfaceHolder.getSurface() == null) {
            return;
        }

        try {
            // The preview is stopped before it is rebound. An error here is only printed, and the
            // restart below still runs.
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(Strings.decode(""), Strings.decode("") + width);
        Log.i(Strings.decode(""), Strings.decode("") + height);

        //重新开始预览
        try {
            //绑定holder
            camera.setPreviewDisplay(this.surfaceHolder);
            //开始预览
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
