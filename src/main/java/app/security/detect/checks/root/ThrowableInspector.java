/*
 * Looks for classes of known hook frameworks in the stack frames of a given throwable and of each
 * of its causes.
 */
package app.security.detect.checks.root;

/** A hook framework shows in a stack trace as its classes between the app's frames. */
public class ThrowableInspector {
    static final String[] FRAMEWORKS = {"de.robv.android.xposed", "com.saurik.substrate"};
    private final Throwable throwable;

    public ThrowableInspector(Throwable throwable) {
        this.throwable = throwable;
    }

    public boolean isFrameworkDetected() {
        // Walks the whole cause chain, so a matching frame inside a wrapped cause counts too.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            for (StackTraceElement e : t.getStackTrace()) {
                for (String f : FRAMEWORKS) {
                    // This is a prefix match, so de.robv.android.xposed.XposedBridge matches the
                    // first entry.
                    if (e.getClassName().startsWith(f)) return true;
                }
            }
        }
        return false;
    }
}
