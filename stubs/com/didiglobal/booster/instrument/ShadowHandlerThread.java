package com.didiglobal.booster.instrument;

import android.os.HandlerThread;

/** Stand-in for the thread shim that the Booster build tool puts in place of plain threading calls. */
public class ShadowHandlerThread extends HandlerThread {
    public ShadowHandlerThread(String name, String prefix) {
        super(ShadowThread.makeThreadName(name, prefix));
    }
}
