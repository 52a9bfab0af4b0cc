/*
 * Collects crash data for one throwable in two places, a directory on disk and an in-memory set of
 * named byte files plus a value table, and packs them into one zip held in memory. Before a file
 * goes into the zip, the filter strategies registered for its name prefix look in
 * SharedPreferences for text stored earlier under the stack signature or the file's content
 * checksum. A hit turns the file into a value entry, and a miss records the checksum. unpack later
 * writes a given stack trace under those same keys, so a later pack can substitute it while it is
 * younger than MAX_AGE_MS. StoreHelper holds the key selection, expiry and checksum logic.
 */
package hera.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.hera.crash.HeraStore;

import app.crash.collector.LogFileCollector;
import app.crash.collector.MemoryCollector;

import app.crash.handler.BytePair;

import app.autostart.util.Strings;

import app.common.io.util.IoUtils;

import hera.util.FileUtils;

public class CrashStore implements Parcelable, HeraStore {
    /**
     * Maps a file-name prefix to its strategy. pack and unpack both walk every entry, so a name
     * that matches several prefixes is checked against each of them in HashMap order.
     */
    public Map<String, FilterStrategy> filterStrategies = new HashMap<>();
    /**
     * Filled by applyFilter on a miss and by pack with the stack signature under a decoded key.
     * unpack reads it back to build preference keys, so entries only get checksums if pack ran
     * earlier on this same instance.
     */
    public Map<String, String> checksums = new HashMap<>();
    /**
     * May be null, in which case stackSignature yields null, the first zip entry gets no comment
     * and STACK lookups run with a null key.
     */
    @Nullable
    public final Throwable error;

    @NonNull
    public final File file;

    public final MemoryStoreImpl memoryStore;
    public final FileStoreImpl fileStore;
    public final File directory;

    /**
     * Creates the store for the specified file / directory and for the specified crash.
     *
     * @param directory Directory where to store files, created if missing.
     * @param file      File for Java serialization.
     * @param error     Throwable instance to process.
     */
    public CrashStore(@NonNull File directory, @NonNull File file, @Nullable Throwable error) {
        this.file = file;
        this.memoryStore = new MemoryStoreImpl();
        this.fileStore = new FileStoreImpl();
        this.directory = directory;
        // The result of mkdirs is not checked, so a failure only shows later, as listFiles
        // returning null or writes into the directory failing.
        if (!directory.exists())
            directory.mkdirs();
        this.error = error;
    }

    /**
     * Tries each prefix that matches fileName until one yields stored text. STACK reads use only
     * cacheKey, while the other strategies key on a content checksum that is computed once and
     * reused across prefixes. On a hit it returns a decoded prefix joined to the matched prefix,
     * paired with the stored text. On a miss it returns null and keeps the checksum, but only if
     * one was computed, so a name matched only by STACK records nothing.
     */
    private Pair<String, String> applyFilter(Context context, String fileName, Object value, String cacheKey) {
        String filtered = null;
        String checksum = null;
        FilterStrategy lastStrategy = null;
        String keyName = null;

        for (String key : filterStrategies.keySet()) {
            if (!fileName.startsWith(key))
                continue;
            FilterStrategy strategy = filterStrategies.get(key);
            if (strategy == null)
                continue;
            if (strategy == FilterStrategy.STACK)
                filtered = StoreHelper.readStored(context, key, cacheKey, null, strategy);
            else {
                // value must be a File or a byte[]; any other type fails the cast.
                if (checksum == null) {
                    if (value instanceof File)
                        checksum = StoreHelper.fileChecksum((File) value);
                    else
                        checksum = StoreHelper.bytesChecksum((byte[]) value);
                }
                filtered = StoreHelper.readStored(context, key, cacheKey, checksum, strategy);
            }
            // keyName and lastStrategy always hold the most recently tried prefix, so on a hit
            // they name the prefix that matched.
            keyName = key;
            lastStrategy = strategy;
            if (filtered != null)
                break;
        }
        if (filtered != null) {
            return Pair.create(Strings.decode("") + keyName, filtered);
        } else if (lastStrategy != null && checksum != null)
            checksums.put(fileName, checksum);
        return null;
    }

    /**
     * Retrieves the directory where files are kept.
     */
    public File getDirectory() {
        return directory;
    }

