/*
 * Camera2 session callback for the protractor preview. Once the session is configured, it stores
 * the session on the activity, sets continuous-picture autofocus on the supplied builder and
 * starts a repeating request on the activity's camera handler. A configuration failure does
 * nothing, so the preview never starts.
 */
package Request2;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.result.ProtractorCameraActivity;

/** Starts the protractor's repeating preview once the capture session is configured. */
public class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final ProtractorCameraActivity activity;
    public final CaptureRequest.Builder builder;

    public CaptureSessionCallback(ProtractorCameraActivity activity, CaptureRequest.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // Stored before the request is built, so the activity holds the session even when starting
        // the repeating request throws.
        activity.captureSession = session;
        try {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            session.setRepeatingRequest(builder.build(), null, activity.cameraHandler);
        } catch (CameraAccessException e) {
            // An access failure is only printed, which leaves the session stored but not
            // previewing.
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
