/*
 * Lists the app facts a recorder asks for: channel, versions, platform, region, tags and names.
 * Each implementer picks the values, and nothing here checks them.
 */
package app.core.info;

import java.util.List;

/** What the analytics recorder tells the server about the app. */
public interface InfoProvider {
    String getChannel();

    int getVersionCode();

    String getVersionName();

    boolean isEnabled();

    String getSuffix();

    String getPlatform();

    List<String> getTags();

    String getBuildTag();

    String getChannelName();

    String getRegion();

    String getAppName();
}
