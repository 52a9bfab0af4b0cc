/*
 * Shows a tilt gauge made of two angle readouts, two progress bars and a bubble drawn by
 * DualBitmapView, all driven by sensor events. initData must fetch the SensorManager before
 * onResume can register the three sensors, and onPause unregisters them. Orientation-sensor events
 * refresh the texts and bars on every fifth such event. Every event of any type recomputes the
 * bubble position from the latest accelerometer and magnetic readings kept in the shared arrays.
 */
package app.result;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.text.DecimalFormat;

import Request2.BaseActivity;

import app.ui.res.values.ToolViewIds;
import app.ui.res.values.ToolLayouts;

/**
 * 倾斜计
 */
public class InclinometerActivity extends BaseActivity implements SensorEventListener {

    public DualBitmapView bubbleView;
    public TextView pitchText;
    public TextView rollText;
    public AppCompatSeekBar tiltSeekBar;
    public LevelBar levelBar;
    /**
     * Counts orientation-sensor events so the text and bars refresh only when the count is a
     * multiple of 5.
     */
    public int frameCount = 0;
    public SensorManager sensorManager;
    /**
     * These arrays hold the latest accelerometer and magnetic readings and the matrix and angles
     * derived from them, and are reused on every event rather than allocated.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] geomagneticValues = new float[3];
    public final float[] orientationAngles = new float[3];
    public final float[] rotationMatrix = new float[9];

    @Override
    public int getLayoutId() {
        return ToolLayouts.inclinometer;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
        TitleBarView titleBar = findViewById(ToolViewIds.titleBarBack);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bubbleView = findViewById(ToolViewIds.bubbleView);
        ImageView levelIcon = findViewById(ToolViewIds.levelIcon);
        pitchText = findViewById(ToolViewIds.pitchText);
        rollText = findViewById(ToolViewIds.rollText);
        levelBar = findViewById(ToolViewIds.levelBar);
        tiltSeekBar = findViewById(ToolViewIds.tiltBar);
    }

    @Override
    public void initData() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        levelBar.setProgress(0);
        levelBar.setEnabled(false);
        tiltSeekBar.setProgress(0);
        // A disabled SeekBar ignores touch, so its progress changes only from sensor events.
        tiltSeekBar.setEnabled(false);
    }

    @Override
    public void onPostInit() {

    }



    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null) {
            // One listener receives all three sensors: orientation events drive the readouts, and
            // accelerometer and magnetic events feed the bubble arrays.
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // Readouts change on events 0, 5, 10 and so on, one update per five orientation
            // events.
            if (frameCount % 5 == 0) {
                DecimalFormat df = new DecimalFormat();
                df.applyPattern("0.0");
                // Orientation-sensor values are in degrees; the absolute value with pattern 0.0
                // turns -12.34 into "12.3".
                String formattedPitch = df.format(Math.abs(event.values[2]));
                pitchText.setText(formattedPitch + "°");
                String formattedRoll = df.format(Math.abs(event.values[1]));
                rollText.setText(formattedRoll + "°");
                // Both bars are centred on 40: values[1] of 10.7 truncates to 10 and gives 30, and
                // values[2] of -15.2 truncates to -15 and gives 25.
                levelBar.setProgress(40 - (int) event.values[1]);
                tiltSeekBar.setProgress((int) event.values[2] + 40);

            }
            frameCount++;
        }
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagneticValues, 0, geomagneticValues.length);
        }

        // This runs for every event type, using whatever readings the two arrays currently hold.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, geomagneticValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // 根据倾斜角度计算气泡位置
        DualBitmapView view = bubbleView;
        // getOrientation returns radians with index 1 as pitch and index 2 as roll; roll is
        // negated so the horizontal offset moves opposite to it.
        double offsetX = -orientationAngles[2];
        double offsetY = orientationAngles[1];
        float radius = view.radius;
        float maxDistance = radius - view.bubbleRadius;
        // Maps a 90-degree tilt to the full radius; with radius 100 the scale is about 63.66, so
        // an offset of 0.5 radians puts the bubble about 31.8 pixels from centre.
        double scale = radius / Math.toRadians(90.0);
        PointF center = view.center;
        PointF bubble = new PointF((float) (center.x - -(offsetX * scale)),
                (float) (center.y - -(offsetY * scale)));
        view.bubbleCenter = bubble;
        float dx = bubble.x - view.center.x;
        float dy = view.center.y - bubble.y;
        // 超出可移动范围时, 沿原方向把气泡限制在边界上
        if (dx * dx + dy * dy - maxDistance * maxDistance > 0.0F) {
            // With maxDistance 80 and the bubble 60 right and 80 below centre, the distance is
            // 100, so it moves to 48 right and 64 below, in the same direction at distance 80.
            PointF current = view.bubbleCenter;
            double distance = maxDistance;
            double angle = Math.atan2(current.y - view.center.y, current.x - view.center.x);
            // Adding 2π to a negative atan2 result keeps the angle in [0, 2π) without changing its
            // cosine or sine.
            if (angle < 0.0) {
                angle += 6.283185307179586;
            }
            // current is the same PointF just stored in bubbleCenter, so setting it in place moves
            // the bubble the view draws.
            current.set((float) (view.center.x + Math.cos(angle) * distance),
                    (float) (view.center.y + distance * Math.sin(angle)));
        }
        view.invalidate();
    }


}
