/*
 * Wraps an Android DRM convert session. The static open factory creates a DrmManagerClient, opens
 * a session for the MIME type, and returns a converter only when the session id is non-negative.
 * convert then passes byte chunks through that session. Failures in either step give null rather
 * than an exception, except for null data.
 */
package app.analytics3;

import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;

public class DrmConverter {
    public DrmManagerClient client;
    public int sessionId;

    public DrmConverter(DrmManagerClient drmManagerClient, int sessionId) {
        client = drmManagerClient;
        this.sessionId = sessionId;
    }

    public static DrmConverter open(Context context, String mimeType) {
        DrmManagerClient client = null;
        // -1 marks "no session", so a failed or skipped openConvertSession falls into the release
        // branch below.
        int sessionId = -1;
        DrmConverter converter = null;
        if (context != null && mimeType != null && !mimeType.equals("")) {
            try {
                client = new DrmManagerClient(context);
                sessionId = client.openConvertSession(mimeType);
            } catch (IllegalArgumentException ex) {
                // handle below
            } catch (IllegalStateException ex) {
                // handle below
            }
        }
        if (client != null && sessionId >= 0) {
            converter = new DrmConverter(client, sessionId);
        } else if (client != null) {
            client.release();
        }
        return converter;
    }

    public byte[] convert(byte[] data, int length) {
        if (data == null) {
            throw new IllegalArgumentException(app.autostart.util.Strings.decode(""));
        }
        byte[] result = null;
        DrmConvertedStatus status = null;
        try {
            // Only the first length bytes are sent. For example, a 4096-byte buffer with length
            // 1000 sends a 1000-byte copy. A length larger than data.length makes arraycopy throw
            // an index exception, which is not caught here.
            if (length != data.length) {
                byte[] copy = new byte[length];
                System.arraycopy(data, 0, copy, 0, length);
                status = client.convertData(sessionId, copy);
            } else {
                status = client.convertData(sessionId, data);
            }
            // statusCode 1 is DrmConvertedStatus.STATUS_OK. Any other status, or a missing
            // payload, leaves result null.
            if (status != null && status.statusCode == 1 && status.convertedData != null) {
                result = status.convertedData;
            }
        } catch (IllegalArgumentException ex) {
            // handle below
        } catch (IllegalStateException ex) {
            // handle below
        }
        return result;
    }
}
