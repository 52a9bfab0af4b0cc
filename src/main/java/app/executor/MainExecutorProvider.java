package app.executor;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2;

import app.ui.list.MainThreadExecutor;
import app.autostart.util.Strings;

public final class MainExecutorProvider {
    public static final Executor provide(Context context) {
        u43cu442u442_2.аша(context, Strings.decode(""));
        if (Build.VERSION.SDK_INT >= 28) {
            Executor executor = context.getMainExecutor();
            u43cu442u442_2.ааар(executor, Strings.decode(""));
            return executor;
        }
        // Context.getMainExecutor() needs API 28; older devices get an own main-thread executor
        return new MainThreadExecutor();
    }
}
