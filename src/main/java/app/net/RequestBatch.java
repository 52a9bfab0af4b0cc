/*
 * Holds the events, extra data, session id and attempt number of one upload. UploadRequest
 * serializes the batch, and ResponseHandler checks the stored count against the size of records.
 * The list reference is kept as given, so later changes to that list show through.
 */
package app.net;

import java.util.List;

import stats.event.model.EventRecord;

/** One batch of events for upload. */
public class RequestBatch {
    public final List<EventRecord> records;
    public final Object extra;
    public final String sessionId;
    public final int attempt;

    public RequestBatch(List<EventRecord> records, Object extra, String sessionId, int attempt) {
        this.records = records;
        this.extra = extra;
        this.sessionId = sessionId;
        this.attempt = attempt;
    }
}
