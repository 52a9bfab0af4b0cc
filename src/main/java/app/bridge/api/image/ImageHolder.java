package app.bridge.api.image;

import android.graphics.Bitmap;

/**
 * 用于全局持有图片数据
 */
public final class ImageHolder {
    public static Bitmap logo;
    public static Bitmap banner;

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

    static {
        ImageHolder holder = new ImageHolder();
        instance = holder;
    }

    public static final ImageHolder instance;
}
