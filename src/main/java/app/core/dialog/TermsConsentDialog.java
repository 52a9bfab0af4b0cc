/*
 * Shows a non-cancelable terms dialog whose message carries two bold, colored, tappable ranges,
 * each opening a target through the LaunchModule service. The constructor inflates the layout and
 * stores the listener, and onCreate styles the window, then setupViews wires the two buttons and
 * calls setupMessage, which applies the text built by buildTermsText. Pressing accept or reject
 * dismisses the dialog and then passes true or false to the listener. Back presses and outside
 * touches cannot close it.
 */
package app.core.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.ui.consent.ColorRes;
import app.core.ui.consent.IdRes;
import app.core.ui.consent.LayoutRes;
import app.core.lifecycle.StringRes;
import app.ui.dialog.SizedDialog;
import app.bridge.api.registry.ServiceLocator;
import app.bridge.api.sdk.LaunchModule;

/**
 * Non-cancelable dialog that asks the user to accept or reject the terms.
 * The answer is passed to the listener after the dialog is dismissed.
 */
@SuppressLint("InflateParams")
public final class TermsConsentDialog extends SizedDialog {

    /**
     * Receives true on accept and false on reject, once per button press.
     */
    public final Function1<Boolean, Unit> listener;

    public TextView acceptView;
    public TextView rejectView;

    public TermsConsentDialog(
            Context context,
            Function1<? super Boolean, Unit> listener
    ) {
        // With a non-null root, the two-argument inflate attaches the layout to the new
        // FrameLayout and returns that FrameLayout, so the wrapper is what gets handed to the
        // superclass and gives the layout its parameters.
        super(
                context,
                LayoutInflater.from(context).inflate(
                        LayoutRes.dialog_terms_consent,
                        new FrameLayout(context)
                ),
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // A function that takes any supertype of Boolean can also take a Boolean, so this
        // unchecked cast is sound for how the listener is called.
        this.listener = (Function1<Boolean, Unit>) listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        if (window != null) {
            // Clears the decor padding so the content can reach the window edges, with the
            // transparent background below showing only the layout's own shape.
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Runs after super.onCreate so the content view already exists and findViewById can find
        // the buttons and message.
        setupViews();

        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    public void setupViews() {
        acceptView = findViewById(IdRes.consent_accept);
        rejectView = findViewById(IdRes.consent_reject);

        // The buttons are optional in the layout; a missing one simply gets no handler.
        if (acceptView != null) {
            acceptView.setOnClickListener(v -> onAcceptClick(this, v));
        }

        if (rejectView != null) {
            rejectView.setOnClickListener(v -> onRejectClick(this, v));
        }

        // Unlike the buttons, the message view is not null-checked, so the layout must contain
        // consent_message or setupMessage fails.
        setupMessage();
    }

    /**
     * Applies spans at fixed character offsets 130 to 136 and 137 to 145. The loaded string must
     * be at least 145 characters long, or setSpan throws IndexOutOfBoundsException.
     */
    public SpannableString buildTermsText() {
        String text =
                getContext().getString(StringRes.terms_consent_text);
        SpannableString spannable =
                new SpannableString(text);

        spannable.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(
                                getContext(),
                                ColorRes.terms_highlight
                        )
                ),
                137,
                145,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(
                                getContext(),
                                ColorRes.terms_highlight
                        )
                ),
                130,
                136,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                137,
                145,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                130,
                136,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The 137 to 145 range opens second_link_target with the module's channel as the third
        // argument.
        spannable.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        // Looks the service up on each tap rather than once at build time.
                        LaunchModule launchModule =
                                ServiceLocator.instance.getService(
                                        LaunchModule.class
                                );

                        // Launches from the tapped view's context, while the target string comes
                        // from the dialog's context.
                        Context context = widget.getContext();

                        launchModule.launch(
                                context,
                                getContext().getString(
                                        StringRes.second_link_target
                                ),
                                launchModule.getChannel()
                        );
                    }

                    // Overriding without calling super replaces the default link look, so the text
                    // takes the terms_link color and gets no underline.
                    @Override
                    public void updateDrawState(
                            @NonNull TextPaint ds
                    ) {

                        ds.setColor(
                                ContextCompat.getColor(
                                        getContext(),
                                        ColorRes.terms_link
                                )
                        );
                    }
                },
                137,
                145,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The 130 to 136 range opens first_link_target, passing the module's title where the other
        // span passes its channel.
        spannable.setSpan(
                new ClickableSpan() {

                    @Override
                    public void onClick(
                            @NonNull View widget
                    ) {

                        LaunchModule launchModule =
                                ServiceLocator.instance.getService(
                                        LaunchModule.class
                                );

                        Context context = widget.getContext();

                        launchModule.launch(
                                context,
                                getContext().getString(
                                        StringRes.first_link_target
                                ),
                                launchModule.getTitle()
                        );
                    }

                    @Override
                    public void updateDrawState(
                            @NonNull TextPaint ds
                    ) {

                        ds.setColor(
                                ContextCompat.getColor(
                                        getContext(),
                                        ColorRes.terms_link
                                )
                        );
                    }
                },
                130,
                136,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }

    public void setupMessage() {
        TextView messageView =
                findViewById(IdRes.consent_message);

        messageView.setText(
                buildTermsText()
        );
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans, so
        // neither link would respond.
        messageView.setMovementMethod(
                LinkMovementMethod.getInstance()
        );
    }

    // ── Click handlers ─────────────────────────────────────────────────────────

    public static void onAcceptClick(
            TermsConsentDialog dialog,
            View v
    ) {
        // Dismissing first means the listener runs after the dialog is closed, so it can safely
        // show another dialog.
        dialog.dismiss();
        dialog.listener.invoke(true);
    }

    public static void onRejectClick(
            TermsConsentDialog dialog,
            View v
    ) {
        dialog.dismiss();
        // Rejection reports false through the same listener. Because the dialog cannot be
        // canceled, one of the two buttons is the only way to dismiss it.
        dialog.listener.invoke(false);
    }
}
