/*
 * Starts LocalServer, runs AppSession through JUnit, prints each failure's trace, stops the
 * server, and exits 0 on success or 1 on failure.
 */
package com.hxandroid.scanaccts;

import app.server.LocalServer;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * The start command: starts the local server stand-in, then runs the program in Robolectric (AppSession).
 * mvn -B -q test-compile exec:java -Dexec.mainClass=com.hxandroid.scanaccts.AppMain -Dexec.classpathScope=test
 */
public final class AppMain {
    public static void main(String[] args) throws Exception {
        // Set only when absent, so a -D value given on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.out.println("local server: " + LocalServer.start());
        Result result = JUnitCore.runClasses(AppSession.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        LocalServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
