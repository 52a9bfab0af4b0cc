/*
 * Re-exports generated view ids used by the agreement, web and home screens; each constant is read
 * straight from R, so its value changes with the resources.
 */
package app.core.common.settings;

import com.hxandroid.scanaccts.R;

/** View ids of the agreement and web pages and of the tool home. */
public final class PageViewIds {
    public static final int privacyTitle = R.id.privacy_title;
    public static final int backButton = R.id.back_button;
    public static final int privacyLink = R.id.privacy_link;
    public static final int userLink = R.id.user_link;
    public static final int titleText = R.id.title_text;
    public static final int webView = R.id.web_view;
    public static final int progressBar = R.id.progress_bar;
    /**
     * The home's fragment host and tab bar use ids with the homes_ prefix of the home layout.
     */
    public static final int fragmentContainer = R.id.homes_container;
    public static final int bottomBar = R.id.homes_tab_bar;
}
