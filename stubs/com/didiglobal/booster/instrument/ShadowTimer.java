package com.didiglobal.booster.instrument;

import java.util.Timer;

/** Stand-in for the thread shim that the Booster build tool puts in place of plain threading calls. */
public class ShadowTimer extends Timer {
    public ShadowTimer(String name) {
        super(name);
    }
}
