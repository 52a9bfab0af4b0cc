/*
 * RSA-encrypts and decrypts text with a Base64-encoded X.509 public key, producing and consuming
 * Base64. Both methods return null rather than throwing when the key is null or any step fails, so
 * callers such as RequestSigner test for null.
 */
package app.identity.util;

import android.util.Base64;

import app.autostart.util.Strings;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    static {
        Strings.decode("");
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. Plaintext bytes use the platform default charset. Flag 0 is
     * Base64.DEFAULT, which inserts line breaks into long output.
     */
    public static String rsaEncrypt(String plainText, String publicKey) {
        if (publicKey != null) {
            try {
                KeyFactory instance = KeyFactory.getInstance(Strings.decode(""));
                RSAPublicKey rSAPublicKey = (RSAPublicKey) instance.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, 0)));
                Cipher cipher = Cipher.getInstance(Strings.decode(""));
                cipher.init(1, rSAPublicKey);
                return Base64.encodeToString(cipher.doFinal(plainText.getBytes()), 0);
            } catch (Exception unused) {
            }
        }
        return null;
    }

    /**
     * Mode 2 is Cipher.DECRYPT_MODE. The ciphertext is Base64-decoded before the key is parsed,
     * and the resulting bytes become a string in a charset named by a decoded constant.
     */
    public static String rsaDecrypt(String cipherText, String publicKey) {
        if (publicKey != null) {
            try {
                byte[] decode = Base64.decode(cipherText, 0);
                KeyFactory instance = KeyFactory.getInstance(Strings.decode(""));
                RSAPublicKey rSAPublicKey = (RSAPublicKey) instance.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, 0)));
                Cipher cipher = Cipher.getInstance(Strings.decode(""));
                cipher.init(2, rSAPublicKey);
                return new String(cipher.doFinal(decode), Strings.decode(""));
            } catch (Exception unused) {
            }
        }
        return null;
    }
}
