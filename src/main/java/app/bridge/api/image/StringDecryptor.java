/*
 * Declares a decode method whose every call throws NullPointerException.
 */
package app.bridge.api.image;

public final class StringDecryptor {

    public final String decode() {
        throw null;
    }

}
