package com.didiglobal.booster.instrument;

/** Stand-in for the thread shim that the Booster build tool puts in place of plain threading calls. */
public class ShadowThread extends Thread {
    public ShadowThread(Runnable target, String prefix) {
        super(target, makeThreadName(prefix, ""));
    }

    public static String makeThreadName(String name, String prefix) {
        return name == null ? prefix : prefix + name;
    }

    public static Thread setThreadName(Thread thread, String prefix) {
        thread.setName(makeThreadName(thread.getName(), prefix));
        return thread;
    }
}
