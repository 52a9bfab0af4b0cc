/*
 * Asks the user for a whole number, prefilled from Prefs with a default of 150. On OK with
 * non-empty text it stores the parsed value in Prefs and then calls the subclass's onConfirm.
 * Cancel just closes the dialog.
 */
package ui.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.Objects;

import app.autostart.util.Strings;
import app.feature.core.home.DrawableIds;
import app.feature.core.home.LayoutIds;
import app.feature.core.home.ViewIds;

public abstract class InputDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    /**
     * Assigned in onCreate, so onClick relies on onCreate having run first.
     */
    public EditText editText;

    public InputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.dialogOk) {
            // Empty text shows a short toast and keeps the dialog open, because the return skips
            // dismiss().
            if (editText.getText().toString().isEmpty()) {
                ShadowToast.show(Toast.makeText(activity, Strings.decode(""), Toast.LENGTH_SHORT));
                return;
            }
            // The value is saved before onConfirm runs, so the callback sees it stored. Prefs.put
            // writes it with putInt because the argument is an Integer.
            Prefs.put(activity, Strings.decode(""), Integer.parseInt(editText.getText().toString()));
            onConfirm();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialogInput);
        findViewById(ViewIds.dialogOk).setOnClickListener(this);
        findViewById(ViewIds.dialogCancel).setOnClickListener(this);
        editText = findViewById(ViewIds.inputText);
        // Passing an Integer default makes Prefs.get read with getInt and return an Integer. The
        // value 150 is shown until something has been saved.
        int height = (int) Prefs.get(activity, Strings.decode(""), 150);
        editText.setText(height + "");
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(getWindow()).setGravity(Gravity.CENTER);
        Objects.requireNonNull(getWindow()).setBackgroundDrawableResource(DrawableIds.dialogBackground);
        Objects.requireNonNull(getWindow()).setAttributes(lp);
    }

    /**
     * Called only after the typed value has been stored, just before the dialog dismisses.
     */
    public abstract void onConfirm();
}
