/*
 * Holds the last reported status and the union of all status bits reported so far.
 */
package app.analytics.service;

import android.os.Bundle;

import app.autostart.util.Strings;

/** The recorder's status: the bits the app reports (start 4, flush 128, background 512/2048, foreground 2097152...). */
public class RecorderStatus {
    public volatile int lastStatus;
    public volatile int statusBits;

    public void record(Bundle bundle) {
        // A missing key reads as 0.
        int status = bundle.getInt(Strings.decode(""));
        lastStatus = status;
        // Bits accumulate and are never cleared here: 4 and then 128 give 132.
        statusBits |= status;
    }
}
