/*
 * Parses a flat JSON object answer and stores its values in ConfigValues.
 */
package cachedata;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.cache.prefetch.base.BaseCacheTask;
import app.metrics.TagRequestRunner;

/** Reads the config server's answer (a JSON object of values) into the cache; answers how many values came. */
public final class ValuesResponseParser implements TagRequestRunner.ResponseParser<Integer> {
    public ValuesResponseParser(Context context, BaseCacheTask.Holder holder) {
    }

    @Override
    public Integer parse(int httpCode, byte[] body) throws Exception {
        // The body is read as UTF-8; malformed JSON or an array at the top level throws
        // JSONException to the caller.
        JSONObject json = new JSONObject(new String(body, StandardCharsets.UTF_8));
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            // getString turns non-string values into text, so {"a":1} stores "1" and a nested
            // object is stored as its JSON text.
            values.put(key, json.getString(key));
        }
        // Stored values overlay the cache; keys absent from this answer keep their old values.
        return cache.ConfigValues.put(values);
    }
}
