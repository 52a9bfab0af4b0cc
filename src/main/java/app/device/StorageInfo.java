/*
 * Gathers memory and storage figures. readMemoryInfo scans a text file line by line, picks out
 * four labelled values, scales each by a unit taken from the line's ending and returns a
 * two-element array. The storage methods query StatFs on the data directory or StorageDeviceUtils.
 * parseLong and getUnitMultiplier are the helpers the memory scan applies to each matched line.
 */
package app.device;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.Scanner;

import org.interlaken.common.utils.StorageDeviceUtils;

import app.autostart.util.Strings;

public class StorageInfo {

    /**
     * Scanner splits the line on the delimiter pattern and returns its first token as a long; it
     * throws when that token is missing or not numeric, and readMemoryInfo catches that.
     */
    public static long parseLong(String value) {
        return new Scanner(value).useDelimiter(Strings.decode("")).nextLong();
    }

    // [0]: first matched figure, [1]: sum of the other three; values read so far are kept on error
    public static long[] readMemoryInfo() {
        long[] memoryInfo = new long[2];
        BufferedReader bufferedReader = null;
        long totalMemory = 0;
        long freeMemory = 0;
        long bufferMemory = 0;
        long cacheMemory = 0;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(Strings.decode(""))));
            // Each line is tested against the prefixes in order and only the first match is
            // assigned, so a later line with the same prefix overwrites the earlier value.
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                String trimmedLine = line.trim();
                if (trimmedLine.startsWith(Strings.decode(""))) {
                    // For example, a line whose number parses as 2048 and whose ending selects
                    // 1024 stores 2097152.
                    totalMemory = parseLong(trimmedLine) * getUnitMultiplier(trimmedLine);
                } else if (trimmedLine.startsWith(Strings.decode(""))) {
                    freeMemory = parseLong(trimmedLine) * getUnitMultiplier(trimmedLine);
                } else if (trimmedLine.startsWith(Strings.decode(""))) {
                    cacheMemory = parseLong(trimmedLine) * getUnitMultiplier(trimmedLine);
                } else if (trimmedLine.startsWith(Strings.decode(""))) {
                    bufferMemory = parseLong(trimmedLine) * getUnitMultiplier(trimmedLine);
                }
            }
            bufferedReader.close();
            bufferedReader = null;
        } catch (Exception e) {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e1) {
            }
            bufferedReader = null;
        } catch (Throwable th) {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e2) {
            }
            throw th;
        }
        memoryInfo[0] = totalMemory;
        // For example, free 100, cache 50 and buffers 25 give 175.
        memoryInfo[1] = freeMemory + cacheMemory + bufferMemory;
        return memoryInfo;
    }

    public static long getAvailableStorage() {
        // Both StatFs counts are ints; blockSize is widened to long before the multiplication, so
        // the product does not overflow on large volumes.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getAvailableBlocks() * blockSize;
    }

    public static long getUnitMultiplier(String line) {
        // Upper-casing with Locale.US makes the suffix check ignore case without locale-specific
        // rules such as the Turkish dotted i.
        String upperLine = line.toUpperCase(Locale.US);
        if (upperLine.endsWith(Strings.decode(""))) {
            return 1024L;
        }
        if (upperLine.endsWith(Strings.decode(""))) {
            return 1048576L;
        }
        // Suffixes are checked from the smallest multiplier to the largest, and a line that
        // matches none keeps its value unscaled with a multiplier of 1.
        return upperLine.endsWith(Strings.decode("")) ? 1073741824L : 1L;
    }

    public static long getStorageSize() {
        return StorageDeviceUtils.getDataStorageSize();
    }
}
