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

import runtime.jvm.internal.Checks;

public final class ToolsBoxManage {
    public static final ToolsBoxManage INSTANCE = new ToolsBoxManage();

    public final Fragment getDefaultFragment() {
        return new ToolsBoxFragment();
    }

    public final void goProtractorActivity(Context context) {
        Checks.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, ProtractorCameraActivity.class));
    }

    public final void goSpiritActivity(Context context) {
        Checks.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, InclinometerActivity.class));
    }

    public final void goDecibelActivity(Context context) {
        Checks.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, RecordActivity.class));
    }

    public final void goRulerActivity(Context context) {
        Checks.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, BackOnlyActivity.class));
    }

    public final void goSmartMeasureHelpActivity(Context context) {
        Checks.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, TitleBarBackActivity.class));
    }

    public final void goGuaHuaActivity(Context context) {
        Checks.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, GuaHuaActivity.class));
    }
}
