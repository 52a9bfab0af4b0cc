/*
 * Shows a web page in a WebView. onCreate reads a URL and a title from the launching Intent's
 * extras, shows the title and, only when the URL is non-empty, configures the WebView and loads
 * the URL. setupWebView enables JavaScript and zoom, drives the progress bar from page start,
 * progress and finish events, cancels on SSL errors and answers JavaScript alert and confirm calls
 * with native dialogs. onDestroy stops and destroys the WebView. Views are fetched through
 * findCachedView, which caches each view it finds by id.
 */
package app.result;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.common.settings.PageViewIds;
import app.core.common.settings.PageLayoutIds;
import app.autostart.settings.StringRes;
import app.core.common.ui.base.BaseCompatActivity;
import app.autostart.util.Strings;

public final class WebViewActivity extends BaseCompatActivity {
    public Map<Integer, View> viewCache;
    /**
     * Starts as an empty string, so the length check in onCreate works even when no URL extra was
     * passed; empty means no page is loaded.
     */
    public String url = "";

    public WebViewActivity() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before findCachedView can find anything.
        setContentView(PageLayoutIds.webLayout);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        ImageView backButton = (ImageView)findCachedView(PageViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through onBackPressed, the same path as the system back key, instead of
                    // calling finish directly.
                    onBackPressed();
                }
            });
        }
        Intent intent1 = getIntent();
        String stringExtra;
        if (intent1 != null) {
            // The extra key comes from Strings.decode; a missing extra yields null.
            stringExtra = intent1.getStringExtra(Strings.decode(""));
        }
        else {
            stringExtra = null;
        }
        // A null extra becomes an empty string, so this.url is never null.
        this.url = stringExtra == null ? "" : stringExtra;
        Intent intent2 = getIntent();
        String title = null;
        if (intent2 != null) {
            // The title may stay null, and TextView shows null as empty text.
            title = intent2.getStringExtra(Strings.decode(""));
        }
        TextView titleText = (TextView)findCachedView(PageViewIds.titleText);
        if (titleText != null) {
            titleText.setText(title);
        }
        // setupWebView has to run before loadUrl so the settings and clients apply to the first
        // load. With an empty URL the WebView is left unconfigured and blank.
        if (this.url.length() > 0) {
            setupWebView();
            ((WebView)findCachedView(PageViewIds.webView)).loadUrl(this.url);
        }
    }

    /**
     * The WebView is stopped and then destroyed before super.onDestroy. The lookups have no null
     * check, so the layout must contain the WebView.
     */
    @Override
    public void onDestroy() {
        ((WebView)findCachedView(PageViewIds.webView)).stopLoading();
        ((WebView)findCachedView(PageViewIds.webView)).destroy();
        super.onDestroy();
    }

    // Looks a view up by id and caches it.
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(id);
        // Same caching rule as the other activities: only views that were found are stored, and a
        // missing id is searched again on each call.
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

    public final void setupWebView() {
        final WebSettings webSettings = ((WebView)findCachedView(PageViewIds.webView)).getSettings();
        // LOAD_DEFAULT lets the WebView use its cache according to the HTTP caching headers.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // JavaScript must be on for pages to run scripts at all, including the alert and confirm
        // calls handled below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        ((WebView)findCachedView(PageViewIds.webView)).setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ((WebView)findCachedView(PageViewIds.webView)).setOnCreateContextMenuListener(this);
        ((WebView)findCachedView(PageViewIds.webView)).setWebViewClient(new WebViewClient() {
            // The bar is hidden when a page finishes and shown again in onPageStarted, so every
            // navigation toggles it.
            @Override
            public void onPageFinished(WebView view, String url) {
                ((ProgressBar)findCachedView(PageViewIds.progressBar)).setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                ((ProgressBar)findCachedView(PageViewIds.progressBar)).setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load of the resource that had the certificate error
                // instead of proceeding with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // For any URL other than the one from Strings.decode, it loads the URL in this
                // WebView and returns true, so the WebView does no default handling. For that one
                // URL it returns false and the WebView loads it itself.
                if (!url.equals(Strings.decode(""))) {
                    ((WebView)findCachedView(PageViewIds.webView)).loadUrl(url);
                }
                return !url.equals(Strings.decode(""));
            }
        });
        ((WebView)findCachedView(PageViewIds.webView)).setWebChromeClient(new WebChromeClient() {
            // newProgress runs from 0 to 100 and is copied straight into the progress bar.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                ((ProgressBar)findCachedView(PageViewIds.progressBar)).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The dialog cannot be cancelled, so the script stays paused until the user
                // presses OK, which calls confirm. Returning true tells the WebView the alert has
                // been handled here.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle(StringRes.webDialogTitle);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setTitle(StringRes.webDialogTitle);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                // OK calls confirm, so the script's confirm() returns true; Cancel calls cancel,
                // so it returns false. Because the dialog cannot be dismissed otherwise, one of
                // the two always runs.
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return true;
            }
        });
    }
}
