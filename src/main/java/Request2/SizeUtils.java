/*
 * Two static helpers for the tools. One picks a camera preview size by aspect ratio; the other
 * writes a value into the shared MMKV store according to its runtime type.
 */
package Request2;

import android.util.Size;

import com.tencent.mmkv.MMKV;

import java.util.List;

public class SizeUtils {
    /** The preview size whose aspect is closest to the screen's (portrait: width and height swapped). */
    public static Size chooseOptimalSize(boolean portrait, int width, int height, List<Size> sizes) {
        // Example: a portrait 1080x2340 screen gives a target of 2340/1080 ≈ 2.17. Against sizes
        // 1920x1080 (1.78, diff 0.39) and 2160x1080 (2.0, diff 0.17), the second is chosen.
        float target = portrait ? (float) height / width : (float) width / height;
        Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Size size : sizes) {
            float diff = Math.abs((float) size.getWidth() / size.getHeight() - target);
            // Ties on aspect difference go to the wider size. An empty list returns null.
            if (diff < bestDiff || (diff == bestDiff && size.getWidth() > best.getWidth())) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Stores a value in the tools' MMKV under its own type. */
    public static void putValue(String key, Object value) {
        MMKV kv = MmkvHolder.instance;
        // Only String, Integer, Boolean, Float and Long are written; any other type, or null,
        // stores nothing.
        if (value instanceof String) {
            kv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        }
    }
}
