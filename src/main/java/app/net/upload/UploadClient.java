/*
 * Reads a whole file, Base64-encodes it and posts it as the raw body to the address in the
 * server/count system property, with app id, version code, md5 and size limit as query parameters.
 * The call blocks, and the callback then runs once on the calling thread. It gets the parsed JSON
 * after a successful status, or null for a missing address, a missing file, or a read, network or
 * parse failure.
 */
package app.net.upload;

import android.util.Base64;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads a photo to the AI counting service (its address: the "server/count" setting) and hands on its JSON answer, or null. */
public final class UploadClient {
    public static final UploadClient instance = new UploadClient();
    private final OkHttpClient client = new OkHttpClient();

    public void uploadFile(File file, String appId, int versionCode, String md5, int sizeLimit, JSONObject userInfo,
                           Function1<JSONObject, Unit> callback) {
        JSONObject result = null;
        // String.valueOf turns an unset property into the text null, which HttpUrl.parse rejects,
        // so url is then null.
        HttpUrl url = HttpUrl.parse(String.valueOf(System.getProperty("server/count")));
        if (url != null && file != null) {
            try {
                String body = Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
                HttpUrl full = url.newBuilder().addQueryParameter("appId", appId)
                        .addQueryParameter("versionCode", String.valueOf(versionCode))
                        .addQueryParameter("md5", md5).addQueryParameter("size", String.valueOf(sizeLimit)).build();
                try (Response response = client.newCall(new Request.Builder().url(full)
                        .post(RequestBody.create(body, null)).build()).execute()) {
                    if (response.isSuccessful()) result = new JSONObject(response.body().string());
                }
            } catch (Exception e) {
                result = null;
            }
        }
        callback.invoke(result);
    }
}
