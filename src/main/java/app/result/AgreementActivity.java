/*
 * Shows the agreement page: it sets the layout, hides the action bar title, fills in the privacy
 * policy title and wires the back button to finish the activity. It also turns the privacy and
 * user agreement texts into underlined, clickable links. A click on either link looks up the
 * LaunchModule through ServiceLocator and passes it this activity, a name from a string resource
 * and the matching agreement value from PasteManager. Every view lookup goes through
 * findCachedView, so each id reaches findViewById only until the view has been found once.
 */
package app.result;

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

import app.bridge.api.registry.ServiceLocator;
import app.bridge.api.sdk.LaunchModule;
import app.core.common.settings.PageViewIds;
import app.core.common.settings.PageLayoutIds;
import app.autostart.settings.StringRes;
import app.core.common.ui.base.BaseCompatActivity;
import sdk.env.core.AppContextHolder;

public final class AgreementActivity extends BaseCompatActivity {
    /**
     * Maps view ids to views and is filled lazily by findCachedView; only views that were found
     * are stored, never null.
     */
    public Map<Integer, View> viewCache;

    public AgreementActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup, because findCachedView finds and caches
        // nothing until the views exist.
        setContentView(PageLayoutIds.agreementLayout);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The null checks let a layout that lacks one of these views skip that step instead of
        // failing.
        TextView privacyTitle = (TextView)findCachedView(PageViewIds.privacyTitle);
        if (privacyTitle != null) {
            privacyTitle.setText(AppContextHolder.getPrivacyPolicyTitle());
        }
        ImageView backButton = (ImageView)findCachedView(PageViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Underline the first four characters of each link text.
        SpannableString privacySpan = new SpannableString(((TextView)findCachedView(PageViewIds.privacyLink))
                .getText().toString());
        // The span covers indexes 0 to 3, and setSpan throws IndexOutOfBoundsException when the
        // link text has fewer than four characters. EXCLUSIVE_EXCLUSIVE keeps text later inserted
        // at either edge from being underlined.
        privacySpan.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView privacyLink = (TextView)findCachedView(PageViewIds.privacyLink);
        if (privacyLink != null) {
            // Replaces the text with the spanned copy; the text was read back as a plain String,
            // so any span it had before is dropped.
            privacyLink.setText(privacySpan);
        }
        TextView privacyLink2 = (TextView)findCachedView(PageViewIds.privacyLink);
        if (privacyLink2 != null) {
            // LinkMovementMethod lets clickable spans inside the text react to touches.
            privacyLink2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView privacyLink3 = (TextView)findCachedView(PageViewIds.privacyLink);
        if (privacyLink3 != null) {
            privacyLink3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The service is fetched on each click and used without a null check, so a
                    // LaunchModule must already be registered with ServiceLocator.
                    LaunchModule launchModule = ServiceLocator.INSTANCE.getService(LaunchModule.class);
                    String string = AgreementActivity.this.getString(StringRes.privacyAgreementName);
                    launchModule.launch(AgreementActivity.this, string, PasteManager.INSTANCE.getPrivacyAgreement());
                }
            });
        }
        SpannableString userAgreementSpan = new SpannableString(((TextView)findCachedView(PageViewIds.userLink))
                .getText().toString());
        // Same four-character precondition as the privacy link: a user link text shorter than four
        // characters makes setSpan throw.
        userAgreementSpan.setSpan(new UnderlineSpan(), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView userLink = (TextView)findCachedView(PageViewIds.userLink);
        if (userLink != null) {
            userLink.setText(userAgreementSpan);
        }
        TextView userLink2 = (TextView)findCachedView(PageViewIds.userLink);
        if (userLink2 != null) {
            userLink2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView userLink3 = (TextView)findCachedView(PageViewIds.userLink);
        if (userLink3 != null) {
            userLink3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LaunchModule launchModule = ServiceLocator.INSTANCE.getService(LaunchModule.class);
                    String string = AgreementActivity.this.getString(StringRes.userAgreementName);
                    // Same launch path as the privacy link, with the user agreement name and the
                    // user agreement value from PasteManager.
                    launchModule.launch(AgreementActivity.this, string, PasteManager.INSTANCE.getUserAgreement());
                }
            });
        }
    }

    // Looks a view up by id and caches it.
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(id);
        // On a cache miss it falls back to findViewById. Only non-null results are stored, so an
        // id absent from the layout is searched again on every call and returns null each time.
        if (cachedView == null) {
            cachedView = findViewById(id);
            if (cachedView != null) {
                viewCache.put(id, cachedView);
            }
            else {
                cachedView = null;
            }
        }
        return cachedView;
    }
}
