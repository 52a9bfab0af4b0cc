/*
 * Persists install-scoped ids, times and a short history in a private key/value file that several
 * processes can share. The static helpers all go through the single instance's FileWatcherCache,
 * which is created lazily under no-backup storage and named by a CRC32 of the package name. It
 * loads the file on a background thread, blocks readers until loaded, reloads when the file
 * changes and writes changes back 500 ms after the last put. A separate IdStore file holds one id,
 * created under a file lock so that processes agree on it. Several getters fall back to
 * SharedPreferences or StartupHelper.
 */
package app.storage.cache.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

public class InstallIdStore {

    /**
     * Key of the history string, a list of values joined by a decoded separator; getHistoryArray
     * and addToHistory use it.
     */
    public static final String HISTORY_KEY;
    /**
     * Created in the static block, so every static helper sees a non-null instance once the class
     * is loaded.
     */
    public static volatile InstallIdStore instance;

    /**
     * These three fields are built lazily by their getters under the instance lock. They are
     * volatile, so the unlocked first check never sees a half-built object.
     */
    public volatile File cacheDir;
    public volatile FileWatcherCache watchedStore;
    public volatile IdStore idStore;

    static {
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        HISTORY_KEY = Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        // Built last, after HISTORY_KEY is set.
        instance = new InstallIdStore();
    }

    public InstallIdStore() {
        // Construction starts a background thread with this instance, so the static block does not
        // wait for it.
        Thread thread = new InitThread(this);
        ShadowThread.setThreadName(thread, Strings.decode(""));
        thread.start();
    }

    /**
     * Answers true while the app context is not yet set up. A stored marker then decides: 1 runs
     * the id test below, and 0 answers false. Any other value, including the default -1 for a
     * missing or non-numeric entry, runs the test only once a stored time is more than 15 minutes
     * old. A time 10 minutes old gives false, and 20 minutes runs the test.
     */
    public static boolean needsRefresh() {
       
        if (!AppContextHolder.isInitialized()) return true;

        long versionCode = getLong(Strings.decode(""), -1);

        if (versionCode == 1) {
            String fullHex = StartupHelper.loadFallbackId(AppContextHolder.getContext());
            return !fullHex.endsWith(Strings.decode("")) || Strings.decode("").equalsIgnoreCase(Build.MANUFACTURER);
        }
        if (versionCode == 0) return false;

        // only re-evaluated once the stored time is older than 15 minutes
        long lastUpdateTime = getLong(Strings.decode(""), 0);
        boolean hasRequestedUpdate = lastUpdateTime > 0
                && (System.currentTimeMillis() - lastUpdateTime) > 900000L;

        if (!hasRequestedUpdate) return false;

        String fullHex = StartupHelper.loadFallbackId(AppContextHolder.getContext());
        // The test is true when the fallback id lacks a decoded ending or the manufacturer matches
        // a decoded name, ignoring case.
        boolean needsUpdate = !fullHex.endsWith(Strings.decode("")) || Strings.decode("").equalsIgnoreCase(Build.MANUFACTURER);

        // A session reset also stores a marker through putBoolean; the answer still comes from
        // needsUpdate.
        if (AppContextHolder.isSessionReset()) {
            putBoolean(true);
        }

        return needsUpdate;
    }

    /**
     * The body is empty, but calling it forces class initialization, which runs the static block
     * and starts the init thread.
     */
    public static void warmUp() {}

    /**
     * Missing entries give an empty id and zero times.
     */
    public static Snapshot getSnapshot() {
        return readSnapshot(true);
    }

    /**
     * The three parts are stored as separate entries. Each put restarts the 500 ms write-back
     * delay, so the three usually reach the file in one write.
     */
    public static void putSnapshot(String value, long orig, long time) {
        putString(Strings.decode(""), value);
        putLong(Strings.decode(""), orig);
        putLong(Strings.decode(""), time);
    }

    /**
     * Comes from StartupHelper, not from the watched store.
     */
    public static List<String> getHistory() {
        return StartupHelper.loadHistory(AppContextHolder.getContext());
    }

    public static String[] getHistoryArray() {
        String historyStr = getString(HISTORY_KEY, null);
        // Null when nothing is stored or the stored string is empty.
        return TextUtils.isEmpty(historyStr) ? null : historyStr.split(Strings.decode(""));
    }

