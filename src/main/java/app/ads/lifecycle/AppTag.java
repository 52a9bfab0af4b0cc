/*
 * Offers one shared instance whose tag is a decoded string constant.
 */
package app.ads.lifecycle;

import app.autostart.util.Strings;

public final class AppTag {
    public final String getTag() {
        return Strings.decode("");
    }

    public static final AppTag instance = new AppTag();

}
