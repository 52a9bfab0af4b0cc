/*
 * Implements InfoProvider with fixed defaults and reads version data from the app's installed
 * package. The class is abstract, so a subclass supplies the instance and may override any answer,
 * such as the empty channel.
 */
package app.stats;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Collections;
import java.util.List;

import sdk.env.core.AppContextHolder;
import app.core.info.InfoProvider;

/** The app's channel class handed to the analytics recorder: answers from the installed package. */
public abstract class ChannelInfo implements InfoProvider {
    /**
     * The package is looked up again on every call. Any failure, including a null context, gives
     * null.
     */
    private PackageInfo info() {
        Context c = AppContextHolder.getContext();
        try {
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public int getVersionCode() {
        PackageInfo p = info();
        // Falls back to 0 when the package info cannot be read.
        return p == null ? 0 : p.versionCode;
    }

    @Override
    public String getVersionName() {
        PackageInfo p = info();
        // Falls back to an empty string when the package info cannot be read.
        return p == null ? "" : p.versionName;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getSuffix() {
        return "";
    }

    @Override
    public String getPlatform() {
        return "android";
    }

    @Override
    public List<String> getTags() {
        return Collections.emptyList();
    }

    @Override
    public String getBuildTag() {
        return "";
    }

    @Override
    public String getChannelName() {
        // Returns getChannel, so overriding getChannel changes both answers.
        return getChannel();
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getAppName() {
        Context c = AppContextHolder.getContext();
        // Returns the package name rather than a display label, or an empty string when there is
        // no context.
        return c == null ? "" : c.getPackageName();
    }
}
