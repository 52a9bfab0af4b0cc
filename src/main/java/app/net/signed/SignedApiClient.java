/*
 * Builds a JSON request body from optional shared extras and a caller's filler, puts it as
 * URL-safe Base64 into the URL, optionally signs it into a header, posts it through HttpSender and
 * unwraps the reply. The reply must be status 200 and JSON whose integer code is 1; its payload
 * field goes to the caller's adapter. Every failure leaves either as a DataException with its own
 * negative code or as the exception first thrown, unchanged. paramsProvider and signer are static,
 * shared by all requests and read once per call.
 */
package app.net.signed;

import android.util.ArrayMap;
import android.util.Log;

import com.weldeza.stepcount.mine.net.DataException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.autostart.util.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

/**
 * 请求服务。
 */
public final class SignedApiClient {

  public static final boolean debug;
  public static final String logTag;

  /**
   * request copies this into a local first, so one call uses a single provider even if the field
   * is replaced meanwhile.
   */
  public static Function0<? extends JSONObject> paramsProvider;
  /**
   * Receives a fixed prefix plus the Base64 content and returns the sign, or null to send no sign
   * header.
   */
  public static Function1<? super String, String> signer;

  /**
   * 提供发送请求数据体额外的参数。
   */
  public static void setParamsProvider(Function0<? extends JSONObject> maker) {
    paramsProvider = maker;
  }

  public static boolean isDebug() {
    return debug;
  }

  /**
   * 发送请求并返回解析后的数据。
   * adapter 入参应为 {@link JSONObject#opt(String)} 的结果。
   */
  public static <T> T request(
      final String url,
      final Function1<? super JSONObject, Unit> filler,
      final Function1<Object, ? extends T> adapter
      ) {
    try {
      final JSONObject body = new JSONObject();
      Function0<? extends JSONObject> provider = paramsProvider;
      if (provider != null) {
        final JSONObject bodyAdditional = provider.invoke();
        if (bodyAdditional != null) {
          if (debug) Log.i(logTag, Strings.decode("") + bodyAdditional);
          // The extras go nested under their own key before the filler runs, so the filler can
          // still overwrite that key.
          body.put(Strings.decode(""), bodyAdditional);
        }
      }
      filler.invoke(body);
      if (debug) Log.i(logTag, Strings.decode("") + body);

      // Example: the body {} is the bytes 7B 7D, which encode to e30 with the padding dropped.
      final String content = UrlSafeBase64.encode(body.toString().getBytes(Charsets.UTF_8));
      final ArrayMap<String, String> headers = new ArrayMap<>();

      {
        Function1<? super String, String> currentSigner = signer;
        if (currentSigner != null) {
          // The signer sees exactly the content that goes into the URL.
          String sign = currentSigner.invoke(Strings.decode("") + content);
          if (sign != null) {
            if (debug) Log.i(logTag, Strings.decode("") + sign);
            headers.put(Strings.decode(""), sign);
          }
        }
      }

      // The content is appended to the caller's url, so the body travels twice: encoded in the URL
      // and as plain JSON in the POST body.
      final String fullUrl = url + Strings.decode("") + content;
      if (debug) Log.i(logTag, Strings.decode("") + fullUrl);

      final HttpSender.HttpResponse httpResponse;
      try {
        final long timeStart = System.currentTimeMillis();

        httpResponse = HttpSender.getInstance()
            .send(fullUrl, body.toString().getBytes(Charsets.UTF_8), HttpSender.POST, headers)
            ;
        if (httpResponse == null) throw new DataException(-996, Strings.decode(""));

        if (debug) Log.d(logTag, Strings.decode("") + (System.currentTimeMillis() - timeStart));
      } catch (IllegalArgumentException e) {
        // An IllegalArgumentException from building or sending becomes -998 with its message; an
        // IOException passes to the outer catch and is rethrown unchanged.
        throw new DataException(-998, Strings.decode("") + e.getMessage());
      }

      if (debug) Log.i(logTag, Strings.decode("") + httpResponse.code);

      // Only exactly 200 passes; another success code such as 204 becomes -993 with the code as
      // its message.
      if (httpResponse.code != 200) {
        throw new DataException(-993, String.valueOf(httpResponse.code));
      }

      final String jsonString;
      try {
        // 保留对 UnsupportedEncodingException 的处理分支
        if (false) throw (UnsupportedEncodingException) null;
        if (debug) Log.e(logTag, Strings.decode("") + String.valueOf(httpResponse.body));
        byte[] responseBody = httpResponse.body;
        // An empty but present body still reaches the JSON parser, which fails it as -995.
        if (responseBody == null) throw new DataException(-997, Strings.decode(""));
        jsonString = new String(responseBody, Charsets.UTF_8);
      } catch (UnsupportedEncodingException e) {
        throw new DataException(-995, Strings.decode(""));
      }

      try {
        JSONObject json = new JSONObject(jsonString);

        // optInt yields 0 when the code field is missing or not numeric, so such a reply fails
        // with code 0.
        final int code = json.optInt(Strings.decode(""));
        final String text = json.optString(Strings.decode(""));
        if (debug) Log.i(logTag, Strings.decode("")
            + code + Strings.decode("") + text + Strings.decode("") + jsonString + "]");
        if (code != 1) {
            if (code == 44007) {
              // Besides failing, code 44007 posts true to NetworkStateLiveData.
              NetworkStateLiveData.INSTANCE.postValue(true);
            }
            throw new DataException(code, json.optString(Strings.decode("")));
        }

        Object result = json.opt(Strings.decode(""));
        // opt returns null only for an absent key; an explicit JSON null comes back as
        // JSONObject.NULL and reaches the adapter.
        if (result == null) throw new DataException(-994, Strings.decode(""));

        // Only an object payload gets the reply's text copied in under an extra key; arrays and
        // plain values pass as they are.
        if (result instanceof JSONObject) {
          ((JSONObject) result).put(Strings.decode(""), text);
        }

        T data = adapter.invoke(result);
        // An adapter returning null counts as a missing payload, code -994.
        if (data == null) throw new DataException(-994, Strings.decode(""));
        return data;
      } catch (JSONException e) {
        throw new DataException(-995, Strings.decode(""));
      }
    } catch (Throwable thrown) {
      // Rethrows the original throwable, checked or not, without wrapping it.
      throw sneakyThrow(thrown);
    }
  }

  // 不经声明地原样抛出任意异常
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    // The cast to E is erased, so this throws the argument itself; the return type only lets
    // callers write throw sneakyThrow(...).
    throw (E) thrown;
  }

  static {
    // With debug false, none of the Log calls ever run.
    debug = false;
    logTag = Strings.decode("");
    Strings.decode("");
    new HashMap<>();
  }

}
