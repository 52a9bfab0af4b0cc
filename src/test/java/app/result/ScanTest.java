/*
 * Exercises the scan features end to end under Robolectric with native graphics, so bitmaps are
 * drawn, rotated and compressed for real. QR text goes from the analyzer through the shared
 * ImageHolder into the copy page, and the grid entry starts the camera page with its config. The
 * crop page rotates a picked PNG and hands it to the counting page. The result pages for
 * recognition, counting, logo and sign are built from per-type configs. Most tests pass data
 * through the shared ImageHolder.instance, so each sets its banner before building the page that
 * reads it.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultType;
import com.weldeza.stepcount.home.data.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.autostart.util.Strings;
import app.bridge.api.image.CameraModule;
import app.bridge.api.image.ImageHolder;
import app.bridge.api.registry.ServiceManager;
import app.bridge.api.image.ResultConfigProvider;
import app.bridge.common.ui.main.ResultAdapter;
import app.camera.analysis.analyzer.ImageAnalyzer;
import app.camera.launch.CameraLauncher;
import app.feature.core.home.ViewIds;
import app.server.LocalServer;
import kotlin.Unit;
import sdk.env.core.AppContextHolder;

/** The scan jobs: QR text to the clipboard, crop, the recognition list and the AI count. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /**
     * Reset in setUp for every test.
     */
    private Application application;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // Started before each test; the recognition and sign tests then wait for results that
        // arrive asynchronously after their pages are set up.
        LocalServer.start();
    }

    /** White picture with `blobs` black squares in a row, the left part red when `redPart` > 0. */
    private static Bitmap picture(int blobs, int redPart) {
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, redPart, 80, paint);
        paint.setColor(Color.BLACK);
        for (int i = 0; i < blobs; i++) canvas.drawRect(10 + i * 35, 30, 30 + i * 35, 50, paint);
        return bitmap;
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds in all, idling the main looper
     * each time so results posted from background work are delivered. The final assert fails the
     * test if the condition never turned true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void qrCodeFromTheAnalyzerIsShownAndCopied() throws Exception {
        // The 160 by 160 module matrix is copied pixel by pixel into a bitmap and then into an int
        // array with a row stride of 160, the form RGBLuminanceSource takes.
        BitMatrix matrix = new QRCodeWriter().encode("scan me 42", BarcodeFormat.QR_CODE, 160, 160);
        Bitmap bitmap = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++)
            for (int x = 0; x < 160; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        int[] pixels = new int[160 * 160];
        bitmap.getPixels(pixels, 0, 160, 0, 0, 160, 160);
        // The callback stores the first decoded text in the shared holder; the copy page reads it
        // from there, which is why the scan has to run before that page is built. It returns
        // Unit.INSTANCE because the callback is a Kotlin function type.
        new ImageAnalyzer((codes, w, h) -> {
            if (!codes.isEmpty()) ImageHolder.instance.setAppDesc(codes.get(0).getText());
            return Unit.INSTANCE;
        }).scan(new RGBLuminanceSource(160, 160, pixels), 160, 160);

        // Built only after the scan, so the holder already has the text when the page sets its
        // view.
        CopyTextActivity activity = Robolectric.buildActivity(CopyTextActivity.class).setup().get();
        assertEquals("scan me 42", ((TextView) activity.findViewById(ViewIds.descText)).getText().toString());
        // Copy can't be checked: the clipboard service's name is a hidden string (blank)
        activity.findViewById(ViewIds.backButton).performClick();
        // The back button is expected to finish the page rather than start another one.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridEntryOpensTheCameraPageWithItsConfig() {
        // The config is made for the QR type, and the same instance is later compared against the
        // extra carried by the started intent.
        CameraConfig config = ResultConfigProvider.createConfig(ResultType.TYPE_QR_CODE);
        assertTrue(config.isScanQrCodeMode());
        // Started with the application context, so the intent is read from the application's
        // shadow.
        CameraActivity.launcher.start(application, config, "");
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        // The config travels as a Serializable extra and must equal the one passed to start.
        assertEquals(config, started.getSerializableExtra(Strings.decode("")));
        // the page itself can't be created here: CameraFragment's display service name is a hidden string (blank)
    }

    @Test
    // Under App, the activity tracker's day key and the crop page's guide key are both hidden (blank) strings in
    // the same blank-named preferences, so one reads the other's value and the page can't start: here, no tracker.
    @org.robolectric.annotation.Config(application = android.app.Application.class)
    public void cropRotatesAndSubmitsToTheCountingPage() throws Exception {
        // Run by hand because this test uses plain Application.
        AppContextHolder.init(application, 1, "", false, "", 0, 0);
        // The crop page gets a real 120 by 80 PNG with three squares, addressed by a file URI in
        // its extra.
        File file = new File(application.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(3, 0).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the guide's animation name is a hidden string (blank, so it can't load): the user has seen the guide
        ui.dialog2.Prefs.put(application, Strings.decode(""), "seen");
        Intent intent = new Intent(application, CropActivity.class).putExtra(CropActivity.EXTRA_IMAGE_URI, Uri.fromFile(file));
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        // The type choice opens a popup list; clicking row 0 is expected to switch the page's
        // config to a result type that is AI.
        activity.findViewById(ViewIds.typeChoiceLayout).performClick();
        PopupWindow popup = shadowOf(application).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(ViewIds.list_view);
        list.performItemClick(list, 0, 0);
        assertTrue(activity.cameraConfig.getResultPage().getType().isAi());
        // One rotation turns the 120 by 80 picture into 80 by 120, which is what the sent banner's
        // size checks expect after submit.
        activity.findViewById(ViewIds.rotateButton).performClick();
        // the compressor fails: the crop page stays and opens no result page without an image
        CropActivity.onCompressed(activity, false, null, new java.io.IOException());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // Submit is expected to put the rotated bitmap into ImageHolder as the banner, start the
        // counting page and finish the crop page.
        activity.findViewById(ViewIds.submitButton).performClick();
        Bitmap sent = ImageHolder.instance.getBanner();
        assertEquals(80, sent.getWidth());
        assertEquals(120, sent.getHeight());
        assertEquals(ScanResultActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Checks that the type's config really routes to the page under test before building the
     * intent, so a wrong type fails here and not later inside the page.
     */
    private static Intent resultIntent(Class<?> page, ResultType type) {
        CameraConfig config = ResultConfigProvider.createConfig(type);
        assertEquals(page, config.getResultPage().getResultAct());
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra(Strings.decode(""), config);
    }

    @Test
    public void recognitionListsTheImagesColoursByScoreAndSaves() throws Exception {
        // 84 of 120 columns are red, so red covers 0.7 of the picture and white the rest; no black
        // squares are drawn.
        ImageHolder.instance.setBanner(picture(0, 84));
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class,
                resultIntent(ScanResultActivity.class, ResultType.TYPE_COMMON)).setup().get();
        // view04 is the result list and view09 the empty view, as the logo test below shows.
        RecyclerView list = activity.findViewById(app.bridge.common.ui.R.id.view04);
        // Two items are expected, one per colour in the picture.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        List<Common> items = ((ResultAdapter) list.getAdapter()).getData();
        assertEquals("red", items.get(0).getKeyword());
        // 0.7 is the red share traced above, allowing a 0.01 tolerance.
        assertEquals(0.7f, items.get(0).getScore(), 0.01f);
        assertEquals("white", items.get(1).getKeyword());
        // The save action is expected to write exactly one file into the external pictures
        // directory.
        activity.findViewById(app.bridge.common.ui.R.id.view56).performClick();
        File[] saved = application.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void countingPageShowsTheCountAndSavesTheBoxedImage() {
        // The banner holds three black squares, and the count handed in below is also 3.
        ImageHolder.instance.setBanner(picture(3, 0));
        ScanResultActivity2 activity = Robolectric.buildActivity(ScanResultActivity2.class,
                resultIntent(ScanResultActivity2.class, ResultType.TYEP_YAOWAN_KELI)).setup().get();
        // the upload names its file with a hidden string (blank), so the service's answer is handed in here
        Bitmap boxed = picture(3, 0);
        // Calls the page's result path directly with a boxed bitmap and a count of 3.
        activity.reportCount(boxed, 3);
        TextView count = activity.findViewById(ViewIds.countText);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("3", count.getText().toString());
        // After a count has been shown, the action button is expected to save the boxed image.
        activity.findViewById(ViewIds.actionButton).performClick();
        File[] saved = application.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
    }

    @Test
    public void retryStopsAfterThreeTimes() throws Exception {
        ImageHolder.instance.setBanner(picture(2, 0));
        // Removes any value an earlier test may have left under this system property before the
        // page is built.
        System.clearProperty("server/count");
        ScanResultActivity2 activity = Robolectric.buildActivity(ScanResultActivity2.class,
                resultIntent(ScanResultActivity2.class, ResultType.TYPE_GANGGUAN)).setup().get();
        View retry = activity.findViewById(ViewIds.actionButton);
        // Three clicks raise retryCount from 0 to 3 with no toast; a fourth leaves it at 3 and
        // shows one toast, so three is the limit.
        for (int i = 0; i < 3; i++) retry.performClick();
        assertEquals(3, activity.retryCount);
        assertEquals(0, ShadowToast.shownToastCount());
        retry.performClick();
        assertEquals(3, activity.retryCount);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void resultsSortByScoreAndParsePerType() {
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class,
                resultIntent(ScanResultActivity.class, ResultType.TYPE_LOGO)).setup().get();
        // the logo page takes each match's probability as its score, sorted by score
        activity.reportResultText("{\"result\":[{\"name\":\"a\",\"score\":0.9,\"probability\":0.2},"
                + "{\"name\":\"b\",\"score\":0.1,\"probability\":0.6}]}");
        List<Common> items = activity.getAdapter().getData();
        assertEquals(2, items.size());
        assertEquals(0.2f, items.get(0).getScore(), 0f);
        assertEquals("a", items.get(0).getKeyword());
        // no answer: the empty view shows instead of the list
        activity.reportResultText(null);
        assertEquals(View.VISIBLE, activity.findViewById(app.bridge.common.ui.R.id.view09).getVisibility());
        assertEquals(View.GONE, activity.findViewById(app.bridge.common.ui.R.id.view04).getVisibility());
    }

    @Test
    public void signPageShowsTheLandmarkFoundInThePicture() throws Exception {
        // 100 of 120 columns are red, a share of about 0.83, so red is the largest colour in the
        // picture.
        ImageHolder.instance.setBanner(picture(0, 100));
        SignResultActivity activity = Robolectric.buildActivity(SignResultActivity.class,
                resultIntent(SignResultActivity.class, ResultType.TYPE_COMMON_SIGN)).setup().get();
        TextView text = activity.findViewById(com.hxandroid.scanaccts.R.id.scan_text_body);
        // The sign text is set asynchronously, so the test waits for it to become non-empty.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("red", text.getText().toString());
    }
}
