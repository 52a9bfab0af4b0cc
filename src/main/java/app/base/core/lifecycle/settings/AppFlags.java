/*
 * Holds four nullable Boolean settings in static fields, read and written through getters and
 * setters on the single instance built when the class loads. Because the fields are static, every
 * AppFlags object shares the same values, and each stays null until something sets it.
 */
package app.base.core.lifecycle.settings;

import app.autostart.util.Strings;

public final class AppFlags {
    public static final AppFlags instance;

    static {
        Strings.decode("");
        Strings.decode("");
        instance = new AppFlags();
    }

    public static Boolean enabledFlag;
    public Boolean getEnabledFlag() { return enabledFlag; }
    public void setEnabledFlag(Boolean value) { enabledFlag = value; }

    public static Boolean firstRunFlag;
    public Boolean getFirstRunFlag() { return firstRunFlag; }
    public void setFirstRunFlag(Boolean value) { firstRunFlag = value; }

    public static Boolean debugFlag;
    public Boolean getDebugFlag() { return debugFlag; }
    public void setDebugFlag(Boolean value) { debugFlag = value; }

    public static Boolean premiumFlag;
    public Boolean getPremiumFlag() { return premiumFlag; }
    public void setPremiumFlag(Boolean value) { premiumFlag = value; }
}
