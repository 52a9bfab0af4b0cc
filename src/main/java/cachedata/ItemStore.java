/*
 * Persists the keyed items as a single JSON array string under "items" in the private
 * "cloud_items" preferences file, and reads them back.
 */
package cachedata;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import sdk.env.core.AppContextHolder;

/** The keyed config items fetched, with their time to live and fetch time. */
public final class ItemStore {
    public static final ItemStore INSTANCE = new ItemStore();

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("cloud_items", Context.MODE_PRIVATE);
    }

    public static List<CacheItem> load() {
        String json = prefs().getString("items", null);
        // Null means nothing was ever saved, which callers can tell apart from an empty array,
        // which gives an empty list.
        if (json == null) return null;
        List<CacheItem> items = new ArrayList<>();
        try {
            JSONArray a = new JSONArray(json);
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                // Each entry must have "key", "ttl" and "time", for example
                // {"key":"a","ttl":30,"time":1000}.
                CacheItem item = new CacheItem(o.getString("key"));
                item.ttl = o.getInt("ttl");
                item.timestamp = o.getLong("time");
                items.add(item);
            }
        } catch (JSONException e) {
            // Any malformed entry discards the whole list rather than answering the entries parsed
            // so far.
            return null;
        }
        return items;
    }

    public static void save(List<CacheItem> items) {
        JSONArray a = new JSONArray();
        try {
            // The JSON field "time" holds the item's timestamp.
            for (CacheItem item : items) a.put(new JSONObject().put("key", item.key).put("ttl", item.ttl).put("time", item.timestamp));
        } catch (JSONException ignored) {
        }
        // apply writes in the background, so a load in the same process still sees this value.
        prefs().edit().putString("items", a.toString()).apply();
    }

    public static void clear() {
        // Removes every key in the file, not just "items".
        prefs().edit().clear().apply();
    }
}
