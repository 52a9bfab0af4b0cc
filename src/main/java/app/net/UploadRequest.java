/*
 * Serializes a RequestBatch into a JSON POST body for TagRequestRunner. The body holds the kind,
 * the session id, the channel and version name when a ReflectedChannel is given, and an events
 * array with one object per EventRecord. getLabel names the upload by kind, so kind 3 gives
 * "events/3". Because TagRequestRunner calls getBody inside its try block, a serialization failure
 * here becomes a -1 result.
 */
package app.net;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.metrics.TagRequestRunner;
import app.stats.core.ReflectedChannel;
import stats.event.model.EventRecord;

/** POSTs a batch of events as JSON to the event server (the setting "server" + /events). */
public class UploadRequest implements TagRequestRunner.RequestSpec {
    public final ReflectedChannel channel;
    public final RequestBatch batch;
    public final int kind;

    public UploadRequest(Context context, ReflectedChannel channel, RequestBatch batch, int kind) {
        this.channel = channel;
        this.batch = batch;
        this.kind = kind;
    }

    public String getLabel() {
        return "events/" + kind;
    }

    @Override
    public String getUrl() {
        // The base is the JVM system property "server", or empty when unset, in which case the URL
        // is just /events.
        return System.getProperty("server", "") + "/events";
    }

    @Override
    public byte[] getBody() {
        try {
            JSONObject o = new JSONObject();
            o.put("kind", kind).put("session", batch.sessionId);
            // The channel and version keys are left out when there is no channel.
            if (channel != null) o.put("channel", channel.getChannel()).put("version", channel.getVersionName());
            JSONArray events = new JSONArray();
            for (EventRecord r : batch.records) {
                // Each record's fields are copied under the same short keys. JSONObject.put with a
                // null value removes the key, so a null field is absent from the JSON.
                events.put(new JSONObject().put("en", r.en).put("mn", r.mn).put("et", r.et).put("nt", r.nt)
                        .put("vc", r.vc).put("vn", r.vn).put("ci", r.ci).put("ev", r.ev));
            }
            o.put("events", events);
            // Encoded as UTF-8 to match the charset declared in getContentType.
            return o.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getContentType() {
        return "application/json; charset=utf-8";
    }
}