    public static int getCount() {
        // -1 when the entry is missing or not a number.
        return getInt(Strings.decode(""), -1L);
    }

    /**
     * Writes only when the list is non-null and non-empty and the target key is not yet present,
     * so a later call never replaces the first saved list. For example, [a, b, c] is stored as a,
     * b and c joined by the decoded separator.
     */
    public static void saveHistory(List<String> history) {
        if (history != null && !history.isEmpty()) {
            if (!contains(Strings.decode(""))) {
                boolean isFirst = true;
                StringBuilder sb = new StringBuilder();
                for (String item : history) {
                    if (isFirst)
                        isFirst = false;
                    else
                        sb.append(Strings.decode(""));
                    sb.append(item);
                }
                putString(Strings.decode(""), sb.toString());
            }
        }
    }

    public static void setTimestamp(long orig) {
        // Zero and negative times are ignored.
        if (orig > 0)
            putLong(Strings.decode(""), orig);
    }

    public static final void setLastId(String id) {
        // A null or empty id is ignored.
        if (!TextUtils.isEmpty(id))
            putString(Strings.decode(""), id);
    }

    public static void setCount(int count) {
        putInt(Strings.decode(""), count);
    }

    /**
     * Falls back to readStoredLong only when the first entry reads 0 and hasValue finds a value;
     * otherwise that 0 is returned.
     */
    public static long getLastTime() {
        long lv = getLong(Strings.decode(""), 0);
        if (lv == 0 && hasValue()) {
            lv = readStoredLong();
        }
        return lv;
    }

    /**
     * Checks the watched store first, then a SharedPreferences file, and is true when either gives
     * a non-empty string.
     */
    public static boolean hasValue() {
        String val = getString(Strings.decode(""), "");
        if (TextUtils.isEmpty(val))
            val = AppContextHolder.getContext().getSharedPreferences(Strings.decode(""), 0).getString(Strings.decode(""), "");
        return !TextUtils.isEmpty(val);
    }

    /**
     * Looks in the watched store, then in SharedPreferences, and is true only when both give an
     * empty string.
     */
    public static boolean isValueEmpty() {
        String val = getString(Strings.decode(""), "");
        if (TextUtils.isEmpty(val))
            val = AppContextHolder.getContext().getSharedPreferences(Strings.decode(""), 0).getString(Strings.decode(""), "");
        return TextUtils.isEmpty(val);
    }

    /**
     * Stops at the first non-empty source, in order: the watched store, two SharedPreferences
     * entries, then StartupHelper's fallback id.
     */
    public static String getStoredWithFallback() {
        String val = getString(Strings.decode(""), "");
        if (TextUtils.isEmpty(val)) {
            Context ctx = AppContextHolder.getContext();
            val = ctx.getSharedPreferences(Strings.decode(""), 0).getString(Strings.decode(""), "");
            if (TextUtils.isEmpty(val)) {
                val = ctx.getSharedPreferences(Strings.decode(""), 0).getString(Strings.decode(""), "");
            }
            if (TextUtils.isEmpty(val)) {
                val = StartupHelper.loadFallbackId(AppContextHolder.getContext());
            }
        }
        return val;
    }

    /**
     * Only two sources are tried, so the result can be empty.
     */
    public static final String getFallbackValue() {
        String val = getString(Strings.decode(""), "");
        if (TextUtils.isEmpty(val)) {
            Context ctx = AppContextHolder.getContext();
            val = ctx.getSharedPreferences(Strings.decode(""), 0).getString(Strings.decode(""), "");
        }
        return val;
    }

    /**
     * The last source, getId with an empty preferred id, reads the IdStore id or generates and
     * saves one on first need.
     */
    public static String getStoredValue() {
        String val = getString(Strings.decode(""), "");
        if (TextUtils.isEmpty(val)) {
            Context ctx = AppContextHolder.getContext();
            val = ctx.getSharedPreferences(Strings.decode(""), 0).getString(Strings.decode(""), "");
            if (TextUtils.isEmpty(val)) {
                val = getId("");
            }
        }
        return val;
    }

    /**
     * Tries the watched store, then SharedPreferences, then the IdStore id, which is generated and
     * saved if none exists yet.
     */
    public static String getStoredValueOrDefault() {
        String val = getString(Strings.decode(""), "");
        if (TextUtils.isEmpty(val)) {
            Context ctx = AppContextHolder.getContext();
            val = ctx.getSharedPreferences(Strings.decode(""), 0).getString(Strings.decode(""), "");
            if (TextUtils.isEmpty(val)) {
                val = getId("");
            }
        }
        return val;
    }

