/*
 * Reflection and platform helpers for the permission flow: dispatch to annotated result methods,
 * the rationale state of a permission, and the process name.
 */
package app.permission.request;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

public final class PermissionUtils {
    /** Calls the target's methods that carry the annotation with this request code. */
    public static void invokeAnnotated(Object target, int requestCode, Class<? extends Annotation> type, Object arg) {
        // Only methods declared on the target's own class are seen, not inherited ones; private
        // ones are made accessible.
        for (Method m : target.getClass().getDeclaredMethods()) {
            Annotation a = m.getAnnotation(type);
            try {
                // value() is read reflectively, so any annotation type with an int value() works;
                // every matching method runs.
                if (a != null && (int) type.getMethod("value").invoke(a) == requestCode) {
                    m.setAccessible(true);
                    if (m.getParameterTypes().length == 0) m.invoke(target); else m.invoke(target, arg);
                }
            } catch (ReflectiveOperationException e) {
                // An exception thrown inside the called method arrives wrapped as
                // InvocationTargetException and ends up here too.
                throw new IllegalStateException(e);
            }
        }
    }

    /** 1 when the app may explain and ask again, 0 otherwise. */
    public static int getPermissionState(Context context, String permission) {
        // A context that is not an Activity always gives 0.
        return context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission) ? 1 : 0;
    }

    public static String getProcessName() {
        // Application.getProcessName exists from API level 28.
        return Application.getProcessName();
    }
}
