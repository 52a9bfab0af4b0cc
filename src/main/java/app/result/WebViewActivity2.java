/*
 * Shows a WebView layout, enables JavaScript, DOM storage, zoom controls, mixed content, file
 * access, geolocation, wide viewport and multiple windows on it, then loads the URL returned by
 * Strings.decode. The back key moves through the WebView's own history before reaching the
 * activity. Views are looked up through findCachedView, which stores each found view by id in
 * viewCache. The static block builds a Companion instance that is not kept.
 */
package app.result;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ui.common.ViewIds;
import app.ui.common.LayoutResIds;
import app.autostart.util.Strings;
import app.ui.base.BaseAppActivity;

public final class WebViewActivity2
extends BaseAppActivity {
    /**
     * Holds views already found by findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    // Back key goes back in the WebView history while there is one.
    public static final boolean handleKey(WebViewActivity2 activity, View view, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        // Only a key-down of BACK with history to return to is consumed; any other key returns
        // false and passes to normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && ((WebView)activity.findCachedView(ViewIds.webView)).canGoBack()) {
            ((WebView)activity.findCachedView(ViewIds.webView)).goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutResIds.layoutWebView);
        String uri = Strings.decode("");
        // findCachedView returns null when the layout lacks the id, and getSettings on that null
        // throws NullPointerException.
        WebSettings settings = ((WebView)this.findCachedView(ViewIds.webView)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, Strings.decode(""));
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        // setSafeBrowsingEnabled exists only from API 26 on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(true);
        }
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        ((WebView)this.findCachedView(ViewIds.webView)).setFitsSystemWindows(true);
        ((WebView)this.findCachedView(ViewIds.webView)).setLayerType(View.LAYER_TYPE_HARDWARE, null);
        ((WebView)this.findCachedView(ViewIds.webView)).loadUrl(uri);
        ((WebView)this.findCachedView(ViewIds.webView)).setOnKeyListener((view, keyCode, event) -> handleKey(this, view, keyCode, event));
    }

    // Looks a view up by id and caches it once found.
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // Only found views are stored; a missing id is searched again on each call.
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
