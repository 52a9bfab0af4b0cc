/*
 * Shared Gson with default settings; fromJson parses JSON text into the given class.
 */
package app.web.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonUtils {

    public static Gson gson = new GsonBuilder().create();

    public static <T> T fromJson(String json, Class<T> clz) {
        return gson.fromJson(json, clz);
    }
}