    /**
     * A 0 from the watched store, meaning missing or unparsable, falls back to a long in
     * SharedPreferences, and the result is 0 when both are absent.
     */
    public static long getPersistedLong() {
        long lv = getLong(Strings.decode(""), 0);
        if (lv == 0) {
            Context ctx = AppContextHolder.getContext();
            lv = ctx.getSharedPreferences(Strings.decode(""), 0).getLong(Strings.decode(""), 0);
        }
        return lv;
    }

    public static long readStoredLong() {
        return getLong(Strings.decode(""), 0);
    }

    /**
     * A null or empty value is ignored.
     */
    public static void putNonEmpty(String valueOfId) {
        if (!TextUtils.isEmpty(valueOfId))
            putString(Strings.decode(""), valueOfId);
    }

    public static void putNonEmptyValue(String valueOfId) {
        if (!TextUtils.isEmpty(valueOfId))
            putString(Strings.decode(""), valueOfId);
    }

    /**
     * A null or empty id is ignored, and the class lock serializes callers of this method.
     */
    public static synchronized void putNonEmptySync(String id) {
        if (!TextUtils.isEmpty(id))
            putString(Strings.decode(""), id);
    }

    /**
     * Appends a value to the stored history, keeping the first entry and the latest ones (at most 5).
     */
    public static boolean addToHistory(String ver) {
        // Empty values are refused with false.
        if (TextUtils.isEmpty(ver)) return false;
        String history = getString(HISTORY_KEY, null);
        if (!TextUtils.isEmpty(history)) {
            String[] ar = history.split(Strings.decode(""));
            // A value already in the history is not added again, and false tells the caller
            // nothing changed.
            for (String s : ar) {
                if (TextUtils.equals(ver, s))
                    return false;
            }
            // With fewer than five entries, the value is appended.
            if (ar.length < 5)
                ver = history + Strings.decode("") + ver;
            else {
                // With five or more entries, ar[0], the last three entries and the new value are
                // kept. For a, b, c, d, e plus f, startIdx is 2 and the result is a, c, d, e, f;
                // for seven entries, startIdx is 4.
                int startIdx = ar.length - 5 + 2;
                int count = 5 - 2;

                String[] newAr = new String[5];
                newAr[0] = ar[0];
                newAr[5 - 1] = ver;
                System.arraycopy(ar, startIdx, newAr, 1, count);

                StringBuilder sb = new StringBuilder();
                for (String s : newAr) {
                    if (sb.length() > 0) sb.append(Strings.decode(""));
                    sb.append(s);
                }
                ver = sb.toString();
            }
        }
        // With no history, the value becomes the first entry.
        putString(HISTORY_KEY, ver);
        return true;
    }

    public static void putBoolean(boolean hasRequestedUpdate) {
        // Stores true as 1 and false as 0, so getLong can read it back.
        putLong(Strings.decode(""), hasRequestedUpdate ? 1 : 0);
    }

