/*
 * Keeps one process-wide completion callback in a static field, replaced by each setListener call
 * and read back through getListener.
 */
package app.user.session;

import android.content.Context;

public class SessionHolder {
    public static SessionHolder.Callback listener;

    public static SessionHolder.Callback getListener() {
        return listener;
    }

    public static void setListener(Context context, SessionHolder.Callback newListener) {
        listener = newListener;
    }

    public interface Callback {
        void onComplete();
    }
}
