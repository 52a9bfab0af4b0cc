/*
 * Shows a modal confirm dialog from the confirm layout, where OK and Cancel both just close it.
 * The back key and outside touches cannot close it, and its window is widened to full width,
 * centred and given the dialog background.
 */
package ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.Objects;

import app.feature.core.home.DrawableIds;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

    public ConfirmDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View view) {
        // Either button takes this same path, so no result is reported to the caller.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogConfirm);
        findViewById(ViewIds.dialogCancel).setOnClickListener(this);
        findViewById(ViewIds.dialogOk).setOnClickListener(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The width change takes effect only when setAttributes writes lp back below; editing lp
        // alone does not resize the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableIds.dialogBackground);
        Objects.requireNonNull(getWindow()).setAttributes(lp);
    }

}
