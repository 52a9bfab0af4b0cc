package app.autostart.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import app.bridge.api.image.EventTracker;
import app.bridge.api.registry.ServiceManager;
import app.bridge.api.sdk.LaunchModule;
import app.bridge.api.user.UserModule;
import app.ui.base.LazyLoadFragment;

public final class AgreementFragment extends LazyLoadFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final void onCacheClicked$lambda$0(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            ServiceManager.INSTANCE.getService(UserModule.class).logout(context);
        }

    }

    public static final void onUserAgreementClicked$lambda$1(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        LaunchModule module = ServiceManager.INSTANCE.getService(LaunchModule.class);
        Context context = it.getContext();
        String title = fragment.getString(StringRes.userAgreementTitle);
        Intrinsics.checkNotNullExpressionValue(title, Strings.decode(""));
        module.launch(context, title, PasteManager.INSTANCE.getUserAgreement());
    }

    public static final void onPrivacyClicked$lambda$2(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        LaunchModule module = ServiceManager.INSTANCE.getService(LaunchModule.class);
        Context context = it.getContext();
        String title = fragment.getString(StringRes.privacyPolicyTitle);
        Intrinsics.checkNotNullExpressionValue(title, Strings.decode(""));
        module.launch(context, title, PasteManager.INSTANCE.getPrivacyAgreement());
    }

    public static final void onAboutClicked$lambda$4(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            fragment.startActivity(new Intent(context, AgreementActivity.class));
        }

    }

    public static final void onSignClicked$lambda$5(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            EventTracker.Defaults.launch(ServiceManager.INSTANCE.getService(EventTracker.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_COMMON_SIGN), null, 4, null);
        }

    }

    public static final void onCarClicked$lambda$6(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            EventTracker.Defaults.launch(ServiceManager.INSTANCE.getService(EventTracker.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_CAR), null, 4, null);
        }

    }

    public static final void onWordWriteClicked$lambda$7(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            EventTracker.Defaults.launch(ServiceManager.INSTANCE.getService(EventTracker.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_WORD_WRITE_PHOTO), null, 4, null);
        }

    }

    public static final void onCommonClicked$lambda$8(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Context context = fragment.getContext();
        if (context != null) {
            EventTracker.Defaults.launch(ServiceManager.INSTANCE.getService(EventTracker.class), context, ResultConfigProvider.INSTANCE.createConfig(ResultType.TYPE_COMMON), null, 4, null);
        }

    }

    public static final void onFeedbackClicked$lambda$9(AgreementFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, Strings.decode(""));
        Feedback.openFeedback(fragment.getHostActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, Strings.decode(""));
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout cacheLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.cacheId);
        if (cacheLayout != null) {
            cacheLayout.setOnClickListener(v -> onCacheClicked$lambda$0(this, v));
        }

        RelativeLayout commonLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.commonId);
        if (commonLayout != null) {
            commonLayout.setOnClickListener(v -> onCommonClicked$lambda$8(this, v));
        }

        RelativeLayout wordWriteLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.wordWriteId);
        if (wordWriteLayout != null) {
            wordWriteLayout.setOnClickListener(v -> onWordWriteClicked$lambda$7(this, v));
        }

        RelativeLayout carLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.carId);
        if (carLayout != null) {
            carLayout.setOnClickListener(v -> onCarClicked$lambda$6(this, v));
        }

        RelativeLayout signLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.signId);
        if (signLayout != null) {
            signLayout.setOnClickListener(v -> onSignClicked$lambda$5(this, v));
        }

        RelativeLayout privacyLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.privacyId);
        if (privacyLayout != null) {
            privacyLayout.setOnClickListener(v -> onPrivacyClicked$lambda$2(this, v));
        }

        RelativeLayout userAgreementLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.userAgreementId);
        if (userAgreementLayout != null) {
            userAgreementLayout.setOnClickListener(v -> onUserAgreementClicked$lambda$1(this, v));
        }

        RelativeLayout feedbackLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.feedbackId);
        if (feedbackLayout != null) {
            feedbackLayout.setOnClickListener(v -> onFeedbackClicked$lambda$9(this, v));
        }

        RelativeLayout aboutLayout = (RelativeLayout)this.findCachedView(SettingsViewIds.aboutId);
        aboutLayout.setOnClickListener(v -> onAboutClicked$lambda$4(this, v));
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
        return SettingsLayoutIds.settingsLayoutId;
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Finds a view in the fragment's root by id and caches it for later lookups.
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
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
