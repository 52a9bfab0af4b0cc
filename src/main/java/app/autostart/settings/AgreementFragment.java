/*
 * Shows a settings page whose rows, once the view exists, are wired to static click handlers that
 * each receive the fragment and the clicked view. The handlers get modules from ServiceManager.
 * LaunchModule opens agreement text, CameraModule starts a capture flow configured by a
 * ResultType, and UserModule is called for the cache row. Plain intents open the about screen and
 * the feedback page. Views are found through findCachedView, which stores each lookup in
 * viewCache. onDestroyView empties that cache, so views from a destroyed layout are never handed
 * out again.
 */
package app.autostart.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.result.AgreementActivity;

import com.weldeza.bridge.home.ResultType;
import com.weldeza.bridge.paster.PasteManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.extras.Feedback;
import sdk.env.core.AppContextHolder;
import app.bridge.autostart.ui.SettingsViewIds;
import app.bridge.autostart.ui.SettingsLayoutIds;
import app.autostart.util.Strings;
import app.bridge.api.image.ResultConfigProvider;
import app.bridge.api.image.CameraModule;
import app.bridge.api.registry.ServiceManager;
import app.bridge.api.sdk.LaunchModule;
import app.bridge.api.user.UserModule;
import app.ui.base.LazyLoadFragment;

public final class AgreementFragment extends LazyLoadFragment {
    /**
     * Keyed by view id. It holds views of the current layout only; clearViewCache empties it
     * whenever the view is destroyed, so a recreated layout is looked up afresh.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Calls logout on UserModule with the fragment's context. Nothing happens when getContext
     * returns null because the fragment is detached.
     */
    public static final void onCacheClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            ServiceManager.INSTANCE.getService(UserModule.class).logout(context);
        }

    }

    /**
     * Takes its context from the clicked view, not the fragment. The page title comes from string
     * resources and the content from PasteManager's user agreement.
     */
    public static final void onUserAgreementClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        LaunchModule module = ServiceManager.INSTANCE.getService(LaunchModule.class);
        Context context = view.getContext();
        String title = fragment.getString(StringRes.userAgreementTitle);
        Intrinsics.checkNotNullExpressionValue(title, Strings.decode(""));
        module.launch(context, title, PasteManager.INSTANCE.getUserAgreement());
    }

    /**
     * Follows the same flow as onUserAgreementClicked, with the privacy title and PasteManager's
     * privacy agreement.
     */
    public static final void onPrivacyClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        LaunchModule module = ServiceManager.INSTANCE.getService(LaunchModule.class);
        Context context = view.getContext();
        String title = fragment.getString(StringRes.privacyPolicyTitle);
        Intrinsics.checkNotNullExpressionValue(title, Strings.decode(""));
        module.launch(context, title, PasteManager.INSTANCE.getPrivacyAgreement());
    }

    /**
     * Starts AgreementActivity only while the fragment still has a context.
     */
    public static final void onAboutClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            fragment.startActivity(new Intent(context, AgreementActivity.class));
        }

    }

    /**
     * The camera handlers differ only in the ResultType passed to createConfig. The trailing null,
     * 4 and null are passed unchanged to CameraModule.Defaults.launch.
     */
    public static final void onSignClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            CameraModule.Defaults.launch(ServiceManager.INSTANCE.getService(CameraModule.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_COMMON_SIGN), null, 4, null);
        }

    }

    public static final void onCarClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            CameraModule.Defaults.launch(ServiceManager.INSTANCE.getService(CameraModule.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_CAR), null, 4, null);
        }

    }

    public static final void onWordWriteClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            CameraModule.Defaults.launch(ServiceManager.INSTANCE.getService(CameraModule.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_WORD_WRITE_PHOTO), null, 4, null);
        }

    }

    public static final void onCommonClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            CameraModule.Defaults.launch(ServiceManager.INSTANCE.getService(CameraModule.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_COMMON), null, 4, null);
        }

    }

    /**
     * Passes the host activity to Feedback.openFeedback. Unlike the camera handlers, it does not
     * check for a context first.
     */
    public static final void onFeedbackClicked(AgreementFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Feedback.openFeedback(fragment.getHostActivity());
    }

    @Override
    public void onDestroyView() {
        // super runs first and the cache is cleared afterwards, so no view from the destroyed
        // hierarchy reaches the next onViewCreated.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, Strings.decode(""));
        // super is called before any lookup. findCachedView depends on getView, which returns the
        // root once onCreateView has produced it.
        super.onViewCreated(view, savedInstanceState);
        // Each row is optional: an id missing from the layout yields null, and that row simply
        // gets no listener.
        View cacheLayout = this.findCachedView(SettingsViewIds.cacheId);
        if (cacheLayout != null) {
            cacheLayout.setOnClickListener(v -> onCacheClicked(this, v));
        }

        View commonLayout = this.findCachedView(SettingsViewIds.commonId);
        if (commonLayout != null) {
            commonLayout.setOnClickListener(v -> onCommonClicked(this, v));
        }

        View wordWriteLayout = this.findCachedView(SettingsViewIds.wordWriteId);
        if (wordWriteLayout != null) {
            wordWriteLayout.setOnClickListener(v -> onWordWriteClicked(this, v));
        }

        View carLayout = this.findCachedView(SettingsViewIds.carId);
        if (carLayout != null) {
            carLayout.setOnClickListener(v -> onCarClicked(this, v));
        }

        View signLayout = this.findCachedView(SettingsViewIds.signId);
        if (signLayout != null) {
            signLayout.setOnClickListener(v -> onSignClicked(this, v));
        }

        View privacyLayout = this.findCachedView(SettingsViewIds.privacyId);
        if (privacyLayout != null) {
            privacyLayout.setOnClickListener(v -> onPrivacyClicked(this, v));
        }

        View userAgreementLayout = this.findCachedView(SettingsViewIds.userAgreementId);
        if (userAgreementLayout != null) {
            userAgreementLayout.setOnClickListener(v -> onUserAgreementClicked(this, v));
        }

        View feedbackLayout = this.findCachedView(SettingsViewIds.feedbackId);
        if (feedbackLayout != null) {
            feedbackLayout.setOnClickListener(v -> onFeedbackClicked(this, v));
        }

        View aboutLayout = this.findCachedView(SettingsViewIds.aboutId);
        aboutLayout.setOnClickListener(v -> onAboutClicked(this, v));
        // The version label shows the version name read from AppContextHolder.
        TextView versionView = (TextView)this.findCachedView(SettingsViewIds.versionId);
        if (versionView != null) {
            versionView.setText(AppContextHolder.getVersionName());
        }

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        // Supplies the settings layout id that LazyLoadFragment asks for.
        return SettingsLayoutIds.settingsLayoutId;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Finds a view in the fragment's root by id and caches it for later lookups.
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        // A cache hit returns at once without walking the view tree.
        View view = cache.get(id);
        if (view == null) {
            // When there is no root view or the id is absent, nothing is cached and null is
            // returned, so a later call tries findViewById again.
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }

        return view;
    }
}
