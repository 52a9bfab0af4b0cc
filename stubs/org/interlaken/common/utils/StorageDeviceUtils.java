// Stand-in for the vendor device-utils library's storage lookup: the device's data and external storage.
package org.interlaken.common.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sizes the data partition as block count times block size and lists internal, then any external,
 * app files directory.
 */
public final class StorageDeviceUtils {
    public static final class StorageInfo {
        public enum StorageType { INTERNAL, EXTERNAL }

        public final StorageType type;
        public final String path;

        public StorageInfo(StorageType type, String path) {
            this.type = type;
            this.path = path;
        }
    }

    /** The data partition's size in bytes. */
    public static long getDataStorageSize() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        return fs.getBlockCountLong() * fs.getBlockSizeLong();
    }

    public static Iterable<StorageInfo> getStorageInfos(Context context) {
        List<StorageInfo> list = new ArrayList<>();
        list.add(new StorageInfo(StorageInfo.StorageType.INTERNAL, context.getFilesDir().getPath()));
        File ext = context.getExternalFilesDir(null);
        if (ext != null) list.add(new StorageInfo(StorageInfo.StorageType.EXTERNAL, ext.getPath()));
        return list;
    }
}
