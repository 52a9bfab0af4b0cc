/*
 * Gives each install a random bucket from 0 to 99 and keeps it in the private "rollout"
 * preferences. Rollout checks compare that saved bucket with a percentage, so an install's answer
 * for a given percentage never changes.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/** A stable per-install bucket 0..99: a feature rolled out to n percent is on in buckets below n. */
public final class RolloutBucket {
    public static boolean isInRollout(Context context, int percent) {
        // Percent 0 is never in and 100 always is. For example, bucket 37 is in at 40 but not at
        // 37.
        return bucket(context) < percent;
    }

    public static synchronized int bucket(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("rollout", Context.MODE_PRIVATE);
        // -1 marks a bucket that was never saved, since a saved bucket is never negative.
        int b = prefs.getInt("bucket", -1);
        // Synchronized, so two first calls cannot each draw and save a different bucket; apply()
        // updates the in-memory value at once for the next caller.
        if (b < 0) {
            b = new Random().nextInt(100);
            prefs.edit().putInt("bucket", b).apply();
        }
        return b;
    }
}
