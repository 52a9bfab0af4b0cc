// Stand-in for Tiny (com.zxy.tiny), the image compressor: called members only, compressing with Bitmap.compress.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;

import com.zxy.tiny.core.BitmapCompressEngine;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here; Tiny's own init keeps the application for its compressing.
     */
    public void init(Application application) {
    }

    public Source source(Bitmap bitmap) {
        return new Source(bitmap);
    }

    public static final class Source {
        private final Bitmap bitmap;

        Source(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        /** As a bitmap. */
        public BitmapCompressEngine asBitmap() {
            return new BitmapCompressEngine(bitmap);
        }
    }

    /** Compression options: JPEG quality and the longest side. */
    public static final class BitmapCompressOptions {
        public int quality = 76;
        public int maxSide = 1280;
    }
}
