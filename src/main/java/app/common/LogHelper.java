/*
 * Static logging facade that forwards warnings, debug messages and errors with stack traces to
 * whatever LogPrinter sits in the public printer field. When no printer is set, each call does
 * nothing and no output is produced.
 */
package app.common;

public class LogHelper {
    /**
     * Stays null until assigned, and every helper checks it on each call, so a printer can be
     * swapped at any time.
     */
    public static LogPrinter printer;

    public static void warn(final String tag, final String message, final Object... param) {
        if (printer != null) printer.w(tag, message, param);
    }

    public static void debug(final String tag, final String message, final Object... param) {
        if (printer != null) printer.d(tag, message, param);
    }

    public static void errorWithStackTrace(final String tag, final Throwable err, final String message, final Object...params) {
        if (printer != null) printer.printErrStackTrace(tag, err, message, params);
    }


    /**
     * Implemented by the host to decide where output goes; param carries the varargs passed to the
     * helpers.
     */
    public interface LogPrinter {
        void w(String tag, String message, Object... param);

        void d(String tag, String message, Object... param);

        void printErrStackTrace(String tag, Throwable err, String message, Object... param);
    }
}
