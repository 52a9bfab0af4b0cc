// Stand-in for the JS-bridge SDK (com.chaos): the page calls chaos.exec(action, json) and the activity's
// listener gets the action; the activity calls the page's chaos.onAction(action, json).
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class JSBuilder {
    public interface CustomActionListener {
        String onAction(String action, JSONObject json, CallbackContext callbackContext);
    }

    private WebView webView;
    private WebViewClient client;
    private WebChromeClient chrome;
    private CustomActionListener listener;
    public final Map<String, Class<?>> plugins = new HashMap<>();

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<?> plugin) {
        plugins.put(name, plugin);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.listener = listener;
        return this;
    }

    public JSBuilder buider() {
        webView.getSettings().setJavaScriptEnabled(true);
        if (client != null) webView.setWebViewClient(client);
        if (chrome != null) webView.setWebChromeClient(chrome);
        webView.addJavascriptInterface(this, "chaos");
        return this;
    }

    /** Called by the page. */
    @JavascriptInterface
    public String exec(String action, String json) throws Exception {
        CallbackContext context = new CallbackContext();
        if (listener != null) listener.onAction(action, new JSONObject(json), context);
        PluginResult result = context.result;
        return result == null ? null : result.message;
    }

    public void callJsCustomAction(String action, JSONObject json, ValueCallback<String> callback) {
        if (webView != null) webView.evaluateJavascript("window.chaos&&chaos.onAction(" + JSONObject.quote(action) + "," + json + ")", callback);
    }
}
