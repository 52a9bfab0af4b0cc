package sdk.agreement.core;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * Stand-in for the agreement SDK the start attaches to: it keeps the application it is attached to
 * and whether its agreement page was asked for. The app's own consent dialog does the asking here.
 */
public final class Agreement {
    private static ApplicationLike attached;
    private static boolean shown;

    private Agreement() {
    }

    public static void attach(ApplicationLike app) {
        attached = app;
    }

    public static void show(ApplicationLike app) {
        attached = app;
        shown = true;
    }

    public static void show() {
        shown = attached != null;
    }
}
