/*
 * A preferences file named by joining name and tag, read by key; subclasses give the base URL.
 */
package com.vendor.core.store;

import android.content.Context;
import android.content.SharedPreferences;

/** A settings file with a base URL: the stored one, else the one the subclass resolves. */
public abstract class BaseStore {
    private final SharedPreferences prefs;

    public BaseStore(Context context, String name, String tag, boolean enabled) {
        // The file name is name and tag joined, so "ads" and "_v2" open "ads_v2".
        prefs = context.getSharedPreferences(name + tag, Context.MODE_PRIVATE);
    }

    public abstract String resolveBaseUrl();

    public String getValue(String key, String def) {
        // Answers def when the key is absent.
        return prefs.getString(key, def);
    }
}
