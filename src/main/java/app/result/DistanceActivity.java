/*
 * Measures how far away a target is and how tall it is, using the camera preview as a sight and
 * the pitch from the orientation sensor, with the user's height in cm read from preferences.
 * onCreate requests permissions, binds the views, loads the height, gets the sensor and wires the
 * buttons. onResume rebuilds the preview and registers the sensor listener, and onPause releases
 * the camera and unregisters the listener. Each sensor event stores the current angle. The measure
 * button alternates between two taps: the first computes the distance, and the second computes the
 * height and opens DistanceDataActivity with both results.
 */
package app.result;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;
import ui.dialog2.CameraPreview;
import ui.dialog2.ConfirmDialog;
import ui.dialog2.InputDialog;
import ui.dialog2.Prefs;
import app.core.common.ui.base.BaseActivity;
import app.autostart.util.Strings;

public class DistanceActivity extends BaseActivity implements SensorEventListener {
    // height in cm, loaded from the preferences
    public static int heightCm = 150;

    public Camera camera = null;
    public Sensor sensor = null;

    /**
     * 0 means the next measure tap computes the distance, and 1 means it computes the height; each
     * tap flips the value.
     */
    public int state = 0;

    /**
     * Distance in cm from the first tap, kept so the second tap can use it.
     */
    public float distance = 0f;
    /**
     * Absolute pitch in degrees, so it lies between 0 and 180.
     */
    public float angle;
    public int frameCount = 0;

    public String resultDistance;
    public String resultHeight = Strings.decode("");

    public String resultDistanceStr = Strings.decode("");

    public String angleStr = null;
    public String downAngleStr = null;
    public String upAngleStr = null;

