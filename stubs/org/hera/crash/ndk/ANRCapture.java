// Stand-in for the hera crash SDK's native ANR capture: no native library on this host, does nothing.
package org.hera.crash.ndk;

public final class ANRCapture {
    public static void nativeInit() {
    }
}
