/*
 * Reads an advertising id and a limit-tracking flag by reflection. A static method that takes a
 * Context returns a client object, and two getters with no arguments on that object give the
 * values. The results stay in this instance's public fields.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

import app.autostart.util.Strings;

public class AdvertisingIdReader {

    public String advertisingId = null;
    public boolean limitTracking = false;

    public boolean loadAdvertisingInfo(Context context) {
        try {
            // A non-empty id from an earlier call is kept, and the method returns true without a
            // new lookup.
            if (TextUtils.isEmpty(advertisingId)) {

                Class<?> clientClazz = Class.forName(Strings.decode(""));
                Method clientGetMethod = clientClazz.getMethod(Strings.decode(""), Context.class);
                Object adClient = clientGetMethod.invoke(null, context);

                Class<?> infoClazz = Class.forName(Strings.decode(""));
                Method getAdIdMethod = infoClazz.getMethod(Strings.decode(""));
                Method isLimitMethod = infoClazz.getMethod(Strings.decode(""));

                advertisingId = (String) getAdIdMethod.invoke(adClient);
                // A null flag fails when unboxed and goes to the catch like any other lookup
                // error.
                limitTracking = (boolean) isLimitMethod.invoke(adClient);
            }
        } catch (Exception e) {
            // On failure the id becomes empty, and limitTracking keeps its last value.
            advertisingId = "";
            return false;
        }
        return true;
    }

}
