/*
 * Gives static entry points that open the toolbox screens. Each method checks that its context is
 * not null and then starts one activity class through an explicit Intent built on that context.
 * getDefaultFragment builds the toolbox fragment that hosts these tools.
 */
package org.brilaria.template.tools;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.result.RecordActivity;
import app.result.GuaHuaActivity;
import app.result.ProtractorCameraActivity;
import app.result.BackOnlyActivity;
import app.result.InclinometerActivity;
import app.result.TitleBarBackActivity;

import template_toolsbox.ToolsBoxFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsBoxManage {
    /**
     * The navigation methods are static, so calling them does not need this instance. Only
     * getDefaultFragment is an instance method.
     */
    public static final ToolsBoxManage INSTANCE = new ToolsBoxManage();

    public final Fragment getDefaultFragment() {
        // Each call returns a new fragment, so a caller that wants to keep one instance must store
        // it.
        return new ToolsBoxFragment();
    }

    public static void goProtractorActivity(Context context) {
        // A null context makes this check throw before any Intent is built. The same holds for
        // every navigation method below.
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, ProtractorCameraActivity.class));
    }

    public static void goSpiritActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, InclinometerActivity.class));
    }

    public static void goDecibelActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    public static void goRulerActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, BackOnlyActivity.class));
    }

    public static void goSmartMeasureHelpActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, TitleBarBackActivity.class));
    }

    public static void goGuaHuaActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, GuaHuaActivity.class));
    }
}
