package app.http.interceptor;

import java.io.EOFException;

import okio.Buffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodyUtils {

    public static final Checker checker = new Checker(null);

    public static final class Checker {

        public Checker() {
        }

        public Checker(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * Samples up to 16 code points from the first 64 bytes and rejects
         * control characters other than whitespace.
         */
        public final boolean isPlainText(Buffer buffer) {
            boolean output = false;
            try {
                Buffer across = new Buffer();
                long size = buffer.size();
                long count = (size < 64) ?
                        buffer.size() : 64;

                buffer.copyTo(
                        across, 0, count);

                for (int i = 16; i > 0;) {
                    --i;

                    boolean key = across.exhausted();

                    boolean exhausted = key;
                    if (exhausted) {
                        break;
                    }

                    int types = across.readUtf8CodePoint();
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
