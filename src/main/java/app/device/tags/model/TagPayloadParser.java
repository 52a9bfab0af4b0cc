/*
 * Turns a UTF-8 JSON response body into a TagPayload for TagRequestRunner, which calls the parser
 * only for successful HTTP codes.
 */
package app.device.tags.model;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

/** Reads {"version":n,"label":..,"message":..,"tags":{..}}. */
public class TagPayloadParser implements app.metrics.TagRequestRunner.ResponseParser<TagPayload> {
    public TagPayloadParser(Context context) {
    }

    @Override
    public TagPayload parse(int httpCode, byte[] body) throws Exception {
        // A body that is not a JSON object throws JSONException, which TagRequestRunner.execute
        // turns into a -1 result.
        JSONObject o = new JSONObject(new String(body, StandardCharsets.UTF_8));
        TagPayload p = new TagPayload();
        // A missing version gives 0, and a missing label or message gives null.
        p.version = o.optInt("version");
        p.label = o.optString("label", null);
        p.message = o.optString("message", null);
        // tags is never null: if the tags key is absent or not an object, the map stays empty.
        p.tags = new HashMap<>();
        JSONObject tags = o.optJSONObject("tags");
        if (tags != null) for (Iterator<String> it = tags.keys(); it.hasNext(); ) {
            String k = it.next();
            // getString also accepts non-string values and converts them to text, so a number 5 is
            // stored as "5".
            p.tags.put(k, tags.getString(k));
        }
        return p;
    }
}
