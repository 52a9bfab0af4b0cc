// Stand-in for Tiny's bitmap compress engine (com.zxy.tiny): scales down to the options' longest side, then JPEG-compresses.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;

public final class BitmapCompressEngine {
    private final Bitmap source;
    private Tiny.BitmapCompressOptions options = new Tiny.BitmapCompressOptions();

    public BitmapCompressEngine(Bitmap source) {
        this.source = source;
    }

    public BitmapCompressEngine withOptions(Tiny.BitmapCompressOptions options) {
        this.options = options;
        return this;
    }

    public void compress(BitmapCallback callback) {
        // Runs and answers on the calling thread; Tiny's own engine compresses in the background
        // and calls back on the main thread.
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
