/*
 * Writes each list with Java serialization. files() lists and name-sorts the files, read() loads
 * one, and the synchronized methods read, merge, trim or drop files under the class lock, so they
 * never overlap. merge and compact call writeEntries and readEntries while they already hold that
 * lock, which is reentrant.
 */
package app.core.info.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.env.core.AppContextHolder;
import stats.event.model.EventRecord;

/**
 * Events waiting for upload, kept in files under files/analytics: one file per write, named
 * "prefix~time.ev". Reading a prefix's events takes them out of the store.
 */
public final class FileListStore {
    public static final int MAX_RECORDS = 5000;

    static File dir() {
        File d = new File(AppContextHolder.getContext().getFilesDir(), "analytics");
        // Runs on every access, so a deleted directory is made again; if that fails, the listing
        // comes back empty or the write fails.
        d.mkdirs();
        return d;
    }

    static File[] files(String prefix) {
        // A null prefix matches every .ev file; otherwise only names that start with the prefix
        // followed by '~' match.
        File[] all = dir().listFiles((d, name) -> name.endsWith(".ev") && (prefix == null || name.startsWith(prefix + "~")));
        if (all == null) return new File[0];
        // Names sort as strings, so a prefix's files come oldest first as long as their time
        // stamps have the same number of digits.
        Arrays.sort(all);
        return all;
    }

    public static synchronized boolean writeEntries(List<EventRecord> records, String prefix) {
        // An empty list creates no file but still reports success.
        if (records.isEmpty()) return true;
        File f = new File(dir(), prefix + "~" + System.nanoTime() + ".ev");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            // Copied into an ArrayList so a subList view is written as a plain list. Every
            // EventRecord must be Serializable, or the write fails and returns false.
            out.writeObject(new ArrayList<>(records));
            return true;
        } catch (Exception e) {
            // Removes the partial file so later reads don't meet a cut-off stream.
            f.delete();
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    static List<EventRecord> read(File f) {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (List<EventRecord>) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static synchronized List<EventRecord> readEntries(String prefix) {
        List<EventRecord> out = new ArrayList<>();
        for (File f : files(prefix)) {
            List<EventRecord> list = read(f);
            if (list != null) out.addAll(list);
            // The file is deleted even when it can't be read, so a corrupt file's records are
            // dropped, not retried.
            f.delete();
        }
        return out;
    }

    /** Joins each prefix's files into one. */
    public static synchronized void mergeEntryFiles() {
        Map<String, List<File>> byPrefix = new HashMap<>();
        for (File f : files(null)) {
            String name = f.getName();
            // The prefix is everything before the last '~'; for example, p~5.ev and p~9.ev both
            // group under p.
            byPrefix.computeIfAbsent(name.substring(0, name.lastIndexOf('~')), k -> new ArrayList<>()).add(f);
        }
        for (Map.Entry<String, List<File>> e : byPrefix.entrySet()) {
            // Example: p~5.ev with 3 records and p~9.ev with 2 are read in that order, both
            // deleted, and written back as one new p file of 5. If that write fails, the 5 are
            // lost.
            if (e.getValue().size() > 1) writeEntries(readEntries(e.getKey()), e.getKey());
        }
    }

    public static void mergeItemFiles() {
        mergeEntryFiles();
    }

    /** Keeps the newest MAX_RECORDS events of each prefix. */
    public static synchronized void compactItemFiles() {
        // The listing is taken before the loop, so files written inside it are not visited again.
        for (File f : files(null)) {
            List<EventRecord> list = read(f);
            if (list != null && list.size() > MAX_RECORDS) {
                String name = f.getName();
                f.delete();
                // Example: a file of 5003 records keeps indices 3 to 5002, the last 5000. The old
                // file is deleted first, so a failed rewrite loses all of them.
                writeEntries(list.subList(list.size() - MAX_RECORDS, list.size()), name.substring(0, name.lastIndexOf('~')));
            }
        }
    }

    /** Drops files that can't be read. */
    public static synchronized void rotateItemFiles() {
        for (File f : files(null)) {
            if (read(f) == null) f.delete();
        }
    }
}
