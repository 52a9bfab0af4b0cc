/*
 * Stream and file copying, quiet closing, recursive deletion, version lookup and MD5 checksums.
 * Failures are mostly absorbed: copy swallows read and write errors, checksums return null and
 * versionCode returns 0. Only deleteRecursively and the opening of files in the File copy throw.
 */
package hera.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** File helpers of the crash store. */
public final class FileUtils {
    /** Copies the stream to the end and closes the input; the output stays open. */
    public static void copy(InputStream in, OutputStream out) {
        // Reads in 8 KB chunks; an IOException mid-copy ends it silently, leaving partial output.
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException ignored) {
        } finally {
            closeQuietly(in);
        }
    }

    public static void copy(File from, File to) throws IOException {
        // Only the output is managed by try-with-resources; the input is closed inside
        // copy(InputStream, OutputStream).
        try (FileOutputStream out = new FileOutputStream(to)) {
            copy(new FileInputStream(from), out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void deleteRecursively(File file) throws IOException {
        File[] files = file.listFiles();
        // Children go first because File.delete fails on a non-empty directory; listFiles is null
        // for a plain file, which ends the recursion.
        if (files != null) for (File f : files) deleteRecursively(f);
        // A file already gone counts as success; one that exists but won't delete throws with its
        // path.
        if (file.exists() && !file.delete()) throw new IOException(file.getPath());
    }

    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String checksum(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
            return hex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String checksum(String s) {
        // Hashes the UTF-8 bytes, so the result matches any MD5 of the same text encoded as UTF-8.
        return checksum(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String checksum(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (Exception e) {
            return null;
        }
    }

    private static String hex(byte[] digest) {
        // BigInteger drops leading zero bytes, so %032x pads back to 32 hex digits; a digest
        // starting 0x0a prints as "0a…" rather than "a…".
        return String.format("%032x", new BigInteger(1, digest));
    }
}
