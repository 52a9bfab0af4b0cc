/*
 * Stateless helpers for download storage and naming. Two methods pick the first internal or
 * external storage path reported by StorageDeviceUtils. The name methods turn a
 * Content-Disposition header, a URL and a MIME type into a file name, reconciling the extension
 * with the MIME type through MimeTypeMap. isExternalStorageAvailable combines the external path
 * lookup with per-volume state checks.
 */
package app.analytics3;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.interlaken.common.utils.StorageDeviceUtils;

/**
 * Stateless helper for storage paths and download file names.
 */
public class FileNameUtils {
    /**
     * Compiled once with CASE_INSENSITIVE. extractFileName reads the name from its second capture
     * group.
     */
    public static final Pattern fileNamePattern = Pattern.compile(app.autostart.util.Strings.decode(""), Pattern.CASE_INSENSITIVE);

    /**
     * Returns the path of the first INTERNAL entry, or null when none is listed.
     * getExternalStoragePath does the same for EXTERNAL.
     */
    public static String getInternalStoragePath(Context context) {
        String path = null;
        for (StorageDeviceUtils.StorageInfo info : StorageDeviceUtils.getStorageInfos(context)) {
            if (info.type == StorageDeviceUtils.StorageInfo.StorageType.INTERNAL) {
                path = info.path;
                break;
            }
        }
        return path;
    }

    public static String getExternalStoragePath(Context context) {
        String path = null;
        for (StorageDeviceUtils.StorageInfo info : StorageDeviceUtils.getStorageInfos(context)) {
            if (info.type == StorageDeviceUtils.StorageInfo.StorageType.EXTERNAL) {
                path = info.path;
                break;
            }
        }
        return path;
    }

    /**
     * The shared pattern is tried first (group 2), then a second pattern compiled on each call
     * (group 1). No match gives null. A null disposition is not guarded, so callers check it
     * first, as buildFileName does.
     */
    public static String extractFileName(String disposition) {
        try {
            Matcher matcher = fileNamePattern.matcher(disposition);
            if (matcher.find()) {
                return matcher.group(2);
            }
            Matcher matcher2 = Pattern.compile(app.autostart.util.Strings.decode("")).matcher(disposition);
            if (matcher2.find()) {
                return matcher2.group(1);
            }
            return null;
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public static String resolveFileName(String url, String disposition, String mimeType) {
        return buildFileName(url, disposition, mimeType);
    }

    /**
     * The name comes from the disposition if it yields one, otherwise from the URL's last path
     * segment, otherwise from a fixed default. The extension is then kept, replaced from the MIME
     * type, or added when missing.
     */
    public static String buildFileName(String url, String disposition, String mimeType) {
        String extension = null;
        String base;
        boolean escaped;
        if (disposition != null) {
            base = extractFileName(disposition);
            if (base != null) {
                escaped = disposition.contains(app.autostart.util.Strings.decode(""));
                // Drops any directory part, so "dir/a.pdf" becomes "a.pdf". With no slash,
                // lastIndexOf returns -1, slash is 0, and the name is kept.
                int slash = base.lastIndexOf('/') + 1;
                if (slash > 0) {
                    base = base.substring(slash);
                }
            } else {
                escaped = false;
            }
        } else {
            base = null;
            escaped = false;
        }
        if (base == null) {
            // Fall back to the last path segment of the URL, without its query
            String decoded = Uri.decode(url);
            if (decoded != null) {
                int querySeparator = decoded.indexOf('?');
                if (querySeparator > 0) {
                    decoded = decoded.substring(0, querySeparator);
                }
                // URLs ending in this decoded suffix skip segment extraction, so base stays null
                // and the default name applies.
                if (!decoded.endsWith(app.autostart.util.Strings.decode(""))) {
                    int slash = decoded.lastIndexOf('/') + 1;
                    if (slash > 0) {
                        base = decoded.substring(slash);
                    }
                }
            }
        }

        if (base == null) {
            base = app.autostart.util.Strings.decode("");
        }

        // Only the last dot counts, so "archive.tar.gz" has base "archive.tar" and extension
        // ".gz".
        int dot = base.lastIndexOf('.');
        if (dot < 0) {
            // No extension: derive one from the MIME type
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    // MimeTypeMap returns extensions without a separator, so a decoded prefix is
                    // added before joining.
                    extension = app.autostart.util.Strings.decode("") + extension;
                }
            }
            if (extension == null) {
                // With no mapped extension, a fixed decoded extension is chosen. The choice
                // depends on whether the MIME type starts with a certain prefix and whether it
                // equals one specific type.
                extension = app.autostart.util.Strings.decode(mimeType != null
                        && mimeType.toLowerCase(Locale.ROOT).startsWith(app.autostart.util.Strings.decode(""))
                        ? mimeType.equalsIgnoreCase(app.autostart.util.Strings.decode("")) ? "" : ""
                        : "");
            }
        } else {
            if (mimeType != null) {
                // An escaped disposition, or either of two specific MIME types, returns the name
                // untouched with its original extension.
                if (escaped
                        || app.autostart.util.Strings.decode("").equals(mimeType)
                        || app.autostart.util.Strings.decode("").equals(mimeType)) {
                    return base;
                }
                MimeTypeMap map = MimeTypeMap.getSingleton();
                // The extension is replaced only when MimeTypeMap knows it and maps it to a
                // different type. For example, "song.txt" with audio/mpeg maps "txt" to
                // text/plain, which differs, so ".mp3" is used. An extension the map does not know
                // is kept.
                String byExt = map.getMimeTypeFromExtension(base.substring(dot + 1));
                // Replace the extension when it does not match the MIME type
                if (byExt != null && !byExt.equalsIgnoreCase(mimeType)) {
                    String expected = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    // The replacement is skipped only when both the current and the expected
                    // extension equal one particular decoded value.
                    if (expected != null && (!base.substring(dot + 1).equals(app.autostart.util.Strings.decode("")) || !expected.equals(app.autostart.util.Strings.decode("")))) {
                        extension = app.autostart.util.Strings.decode("") + expected;
                    }
                }
            }
            if (extension == null) {
                // The kept extension includes its dot, because base is cut at the dot on the next
                // line.
                extension = base.substring(dot);
            }
            base = base.substring(0, dot);
        }

        return base + extension;
    }

    /**
     * Returns false with no external path. Before KitKat it assumes the volume is attached. From
     * KitKat on, it is true only if an app external-files directory under that path reports one
     * particular decoded storage state. The state is read with getExternalStorageState from
     * Lollipop and with getStorageState on API 19–20.
     */
    public static boolean isExternalStorageAvailable(Context context) {
        String externalPath;
        String state;
        boolean attached = true;
        externalPath = getExternalStoragePath(context);

        if (TextUtils.isEmpty(externalPath)) {
            return false;
        }

        attached = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            attached = false;
            File[] volumes = context.getExternalFilesDirs(null);
            if (volumes != null) {
                for (File volume : volumes) {
                    if (volume != null && volume.getAbsolutePath().contains(externalPath)) {
                        state = app.autostart.util.Strings.decode("");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            state = Environment.getExternalStorageState(volume);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            state = Environment.getStorageState(volume);
                        }

                        if (state.equals(app.autostart.util.Strings.decode(""))) {
                            attached = true;
                            break;
                        }
                    }
                }
            }
        }

        return attached;
    }
}