    public SensorManager sensorManager = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityDistance);

        requestCameraPermission();
        // bindViews must run before initSensor and initEvent, because both write to the bound
        // views or attach listeners to them.
        bindViews();
        initSensor();
        initEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released and set to null so that addCameraPreview opens a new one on the
        // next resume.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // unregister the sensor listener
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // load the saved height
        loadHeight();

        // Drops the old preview so each resume shows one preview, built on a freshly opened
        // camera.
        cameraLayout.removeAllViews();

        if (ContextCompat.checkSelfPermission(this, Strings.decode("")) == PackageManager.PERMISSION_GRANTED) {
            // if allowed, add the preview layout
            addCameraPreview();
        }

        //register and using the sensor
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[1] of an orientation-sensor event is the pitch in degrees.
        angle = Math.abs(event.values[1]);

        // The text is refreshed on every fifth event, starting with the first (frameCount 0), so
        // angleStr can lag angle by up to four events.
        if (frameCount % 5 == 0) {
            angleStr = String.format(Locale.CHINA, Strings.decode(""), angle);
            angleTextView.setText(Strings.decode("") + "" + String.format(Locale.CHINA, Strings.decode(""), angle));
        }
        frameCount++;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public final void updateStatusText() {
        switch (state) {
            case 0:
                statusText.setText(Strings.decode(""));
                break;
            case 1:
                statusText.setText(Strings.decode(""));
                break;
        }
    }

    /**
     * Returns null if opening throws; failures while setting the rotation to 90 or the focus mode
     * are ignored, so the camera still comes back with its default parameters.
     */
    public final Camera getCamera() {
        Camera camera;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(Strings.decode(""));
            camera.setParameters(parameters);
        } catch (Exception e) {
        }
        return camera;
    }

    public final void requestCameraPermission() {
        String[] permissions = new String[]{ Strings.decode(""),  Strings.decode(""), Strings.decode("") };
        if (ContextCompat.checkSelfPermission(this, Strings.decode("")) == PackageManager.PERMISSION_DENIED) {
            // All three permissions are requested with request code 5, but only while the checked
            // permission is denied; onResume adds the preview once it is granted.
            ActivityCompat.requestPermissions(this, permissions, 5);
        }
    }

    public void bindViews() {
        resultText = findViewById(ViewIds.resultText);
        angleTextView = findViewById(ViewIds.angleText);
        measureButton = findViewById(ViewIds.measureButton);
        cameraLayout = findViewById(ViewIds.cameraContainer);
        statusText = findViewById(ViewIds.statusText);
        heightText = findViewById(ViewIds.heightText);
        tipText = findViewById(ViewIds.tipText);
        backButton = findViewById(ViewIds.backButton);
    }

    public void initEvent() {
        measureButton.setOnClickListener(view -> {
            if (state == 0) {
                state = 1;
                updateStatusText();

                // Example: heightCm 150 and angle 60 give tan 60° ≈ 1.732, so the distance is
                // about 259.8 cm, shown as distance/100 ≈ 2.598. For angles between 90 and 180 the
                // tangent is negative, and the abs step below turns the result positive.
                distance = (float) (heightCm * Math.tan(angle * Math.PI / 180));

                if (distance < 0) {
                    distance = -distance;

                }
                resultDistance = Strings.decode("") + String.format(Locale.CHINA, Strings.decode(""), distance / 100) + Strings.decode("");
                resultText.setText(resultDistance);

                downAngleStr = angleStr;
                // Holds only the formatted distance for the detail page, while resultDistance is
                // the display text that the second tap extends.
                resultDistanceStr = String.format(Locale.CHINA, Strings.decode(""), distance / 100) + Strings.decode("");

            } else if (state == 1) {
                state = 0;
                updateStatusText();

                // Example: with a distance of 259.8 and an angle of 120 on the second tap, tan 30°
                // ≈ 0.577 gives about 150. Adding heightCm gives 300 cm, which becomes 3.0 after
                // the division.
                float upHeight = (float) (distance * Math.tan((angle - 90) * Math.PI / 180));

                if (upHeight < 0) {
                    upHeight = -upHeight;
                }

                upHeight += heightCm;
                upHeight = upHeight / 100;
                resultHeight = String.format(Locale.CHINA, Strings.decode(""), upHeight) + Strings.decode("");

                resultDistance = resultDistance + Strings.decode("") + String.format(Locale.CHINA, Strings.decode(""), upHeight) + Strings.decode("");
                resultText.setText(resultDistance);

                upAngleStr = angleStr;

                // pass the measurement to the detail page
                Bundle data = new Bundle();
                // These five values travel as one Bundle under a single extra, added below.
                data.putString(Strings.decode(""), heightCm + "");
                data.putString(Strings.decode(""), resultHeight);
                data.putString(Strings.decode(""), upAngleStr);
                data.putString(Strings.decode(""), downAngleStr);
                data.putString(Strings.decode(""), resultDistanceStr);

                Intent detailIntent = new Intent(DistanceActivity.this,
                        DistanceDataActivity.class);
                detailIntent.putExtra(Strings.decode(""), data);
                startActivity(detailIntent);
            }
        });

        // Shows the status text for the starting state 0.
        updateStatusText();


        heightText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new InputDialog(DistanceActivity.this) {
                @Override
                public void onConfirm() {
                    // Re-reads the stored height after the dialog confirms, so heightCm and its
                    // label match.
                    loadHeight();
                }
            }.show();
        }
    });

        tipText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            new ConfirmDialog(DistanceActivity.this).show();
        }
    });

        // close
        backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    });
}


    // add camera layout
    public final void addCameraPreview() {
        if (camera == null) {
            // Reuses a camera that is still open; otherwise it opens a new one.
            camera = getCamera();
        }
        CameraPreview preview = new CameraPreview(this, camera);
        cameraLayout.addView(preview);
    }

    public void initSensor() {
        heightCm = (int) Prefs.get(this, Strings.decode(""), 150);
        heightText.setText(heightCm + Strings.decode(""));

        sensorManager = (SensorManager) getSystemService(Strings.decode(""));
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        boolean isFirstOpen = (boolean) Prefs.get(this, Strings.decode(""), true);
        // clear the first-open flag
        if (isFirstOpen) {
            Prefs.put(this, Strings.decode(""), false);
        }
    }

    public void loadHeight() {
        // Also runs from onResume and from the height dialog.
        heightCm = (int) Prefs.get(this, Strings.decode(""), 150);
        heightText.setText(heightCm + Strings.decode(""));
    }

    public FrameLayout cameraLayout;
    public TextView angleTextView;
    public TextView resultText;
    public TextView statusText;
    public TextView heightText;
    public TextView tipText;
    public ImageView backButton;
    public MeasureButton measureButton;
}
