package org.cc.component;

import android.content.Intent;

/** Stand-in for the component SDK's cross-process service: there is one process here, so nothing is started. */
public final class CCService {
    public static void startService(Intent intent) {
    }
}
