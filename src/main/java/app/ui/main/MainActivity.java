/*
 * Shows a compliance screen with the app name, a close button and two underlined links. The links
 * open the privacy policy and the user agreement through the launch module. onCreate inflates the
 * layout, hides the action-bar title and then wires every view through findCachedView, which
 * stores each lookup in viewCache. Click handling sits in static methods that take the activity
 * explicitly, and the lambdas only forward to them.
 */
package app.ui.main;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import sdk.env.core.AppContextHolder;

import app.bridge.api.registry.ServiceLocator;
import app.bridge.api.sdk.LaunchModule;
import app.core.client.base.activity.BaseActivity;
import app.ui.common.LayoutResIds;
import app.ui.common.StringResIds;
import app.ui.common.ViewIds;

/**
 * 合规页：展示隐私政策与用户协议链接。
 */
public class MainActivity extends BaseActivity {
    /**
     * Maps view id to view. findCachedView fills it lazily on the first successful lookup of each
     * id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final void onPrivacyClick(MainActivity activity, View view) {
        // Resolves the launch module from the service locator on every click. It opens the paste
        // manager's privacy-agreement address under the privacy policy title resource.
        ServiceLocator.instance.getService(LaunchModule.class).launch(view.getContext(), activity.getString(StringResIds.privacyPolicyTitle), PasteManager.INSTANCE.getPrivacyAgreement());

    }

    public static final void onCloseClick(MainActivity activity, View view) {
        activity.finish();
    }

    public static final void onUserAgreementClick(MainActivity activity, View view) {
        // Same flow as the privacy link, using the user-agreement title and address.
        ServiceLocator.instance.getService(LaunchModule.class).launch(view.getContext(), activity.getString(StringResIds.userAgreementTitle), PasteManager.INSTANCE.getUserAgreement());
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        setContentView(LayoutResIds.activityMain);

        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        ((TextView)findCachedView(ViewIds.appNameText)).setText(AppContextHolder.getAppName());
        ((ImageView)findCachedView(ViewIds.closeButton)).setOnClickListener(view -> onCloseClick(MainActivity.this, view));
        // Copies the layout's current text into a SpannableString so a span can be attached.
        SpannableString privacySpan = new SpannableString(((TextView) findCachedView(ViewIds.privacyText)).getText().toString());
        // Underlines characters 0 to 3 only. The text must be at least four characters long, or
        // setSpan throws IndexOutOfBoundsException. EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge outside the underline.
        privacySpan.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)findCachedView(ViewIds.privacyText)).setText(privacySpan);
        ((TextView)findCachedView(ViewIds.privacyText)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)findCachedView(ViewIds.privacyText)).setOnClickListener(view -> onPrivacyClick(MainActivity.this, view));
        SpannableString userAgreementSpan =  new SpannableString(((TextView) findCachedView(ViewIds.userAgreementText)).getText().toString());
        // Same four-character underline rule applies to the user-agreement text.
        userAgreementSpan.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)findCachedView(ViewIds.userAgreementText)).setText(userAgreementSpan);
        ((TextView)findCachedView(ViewIds.userAgreementText)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView)findCachedView(ViewIds.userAgreementText)).setOnClickListener(view -> onUserAgreementClick(MainActivity.this, view));
    }

    /**
     * 按 id 查找视图，找到后缓存。
     */
    public View findCachedView(int id) {

        View view = this.viewCache.get(id);
        // A lookup that finds nothing is not cached, so a missing id is searched again on each
        // call and keeps returning null.
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            }

            return view;
        } else {

            return view;
        }
    }

}
