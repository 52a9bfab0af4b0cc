/*
 * Provides one static helper that applies an EXIF orientation to a bitmap by rotating it with a
 * Matrix.
 */
package app.bridge.core.common.widget.graphics.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

public final class BitmapUtils {
    /** Turns the bitmap as an EXIF orientation asks (6: 90°, 3: 180°, 8: 270°); other values give it back unchanged. */
    public static Bitmap rotate(Bitmap bitmap, int exifOrientation) {
        int degrees = exifOrientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : exifOrientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : exifOrientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        // With no rotation the same object comes back, so callers should not treat the result as a
        // separate copy.
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // With filtering on, this builds a new bitmap. For 90 and 270 degrees its width and height
        // come out swapped: 4000×3000 becomes 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
