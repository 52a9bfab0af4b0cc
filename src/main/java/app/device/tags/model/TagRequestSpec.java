/*
 * Describes a GET to the tag endpoint for TagRequestRunner. getUrl builds the address, and the
 * null body and content type tell the runner to send no POST body.
 */
package app.device.tags.model;

import android.content.Context;
import android.net.Uri;

import app.device.base.IdProvider;
import app.metrics.TagRequestRunner;

/** Asks the user-tag server (the setting "server" + /tags) for this device's tags. */
public class TagRequestSpec implements TagRequestRunner.RequestSpec {
    private final Context context;
    private final IdProvider ids;

    public TagRequestSpec(Context context, IdProvider ids) {
        this.context = context;
        this.ids = ids;
    }

    @Override
    public String getUrl() {
        // The base is the JVM system property "server", or empty when it is unset, in which case
        // the URL starts at /tags. A null IdProvider sends an empty id. Uri.encode escapes each
        // value, so an id "a b" is sent as a%20b.
        return System.getProperty("server", "") + "/tags?id=" + Uri.encode(ids == null ? "" : ids.getId())
                + "&pkg=" + Uri.encode(context.getPackageName());
    }

    @Override
    public byte[] getBody() {
        return null;
    }

    @Override
    public String getContentType() {
        return null;
    }
}