    public static long getLong(String key, long defValue) {
        // A missing entry reads as an empty string, which fails to parse. Both missing and
        // non-numeric values, such as abc, therefore give defValue.
        String val = instance.getWatchedStore().getValue(key, "");
        try {
            return Long.parseLong(val);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static void putLong(String key, long value) {
        // Numbers are stored as decimal text.
        putString(key, "" + value);
    }

    public static int getInt(String key, long defValue) {
        // Narrows with a plain cast, so a stored value outside the int range wraps.
        return (int) getLong(key, defValue);
    }

    public static void putInt(String key, int value) {
        putString(key, "" + value);
    }

    /**
     * Blocks until the store has loaded; a missing key gives defValue.
     */
    public static String getString(String key, String defValue) { return instance.getWatchedStore().getValue(key, defValue);}

    public static void putString(String key, String value) {
        instance.getWatchedStore().putValue(key, value);
    }

    public static boolean contains(String key) {
        return instance.getWatchedStore().hasKey(key);
    }


    /**
     * Creates the store once, with locking checked twice. The directory is made if needed, and the
     * file is named by the decimal CRC32 of the package name plus a decoded suffix. A missing file
     * is created empty, and a failed create is ignored.
     */
    public final FileWatcherCache getWatchedStore() {
        if (watchedStore == null) {
            synchronized (this) {
                if (watchedStore == null) {
                    File dir = getCacheDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    String pName = AppContextHolder.getContext().getPackageName() + Strings.decode("");
                    CRC32 crc = new CRC32();
                    crc.update(pName.getBytes(), 0, pName.getBytes().length);
                    File configFile = new File(dir, "" + crc.getValue());
                    if (!configFile.exists()) {
                        try {
                            configFile.createNewFile();
                        } catch (IOException e) {
                        }

                    }
                    watchedStore = new FileWatcherCache(configFile);
                }
            }
        }
        return watchedStore;
    }

    /**
     * Picks the directory once: a CRC32-named folder under getBaseDir. If that name cannot be a
     * directory, for example because a plain file holds it, the file is deleted and a fixed
     * decoded folder name is used.
     */
    public final File getCacheDir() {
        if (cacheDir == null) {
            synchronized (this) {
                // The check is repeated inside the lock so that only one thread picks the
                // directory.
                if (cacheDir != null) return cacheDir;

                Context context = AppContextHolder.getContext();
                String pName = context.getPackageName() + Strings.decode("");
                CRC32 crc = new CRC32();
                crc.update(pName.getBytes(), 0, pName.getBytes().length);

                File baseDir = getBaseDir(context, false);

                File targetDir = new File(baseDir, "" + crc.getValue());
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }

                if (!targetDir.isDirectory()) {
                    targetDir.delete();
                    targetDir = new File(baseDir, Strings.decode(""));
                    targetDir.mkdirs();
                }
                cacheDir = targetDir;
            }
        }
        return cacheDir;
    }

    /**
     * With useFilesDir false on API 21 and later, this uses no-backup storage, which backup does
     * not copy; otherwise it uses the plain files directory.
     */
    @SuppressLint("NewApi")
    public final File getBaseDir(Context context, boolean useFilesDir) {
        if (!useFilesDir && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return context.getNoBackupFilesDir();
        }
        return context.getFilesDir();
    }

    /**
     * Builds the IdStore once. The id file is not created here; it appears on the first writeId.
     */
    public final IdStore getIdStore() {
        if (idStore == null) {
            synchronized (this) {
                if (idStore == null) {
                    File dir = getCacheDir();
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }
                    String pName = AppContextHolder.getContext().getPackageName() + Strings.decode("");
                    CRC32 crc = new CRC32();
                    crc.update(pName.getBytes(), 0, pName.getBytes().length);

                    File file = new File(dir, "" + crc.getValue());
                    idStore = new IdStore(file);
                }
            }
        }
        return idStore;
    }

    /**
     * preferredId is used only when no id exists yet, and an empty one makes IdStore generate an
     * id.
     */
    public static String getId(String preferredId) {
        return instance.getIdStore().getOrCreateId(preferredId);
    }

    /**
     * Key/value store backed by a file; reloads when the file changes and writes changes back after a short delay.
     */
    public static class FileWatcherCache extends FileObserver {

        /**
         * Message 101 reloads and message 100 writes back, on the looper from obtainLooper.
         */
        public final Handler handler;
        public final String separator = Strings.decode("");


        public final File file;
        /**
         * The current in-memory entries; every access holds lock.
         */
        public Map<String, String> values;
        /**
         * For each key, the values that puts displaced since the last write. writeFile uses them
         * to decide whether the file must change, and loadFile uses them to keep pending keys from
         * being overwritten.
         */
        public Map<String, Set<String>> replacedValues;
        public final Object lock = new Object();
        /**
         * False while a load is pending. awaitLoaded waits on lock until loadFile sets it.
         */
        public boolean loaded = false;

