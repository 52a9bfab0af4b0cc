/*
 * Tests the measuring tools by opening each one through its ToolsBoxManage entry, as the home grid
 * does, and then feeding it input. Sensor tools get values pushed through Robolectric's shared
 * ShadowSensorManager. The decibel meter reads a shadowed MediaRecorder whose amplitude the test
 * sets, and its sampling runs only as the paused clock is advanced. The protractor uses a fake
 * back camera. Other tests cover the ruler views, the title-bar back buttons, the tools fragment,
 * the phone-height dialog and the distance detail page. Sensors, cameras and permissions must be
 * registered before a tool is opened, since the tools look them up during setup.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hxandroid.scanaccts.AppSession;

import org.brilaria.template.tools.ToolsBoxManage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.time.Duration;
import java.util.function.Consumer;

import Request2.MmkvHolder;
import Request2.ProtractorHelpDialog;
import app.autostart.util.Strings;
import app.feature.core.home.ViewIds;
import app.ui.res.values.ToolViewIds;
import ui.dialog2.InputDialog;
import ui.dialog2.Prefs;

/** The measuring tools, each opened from its home-grid entry (ToolsBoxManage) and fed its input. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /** Opens a tool as the home grid does: ToolsBoxManage from an activity, then the started screen. */
    static <T extends Activity> T open(Class<T> type, Consumer<Context> entry) {
        // The entry is run from a real activity so the started intent is recorded on that
        // activity's shadow. The tool is then built from that same intent, so any extras the entry
        // put in reach the screen.
        Activity home = Robolectric.setupActivity(FragmentActivity.class);
        entry.accept(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The device's sensors (Robolectric keeps them for every SensorManager). */
    static ShadowSensorManager sensors(int... types) {
        // Sensors must be added before the tool is opened, because SensorManager.getDefaultSensor
        // returns null for a type that has no sensor registered.
        ShadowSensorManager shadow = shadowOf((SensorManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        for (int type : types) {
            shadow.addSensor(ShadowSensor.newInstance(type));
        }
        return shadow;
    }

    /**
     * Builds an event for a fresh sensor of the given type; the values are in the platform's order
     * for that sensor type, for example x, y and z for the accelerometer.
     */
    static void send(ShadowSensorManager shadow, int type, float... values) {
        shadow.sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(values).build());
    }

    @Test
    public void spiritLevelShowsAnglesAndClampsTheBubbleToTheDial() {
        ShadowSensorManager shadow = sensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION);
        InclinometerActivity level = open(InclinometerActivity.class, ToolsBoxManage::goSpiritActivity);

        // The orientation values are 0, 10 and -25; the page is expected to show 25.0° as pitch
        // and 10.0° as roll, with the bar at 30 and the seek bar at 15 for these readings.
        send(shadow, Sensor.TYPE_ORIENTATION, 0f, 10f, -25f);
        assertEquals("25.0°", level.pitchText.getText().toString());
        assertEquals("10.0°", level.rollText.getText().toString());
        assertEquals(30, level.levelBar.getProgress());
        assertEquals(15, level.tiltSeekBar.getProgress());

        // lying flat: the bubble sits in the middle
        send(shadow, Sensor.TYPE_MAGNETIC_FIELD, 0f, 20f, -40f);
        // Gravity lies only on z, so there is no sideways tilt and the bubble is expected at the
        // dial's centre.
        send(shadow, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        DualBitmapView dial = level.bubbleView;
        assertEquals(dial.center.x, dial.bubbleCenter.x, 0.01f);
        assertEquals(dial.center.y, dial.bubbleCenter.y, 0.01f);

        // on its side (90°): the bubble stops at the dial's edge, on the same side
        send(shadow, Sensor.TYPE_ACCELEROMETER, 9.81f, 0f, 0f);
        // The bubble's centre stops one bubble radius inside the rim, so the bubble touches the
        // edge; for example, with radius 100 and bubbleRadius 20 it sits at center.x + 80.
        assertEquals(dial.center.x + dial.radius - dial.bubbleRadius, dial.bubbleCenter.x, 0.01f);
        assertEquals(dial.center.y, dial.bubbleCenter.y, 0.01f);
    }

    @Test
    public void protractorHelpOnFirstUseThenMeasureAndReopenTheCamera() throws Exception {
        // A back-facing camera with id "0" is registered and camera permission is granted before
        // the page opens, so the page can pick that camera and open it.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        // Run before the protractor opens; the first-use flag is then read back through MmkvHolder
        // below.
        AppSession.startProviders();
        ProtractorCameraActivity protractor = open(ProtractorCameraActivity.class, ToolsBoxManage::goProtractorActivity);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtractorHelpDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The default of true means a missing key counts as first use; after this first opening
        // the flag is stored as false.
        assertFalse(MmkvHolder.instance.decodeBool("is_first_protractor", true));

        // The first click switches the button to its measure-again label; the second brings back
        // the confirm label and reopens the camera.
        protractor.measureButton.performClick();
        assertEquals("重新测量", protractor.measureButton.getText().toString());
        protractor.measureButton.performClick();
        // Idling runs the camera callbacks posted to the main looper, so cameraDevice is set
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("确定", protractor.measureButton.getText().toString());
        assertEquals("0", protractor.cameraId);
        assertNotNull(protractor.cameraDevice);

        // not the first use any more: no help until the title bar's icon asks for it
        ShadowDialog.reset();
        ProtractorCameraActivity again = open(ProtractorCameraActivity.class, ToolsBoxManage::goProtractorActivity);
        assertNull(ShadowDialog.getLatestDialog());
        // The title bar's right icon opens the help dialog on demand.
        again.findViewById(com.hxandroid.scanaccts.R.id.tools_title_right).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtractorHelpDialog);
    }

    @Test
    public void protractorRulerDrawsInTheColourItIsGiven() {
        // Built with a null AttributeSet, so the ruler uses only its own defaults apart from the
        // colour set below.
        AngleRulerView ruler = new AngleRulerView(Robolectric.setupActivity(FragmentActivity.class), null);
        ruler.setColor(Color.RED);
        assertEquals(Color.RED, ruler.linePaint.getColor());
        assertEquals(Color.RED, ruler.dashPaint.getColor());
    }

    @Test
    public void protractorRulerWithoutSizeDrawsNothingAndDoesNotCrash() {
        // wrap_content: the ruler has no content of its own, so its size is zero
        AngleRulerView ruler = new AngleRulerView(Robolectric.setupActivity(FragmentActivity.class), null);
        // An UNSPECIFIED spec of 0 lets the ruler report its own size, which is 0 by 0 here, so
        // drawing must cope with an empty area.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ruler.measure(unspecified, unspecified);
        ruler.layout(0, 0, ruler.getMeasuredWidth(), ruler.getMeasuredHeight());
        ruler.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
        assertEquals(0, ruler.contentWidth);
    }

    /** The microphone: MediaRecorder's max amplitude is what the test says. */
    @Implements(MediaRecorder.class)
    public static class LoudRecorder extends ShadowMediaRecorder {
        /**
         * Static and read on every getMaxAmplitude call, so changing it part-way through a test
         * changes the samples taken after the change.
         */
        static int amplitude;

        @Implementation
        protected int getMaxAmplitude() {
            return amplitude;
        }
    }

    /** Lets the meter take that many samples, 100 ms apart. */
    static void listen(int samples) {
        // Each step moves the paused clock by 100 ms, letting one sample run; 100 steps cover ten
        // seconds of sampling.
        for (int i = 0; i < samples; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    @Config(shadows = LoudRecorder.class)
    public void decibelMeterShowsDecibelsOfTheAmplitude() {
        // the meter samples every 100 ms for ever: frames run only as the test's clock moves
        ShadowChoreographer.setPaused(true);
        LoudRecorder.amplitude = 1000; // 20 * log10(1000) = 60 dB
        RecordActivity meter = open(RecordActivity.class, ToolsBoxManage::goDecibelActivity);
        listen(100);
        assertEquals("60", meter.currentTextView.getText().toString());
        assertEquals("60", meter.maxTextView.getText().toString());
        // Only bounds are checked: the average of this run is expected to lie strictly between 40
        // and 60.
        int average = Integer.parseInt(meter.averageTextView.getText().toString());
        assertTrue(average > 40 && average < 60);

        LoudRecorder.amplitude = 10; // 20 dB: the level falls, the max stays
        listen(100);
        assertEquals("20", meter.currentTextView.getText().toString());
        assertEquals("60", meter.maxTextView.getText().toString());
    }

    @Test
    public void rulerAndHelpPageCloseFromTheTitleBar() {
        // The ruler's back button sits inside the included title bar, so it is looked up within
        // that view.
        Activity ruler = open(BackOnlyActivity.class, ToolsBoxManage::goRulerActivity);
        ruler.findViewById(ToolViewIds.titleBarBack).findViewById(com.hxandroid.scanaccts.R.id.tools_title_left).performClick();
        assertTrue(ruler.isFinishing());
        TitleBarBackActivity help = open(TitleBarBackActivity.class, ToolsBoxManage::goSmartMeasureHelpActivity);
        help.titleBar.findViewById(com.hxandroid.scanaccts.R.id.tools_title_left).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void pictureHangingLevelKeepsItsLineLevel() {
        ShadowSensorManager shadow = sensors(Sensor.TYPE_ACCELEROMETER);
        GuaHuaActivity level = open(GuaHuaActivity.class, ToolsBoxManage::goGuaHuaActivity);
        // turned 30° to the left: gravity shows in x and y
        send(shadow, Sensor.TYPE_ACCELEROMETER, 4.905f, 8.496f, 0f);
        assertEquals("30.0°", level.angleText.getText().toString());
        assertEquals(30f, level.levelLine.getRotation(), 0.1f);
    }

    @Test
    public void toolsPageOpensEachTool() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its buttons can be found and clicked on the
        // next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ToolsBoxManage.INSTANCE.getDefaultFragment()).commitNow();
        host.findViewById(com.hxandroid.scanaccts.R.id.tools_go_distance).performClick();
        assertEquals(DistanceActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(com.hxandroid.scanaccts.R.id.tools_go_decibel).performClick();
        assertEquals(RecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    // Under App, the activity tracker's day key and this dialog's height key are both hidden (blank) strings in
    // the same blank-named preferences, so the dialog reads the tracker's value: here, no tracker.
    @Config(application = Application.class)
    public void phoneHeightRefusesAnEmptyFieldAndKeepsANumber() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        // A one-element array lets the anonymous subclass count calls to onConfirm.
        int[] confirmed = {0};
        InputDialog dialog = new InputDialog(host) {
            @Override
            public void onConfirm() {
                confirmed[0]++;
            }
        };
        dialog.show();
        // The field starts at 150, the same default that Prefs.get falls back on at the end of
        // this test.
        assertEquals("150", dialog.editText.getText().toString());
        dialog.editText.setText("");
        dialog.findViewById(ViewIds.dialogOk).performClick();
        // An empty field is refused: the dialog stays open and onConfirm is not called.
        assertTrue(dialog.isShowing());
        assertEquals(0, confirmed[0]);

        dialog.editText.setText("160");
        dialog.findViewById(ViewIds.dialogOk).performClick();
        // A number is accepted: the dialog closes, onConfirm runs once and 160 is stored.
        assertFalse(dialog.isShowing());
        assertEquals(1, confirmed[0]);
        assertEquals(160, Prefs.get(host, Strings.decode(""), 150));
    }

    @Test
    public void distanceDetailShowsTheFiguresItIsHanded() {
        // The figures travel as a Bundle nested inside one intent extra, and the page reads the
        // distance string out of that Bundle.
        Bundle data = new Bundle();
        data.putString(Strings.decode(""), "12.34m");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistanceDataActivity.class)
                .putExtra(Strings.decode(""), data);
        DistanceDataActivity detail = Robolectric.buildActivity(DistanceDataActivity.class, intent).setup().get();
        assertEquals("12.34m", ((TextView) detail.findViewById(ViewIds.distanceText)).getText().toString());
    }
}
