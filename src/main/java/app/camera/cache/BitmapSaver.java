/*
 * Saves a bitmap as a JPEG file and uploads it along with the application id, version code, file
 * digest, size limit and user info. The upload's JSON response becomes a list of AiResult
 * rectangles. saveBitmapAsync runs all of this as one task on a single-thread executor. Every
 * listener callback goes through the main-looper handler, so listeners only ever run on the UI
 * thread. saveBitmap is the static, synchronous step that the async task calls to produce the file
 * it uploads.
 */
package app.camera.cache;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.didiglobal.booster.instrument.ShadowExecutors;
import com.weldeza.bridge.paster.PasteManager;
import com.weldeza.stepcount.home.data.AiResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sdk.env.core.AppContextHolder;
import app.cache.storage.Digests;
import app.bridge.api.image.ImageHolder;
import app.bridge.api.registry.ServiceManager;
import app.bridge.api.user.UserModule;
import app.autostart.util.Strings;
import app.net.upload.UploadClient;
import app.core.camera.scan.listener.AiResultListener;

public class BitmapSaver {

    /**
     * One worker thread, so queued save-and-upload tasks run one at a time in submission order and
     * never write a file concurrently.
     */
    public ExecutorService executor;
    /**
     * Bound to the main looper; every listener callback is posted here.
     */
    public Handler mainHandler;

    public BitmapSaver() {
        executor = ShadowExecutors.newFixedThreadPool(1, Strings.decode(""));
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessor that the anonymous runnables below use to reach the handler.
     */
    public static Handler getHandler(BitmapSaver saver) {
        return saver.mainHandler;
    }

    /**
     * Missing parent directories and the file are created first, then the bitmap is written as
     * JPEG at quality 100. An IOException is logged and swallowed, and the File is still returned.
     */
    public static File saveBitmap(Bitmap bitmap, String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            // An existing file is left in place; the FileOutputStream opened below truncates it,
            // so old content is replaced rather than appended.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            Log.e(Strings.decode(""), Strings.decode("") + e.getMessage());
        }
        Log.i(Strings.decode(""), Strings.decode("") + file.getAbsolutePath());
        return file;
    }

    /**
     * sizeLimit is passed unchanged to the upload; this method itself returns at once.
     */
    public void saveBitmapAsync(final Bitmap bitmap, final int sizeLimit, final AiResultListener listener) {
        executor.submit(new Runnable() {
            public void run() {
                // Posted before any file work, so on the main queue onStart comes ahead of any
                // later onResult post.
                getHandler(BitmapSaver.this).post(new Runnable() {
                    public void run() {
                        if (listener != null) {
                            listener.onStart();
                        }
                    }
                });
                // With no banner the task ends here: onStart has already been posted, but no file
                // is written and onResult is never called.
                if (ImageHolder.instance.getBanner() == null) {
                    return;
                }
                // Target lives in the app's internal files directory.
                String filePath = AppContextHolder.getApplication().getFilesDir().getAbsolutePath() + File.separator + Strings.decode("");
                File bannerFile = BitmapSaver.saveBitmap(bitmap, filePath);
                // Filled only inside the callback, then handed to the main thread in one post
                // after the loop finishes.
                final ArrayList<AiResult> results = new ArrayList<>();
                UploadClient.instance.uploadFile(
                        bannerFile,
                        PasteManager.INSTANCE.getApplicationId(), PasteManager.INSTANCE.getVersionCode(),
                        Digests.fileDigest(bannerFile),
                        sizeLimit,
                        ServiceManager.instance.getService(UserModule.class).getUserInfo(),
                        new Function1<JSONObject, Unit>() {
                            @Override
                            public Unit invoke(JSONObject object) {
                                // A null response or a missing array reports null, which keeps
                                // failure distinct from an empty array (that reports an empty
                                // list).
                                if (object == null || object.optJSONArray(Strings.decode("")) == null) {
                                    getHandler(BitmapSaver.this).post(new Runnable() {
                                        public void run() {
                                            if (listener != null) {
                                                listener.onResult(null);
                                            }
                                        }
                                    });
                                    return null;
                                }
                                // Each entry is an array of four ints: left, top, right, bottom
                                JSONArray array = object.optJSONArray(Strings.decode(""));
                                // For example, [[10,20,110,220]] yields one AiResult with
                                // RectF(10,20,110,220). A malformed entry is logged and still
                                // added as an all-zero rect, because all four getInt calls run
                                // before set.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONArray item = array.optJSONArray(i);
                                    RectF rect = new RectF();
                                    try {
                                        rect.set(item.getInt(0), item.getInt(1), item.getInt(2), item.getInt(3));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    AiResult aiResult = new AiResult(rect);
                                    results.add(aiResult);
                                }
                                // Reports the collected rectangles on the main thread.
                                getHandler(BitmapSaver.this).post(new Runnable() {
                                    public void run() {
                                        if (listener != null) {
                                            listener.onResult(results);
                                        }
                                    }
                                });
                                return null;
                            }
                        }
                );
            }
        });
    }
}
