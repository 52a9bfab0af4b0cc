// Stand-in for Tiny's bitmap callback (com.zxy.tiny): the compressed bitmap, or the failure.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
