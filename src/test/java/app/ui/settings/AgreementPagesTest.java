/*
 * Robolectric tests of the about, settings and agreements pages. Each click is followed through
 * the activity that it starts. The opened helper takes that start from the shadow's queue and
 * checks its target class. The returned Intent then builds the next page, so its extras carry
 * over.
 */
package app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hxandroid.scanaccts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.autostart.settings.AgreementFragment;
import app.bridge.autostart.ui.SettingsViewIds;
import app.result.AgreementActivity;
import app.result.CachedViewActivity;
import app.result.ContentActivity;
import app.ui.common.ViewIds;
import sdk.env.core.AppContextHolder;

/** The about page, the settings page and the agreements page it opens. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {
    /**
     * getNextStartedActivity removes the start from the queue, so each call checks the next start
     * only once. If nothing was started, the intent is null and the assert throws.
     */
    private static Intent opened(Activity from, Class<?> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aboutPageShowsTheAppNameAndCloses() {
        CachedViewActivity about = Robolectric.buildActivity(CachedViewActivity.class).setup().get();
        // "Security" is the app_name value that ResourcesTest also checks.
        assertEquals("Security", ((TextView) about.findViewById(ViewIds.appNameText)).getText().toString());
        assertEquals(about.getString(R.string.pages_privacy_policy), ((TextView) about.findViewById(ViewIds.privacyText)).getText().toString());
        about.findViewById(ViewIds.closeButton).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsAboutRowOpensTheAgreementsPage() {
        AppCompatActivity host = Robolectric.buildActivity(ContentActivity.class).setup().get();
        AgreementFragment settings = new AgreementFragment();
        // commitNow attaches the fragment at once, so requireView has a view on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        assertEquals("1.0.0", ((TextView) settings.requireView().findViewById(SettingsViewIds.versionId)).getText().toString());
        settings.requireView().findViewById(SettingsViewIds.aboutId).performClick();
        Intent agreements = opened(host, AgreementActivity.class);

        // Built from the Intent that the settings row sent, not a bare one, so the page gets the
        // same extras.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, agreements).setup().get();
        assertEquals(AppContextHolder.getPrivacyPolicyTitle(), ((TextView) page.findViewById(app.core.common.settings.PageViewIds.privacyTitle)).getText().toString());
        page.findViewById(app.core.common.settings.PageViewIds.privacyLink).performClick();
        opened(page, app.result.WebViewActivity.class);
        page.findViewById(app.core.common.settings.PageViewIds.backButton).performClick();
        assertTrue(page.isFinishing());
    }
}
