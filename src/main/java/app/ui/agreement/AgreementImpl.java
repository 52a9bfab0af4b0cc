/*
 * Implements LaunchModule: init registers this instance with the shared ServiceManager, keyed by
 * the interface's fully qualified name rather than this class's name, and launch opens
 * WebViewActivity with the title and url as intent extras. Registration happens only in init, so
 * nothing is registered until init has run. The remaining getters return values from
 * PasteManager.INSTANCE and name HomeActivity as the target class.
 */
package app.ui.agreement;

import android.content.Context;
import android.content.Intent;

import app.result.HomeActivity;
import app.result.WebViewActivity;

import com.weldeza.bridge.paster.PasteManager;

import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;
import app.bridge.api.registry.ServiceManager;
import app.bridge.api.sdk.LaunchModule;

public final class AgreementImpl implements LaunchModule {
    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, Strings.decode(""));
        ServiceManager manager = ServiceManager.instance;
        String name = LaunchModule.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, Strings.decode(""));
        manager.register(name, this);
    }

    @Override
    public void launch(Context context, String title, String url) {
        Intrinsics.checkNotNullParameter(title, Strings.decode(""));
        Intrinsics.checkNotNullParameter(url, Strings.decode(""));
        // Title and url are checked before this test, so a null for either throws even when
        // context is null; a null context alone makes launch do nothing.
        if (context != null) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(Strings.decode(""), title);
            intent.putExtra(Strings.decode(""), url);
            context.startActivity(intent);
        }

    }

    @Override
    public String getChannel() {
        return PasteManager.INSTANCE.getUserAgreement();
    }

    @Override
    public Class<?> getTargetClass() {
        return HomeActivity.class;
    }

    @Override
    public String getTitle() {
        return PasteManager.INSTANCE.getPrivacyAgreement();
    }
}
