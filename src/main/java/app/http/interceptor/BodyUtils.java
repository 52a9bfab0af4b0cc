package app.http.interceptor;

import java.io.EOFException;

import u430u443u437u430u448u441u43eu430.u43bu448u438_2;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

public final class BodyUtils {

    public static final Checker checker = new Checker(null);

    public static final class Checker {

        public Checker() {
        }

        public Checker(u442u442u442u435u438_2 marker) {
            this();
        }


        /**
         * Samples up to 16 code points from the first 64 bytes and rejects
         * control characters other than whitespace.
         */
        public final boolean isPlainText(u43bu448u438_2 buffer) {
            boolean output = false;
            try {
                u43bu448u438_2 across = new u43bu448u438_2();
                long size = buffer.size();
                long count = (size < 64) ?
                        buffer.size() : 64;

                buffer.амикоки(
                        across, 0, count);

                for (int i = 16; i > 0;) {
                    --i;

                    boolean key = across.утоорст();

                    boolean exhausted = key;
                    if (exhausted) {
                        break;
                    }

                    int types = across.уао();
                    boolean extras = Character.isISOControl(types);
                    if (extras &&
                            !Character.isWhitespace(types)) {
                        return false;
                    }

                }

                output = true;
            } catch (EOFException e) {
            }
            return output;
        }
    }
}
