/*
 * At crash time, copies log text related to this app's package into the event store's file store.
 * It first scans one log file line by line and writes out the sections that begin at a line
 * containing a marker and the package name. If any such section is found, it stops there.
 * Otherwise it copies each file in a folder whose name contains the package name, adding a name
 * prefix when absent, and sets a REPORT filter strategy for it.
 */
package app.crash.collector;

import android.content.Context;

import hera.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

/**
 * 读取相关日志文件
 */
public class LogFileCollector extends BaseCollector {

    public Context context;

    public LogFileCollector(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void collect(HeraStore eventStore, Thread t, Throwable e) {
        final String packageName = context.getPackageName();
        final File logroot = new File(app.autostart.util.Strings.decode(""));
        boolean logExists = logroot.exists();
        // Set only when a matching section is found. It decides whether the empty output file is
        // deleted and whether the folder fallback runs.
        boolean tombstoneFound = false;
        if (logExists) {
            BufferedReader reader = null;
            FileWriter writer = null;
            try {
                final File targetLog = eventStore.getFileStore().putByFile(app.autostart.util.Strings.decode(""));
                // The REPORT strategy is set before scanning, so it stays in place even if the
                // output file is deleted later.
                eventStore.setFilterStrategy(app.autostart.util.Strings.decode(""), HeraStore.FilterStrategy.REPORT);
                reader = new BufferedReader(new FileReader(logroot));
                writer = new FileWriter(targetLog);
                String line;
                // Holds the previous line, so each line is written one iteration late. For lines
                // A, B (start), C, D (end): B writes A, C writes B, and D writes C and then D
                // itself. If the very first line starts a section, an empty line is written first.
                String premature = "";
                boolean filtered = false;
                // 只写出从包含当前包名的起始行到结束标记之间的片段
                while ((line = reader.readLine()) != null) {
                    if (!filtered && line.contains(app.autostart.util.Strings.decode("")) && line.contains(packageName)) {
                        filtered = true;
                        tombstoneFound = true;
                    }
                    if (filtered) {
                        writer.write(premature + "\n");
                    }
                    // The end check follows the delayed write, so the end line is written directly
                    // and not repeated later.
                    if (filtered) {
                        if (line.contains(app.autostart.util.Strings.decode(""))) {
                            filtered = false;
                            writer.write(line + "\n");
                        }
                    }
                    premature = line;
                }
                writer.flush();
                // The streams are closed before the possible delete of the output file.
                FileUtils.closeQuietly(writer);
                FileUtils.closeQuietly(reader);
                // A file created without any matching section is removed, so no empty log remains
                // in the store.
                if (!tombstoneFound && targetLog.exists()) {
                    targetLog.delete();
                }
            } catch (Throwable ignored) {
                // On failure, the streams are closed, but any partly written file stays and
                // tombstoneFound keeps its last value.
                FileUtils.closeQuietly(writer);
                FileUtils.closeQuietly(reader);
            }
        }
        if (tombstoneFound) {
            return;
        }
        File folder = new File(app.autostart.util.Strings.decode(""));
        if (folder.exists()) {
            File[] files = folder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File file, String named) {
                    // Matches the package name anywhere in the file name, not only as a prefix.
                    return named.contains(packageName);
                }
            });
            // listFiles returns null if the path is not a directory or an I/O error occurs.
            if (files != null) {
                for (File source : files) {
                    try {
                        String name = source.getName();
                        if (!name.startsWith(app.autostart.util.Strings.decode(""))) {
                            name = app.autostart.util.Strings.decode("") + name;
                        }
                        eventStore.getFileStore().putByCopy(name, source);
                        eventStore.setFilterStrategy(app.autostart.util.Strings.decode(""), HeraStore.FilterStrategy.REPORT);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    public static boolean isCrashLog(String name) {
        // Returns false for a null name and otherwise tests a fixed prefix.
        return name != null && name.startsWith(app.autostart.util.Strings.decode(""));
    }
}
