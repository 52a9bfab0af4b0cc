/*
 * Holds one shared image loader in a static field and creates it at most once. createImageLoader
 * is synchronized and runs only while no loader is set.
 */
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
        ImageLoader loader = imageLoader;
        // The field is read without taking the lock. Only when it is still null does the call go
        // through the synchronized method, which checks again.
        return loader == null ? instance.createImageLoader(context) : loader;
    }

    // tries the pending factory first, then the application, then a default loader
    public final synchronized ImageLoader createImageLoader(Context context) {
        ImageLoader current;
        current = imageLoader;
        // The null check is repeated inside the lock, so two threads that both saw null do not
        // build two loaders.
        if (current == null) {
            ImageLoader appLoader = null;
            // If the factory returns null, the code falls through to the application and default
            // paths, just as it does when no factory is set.
            ImageLoader newLoader = loaderFactory == null ? null : loaderFactory.newImageLoader();
            if (newLoader == null) {
                Context appContext = context.getApplicationContext();
                ImageLoaderFactory appLoaderFactory = appContext instanceof ImageLoaderFactory ? (ImageLoaderFactory) appContext : null;
                if (appLoaderFactory != null) {
                    appLoader = appLoaderFactory.newImageLoader();
                }
                if (appLoader == null) {
                    newLoader = ImageLoader.create(context);
                } else {
                    newLoader = appLoader;
                }
            }
            // The factory is used at most once. It is cleared whatever path produced the loader,
            // and the field is set before returning.
            loaderFactory = null;
            imageLoader = newLoader;
            return newLoader;
        }
        return current;
    }
}
