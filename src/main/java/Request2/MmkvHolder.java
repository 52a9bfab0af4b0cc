/*
 * Static slot for the shared MMKV instance; SizeUtils.putValue reads it without a null check.
 */
package Request2;

import com.tencent.mmkv.MMKV;

/** The tools' key-value store, opened by MmkvProvider at start. */
public class MmkvHolder {
    public static MMKV instance;
}
