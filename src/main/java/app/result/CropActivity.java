/*
 * Shows an image handed in by Uri inside a crop view, lets the user rotate it and pick a
 * recognition type from a popup, and on submit crops, compresses and forwards the image. Submit
 * takes the crop view's current selection and compresses it asynchronously with Tiny. The result
 * goes to onCompressed, which stores it in ImageHolder and starts the result activity named by the
 * current cameraConfig. cameraConfig is the shared state: loadIntentData sets it from the intent,
 * onTypeItemClick replaces it, and onCompressed reads it. onCreate must run first, because it sets
 * the layout, initialises Tiny, wires every listener and only then loads the intent data. View
 * lookups go through findCachedView, which fills viewCache lazily.
 */
package app.result;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultPage;
import com.weldeza.bridge.home.ResultType;
import com.zxy.tiny.Tiny;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.bridge.api.image.CameraModule;
import app.bridge.api.image.ImageHolder;
import app.bridge.api.image.ResultConfigProvider;
import app.bridge.api.image.ResultTextUtil;
import app.bridge.api.registry.ServiceManager;
import app.bridge.core.base.activity.BaseActivity;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;
import ui.dialog2.Prefs;
import app.ui.list.ListPopup;
import app.bridge.core.common.widget.graphics.util.BitmapUtils;
import app.autostart.util.Strings;
import com.zxy.tiny.core.BitmapCompressEngine;
import sdk.env.core.AppContextHolder;

public final class CropActivity extends BaseActivity {

    /**
     * Resolved once from the ServiceManager when the activity is constructed, and used only to
     * supply the common page for the configs that onTypeItemClick builds directly.
     */
    public final CameraModule resultNavigator = ServiceManager.instance.getService(CameraModule.class);

    /**
     * Intent extra key under which the caller passes the image Uri; loadIntentData reads it.
     */
    public static final String EXTRA_IMAGE_URI = Strings.decode("");

    /**
     * Set in loadIntentData and handed to the crop view; it is null when the caller supplied no
     * Uri under EXTRA_IMAGE_URI.
     */
    public Uri imageUri;

    /**
     * Null when the intent extra is missing or is not a CameraConfig. In that case onCompressed
     * still stores the bitmap but starts no result activity.
     */
    public CameraConfig cameraConfig;

    /**
     * -1 means no click has been accepted yet, so the first click always passes isFastClick,
     * because now minus -1 is far above 1000.
     */
    public long lastClickTime = -1L;

    /**
     * Rotated copy kept by onRotateClick. When it is null, onRotateClick falls back to
     * originalBitmap.
     */
    public Bitmap bitmap;

    public String pageTitle;

    public Bitmap originalBitmap;

    /**
     * Maps a view id to its view for findCachedView. It only ever grows, and entries stay valid
     * only while the current content view is in place.
     */
    public Map<Integer, View> viewCache;

    static {
        // Creates a Companion instance when the class loads; the instance is not stored.
        new Companion();
    }

    public CropActivity() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Keeps the bitmap field in step with the displayed image by passing 6 to BitmapUtils.rotate,
     * using bitmap when set and originalBitmap otherwise. It then turns the crop view's own image
     * by 90 degrees. The cropped output comes from the crop view's state, not from the bitmap
     * field.
     */
    public static final void onRotateClick(CropActivity activity, View view) {
        Bitmap current = activity.bitmap;
        Bitmap rotated = null;
        if (current != null) {
            if (current != null) {
                rotated = BitmapUtils.rotate(current, 6);
            }
        } else {
            current = activity.originalBitmap;
            if (current != null) {
                rotated = BitmapUtils.rotate(current, 6);
            }
        }
        // When both bitmap and originalBitmap are null, this stores null, and the next click takes
        // the originalBitmap path again.
        activity.bitmap = rotated;
        ((CropImageView) activity.findCachedView(ViewIds.cropImageView)).rotateImage(90);
    }

    /**
     * Finishes without calling setResult, so a caller waiting for a result receives the platform
     * default, RESULT_CANCELED.
     */
    public static final void onCancelClick(CropActivity activity, View view) {
        activity.finish();
    }

