// Stand-in for Tinker's patch-file helpers: patch folder and file names, and the legal-file check.
package com.tencent.tinker.loader.shareutil;

import java.io.File;

public final class SharePatchFileUtil {
    /** The folder of a patch version: "patch-" and the first 8 characters of its md5. */
    public static String getPatchVersionDirectory(String version) {
        // Accepts any 8+ characters; Tinker's own demands a full 32-character md5.
        return version == null || version.length() < 8 ? null : "patch-" + version.substring(0, 8);
    }

    public static String getPatchVersionFile(String version) {
        String dir = getPatchVersionDirectory(version);
        return dir == null ? null : dir + ".apk";
    }

    public static boolean isLegalFile(File file) {
        return file != null && file.exists() && file.canRead() && file.isFile() && file.length() > 0;
    }
}
