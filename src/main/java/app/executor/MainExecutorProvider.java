/*
 * Returns an Executor that runs work on the main thread. It picks the platform's own main executor
 * or a local fallback, depending on the device API level.
 */
package app.executor;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import app.ui.list.MainThreadExecutor;
import app.autostart.util.Strings;

public final class MainExecutorProvider {
    /**
     * A new fallback executor is created on every call below API 28, while newer devices return
     * the Context's executor.
     */
    public static final Executor provide(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        if (Build.VERSION.SDK_INT >= 28) {
            Executor executor = context.getMainExecutor();
            Intrinsics.checkNotNullExpressionValue(executor, Strings.decode(""));
            return executor;
        }
        // Context.getMainExecutor() needs API 28; older devices get an own main-thread executor
        return new MainThreadExecutor();
    }
}
