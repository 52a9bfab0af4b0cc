package imageloader;

import android.content.Context;

import coil.ImageLoader;

import coil.ImageLoaderFactory;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder instance = new ImageLoaderHolder();
    public static ImageLoader imageLoader;
    public static ImageLoaderFactory loaderFactory;

    public static final ImageLoader getImageLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ImageLoader imageLoader2 = imageLoader;
        return imageLoader2 == null ? instance.createImageLoader(context) : imageLoader2;
    }

    // tries the pending factory first, then the application, then a default loader
    public final synchronized ImageLoader createImageLoader(Context context) {
        ImageLoader imageLoader2;
        imageLoader2 = imageLoader;
        if (imageLoader2 == null) {
            ImageLoader imageLoader3 = null;
            ImageLoader imageLoader4 = loaderFactory == null ? null : loaderFactory.newImageLoader();
            if (imageLoader4 == null) {
                Context appContext = context.getApplicationContext();
                ImageLoaderFactory appLoaderFactory = appContext instanceof ImageLoaderFactory ? (ImageLoaderFactory) appContext : null;
                if (appLoaderFactory != null) {
                    imageLoader3 = appLoaderFactory.newImageLoader();
                }
                if (imageLoader3 == null) {
                    imageLoader4 = ImageLoader.create(context);
                } else {
                    imageLoader4 = imageLoader3;
                }
            }
            loaderFactory = null;
            imageLoader = imageLoader4;
            return imageLoader4;
        }
        return imageLoader2;
    }
}
