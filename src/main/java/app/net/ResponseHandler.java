/*
 * Checks the event server's JSON reply against its batch: the reply's stored count must equal the
 * batch size, or parse throws and TagRequestRunner reports -1. If the server stored 8 of a
 * 10-event batch, parse throws "stored 8 of 10". On a match, the raw reply text is returned.
 */
package app.net;

import android.content.Context;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.metrics.TagRequestRunner;

/** Reads the event server's answer: how many events of the batch it stored. */
public class ResponseHandler implements TagRequestRunner.ResponseParser<String> {
    public final RequestBatch batch;

    public ResponseHandler(Context context, RequestBatch batch) {
        this.batch = batch;
    }

    @Override
    public String parse(int httpCode, byte[] body) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8);
        // getInt throws when stored is missing or not a number.
        int stored = new JSONObject(text).getInt("stored");
        if (stored != batch.records.size()) throw new IllegalStateException("stored " + stored + " of " + batch.records.size());
        return text;
    }
}
