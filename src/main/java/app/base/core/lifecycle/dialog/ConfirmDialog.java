/*
 * Shows a modal consent dialog whose message holds two highlighted, clickable links, and whose two
 * buttons report the user's choice. The constructor inflates the layout in a static helper before
 * the superclass runs. onCreate then binds the buttons and builds the styled message. Confirm and
 * cancel both dismiss the dialog and then pass true or false to the stored callback, while each
 * link opens a page named by a string resource through the LaunchModule taken from the
 * ServiceLocator.
 */
package app.base.core.lifecycle.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;
import app.bridge.api.registry.ServiceLocator;
import app.bridge.api.sdk.LaunchModule;
import app.core.lifecycle.SplashViewIds;
import app.core.lifecycle.SplashLayouts;
import app.core.lifecycle.ColorIds;
import app.core.lifecycle.StringRes;
import app.ui.dialog.SizedDialog;

@SuppressLint("InflateParams") public final class ConfirmDialog extends SizedDialog {
    
    /**
     * Receives true on confirm and false on cancel. The unchecked cast from the constructor's
     * wildcard type works because only Boolean values are ever passed to it.
     */
    public final Function1<Boolean, Unit> callback;
    public TextView confirmButton;
    public TextView cancelButton;

    @SuppressWarnings("unchecked")
    public ConfirmDialog(Context context, Function1<? super Boolean, Unit> callback) {
        // 56 marks the trailing arguments that are left at their defaults
        super(context, inflateContent(context, callback), 
                FrameLayout.LayoutParams.MATCH_PARENT, 0, 0, 0.0F, 56, null);
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    // Checks the parameters before the superclass is built, then inflates the dialog content
    private static View inflateContent(Context context, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        Intrinsics.checkNotNullParameter(callback, Strings.decode(""));
        // With a non-null root, inflate attaches the layout to that new FrameLayout and returns
        // the FrameLayout itself, so the dialog content is this wrapper rather than the layout's
        // own root view.
        View contentView = LayoutInflater.from(context).inflate(SplashLayouts.confirmDialog, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(contentView, Strings.decode(""));
        return contentView;
    }

    public static void onCancelClick(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, Strings.decode(""));
        // dismiss is called before the callback runs, in both this handler and the confirm
        // handler.
        dialog.dismiss(); dialog.callback.invoke(false);
    }

    public static void onConfirmClick(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, Strings.decode(""));
        dialog.dismiss(); dialog.callback.invoke(true);
    }
    
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        // With both flags off, neither a tap outside nor the back key closes the dialog, so it
        // closes only through the two buttons, and each of them invokes the callback.
        setCanceledOnTouchOutside(false); setCancelable(false);
    }
    
    /**
     * Offsets are fixed character indices into the resource string, which must be at least 18
     * characters long or setSpan throws. Range 3 to 9 covers indices 3 through 8 (six characters),
     * 10 to 18 covers indices 10 through 17 (eight), and index 9 stays plain. Each range gets a
     * highlight color, bold style and a click handler.
     */
    public final SpannableString buildMessage() {
        String full = getContext().getString(StringRes.terms_consent_text);
        Intrinsics.checkNotNullExpressionValue(full, Strings.decode(""));
        SpannableString ss = new SpannableString(full);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.highlightColor)), 
                10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.highlightColor)), 
                3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        ss.setSpan(new StyleSpan(Typeface.BOLD), 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // getContext here resolves to the dialog's method, since ClickableSpan has none, while the
        // launch itself uses the tapped view's context.
        ss.setSpan(new ClickableSpan() {
            @Override public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, Strings.decode(""));
                LaunchModule launchModule = ServiceLocator.instance.getService(LaunchModule.class);
                Context context = view.getContext();
                String page = getContext().getString(StringRes.second_link_target);
                Intrinsics.checkNotNullExpressionValue(page, Strings.decode(""));
                launchModule.launch(context, page, launchModule.getChannel());
            }
            // Overriding without calling super sets only the link color, so the default underline
            // is not drawn.
            @Override public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, Strings.decode(""));
                ds.setColor(ContextCompat.getColor(getContext(), ColorIds.linkColor));
            }
        }, 10, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        // Opens the page for the first range and passes the module's title, where the other link
        // passes its channel.
        ss.setSpan(new ClickableSpan() {
            @Override public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, Strings.decode(""));
                LaunchModule launchModule = ServiceLocator.instance.getService(LaunchModule.class);
                Context context = view.getContext();
                String message = getContext().getString(StringRes.firstLinkRes);
                Intrinsics.checkNotNullExpressionValue(message, Strings.decode(""));
                launchModule.launch(context, message, launchModule.getTitle());
            }
            @Override public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, Strings.decode(""));
                ds.setColor(ContextCompat.getColor(getContext(), ColorIds.linkColor));
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    
    public final void setupLinks() {
        // Unlike the buttons, this view is not null-checked, so the layout must contain it.
        TextView messageText = findViewById(SplashViewIds.confirmMessage);
        messageText.setText(buildMessage());
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void bindViews() {
        confirmButton = findViewById(SplashViewIds.confirmButton);
        cancelButton = findViewById(SplashViewIds.cancelButton);
        // A missing button is skipped rather than causing a failure, and the links are set up
        // either way.
        if (confirmButton != null) confirmButton.setOnClickListener(v -> onConfirmClick(this, v));
        if (cancelButton != null) cancelButton.setOnClickListener(v -> onCancelClick(this, v));
        setupLinks();
    }
}
