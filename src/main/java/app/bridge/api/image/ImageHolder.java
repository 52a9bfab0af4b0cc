/*
 * Holds a logo, banner, app name and description in static fields so any code can share them, and
 * offers a small chained helper that puts a bitmap into an ImageView.
 */
package app.bridge.api.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 用于全局持有图片数据
 */
public final class ImageHolder {
    /**
     * Both bitmaps start as null until a setter runs.
     */
    public static Bitmap logo;
    public static Bitmap banner;

    /**
     * Both strings start non-null, so reads before any setter never return null.
     */
    public static String appName="";
    public static String appDesc="";

    public final Bitmap getLogo() {
        return logo;
    }

    public final void setLogo(Bitmap bitmap) {
        logo = bitmap;
    }

    public final String getAppName() {
        return appName;
    }

    public final void setAppName(String name) {
        appName = name;
    }

    public final Bitmap getBanner() {
        return banner;
    }

    public final void setBanner(Bitmap bitmap) {
        banner = bitmap;
    }

    public final String getAppDesc() {
        return appDesc;
    }

    public final void setAppDesc(String desc) {
        appDesc = desc;
    }

    /** Shows a held bitmap in a view: with(context).load(bitmap).into(view). */
    public static Request with(Context context) {
        // The context is not used; each call returns a fresh Request with no bitmap.
        return new Request();
    }

    public static final class Request {
        private Bitmap bitmap;

        public Request load(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        /**
         * If load was skipped or given null, the view's image is cleared.
         */
        public void into(ImageView view) {
            view.setImageBitmap(bitmap);
        }
    }

    static {
        instance = new ImageHolder();
    }

    /**
     * Set in the static block above; because the accessors touch static fields, any instance sees
     * the same data.
     */
    public static final ImageHolder instance;
}
