/*
 * Turns a string map into one string of keys, values and decoded separators, then signs it or
 * checks a signature through SignUtils with a secret key. signMap and verifySign remove the same
 * key and serialize the same way, so a map produces the same data on both sides.
 */
package app.net.signed;

import app.autostart.util.Strings;
import kotlin.text.Charsets;

import java.util.Map;

public class StringUtils {

    // Decoded at class load; the results are not kept.
    static {
        Strings.decode("");
        Strings.decode("");
    }

    /**
     * Returns str unchanged when either argument is null or empty or the separator is absent;
     * otherwise cuts at the last match, e.g. ("a.b.c", ".") gives "a.b".
     */
    public static String substringBeforeLast(final String str, final String separator) {
        if (isEmpty(str) || isEmpty(separator)) {
            return str;
        }
        final int pos = str.lastIndexOf(separator);
        if (pos == -1) {
            return str;
        }
        return str.substring(0, pos);
    }

    /**
     * Entries follow the map's iteration order, so signing and verifying need the same ordering.
     * Each key and value is followed by a decoded separator, and one trailing separator is trimmed
     * at the end.
     */
    public static String mapToString(final Map<String, String> map) {
        if (map == null) {
            return "";
        }
        StringBuffer stringBuilder = new StringBuffer();
        for (final Map.Entry<String, String> entry : map.entrySet()) {
            stringBuilder.append(entry.getKey())
                    .append(Strings.decode(""))
                    .append(entry.getValue())
                    .append(Strings.decode(""));
        }
        String string = stringBuilder.toString();
        if (string.endsWith(Strings.decode(""))) {
            string = substringBeforeLast(string, Strings.decode(""));
        }
        return string;
    }

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static String signMap(final Map<String, String> map, final String secretKey) {
        // The key is removed from the caller's map itself, so the map must be mutable and loses
        // that entry.
        map.remove(Strings.decode(""));

        String data = mapToString(map);
        return SignUtils.digest(data, Charsets.UTF_8, secretKey);
    }

    public static boolean verifySign(final Map<String, String> map, final String secretKey, final String sign) {
        map.remove(Strings.decode(""));

        String data = mapToString(map);

        return SignUtils.verify(data, Charsets.UTF_8, secretKey, sign);
    }
}
