/*
 * Wraps an InfoProvider built by reflection from a class name and forwards most calls to it. It
 * caches the delegate's version name and code, and takes a missing code from the installed app
 * info.
 */
package app.stats.core;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;
import app.device.AppInfo;
import app.core.info.InfoProvider;

public class ReflectedChannel implements InfoProvider {

    /**
     * Built through the class's no-argument constructor; lookup, access and instantiation errors
     * propagate from the constructor.
     */
    public final InfoProvider delegate;
    public String versionName;
    public int versionCode;

    public ReflectedChannel(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        this.delegate = (InfoProvider) Class.forName(className).newInstance();
        // Both values are read once here and cached; the getters query again only when these are
        // empty or not positive.
        this.versionName = this.delegate.getVersionName();
        this.versionCode = this.delegate.getVersionCode();
    }

    @Override
    public String getChannel() {
        return delegate.getChannel();
    }

    @Override
    public int getVersionCode() {
        // Example: the delegate reports 0, so the installed package's version code is looked up
        // once and cached.
        if (versionCode <= 0) {
            versionCode = AppInfo.getVersionCode(AppContextHolder.getContext());
        }
        return versionCode;
    }

    @Override
    public String getVersionName() {
        // Asks the delegate again; if the name is still empty it logs an error but returns the
        // empty value anyway.
        if (TextUtils.isEmpty(versionName)) {
            versionName = delegate.getVersionName();
        }
        if (TextUtils.isEmpty(versionName)) {
            Log.e(Strings.decode(""),
                    Strings.decode(""));
        }
        return versionName;
    }

    /** The app's key and the channel it is sent with: the validator wants them apart. */
    public String getKey() {
        // Returns the same value as getAppName.
        return getAppName();
    }

    public String getValue() {
        return getChannel();
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public String getSuffix() {
        return delegate.getSuffix();
    }

    @Override
    public String getPlatform() {
        // Platform, region and app name come from ChannelDefaults helpers given the delegate, not
        // from direct delegate calls.
        return ChannelDefaults.platformOf(delegate);
    }

    @Override
    public List<String> getTags() {
        return delegate.getTags();
    }

    @Override
    public String getBuildTag() {
        return delegate.getBuildTag();
    }

    @Override
    public String getChannelName() {
        return delegate.getChannelName();
    }

    @Override
    public String getRegion() {
        return ChannelDefaults.regionOf(delegate);
    }

    @Override
    public String getAppName() {
        return ChannelDefaults.appNameOf(delegate);
    }

}
