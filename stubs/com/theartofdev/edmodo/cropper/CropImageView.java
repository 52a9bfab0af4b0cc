// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper): called members only.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private final Rect cropRect = new Rect();

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image; the crop window starts as the whole image. */
    public void setImageUriAsync(Uri uri) {
        bitmap = null;
        if (uri != null) {
            // Decodes here on the calling thread, unlike the library, which loads in the
            // background.
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        }
        show();
    }

    /** Rotates the image by the given degrees. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        show();
    }

    /** The part of the image inside the crop window. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        // The window is never moved, so this is always the whole image.
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

    private void show() {
        if (bitmap != null) cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        setImageBitmap(bitmap);
    }
}