    /**
     * Tiny completion callback. A failed or empty compression returns quietly and ignores the
     * throwable. The banner is stored before the config is checked, so it is set even when no
     * activity is launched.
     */
    public static final void onCompressed(CropActivity activity, boolean isSuccess, Bitmap bitmap, Throwable throwable) {
        if (!isSuccess || bitmap == null) {
            return;
        }
        ImageHolder.instance.setBanner(bitmap);
        try {
            CameraConfig config = activity.cameraConfig;
            if (config != null) {
                // A launch happens only when the result page names an activity class; otherwise
                // this activity stays open with the banner already stored.
                if (config.getResultPage().getResultAct() != null) {
                    Intent intent = new Intent(activity, config.getResultPage().getResultAct());
                    intent.putExtra(Strings.decode(""), config);
                    intent.putExtra(Strings.decode(""), activity.pageTitle);
                    // The result is set before finish so that a caller that used
                    // startActivityForResult sees RESULT_OK. The result activity is started before
                    // this one closes.
                    activity.setResult(RESULT_OK);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } catch (Throwable e) {
            // Any failure while building or starting the intent is printed and swallowed, leaving
            // the crop screen open.
            e.printStackTrace();
        }
    }

    /**
     * Shows the chosen label in typeTitle, then compares it against fixed strings to pick a
     * ResultType. The first four branches and the final else take their config from
     * ResultConfigProvider and stamp the type on its page; a null config makes cameraConfig null.
     * The nested group builds a new CameraConfig around the common page instead. position must
     * index into items, and the popup is dismissed on every path.
     */
    public static final void onTypeItemClick(CropActivity activity, String[] items, ListPopup popup,
            AdapterView parent, View itemView, int position, long id) {
        ((TextView) activity.findViewById(ViewIds.typeTitle)).setText(items[position]);
        boolean firstTypeSelected = Objects.equals(items[position], Strings.decode(""));
        ResultPage page = null;
        ResultType type;
        if (firstTypeSelected) {
            CameraConfig config = ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_GANGGUAN);
            activity.cameraConfig = config;
            if (config != null) {
                page = config.getResultPage();
            }
            if (page != null) {
                type = ResultType.TYPE_GANGGUAN;
                page.setType(type);
            }
        } else if (Objects.equals(items[position], Strings.decode(""))) {
            CameraConfig config = ResultConfigProvider.INSTANCE.createConfig(ResultType.TYEP_GANGJIN);
            activity.cameraConfig = config;
            if (config != null) {
                page = config.getResultPage();
            }
            if (page != null) {
                type = ResultType.TYEP_GANGJIN;
                page.setType(type);
            }
        } else if (Objects.equals(items[position], Strings.decode(""))) {
            CameraConfig config = ResultConfigProvider.INSTANCE.createConfig(ResultType.TYEP_FANGMU);
            activity.cameraConfig = config;
            if (config != null) {
                page = config.getResultPage();
            }
            if (page != null) {
                type = ResultType.TYEP_FANGMU;
                page.setType(type);
            }
        } else if (Objects.equals(items[position], Strings.decode(""))) {
            CameraConfig config = ResultConfigProvider.INSTANCE.createConfig(ResultType.TYEP_YUANMU);
            activity.cameraConfig = config;
            if (config != null) {
                page = config.getResultPage();
            }
            if (page != null) {
                type = ResultType.TYEP_YUANMU;
                page.setType(type);
            }
        } else if (!Objects.equals(items[position], Strings.decode(""))) {
            CameraConfig config;
            if (Objects.equals(items[position], Strings.decode(""))) {
                ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_MULTIPLE_BODY);
                config = new CameraConfig(Strings.decode(""), false,
                        new ResultPage(activity.resultNavigator.getCommonPage(),
                        Strings.decode(""),
                        ResultType.TYPE_MULTIPLE_BODY));
                activity.cameraConfig = config;
            } else if (Objects.equals(items[position], Strings.decode(""))) {
                ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_CAR);
                config = new CameraConfig(Strings.decode(""), false,
                        new ResultPage(activity.resultNavigator.getCommonPage(),
                        Strings.decode(""),
                        ResultType.TYPE_CAR));
                activity.cameraConfig = config;
            } else if (Objects.equals(items[position], Strings.decode(""))) {
                ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_VEGETABLES);
                config = new CameraConfig(Strings.decode(""), false,
                        new ResultPage(activity.resultNavigator.getCommonPage(),
                        Strings.decode(""),
                        ResultType.TYPE_VEGETABLES));
                activity.cameraConfig = config;
            } else if (Objects.equals(items[position], Strings.decode(""))) {
                ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_ANIMAL);
                config = new CameraConfig(Strings.decode(""), false,
                        new ResultPage(activity.resultNavigator.getCommonPage(),
                        Strings.decode(""),
                        ResultType.TYPE_ANIMAL));
                activity.cameraConfig = config;
            } else if (Objects.equals(items[position], Strings.decode(""))) {
                ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_RED_WINE);
                config = new CameraConfig(Strings.decode(""), false,
                        new ResultPage(activity.resultNavigator.getCommonPage(),
                        Strings.decode(""),
                        ResultType.TYPE_RED_WINE));
                activity.cameraConfig = config;
            } else if (Objects.equals(items[position], Strings.decode(""))) {
                ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_LOGO);
                config = new CameraConfig(Strings.decode(""), false,
                        new ResultPage(activity.resultNavigator.getCommonPage(),
                        Strings.decode(""),
                        ResultType.TYPE_LOGO));
                activity.cameraConfig = config;
            }
        } else {
            CameraConfig config = ResultConfigProvider.INSTANCE.createConfig(ResultType.TYEP_YAOWAN_KELI);
            activity.cameraConfig = config;
            if (config != null) {
                page = config.getResultPage();
            }
            if (page != null) {
                type = ResultType.TYEP_YAOWAN_KELI;
                page.setType(type);
            }
        }
        popup.dismiss();
    }

    /**
     * Hides both the guide animation and the guide group; the preference that controls the guide
     * has already been written in onCreate.
     */
    public static final void onGuideClick(LottieAnimationView lottieAnimationView, CropActivity activity, View view) {
        lottieAnimationView.setVisibility(View.GONE);
        View guideGroup = (Group) activity.findCachedView(ViewIds.guideGroup);
        guideGroup.setVisibility(View.GONE);
    }

    /**
     * Anchors the type popup at the clicked view, which is typeChoiceLayout.
     */
    public static final void showTypeChooser(ListPopup popup, View view) {
        popup.show(view);
    }

    /**
     * Clicks within a second of the last accepted one are dropped. The crop is taken from the
     * view, so any rotation applied through rotateImage is included. A null crop does nothing, and
     * otherwise compression with default options runs asynchronously and reports to onCompressed.
     */
    public static final void onSubmitClick(CropActivity activity, View view) {
        if (activity.isFastClick()) {
            return;
        }
        Bitmap croppedImage = ((CropImageView) activity.findCachedView(ViewIds.cropImageView)).getCroppedImage();
        if (croppedImage != null) {
            Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();
            BitmapCompressEngine request = Tiny.getInstance()
                    .source(croppedImage).asBitmap();
            request.withOptions(options);
            request.compress((isSuccess, compressed, throwable) -> onCompressed(activity, isSuccess, compressed,
                    throwable));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById or findCachedView call below, or those
        // lookups return null.
        setContentView(LayoutIds.activityCrop);
        // Tiny must be initialised with the application context before onSubmitClick can compress.
        Tiny.getInstance()
                .init(AppContextHolder.getApplication());
        // Shows the looping guide animation only when the stored preference equals the compared
        // string. The preference is written right after, and this check runs on every creation.
        if (Objects.equals(Prefs.get(this, Strings.decode(""), Strings.decode("")).toString(), Strings.decode(""))) {
            final LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(ViewIds.guideAnimationView);
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.setImageAssetsFolder(Strings.decode(""));
            lottieAnimationView.setAnimation(Strings.decode(""));
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
            Group guideGroup = (Group) findCachedView(ViewIds.guideGroup);
            guideGroup.setOnClickListener(view -> onGuideClick(lottieAnimationView, this, view));
            Prefs.put(this, Strings.decode(""), Strings.decode(""));
        }
        TextView cancelButton = findViewById(ViewIds.cancelButton);
        cancelButton.setOnClickListener(view -> onCancelClick(this, view));
        TextView rotateButton = findViewById(ViewIds.rotateButton);
        rotateButton.setOnClickListener(view -> onRotateClick(this, view));
        TextView submitButton = findViewById(ViewIds.submitButton);
        submitButton.setOnClickListener(view -> onSubmitClick(this, view));
        TextView typeTitle = findViewById(ViewIds.typeTitle);
        typeTitle.setText(Prefs.get(this, Strings.decode(""), "").toString());
        final ListPopup typePopup = new ListPopup(this);
        // savedMode selects the popup items. When it equals the first compared string, the
        // six-item list is used. When it differs from the second, the type chooser is hidden and
        // the one-item list is used. Otherwise the five-item list stays.
        final String[] barCropModeItems = new String[] {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
        final String[] cropModeItems = new String[] {Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode(""), Strings.decode("")};
        final String[] noCropModeItems = new String[] {""};
        String savedMode = Prefs.get(this, Strings.decode(""), Strings.decode("")).toString();
        String[] items = barCropModeItems;
        if (Objects.equals(savedMode, Strings.decode(""))) {
            items = cropModeItems;
        } else if (!Objects.equals(savedMode, Strings.decode(""))) {
            View typeChoiceLayout = (LinearLayout) findCachedView(ViewIds.typeChoiceLayout);
            typeChoiceLayout.setVisibility(View.GONE);
            items = noCropModeItems;
        }
        typePopup.addItems(items);
        // The listener lambda needs an effectively final reference, and items is reassigned above.
        final String[] finalItems = items;
        typePopup.setOnItemClickListener((parent, itemView, position, id) -> onTypeItemClick(this, finalItems,
                typePopup, parent, itemView, position, id));
        LinearLayout typeChoiceLayout = (LinearLayout) findViewById(ViewIds.typeChoiceLayout);
        typeChoiceLayout.setOnClickListener(view -> showTypeChooser(typePopup, view));
        // Runs last so that the crop view exists and every listener is wired before the image
        // starts loading.
        loadIntentData();
    }

    /**
     * On a cache miss it calls findViewById and caches the view only when it is non-null, so an
     * absent view is searched again on each call and null is returned.
     */
    @Override
    public View findCachedView(int viewId) {
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(viewId);
        if (cachedView == null) {
            View view = findViewById(viewId);
            if (view != null) {
                map.put(viewId, view);
                cachedView = view;
            } else {
                cachedView = null;
            }
        }
        return cachedView;
    }

    /**
     * Reads the Uri, a type-checked CameraConfig and a title with a fallback from the intent. It
     * logs an event carrying the title and, when config, page and type are all present, the type
     * text. It then starts the asynchronous image load into the crop view.
     */
    public final void loadIntentData() {
        this.imageUri = (Uri) getIntent().getParcelableExtra(EXTRA_IMAGE_URI);
        Serializable serializable = getIntent().getSerializableExtra(Strings.decode(""));
        this.cameraConfig = serializable instanceof CameraConfig ? (CameraConfig) serializable : null;
        String stringExtra = getIntent().getStringExtra(Strings.decode(""));
        this.pageTitle = stringExtra == null ? Strings.decode("") : stringExtra;
        String eventName = Strings.decode("");
        String title = this.pageTitle;
        String typeText = null;
        CameraConfig config = this.cameraConfig;
        if (config != null) {
            ResultPage resultPage = config.getResultPage();
            if (resultPage != null) {
                ResultType type = resultPage.getType();
                if (type != null) {
                    typeText = ResultTextUtil.getTypeText(type);
                }
            }
        }
        // Arguments are positional: only the event name, title, type text and current time are
        // filled, and the rest are null apart from the fixed 131060.
        app.autostart.analytics.EventTracker.logDetailedEvent(eventName, title, null, typeText, null, null, null, null, null, null, null, null, null, null, null, null, null, Long.valueOf(System.currentTimeMillis()), 131060, null);
        ((CropImageView) findCachedView(ViewIds.cropImageView)).setImageUriAsync(this.imageUri);
    }

    // Ignores clicks that come within one second of the last accepted one
    public final boolean isFastClick() {
        // Example: with an accepted click at 5000 and another at 5800, the gap of 800 is rejected
        // and lastClickTime stays 5000. A click at 6001 gives 1001 and is accepted. A gap of
        // exactly 1000 is still rejected.
        long now = System.currentTimeMillis();
        if (now - this.lastClickTime > 1000L) {
            this.lastClickTime = now;
            return false;
        }
        return true;
    }

    /**
     * Empty nested class with no members; only the static initializer instantiates it.
     */
    public static final class Companion {
        public Companion() {}
    }
}
