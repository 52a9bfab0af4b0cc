/*
 * An identity function on strings: амикоки returns exactly the value it is given, including null.
 */
package app.autostart.util;

/** A decoder of hidden strings under a renamed name: returns its argument unchanged. */
public final class u43bu448u438_2 {
    private u43bu448u438_2() {
    }

    public static String амикоки(String s) {
        return s;
    }
}
