/*
 * Supplies one shared Checker whose isPlainText check looks at the start of an okio Buffer and
 * reports whether it looks like text. The logging interceptor calls it before reading request or
 * response bodies as strings.
 */
package app.http.interceptor;

import java.io.EOFException;

import okio.Buffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BodyUtils {

    /**
     * Callers reach the check through this instance; the null marker only forwards to the
     * no-argument constructor.
     */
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
                Buffer sample = new Buffer();
                long size = buffer.size();
                // The sample is capped at 64 bytes: a 10-byte buffer copies 10 bytes and a
                // 500-byte buffer copies 64. copyTo leaves the source buffer unread.
                long count = (size < 64) ?
                        buffer.size() : 64;

                buffer.copyTo(
                        sample, 0, count);

                for (int i = 16; i > 0;) {
                    --i;

                    boolean exhausted = sample.exhausted();
                    if (exhausted) {
                        break;
                    }

                    int codePoint = sample.readUtf8CodePoint();
                    boolean isControl = Character.isISOControl(codePoint);
                    if (isControl &&
                            !Character.isWhitespace(codePoint)) {
                        return false;
                    }

                }

                output = true;
            } catch (EOFException e) {
            }
            // This is still false when readUtf8CodePoint hit the end of the sample in the middle
            // of a multi-byte sequence and threw EOFException, so a cut-off sample counts as not
            // plain text.
            return output;
        }
    }
}
