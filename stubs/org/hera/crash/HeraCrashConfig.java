// Stand-in for the hera crash SDK's configuration: the app names the crash-report process.
package org.hera.crash;

public abstract class HeraCrashConfig {
    /** The name of the process that sends crash reports. */
    public abstract String getProcessName();
}
