/*
 * Turns on JavaScript and DOM storage for a WebView; call it before loading the page.
 */
package core.main.shared.res.vip

import android.webkit.WebView

/** Sets up a web page of the VIP screens. */
object VipWebSettings {
    @JvmStatic
    fun setUp(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
