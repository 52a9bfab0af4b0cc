/*
 * Checks the map-signing helpers and a CRC-32 routine. A signature made over a sorted map with a
 * secret verifies. A changed value, a different secret or a null signature each fails
 * verification.
 */
package app.net.signed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import app.identity.util.Crc32Helper;

public class SignRulesTest {
    private static Map<String, String> params() {
        Map<String, String> map = new TreeMap<>();
        map.put("order", "42");
        map.put("price", "100");
        return map;
    }

    @Test
    public void signIsVerifiedAndTamperingRefused() {
        String sign = StringUtils.signMap(params(), "secret");
        assertTrue(StringUtils.verifySign(params(), "secret", sign));
        Map<String, String> tampered = params();
        tampered.put("price", "1");
        assertFalse(StringUtils.verifySign(tampered, "secret", sign));
        assertFalse(StringUtils.verifySign(params(), "other", sign));
        assertFalse(StringUtils.verifySign(params(), "secret", null));
    }

    @Test
    public void crc32() {
        // 0xCBF43926 is the standard CRC-32 check value for the ASCII bytes "123456789".
        assertEquals(0xCBF43926L, Crc32Helper.crc32("123456789".getBytes(StandardCharsets.US_ASCII)));
    }
}
