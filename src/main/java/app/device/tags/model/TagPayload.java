/*
 * A plain mutable holder that TagPayloadParser fills from the tag server's JSON reply.
 */
package app.device.tags.model;

import java.util.Map;

/** The user-tag server's answer. */
public class TagPayload {
    public Map<String, String> tags;
    public String message;
    public int version;
    public String label;
}
