/*
 * Base for a cache backend: subclasses supply versioning, mode, entry writing, removal and status,
 * while this class keeps the listeners, picks the storage directory, prunes old files and fans out
 * lifecycle events. Each notify or announce method walks a snapshot from copyListeners, so a
 * listener may register or unregister during a callback without breaking the loop. announceEnd
 * also maps the numeric id back to a stored key through findKeyFor and broadcasts that key inside
 * the app's own package before telling listeners.
 */
package app.cache.plugin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;
import app.device.FileUtils;
import app.util.data.PreferenceStore;

public abstract class CacheBase {
    /**
     * Appends a decoded constant to the key; announceEnd uses the result as the broadcast action,
     * so a receiver must build the same string to match.
     */
    public static final String keyWithSuffix(String key) {
        return key + Strings.decode("");
    }

    public abstract int getVersion();

    public abstract boolean isVersionSupported(int version);

    public abstract int getMode();

    public abstract long writeEntry(Context context, String name, String type, String path, String checksum, boolean isBackup, boolean compress);

    public abstract void removeEntry(Context context, long id);

    public abstract int getStatus(Context context, long id);

    /**
     * Changed only through the synchronized add and remove methods; duplicates are allowed, so a
     * listener added twice gets every event twice.
     */
    public List<CacheListener> listeners = new ArrayList<>();

    public synchronized boolean addListener(CacheListener listener) {
        if (listener == null)return false;
        return listeners.add(listener);
    }

    public synchronized boolean removeListener(CacheListener listener) {
        return listeners.remove(listener);
    }

    /**
     * The copy is taken under the lock, so the notify loops iterate without holding it.
     */
    public final synchronized Collection<CacheListener> copyListeners() {
        return new ArrayList<CacheListener>(listeners);
    }

    public String getDirectory(Context context) {
        File baseDir;
        // With the permission named by the decoded constant granted, files go to a folder named
        // after the package under public Downloads; otherwise they go to a subfolder of the
        // private cache. The folder is only named here, not created.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Strings.decode("")) == PackageManager.PERMISSION_GRANTED)
            baseDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getPackageName());
        else baseDir = new File(context.getCacheDir(), Strings.decode(""));
        return baseDir.getAbsolutePath();
    }

    public boolean cleanOldFiles(Context context) {
        File dir = new File(getDirectory(context));
        // A true result means the scan ran, not that anything was deleted.
        if (!dir.isDirectory() || !dir.exists()) return false;
        File[] files = dir.listFiles();
        if (files == null) return false;
        for (File entry : files) {
            if (entry != null) {
                int dotIndex = entry.getName().lastIndexOf('.');
                if (dotIndex > -1) {
                    String fileExtension = entry.getName().substring(dotIndex).toLowerCase();
                    // A file whose lower-cased extension, dot included, equals the decoded
                    // constant is kept whatever its age; names without a dot skip this check.
                    if (fileExtension.equals(Strings.decode(""))) continue;
                }
                // 删除15天前的文件
                long timeThreshold = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15);
                // Only strictly older files go: 15 days is 1,296,000,000 ms, so a file modified
                // exactly at now minus that is kept. Folders go with their contents, and a failed
                // delete is ignored while the loop continues.
                if (timeThreshold - entry.lastModified() > 0) {
                    try {
                        FileUtils.deleteRecursively(entry);
                    } catch (IOException ioe) {}
                }
            }
        }
        return true;
    }

    public final void notifyStart(long id) {
        for (CacheListener listener : copyListeners()) {
            listener.onStart(id);
        }
    }

    public final void announceStart(long id, String key) {
        for (CacheListener listener : copyListeners()) {
            listener.onStartWithKey(id, key);
        }
    }

    public final void notifyUpdate(long id) {
        for (CacheListener listener : copyListeners()) {
            listener.onUpdate(id);
        }
    }

    public final void notifyProgress(long id, int percentage) {
        for (CacheListener listener : copyListeners()) {
            listener.onProgress(id, percentage);
        }
    }

    public final void notifyRange(long id, long start, long end) {
        for (CacheListener listener : copyListeners()) {
            listener.onRange(id, start, end);
        }
    }

    public final void notifyError(long id, String reason) {
        for (CacheListener listener : copyListeners()) {
            listener.onError(id, reason);
        }
    }

    public final void notifyEnd(long id) {
        for (CacheListener listener : copyListeners()) {
            listener.onEnd(id);
        }
    }

    public final void announceEnd(long id, String key) {
        Context context = AppContextHolder.getInstance().getContext();
        // The key comes from stored records, not from the key argument; no broadcast is sent
        // unless some record maps to this id.
        String keyToUse = findKeyFor(context, id);
        if (!TextUtils.isEmpty(keyToUse)) {
            Intent intent = new Intent(keyWithSuffix(keyToUse));
            intent.putExtra(Strings.decode(""), keyToUse);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        // Listeners get the caller's key, which may differ from the one found above.
        for (CacheListener listener : copyListeners()) {
            listener.onEndWithKey(id, key);
        }
    }

    public final synchronized String findKeyFor(Context context, long id) {
        // Returns the first listed key whose record holds this id, or null. A key with no stored
        // id reads as -1, so an id of -1 matches the first such key.
        List<String> keys = PreferenceStore.getStringList(context, Strings.decode(""), Strings.decode(""));
        if (keys != null) {
            for (String key : keys) {
                long foundId = PreferenceStore.getLong(context, RecordStore.buildKey(key), Strings.decode(""), -1L);
                if (foundId == id) {
                    return key;
                }
            }
        }
        return null;
    }
}
