/*
 * Checks the in-app web pages under Robolectric, where the WebView shadow only records loads and
 * history instead of fetching anything. WebViewActivity is opened with title and url extras, and
 * its WebViewClient and WebChromeClient are called directly to test link loading, JS alerts and
 * SSL errors. WebViewActivity2 loads a fixed address and walks back through pushed history on the
 * back key. ContentActivity is checked only for setting up its content.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.autostart.util.Strings;
import app.core.common.settings.PageViewIds;

/** The in-app web page as the agreement links open it. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * A loopback address; it is only recorded by the shadow, never fetched.
     */
    private static final String URL = "http://127.0.0.1/terms.html";

    private WebViewActivity open() {
        // the extras as AgreementImpl.launch puts them: title, then url (both keys are hidden strings)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra(Strings.decode(""), "Terms");
        intent.putExtra(Strings.decode(""), URL);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlExtraOnceAndFollowsLinksItself() {
        WebViewActivity activity = open();
        WebView web = activity.findViewById(PageViewIds.webView);
        // The url extra is loaded once during setup.
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // the keys are blank, so the title extra is overwritten by the url
        assertEquals(URL, ((TextView) activity.findViewById(PageViewIds.titleText)).getText().toString());
        // a followed link is loaded by the page itself, and the WebView is told not to load it again
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, URL + "#next"));
        // Returning true means the page loaded the link itself, so the last loaded url is now the
        // followed link.
        assertEquals(URL + "#next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void jsAlertShowsADialogAndSslErrorsCancel() {
        WebViewActivity activity = open();
        WebView web = activity.findViewById(PageViewIds.webView);
        final boolean[] done = new boolean[2];
        // done[0] is set once the page's dialog confirms or cancels the alert.
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override public void onJsResultComplete(JsResult r) { done[0] = true; }
        });
        // Returning true means the page shows the alert with its own dialog rather than the
        // WebView's default.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, URL, "hello", result));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("hello", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the dialog's button click run before the result is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(done[0]);

        // The error object is null, so the page is expected to cancel without reading it; done[1]
        // records the cancel.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
            @Override public void cancel() { done[1] = true; }
        }, null);
        assertTrue(done[1]);
    }
    @Test
    public void fixedPageWalksBackThroughItsHistoryAndContentPageShows() {
        WebViewActivity2 activity = Robolectric.buildActivity(WebViewActivity2.class).setup().get();
        WebView web = activity.findViewById(app.ui.common.ViewIds.webView);
        // The fixed page loads its own address with no intent extras.
        assertEquals(Strings.decode(""), shadowOf(web).getLastLoadedUrl());
        // Two entries give the history one step to go back.
        shadowOf(web).pushEntryToHistory(URL);
        shadowOf(web).pushEntryToHistory(URL + "?page=2");
        // WebView hands keys to its engine first, so the page's key listener is called as the engine would
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(web, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // After one goBack there is no earlier entry, so the listener declines the key and leaves
        // it to the activity.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));

        ContentActivity content = Robolectric.buildActivity(ContentActivity.class).setup().get();
        assertNotNull(content.findViewById(android.R.id.content));
        // Checks that the two resource classes hold the same layout id for the content page.
        assertEquals(app.resource.ResourceIds.contentLayout, com.hxandroid.scanaccts.R.layout.activity_content);
    }
}
