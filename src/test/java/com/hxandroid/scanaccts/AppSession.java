/*
 * Plays one run of the app under Robolectric. It creates the manifest's content providers, then
 * builds the launcher activity from the launch intent. Each screen is printed as an indented tree
 * of visible views with resource names and texts. If a dialog is showing, the first clickable
 * TextView in it is tapped. Then the looper's clock is advanced until the screen starts another
 * activity, which becomes the next screen. The run ends after six screens or when nothing more is
 * started.
 */
package com.hxandroid.scanaccts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * One run of the program in its host: the manifest's Application, the LAUNCHER activity, then each
 * activity that a screen starts, each screen's views printed with their ids and texts. On the
 * consent dialog the user taps its first button (agree).
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {

    @Test
    public void run() throws Exception {
        // Shows which Application class Robolectric built from the manifest.
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Providers are created before the first activity, in the order a process start uses.
        startProviders();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // At most six screens, so an app that keeps starting activities still ends the run.
        for (int screen = 0; activity != null && screen < 6; screen++) {
            // Runs pending main-thread tasks so the printed tree shows the screen after its posted
            // updates.
            ShadowLooper.idleMainLooper();
            print(activity);
            // getLatestDialog can return a dialog from an earlier screen; the isShowing check
            // skips one already closed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog " + dialog.getClass().getName());
                printView(dialog.getWindow().getDecorView(), "    ");
                View agree = firstClickable(dialog.getWindow().getDecorView());
                if (agree != null) {
                    System.out.println("  user taps " + describe(agree));
                    agree.performClick();
                }
            }
            // Waits up to 40 × 500 ms = 20 s of looper time for a timed start. The peek leaves the
            // start in the queue, and the next line takes it.
            for (int i = 0; i < 40 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            System.out.println("-> starts " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("app session ok");
    }

    /** The system's part when the process starts: every provider that the manifest declares is created. */
    public static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // create(info) hands the manifest's ProviderInfo to the provider as it is created.
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        printView(activity.getWindow().getDecorView(), "  ");
    }

    private static void printView(View view, String indent) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        System.out.println(indent + describe(view));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printView(group.getChildAt(i), indent + "  ");
        }
    }

    private static String describe(View view) {
        StringBuilder s = new StringBuilder(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as ids
                // made at run time; the hex value is printed instead.
                s.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                s.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            s.append(" \"").append(((TextView) view).getText()).append('"');
        }
        return s.toString();
    }

    /**
     * Depth-first and in child order, so the view found is the earliest in the tree. Views that
     * are not VISIBLE and their children are never chosen.
     */
    private static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only TextViews (Buttons included) that have a click listener count.
        if (view instanceof TextView && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstClickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
