package app.ui.agreement;

import android.content.Context;
import android.content.Intent;

import app.result.HomeActivity;
import app.result.WebViewActivity;

import com.weldeza.bridge.paster.PasteManager;

import runtime.internal.checks.Checks;

import app.autostart.util.Strings;
import app.bridge.api.registry.ServiceManager;
import app.bridge.api.sdk.LaunchModule;

public final class AgreementImpl implements LaunchModule {
    @Override
    public void init(Context context) {
        Checks.checkNotNullParameter(context, Strings.decode(""));
        ServiceManager manager = ServiceManager.INSTANCE;
        String name = LaunchModule.class.getName();
        Checks.checkNotNullExpressionValue(name, Strings.decode(""));
        manager.register(name, this);
    }

    @Override
    public void launch(Context context, String title, String url) {
        Checks.checkNotNullParameter(title, Strings.decode(""));
        Checks.checkNotNullParameter(url, Strings.decode(""));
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
