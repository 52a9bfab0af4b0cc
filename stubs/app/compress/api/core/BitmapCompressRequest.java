// Stand-in for Tiny's bitmap compress request (com.zxy.tiny): scales down to the options' longest side, then JPEG-compresses.
package app.compress.api.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;

public final class BitmapCompressRequest {
    public interface Callback {
        void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
    }

    private final Bitmap source;
    private Tiny.u430u43cu438u43au43eu43au438 options = new Tiny.u430u43cu438u43au43eu43au438();

    public BitmapCompressRequest(Bitmap source) {
        this.source = source;
    }

    public BitmapCompressRequest withOptions(Tiny.u430u43cu438u43au43eu43au438 options) {
        this.options = options;
        return this;
    }

    public void compress(Callback callback) {
        try {
            Bitmap bitmap = source;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > options.maxSide) {
                float f = options.maxSide / (float) side;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * f), Math.round(bitmap.getHeight() * f), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
            byte[] bytes = out.toByteArray();
            callback.callback(true, BitmapFactory.decodeByteArray(bytes, 0, bytes.length), null);
        } catch (Throwable t) {
            callback.callback(false, null, t);
        }
    }
}
