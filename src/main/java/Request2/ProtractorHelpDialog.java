/*
 * Plain dialog that inflates the protractor help layout in onCreate and dismisses itself when the
 * help button is clicked.
 */
package Request2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.hxandroid.scanaccts.R;

/** How to use the protractor; closed by its button. */
public class ProtractorHelpDialog extends Dialog {
    public ProtractorHelpDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_dialog_protractor_help);
        // findViewById runs after setContentView, so the button is looked up in this dialog's own
        // layout, which must contain tools_help_ok.
        findViewById(R.id.tools_help_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