        public FileWatcherCache(File file) {
            super(file.getAbsolutePath(), FileObserver.MODIFY | FileObserver.ATTRIB | FileObserver.MOVED_TO | FileObserver.CREATE);
            this.file = file;
            values = new HashMap<>(10);
            replacedValues = new HashMap<>(10);
            Looper looper = obtainLooper();
            handler = new Handler(looper) {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 101:
                            startLoad();
                            break;
                        case 100:
                            startFlush();
                            break;
                    }
                }

            };
            // The first load starts before watching, so readers block until the file has been read
            // once.
            startLoad();
            startWatching();
        }

        @Override
        public void onEvent(int event, @Nullable String path) {
            // Masks off the flag bits above the low 12 event bits before comparing.
            event = 0xfff & event;
            if (event == FileObserver.MODIFY || event == FileObserver.ATTRIB || event == FileObserver.MOVED_TO || event == FileObserver.CREATE) {
                // The delay is 200 to 1200 ms, taken from the clock; it is 200 when the millis are
                // a multiple of 1001. Removing any pending 101 first turns a burst of events into
                // one reload.
                long delay = (System.currentTimeMillis() % 1001) + 200;

                handler.removeMessages(101);
                handler.sendEmptyMessageDelayed(101, delay);
            }
        }

        /**
         * Clears loaded first, so getValue and hasKey wait for the reload instead of reading a map
         * that is being replaced.
         */
        public final void startLoad() {
            synchronized (lock) {
                loaded = false;
            }
            Thread thread = new ReloadThread(this, Strings.decode(""));
            ShadowThread.setThreadName(thread, Strings.decode(""));
            thread.start();
        }

        /**
         * Records the displaced value in the key's set, using a decoded marker when there was
         * none, then updates the map. The write-back is debounced: each put cancels the pending
         * 100 and schedules a new one 500 ms later.
         */
        public void putValue(String key, String value) {
            synchronized (lock) {
                Set<String> oldValues = replacedValues.get(key);
                if (oldValues == null) {
                    oldValues = new HashSet<>(4);
                    replacedValues.put(key, oldValues);
                }
                String oldValue = values.remove(key);
                oldValues.add(oldValue == null ? Strings.decode("") : oldValue);
                values.put(key, value);
            }
            handler.removeMessages(100);
            handler.sendEmptyMessageDelayed(100, 500L);
        }

        public String getValue(String key, String defaultValue) {
            awaitLoaded();
            synchronized (lock) {
                String value = values.get(key);
                return value != null ? value : defaultValue;
            }
        }

        public boolean hasKey(String key) {
            awaitLoaded();
            synchronized (lock) {
                return values.containsKey(key);
            }
        }
        
        public final void startFlush() {
            Thread thread = new FlushThread(this, Strings.decode(""));
            ShadowThread.setThreadName(thread, Strings.decode(""));
            thread.start();
        }


        /**
         * The loop keeps waiting through spurious wakeups, and an interrupt is swallowed.
         */
        public final void awaitLoaded() {
            synchronized (lock) {
                while (!loaded) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }

        /**
         * Splits each line at the first separator, and lines without one are skipped. With
         * separator S, the line kSvSw gives k mapped to vSw.
         */
        public final void loadFile() {
            int len = separator.length();
            Map<String, String> newCache = new HashMap<>(10);
            BufferedReader reader = null;
            boolean success = false;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line;
                int pos;
                while ((line = reader.readLine()) != null) {
                    pos = line.indexOf(separator);
                    if (pos < 0) continue;
                    newCache.put(line.substring(0, pos), line.substring(pos + len, line.length()));
                }
                success = true;
            } catch (Exception e) {
            } finally {
                // Any read error discards everything read so far.
                if (!success) {
                    newCache.clear();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                    }
                }
            }
            // An empty or unreadable file keeps the current map. Otherwise, keys with unwritten
            // puts take their in-memory value, so a reload cannot undo a pending change.
            if (newCache.size() > 0) {
                synchronized (lock) {
                    for (String key : replacedValues.keySet()) newCache.put(key, values.get(key));
                    values.clear();
                    values = newCache;
                }
            }
            // loaded is set even when nothing was read, so waiting readers are always released.
            synchronized (lock) {
                loaded = true;
                lock.notifyAll();
            }
        }

        /**
         * Copies both maps under the lock and clears the displaced sets. The file is written only
         * if some key displaced a value other than its current one. Putting b over a leaves {a}
         * once b is removed, so the file is rewritten; putting a over a leaves an empty set, so
         * nothing is written.
         */
        public final void writeFile() {
            Map<String, String> localCache;
            Map<String, Set<String>> tmpRemoves;
            synchronized (lock) {
                localCache = new HashMap<>(values);
                tmpRemoves = new HashMap<>(replacedValues);
                replacedValues.clear();
            }
            StringBuilder out = new StringBuilder(2048);
            boolean needsWrite = false;
            
            for (Map.Entry<String, String> entry : localCache.entrySet() ) {
                String key = entry.getKey();
                String value = entry.getValue();
                Set<String> tmpRemoveValues = tmpRemoves.get(key);
                if (tmpRemoveValues != null && tmpRemoveValues.size() > 0) {
                    tmpRemoveValues.remove(value);
                    if (tmpRemoveValues.size() > 0) {
                        tmpRemoveValues.clear();
                        needsWrite = true;
                    }
                }
                appendItem(out, key, value);
            }
            
            if (!needsWrite) {
                return;
            }

            // Watching stops during the write so that this process's own change does not trigger a
            // reload; it resumes at the end.
            stopWatching();

            // write to a temporary file first, then replace the original
            File tmpFile = new File(file.getAbsoluteFile() + Strings.decode(""));
            BufferedOutputStream bufferedStream = null;
            boolean success = false;
            try {
                FileOutputStream out2 = new FileOutputStream(tmpFile);
                bufferedStream = new BufferedOutputStream(out2);

                String content = out.toString();
                bufferedStream.write(content.getBytes());
                bufferedStream.flush();
                success = true;
            } catch (Exception ignored) {
            } finally {
                if (bufferedStream != null) {
                    try {
                        bufferedStream.close();
                    } catch (IOException e) {
                        // A failed close counts as a failure, so an incomplete temporary file
                        // never replaces the original.
                        success = false;
                    }
                }
            }

            localCache.clear();
            // On success, the temporary file replaces the original; on failure, it is removed and
            // the original stays as it was.
            if (success) {
                if (tmpFile.exists()) {
                    file.delete();
                    tmpFile.renameTo(file);
                }
            } else {
                tmpFile.delete();
            }
            startWatching();
        }

        private void appendItem(StringBuilder out, String key, String value) {
            out.append(key).append(separator).append(value);
            out.append('\n');
        }

        /**
         * Tries to load two classes by name and sleeps 200 ms if either fails. The handler then
         * uses the main looper; only if that call throws is a handler thread started and its
         * looper used.
         */
        public final Looper obtainLooper() {
            try {
                Class.forName(Strings.decode(""));
                Class.forName(Strings.decode(""));
            } catch (Throwable e) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {}
            }
            Looper ret;
            try {
                ret = Looper.getMainLooper();
            } catch (Throwable t) {
                ShadowHandlerThread handlerThread = new ShadowHandlerThread(Strings.decode(""), Strings.decode(""));
                ShadowThread.setThreadName(handlerThread, Strings.decode(""));
                handlerThread.start();
                ret = handlerThread.getLooper();
            }
            return ret;
        }
    }

    /**
     * An immutable triple filled by readSnapshot.
     */
    public static class Snapshot {

        public final long originatedTime;
        public final long existsTime;
        public final String id;

        public Snapshot(String id, long existsTime, long originatedTime) {
            this.id = id;
            this.existsTime = existsTime;
            this.originatedTime = originatedTime;
        }
    }

    public static boolean isAbsent() {
        // Blocks until the store has loaded and is true when the key has no entry.
        return !contains(Strings.decode(""));
    }

    public static Snapshot readSnapshot(boolean isRecover) {
        String id = getString(Strings.decode(""), "");
        long existsTime = getLong(Strings.decode(""), 0);
        long originatedTime = getLong(Strings.decode(""), 0);
        return new Snapshot(id, existsTime, originatedTime);
    }

    /**
     * Holds an id in a file; creation across processes is guarded by a file lock.
     */
    public static class IdStore {

        public final File file;
        /**
         * Empty until an id is read or created; volatile for the unlocked fast path.
         */
        public volatile String cachedId = "";

        public IdStore(File file) {
            this.file = file;
        }

        /**
         * Returns the cached id when set, otherwise reads the file. If the file has no id, one
         * thread per IdStore takes the preferred id or generates one. Under an exclusive lock on a
         * side file, it reads again and writes only if the file is still empty, so a process that
         * lost the race adopts the winner's id.
         */
        public String getOrCreateId(String preferredId) {
            if (TextUtils.isEmpty(cachedId)) {
                cachedId = readId();
                if (TextUtils.isEmpty(cachedId)) {
                    synchronized (this) {
                        if (TextUtils.isEmpty(cachedId)) {
                            String id = preferredId;
                            if (TextUtils.isEmpty(id)) {
                                id = generateId();
                            }

                            RandomAccessFile lockFile = null;
                            FileLock lock = null;
                            try {
                                lockFile = new RandomAccessFile(new File(file.getAbsolutePath() + Strings.decode("")), Strings.decode(""));
                                // Blocks until any other holder of the lock releases it.
                                lock = lockFile.getChannel().lock();
                                String existingId = readId();
                                if (!TextUtils.isEmpty(existingId)) {
                                    id = existingId;
                                } else {
                                    writeId(id);
                                }
                            } catch (Exception ignored) {
                                // If the lock file cannot be opened or locked, the same
                                // read-then-write runs without the lock.
                                String existingId = readId();
                                if (!TextUtils.isEmpty(existingId)) {
                                    id = existingId;
                                } else {
                                    writeId(id);
                                }
                            } finally {
                                if (lock != null) {
                                    try {
                                        lock.release();
                                    } catch (Exception ignored) {}
                                }
                                if (lockFile != null) {
                                    try {
                                        lockFile.close();
                                    } catch (Exception ignored) {}
                                }
                            }
                            // Cached even if writeId failed, so this IdStore keeps returning the
                            // same id.
                            cachedId = id;
                        }
                    }
                }
            }
            return cachedId;
        }

        /**
         * Returns the first line of the file. The result is empty when the file cannot be opened,
         * and null when it is empty, which isEmpty also treats as absent.
         */
        public final String readId() {
            BufferedReader reader = null;
            String ret = "";
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                ret = reader.readLine();
            } catch (Exception ignored) {
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception ignored) {}
                }
            }
            return ret;
        }

        /**
         * Replaces the file's content with the id, without a newline, and swallows errors.
         */
        public final void writeId(String ver) {
            BufferedOutputStream bos = null;
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bos = new BufferedOutputStream(fos);
                bos.write(ver.getBytes());
                bos.flush();
            } catch (Exception ignored) {
            } finally {
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException ignored) {}
                }
            }
        }

        /**
         * Builds a 32 character id from random bytes, the session seed, the current time and the package name.
         */
        public final String generateId() {
            StringBuilder builder = new StringBuilder(128);
            SecureRandom generator = new SecureRandom();
            // Six random bytes are packed big-endian into a 48-bit value, so bytes 0, 0, 0, 0, 1,
            // 2 give 258.
            byte[] v = new byte[6];
            generator.nextBytes(v);
            int length = v.length;
            long randomValue = 0;
            for (int index = 0; index < length; index++) {
                randomValue = (randomValue << 8) | (v[index] & 0xff);
            }

            // A decoded suffix is appended before the first 10 characters are taken; a 48-bit
            // value has at most 10 base-36 digits.
            String randomPart = Long.toString(randomValue, 36) + Strings.decode("");
            String randomPrefix = randomPart.substring(0, 10);
            builder.append(randomPrefix);
            builder.append(Strings.decode(""));

            String seedText = Long.toString(AppContextHolder.getSessionSeed(), 36);
            String paddedSeed = Strings.decode("") + seedText;
            int seedLength = paddedSeed.length();
            // Keeps the last three characters of the session seed in base 36 after a decoded
            // prefix.
            String seedSuffix = paddedSeed.substring(seedLength - 3, seedLength);
            builder.append(seedSuffix);
            long time = System.currentTimeMillis();

            String timeText = Long.toString(time, 36);
            builder.append(timeText);
            String packageName = AppContextHolder.getContext().getPackageName();
            String checksumSource = TextUtils.isEmpty(packageName) ? Strings.decode("") : packageName;
            CRC32 crc = new CRC32();
            crc.update(checksumSource.getBytes(), 0, checksumSource.getBytes().length);
            long checksumValue = crc.getValue();
            // The CRC32 of the package name, or of a decoded default when the name is empty, has
            // at most 7 base-36 digits because it is below 2^32.
            String checksumText = Long.toString(checksumValue, 36);
            builder.append(checksumText);
            int builtLength = builder.length();
            // Forces exactly 32 characters. A short id takes the last 32 minus builtLength
            // characters of a decoded prefix followed by the decimal time, so builtLength 30 adds
            // the time's last two digits. A long id is cut at 32.
            if (builtLength < 32) {

                String padding = Strings.decode("") + time;
                int paddingLength = padding.length();
                String paddingTail = padding.substring(paddingLength - 32 + builtLength, paddingLength);
                builder.append(paddingTail);
            } else if (builtLength > 32) {
                builder.delete(32, builtLength);
            }
            return builder.toString();
        }

    }

}
