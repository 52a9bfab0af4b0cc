package app.user.session;

import android.content.Context;

public class SessionHolder {
    public static SessionHolder.Callback2 listener;

    public static SessionHolder.Callback2 getListener() {
        return listener;
    }

    public static void setListener(Context context, SessionHolder.Callback2 newListener) {
        listener = newListener;
    }

    public interface Callback2 {
        void onComplete();
    }
}
