/*
 * Shows a camera preview with a line that turns against the phone's tilt, and prints the tilt's
 * size in degrees. The camera and the accelerometer listener are taken in onResume and given back
 * in onPause, so neither is held while the screen is hidden. onResume relies on the fields that
 * initViews and initData set.
 */
package app.result;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

import Request2.BaseActivity;

import app.ui.res.values.ToolViewIds;
import app.ui.res.values.ToolLayouts;
import ui.dialog2.CameraPreview;

/**
 * 挂画水平仪: 相机预览上的一条水平线, 随手机倾斜反向旋转, 始终与地面平行
 */
public class GuaHuaActivity extends BaseActivity implements SensorEventListener {

    public Camera camera;
    public SensorManager sensorManager;
    public FrameLayout cameraLayout;
    public View levelLine;
    public TextView angleText;

    @Override
    public int getLayoutId() {
        return ToolLayouts.gua_hua;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
        TitleBarView titleBar = findViewById(ToolViewIds.titleBar);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cameraLayout = findViewById(ToolViewIds.cameraFrame);
        levelLine = findViewById(ToolViewIds.levelLine);
        angleText = findViewById(ToolViewIds.angleText);
    }

    @Override
    public void initData() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the frame first leaves exactly one preview after each resume.
        cameraLayout.removeAllViews();
        // Without camera permission only the level runs, and the preview frame stays empty.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                camera = Camera.open();
                // Turns the preview 90 degrees clockwise for display.
                camera.setDisplayOrientation(90);
                cameraLayout.addView(new CameraPreview(this, camera));
            } catch (Exception e) {
                // A failure to open the camera is only logged; the level keeps working without a
                // preview.
                e.printStackTrace();
            }
        }
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
        if (camera != null) {
            // Releasing and nulling the camera lets the next onResume open it again.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 重力在屏幕平面内的方向给出手机的旋转角
        float angle = (float) Math.toDegrees(Math.atan2(event.values[0], event.values[1]));
        // Example: x and y both 6.9 give atan2 of 45 degrees, so the line turns 45 degrees and the
        // text reads 45.0°.
        levelLine.setRotation(angle);
        DecimalFormat df = new DecimalFormat();
        // The pattern 0.0 keeps one decimal, so 3.14159 shows as 3.1; abs makes both tilt
        // directions read alike.
        df.applyPattern("0.0");
        angleText.setText(df.format(Math.abs(angle)) + "°");
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
