// Stand-in for Tiny (com.zxy.tiny), the image compressor: called members only, compressing with Bitmap.compress.
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;

import app.compress.api.core.BitmapCompressRequest;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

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
        public BitmapCompressRequest амикоки() {
            return new BitmapCompressRequest(bitmap);
        }
    }

    /** Compression options: JPEG quality and the longest side. */
    public static final class u430u43cu438u43au43eu43au438 {
        public int quality = 76;
        public int maxSide = 1280;
    }
}
