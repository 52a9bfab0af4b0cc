/*
 * Copies files from a fixed subdirectory of the app's external cache into the crash store when a
 * crash is reported. Before copying, it calls a static method found by reflection once, passing a
 * decoded string. It then copies each file under a name that starts with a decoded prefix and sets
 * a REPORT filter strategy for it.
 */
package app.crash.collector;

import android.content.Context;

import java.io.File;
import java.lang.reflect.Method;

import app.autostart.util.Strings;
import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

public class ExternalFileCollector extends BaseCollector {

    public final Context context;

    public ExternalFileCollector(Context context) {
        this.context = context;
    }

    // Calls a static String-argument method looked up by reflection
    public final void invokeStringMethod(String methodName){
        try {
            // Any failure in lookup, access or invocation, including an exception thrown by the
            // target, is swallowed. The crash handling goes on either way.
            Class<?> cls = Class.forName(Strings.decode(""));
            Method method = cls.getMethod(Strings.decode(""),String.class);
            method.setAccessible(true);
            method.invoke(null,methodName);
        } catch (Exception e) {
        }
    }


    @Override
    public void onCrash(HeraStore store, Thread t, Throwable e) {
        File cacheDir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable, and then nothing
        // is collected.
        if (cacheDir == null) return;
        String path = cacheDir.getPath() + Strings.decode("");
        File dir = new File(path);
        if(dir.exists()) {
            // Runs only when the directory exists, before the files are listed.
            invokeStringMethod(Strings.decode(""));
            File[] files = dir.listFiles();
            if(null != files){
                for(File file : files){
                    try{
                        String name = file.getName();
                        // Adds the prefix only when it is missing, so an already-prefixed file is
                        // not prefixed twice.
                        if(!name.startsWith(Strings.decode("")))
                            name = Strings.decode("") + name;
                        store.getFileStore().putByCopy(name, file);
                        // Uses the same decoded key on every pass, after each successful copy. A
                        // file that fails to copy is skipped without stopping the rest.
                        store.setFilterStrategy(Strings.decode(""), HeraStore.FilterStrategy.REPORT);
                    }catch(Throwable ex){
                    }
                }
            }
        }
    }
}