    /**
     * Packs the memory store into a zip in memory, leaving out the files of the directory.
     *
     * @param context Context used to look up previously filtered entries.
     * @return The zip bytes and the serialized value table.
     * @throws IOException Any IOException
     */
    @NonNull
    public BytePair pack(Context context) throws IOException {
        // Leaves out the directory files, so the crash-log and default-value flags below stay
        // false.
        return pack(context, false);
    }

    /**
     * Retrieves the zipped contents of the store.
     *
     * @param context   context used to look up previously filtered entries
     * @param thisFiles whether the files of the directory are packed too
     * @return pair of the zip bytes and the serialized value table
     */
    public BytePair pack(Context context, boolean thisFiles) throws IOException {
        // Builds the zip in a fixed order: a leading entry that carries the stack signature in its
        // comment, then the non-empty directory files (when thisFiles is set), then the memory
        // files, and last the serialized value table. Any file whose filter lookup hits is left
        // out of the zip and stored as a value instead, which is why the table has to be built
        // after both loops.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);
        ZipEntry entry = new ZipEntry(Strings.decode(""));
        String stackSign = StoreHelper.stackSignature(error);
        if (stackSign != null) {
            entry.setComment(Strings.decode("") + stackSign);
            // Stored so unpack can use the same signature as the stack key for every entry it
            // writes.
            checksums.put(Strings.decode(""), stackSign);
        }
        zos.putNextEntry(entry);
        boolean defaultValueFound = false;
        boolean crashLogFound = false;
        if (thisFiles) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Empty files are skipped completely: they set no flag, trigger no lookup and
                    // get no entry.
                    if (file.length() <= 0)
                        continue;
                    String name = file.getName();
                    if (MemoryCollector.isDefaultValue(name))
                        defaultValueFound = true;
                    if (LogFileCollector.isCrashLog(name))
                        crashLogFound = true;
                    // The signature is passed as the cache key, so STACK lookups find text stored
                    // by unpack for an earlier crash with the same top frames.
                    Pair<String, String> filtered = applyFilter(context, name, file, stackSign);
                    if (filtered != null)
                        memoryStore.putValue(filtered.first, filtered.second);
                    else {
                        zos.putNextEntry(new ZipEntry(toEntryName(name)));
                        FileUtils.copy(new FileInputStream(file), zos);
                        zos.closeEntry();
                    }
                }
            }
        }
        // The status values are only written when the memory store already holds a value under
        // this decoded key. They record whether the directory held a crash log or a default-value
        // file, and which text the existing value contains.
        String string = memoryStore.getValue(Strings.decode(""));
        if (string != null) {
            memoryStore.putValue(Strings.decode(""), crashLogFound ? Strings.decode("") : Strings.decode(""));
            memoryStore.putValue(Strings.decode(""), defaultValueFound ? Strings.decode("") : Strings.decode(""));
            if (string.contains(Strings.decode("")))
                memoryStore.putValue(Strings.decode(""), Strings.decode(""));
            else
                memoryStore.putValue(Strings.decode(""), Strings.decode(""));
        }

        // This is the live map, not a copy. Filtering here adds only to the value table, so the
        // map is not changed while it is being iterated.
        Map<String, byte[]> files = memoryStore.getFileMap();
        for (String name : files.keySet()) {
            byte[] content = files.get(name);
            if (content == null || content.length == 0)
                continue;
            Pair<String, String> filtered = applyFilter(context, name, content, stackSign);
            if (filtered != null)
                memoryStore.putValue(filtered.first, filtered.second);
            else {
                zos.putNextEntry(new ZipEntry(toEntryName(name)));
                zos.write(content);
                zos.closeEntry();
            }
        }
        // Writes the serialized value table into the live files map
        memoryStore.snapshotFiles();
        // snapshotFiles has just put the freshly built table into the live map, so this reads the
        // table with every value added above, filtered entries included.
        byte[] array = files.get(Strings.decode(""));
        zos.putNextEntry(new ZipEntry(toEntryName(Strings.decode(""))));
        zos.write(array);
        zos.closeEntry();
        zos.flush();
        // Closing writes the zip's central directory, so baos is only read after close.
        zos.close();
        byte[] bytes = baos.toByteArray();
        return new BytePair(bytes, array);
    }

    /**
     * Null passes through unchanged; any other name gets a decoded prefix.
     */
    private String toEntryName(String name) {
        if (name == null)
            return null;
        return Strings.decode("") + name;
    }

    /**
     * Returns the text after the last slash. For example, "a/b/c.txt" gives index 3+1 = 4 and so
     * "c.txt". A name with no slash gives index 0 and so the whole name. A name that ends in a
     * slash gives toEntryName("").
     */
    private String baseName(String entryName) {
        if (entryName == null)
            return null;
        try {
            int slash = entryName.lastIndexOf('/');
            slash += 1;
            if (slash == entryName.length())
                return toEntryName("");
            else
                return entryName.substring(slash);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Walks the entries of zipped contents and stores the given stack trace for every entry matching a filter strategy.
     *
     * @param context    context to check file paths and write preferences
     * @param bytes      zipped contents
     * @param stackTrace value stored for matching entries
     */
    public void unpack(@NonNull Context context, byte[] bytes, @NonNull String stackTrace) {
        // Only the entry names are used; the contents are never read. For each prefix that matches
        // an entry's base name, it logs the strategy and writes stackTrace under the stack
        // signature and the entry's recorded checksum. Both come from checksums, so this expects
        // the state left by pack on the same instance.
        ByteArrayInputStream input = new ByteArrayInputStream(bytes);
        ZipInputStream zipIn = new ZipInputStream(input);
        ZipEntry entry;
        String md5;
        try {
            String canonicalPath = context.getFilesDir().getCanonicalPath();
            String key = checksums.get(Strings.decode(""));
            while ((entry = zipIn.getNextEntry()) != null) {
                // An entry name that resolves outside the app's files directory throws. The catch
                // then ends the whole walk, so entries after it are not processed, while values
                // already written stay in place.
                if (!new File(canonicalPath, entry.getName()).getCanonicalPath().startsWith(canonicalPath))
                    throw new SecurityException(Strings.decode("") + entry.getName());
                String entryName = baseName(entry.getName());
                // Null for entries that were never checksummed. writeValue then skips the report
                // key, or the whole BOTH key.
                md5 = checksums.get(entryName);
                for (String prefix : filterStrategies.keySet()) {
                    if (!entryName.startsWith(prefix))
                        continue;
                    FilterStrategy strategy = filterStrategies.get(prefix);
                    String tag = Strings.decode("");
                    StringBuilder sb = new StringBuilder();
                    sb.append(Strings.decode(""));
                    sb.append(strategy);
                    sb.append(Strings.decode(""));
                    sb.append(entryName);
                    Log.v(tag, sb.toString());
                    StoreHelper.writeValue(context, prefix, key, md5, strategy, stackTrace);
                }
            }
        } catch (IOException | SecurityException ignored) {
        } finally {
            FileUtils.closeQuietly(zipIn);
            FileUtils.closeQuietly(input);
        }
    }

    /**
     * Removes the directory with all the stored files
     */
    public void clearDirectory() {
        try {
            // Deletion errors are ignored, so files may remain afterwards.
            FileUtils.deleteRecursively(directory);
        } catch (IOException ignored) {
        }
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, only a path string.
        return 0;
    }

    @Override
    public HeraStore.FileStore getFileStore() {
        return fileStore;
    }

    @Override
    public HeraStore.MemoryStore getMemoryStore() {
        return memoryStore;
    }

    @Override
    public void setFilterStrategy(String fileNamePrefix, FilterStrategy strategy) {
        // Passing a null strategy removes the prefix, so later packs no longer filter those names.
        if (strategy == null)
            filterStrategies.remove(fileNamePrefix);
        else
            filterStrategies.put(fileNamePrefix, strategy);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ObjectOutputStream oos = null;
        String filePath = file.getAbsolutePath();
        dest.writeString(filePath);
        try {
            File target = new File(filePath);
            // Creates the parent directories so the FileOutputStream can open the target.
            // getParentFile is null for a bare relative name, but getAbsolutePath above always
            // supplies a parent.
            target.getParentFile().mkdirs();
            oos = new ObjectOutputStream(new FileOutputStream(target));
            oos.writeObject(this);
        } catch (IOException ex) {
            Log.e(Strings.decode(""),
                    Strings.decode(""), ex);
        } finally {
            IoUtils.closeQuietly(oos);
        }
    }

    public static final Creator<CrashStore> CREATOR = new Creator<CrashStore>() {
        @Override
        public CrashStore createFromParcel(Parcel source) {
            ObjectInputStream ois = null;
            CrashStore instance = null;
            try {
                String file = source.readString();
                ois = new ObjectInputStream(new FileInputStream(file));
                instance = (CrashStore) ois.readObject();
            } catch (IOException | ClassNotFoundException ex) {
                ex.printStackTrace();
            } finally {
                IoUtils.closeQuietly(ois);
            }
            return instance;
        }

        @Override
        public CrashStore[] newArray(int size) {
            return new CrashStore[size];
        }
    };

    @VisibleForTesting
    public class MemoryStoreImpl implements MemoryStore {
        public Map<String, byte[]> files = new HashMap<>();
        public Map<String, String> values = new LinkedHashMap<>();

        /**
         * Puts the freshly built table into a copy and also into the live map under the same
         * decoded name; pack relies on the live-map write. Only this method locks on the instance,
         * and the table is built twice, once for each map.
         */
        private Map<String, byte[]> snapshotFiles() {
            synchronized (MemoryStoreImpl.this) {
                Map<String, byte[]> cloned = new HashMap<>(files);
                cloned.put(Strings.decode(""), buildValuesBytes());
                putFile(Strings.decode(""), buildValuesBytes());
                return cloned;
            }
        }

        /**
         * Returns the live map of memory files.
         */
        @NonNull
        private Map<String, byte[]> getFileMap() {
            // Returns the live map, so any caller's changes affect what pack zips.
            return files;
        }

        /**
         * Make a serialized form of the value table for saving into the zip.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        public byte[] buildValuesBytes() {
            // Writes three header values first, each wrapped in decoded text. Every other key
            // follows as key=value with one of two decoded separators, chosen by whether the value
            // is at least 15 characters long, the same length parseTimestamp requires. A check
            // value comes last. Trailing commas and newlines are then trimmed and a closing brace
            // is added.
            StringBuilder sb = new StringBuilder(Strings.decode(""));
            String headValue;
            headValue = values.get(Strings.decode(""));
            if (headValue != null) {
                sb.append(Strings.decode(""));
                sb.append(headValue);
                sb.append(Strings.decode(""));
            }
            headValue = values.get(Strings.decode(""));
            if (headValue != null) {
                sb.append(Strings.decode(""));
                sb.append(headValue);
                sb.append(Strings.decode(""));
            }
            headValue = values.get(Strings.decode(""));
            if (headValue != null) {
                sb.append(Strings.decode(""));
                sb.append(headValue);
                sb.append(Strings.decode(""));
            }
            for (String key : values.keySet()) {
                String value = values.get(key);
                if (key.equals(Strings.decode("")))
                    continue;
                // Header keys were already written above, so they are skipped here to avoid
                // listing them twice.
                if (key.equals(Strings.decode("")) || key.equals(Strings.decode("")) || key.equals(Strings.decode("")))
                    continue;
                sb.append(key);
                sb.append('=');
                sb.append(value);
                // Drops one trailing newline from the value so the separator follows it directly.
                if (sb.charAt(sb.length() - 1) == '\n')
                    sb.deleteCharAt(sb.length() - 1);
                if (value != null && value.length() >= 15) {
                    sb.append(Strings.decode(""));
                } else {
                    sb.append(Strings.decode(""));
                }
            }
            String check = values.get(Strings.decode(""));
            if (check != null) {
                sb.append(Strings.decode(""));
                sb.append(check);
                sb.append("\n");
            }

            // Strip trailing separators before closing the table
            while (true) {
                int last = sb.length() - 1;
                // Stops once the last character is neither a newline nor a comma past index 0. For
                // example, "a=b,\n" loses the newline and then the comma, leaving "a=b".
                if ((last <= 0 || sb.charAt(last) != ',') && sb.charAt(last) != '\n')
                    break;
                sb.deleteCharAt(last);
            }
            sb.append('}');
            String string = sb.toString();
            byte[] array = string.getBytes(Charset.forName(Strings.decode("")));
            return array;
        }

        @Override
        public byte[] getFile(String fileName) {
            return files.get(fileName);
        }

        @Override
        public String getValue(String valueName) {
            return values.get(valueName);
        }

        @Override
        public void putFile(String fileName, File file) throws FileNotFoundException {
            putFile(fileName, new FileInputStream(file));
        }

        @Override
        public void putFile(String fileName, @NonNull InputStream stream) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copies the whole stream into memory; the size cap is applied afterwards in the
            // byte[] overload.
            FileUtils.copy(stream, baos);
            putFile(fileName, baos.toByteArray());
        }

        @Override
        public void putFile(String fileName, String contents) {
            putFile(fileName, contents.getBytes(Charset.forName(Strings.decode(""))));
        }

        @Override
        public void putFile(String fileName, byte[] contents) {
            // A null array stores nothing and leaves any earlier file with that name in place.
            if (contents == null)
                return;
            // Contents above 3,072,000 bytes are replaced by decoded placeholder text rather than
            // being truncated.
            if (contents.length > 3072000) {
                String value = Strings.decode("");
                contents = value.getBytes(Charset.forName(Strings.decode("")));
            }
            files.put(fileName, contents);
        }

        @Override
        public void putValue(String name, String value) {
            if (name == null)
                return;
            if (name.contains(Strings.decode("")))
                name = name.replace(',', ';');
            if (name.contains(Strings.decode("")))
                name = name.replace('=', '-');
            if (value != null && value.contains(Strings.decode("")))
                value = value.replace(',', ';');
            if (!Strings.decode("").equals(name) && !Strings.decode("").equals(name))
                if (value != null && value.length() > 500)
                    value = value.substring(0, 500);
            if (value == null)
                value = Strings.decode("");
            values.put(name, value);
        }

        @VisibleForTesting
        public MemoryStoreImpl() {
        }
    }

    /**
     * Resolves every name inside the store directory. putByFile only returns the File, so the
     * caller does the writing; putByStream creates or truncates the file and the caller must close
     * the stream.
     */
    public class FileStoreImpl implements FileStore {
        @Override
        public void putByCopy(@NonNull String name, @NonNull File source) throws IOException {
            FileUtils.copy(source, new File(directory, name));
        }

        @Override
        public File putByFile(@NonNull String name) {
            return new File(directory, name);
        }

        @Override
        public FileOutputStream putByStream(@NonNull String name) throws FileNotFoundException {
            return new FileOutputStream(new File(directory, name));
        }
    }

    @VisibleForTesting
    public static class StoreHelper {
        /**
         * 2,592,000,000 ms is 30 days. The field is mutable, so changing it shifts expiry for all
         * readValue calls.
         */
        public static long MAX_AGE_MS = 2592000000L;

        @SuppressLint("ApplySharedPref")
        @VisibleForTesting
        public static void writeValue(@NonNull Context context, @NonNull String prefName, @Nullable String stackKey, @Nullable String reportKey, @Nullable FilterStrategy strategy, @NonNull String value) {
            String firstKey;
            String secondKey;
            if (strategy == null)
                return;

            switch (strategy) {
                case ANY:
                    firstKey = TextUtils.isEmpty(reportKey) ? null : reportKey;
                    secondKey = TextUtils.isEmpty(stackKey) ? null : stackKey;
                    break;
                case BOTH:
                    firstKey = TextUtils.isEmpty(stackKey) || TextUtils.isEmpty(reportKey) ? null : stackKey + reportKey;
                    secondKey = null;
                    break;
                case STACK:
                    firstKey = TextUtils.isEmpty(stackKey) ? null : stackKey;
                    secondKey = null;
                    break;
                case REPORT:
                    firstKey = TextUtils.isEmpty(reportKey) ? null : reportKey;
                    secondKey = null;
                    break;
                default:
                    firstKey = null;
                    secondKey = null;
                    break;
            }

            // Each filter prefix gets its own preferences file.
            SharedPreferences prefs = context.getSharedPreferences(prefsName(prefName), 0);
            SharedPreferences.Editor editor = prefs.edit();
            int version = FileUtils.versionCode(context);
            // Defaulting to -1 means the first write into a fresh file always clears it and stamps
            // the app's version code, so values stored under an older version are dropped.
            int storeVersion = prefs.getInt(Strings.decode(""), -1);
            if (storeVersion != version) {
                editor.clear();
                editor.putInt(Strings.decode(""), version);
            }
            // Defaulting to 1 means a file without the format key is not cleared.
            int formatVersion = prefs.getInt(Strings.decode(""), 1);
            if (formatVersion != 1) {
                editor.clear();
                editor.putInt(Strings.decode(""), 1);
            }

            // Editor.clear is applied before the puts on commit, so the values written here
            // survive a clear made in the same edit.
            if (firstKey != null)
                editor.putString(firstKey, value);
            if (secondKey != null)
                editor.putString(secondKey, value);
            editor.commit();
        }

        public static String readStored(Context context, String prefName, String stackKey, String reportKey, FilterStrategy strategy) {
            return readValue(context, prefName, stackKey, reportKey, strategy);
        }

        @VisibleForTesting
        public static String fileChecksum(File file) {
            return FileUtils.checksum(file);
        }

        @SuppressLint("ApplySharedPref")
        public static String readValue(@NonNull Context context, @NonNull String prefName, @Nullable String stackKey, @Nullable String reportKey, @Nullable FilterStrategy strategy) {
            if (strategy == null)
                return null;

            SharedPreferences prefs = context.getSharedPreferences(StoreHelper.prefsName(prefName), 0);
            long now = System.currentTimeMillis();
            long timeLimit = now - MAX_AGE_MS;
            String[] keys = new String[2];
            switch (strategy) {
                case ANY:
                    keys[0] = stackKey;
                    keys[1] = reportKey;
                    break;
                case BOTH:
                    keys[0] = stackKey + reportKey;
                    keys[1] = null;
                    break;
                case STACK:
                    keys[0] = stackKey;
                    keys[1] = null;
                    break;
                case REPORT:
                    keys[0] = reportKey;
                    keys[1] = null;
                    break;
                default:
                    keys[0] = null;
                    keys[1] = null;
                    break;
            }
            for (String cacheKey : keys) {
                if (cacheKey == null)
                    continue;
                String value = prefs.getString(cacheKey, null);
                if (value != null) {
                    long added = parseTimestamp(value);
                    if (added > timeLimit)
                        return value;
                    else
                        prefs.edit().remove(cacheKey).commit();
                }
            }
            return null;
        }

        public static String prefsName(@NonNull String name) {
            // A decoded prefix keeps these files apart from other preference names.
            return Strings.decode("") + name;
        }

        @VisibleForTesting
        public static String stackSignature(@Nullable Throwable throwable) {
            if (throwable == null)
                return null;
            StackTraceElement[] elements = throwable.getStackTrace();
            if (elements.length == 0)
                return null;
            StringBuilder sb = new StringBuilder(describeFrame(elements[0]));
            if (elements.length >= 3)
                sb.append(describeFrame(elements[2]));
            if (elements.length >= 4)
                sb.append(describeFrame(elements[3]));
            return FileUtils.checksum(sb.toString());
        }

        /**
         * Values under 15 characters return 0. Otherwise it takes the text after the last
         * underscore, drops its final four characters if the string ends with the decoded suffix,
         * and reads the rest as seconds. For example, "abcdefgh_123456" gives 123456 × 1000 =
         * 123,456,000 ms. A parse or index failure gives 0.
         */
        public static long parseTimestamp(String string) {
            long timestamp = 0;
            if (string != null && string.length() >= 15) {
                try {
                    int pos = string.lastIndexOf('_');
                    String suffix = Strings.decode("");
                    boolean hasSuffix = string.endsWith(suffix);
                    string = string.substring(pos + 1);
                    if (hasSuffix)
                        string = string.substring(0, string.length() - 4);
                    timestamp = Long.parseLong(string) * 1000L;
                } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
                }
            }
            return timestamp;
        }

        /**
         * Joins the class name, a decoded separator and the method name, then a native marker, the
         * file name wrapped in decoded text, or decoded fallback text. Line numbers are never
         * included, so the signature does not change when only line positions differ.
         */
        public static String describeFrame(StackTraceElement element) {
            StringBuilder sb = new StringBuilder();
            sb.append(element.getClassName());
            sb.append(Strings.decode(""));
            sb.append(element.getMethodName());
            sb.append(element.isNativeMethod() ? Strings.decode("") : (element.getFileName() != null ? Strings.decode("") + element.getFileName() + Strings.decode("") : Strings.decode("")));
            return sb.toString();
        }

        @VisibleForTesting
        public static String bytesChecksum(byte[] contents) {
            return FileUtils.checksum(contents);
        }
    }
}
