/*
 * Builds Android Bundles of event fields and hands them to AppContextHolder.sendEvent under one of
 * two numeric event ids. Most reporters send through sendBundle. sendBundle drops the event when
 * the context is null or the RolloutBucket check for the current version code fails. reportStatus,
 * reportMessage and reportFourFields repeat that gate inline, while reportEvent sends with no gate
 * at all. Session ids are kept in preferences as a separator-joined string: reportMediaEvent adds
 * its token, four other reporters remove theirs after sending, and reportPlaybackEvent sends only
 * while its token is still listed.
 */
package app.analytics3;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;
import app.device.RolloutBucket;

/**
 * Helper class which provides convenient methods to build event bundles and report them.
 */
public class EventReporter {

    /**
     * Sends the token, a fixed marker value, the source and the channel name through sendBundle,
     * and leaves the stored id list untouched.
     */
    public static void reportTimedEvent(Context context, long sessionToken,
                                        String source, String channelName) {

        Bundle params = new Bundle();
        // The token goes in as its decimal string rather than as a long, as in the other session
        // reporters.
        params.putString(Strings.decode(""),
                String.valueOf(sessionToken));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), source);
        params.putString(Strings.decode(""), channelName);
        sendBundle(context, params);
    }

    /**
     * An empty or null tag returns before any bundle is built. This path has no context and skips
     * the rollout gate, but it uses the same numeric id as reportStatus, reportMessage and
     * reportFourFields.
     */
    public static void reportEvent(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), tag);
        AppContextHolder.sendEvent(
                Strings.decode(""),
                67247477, params);
    }

    /**
     * Sums the last three separated fields as seconds, minutes and hours.
     * If a field fails to parse, the sum collected so far is returned.
     */
    public static int parseDurationSeconds(String duration) {
        // Null or empty input counts as zero seconds, and callers then leave the duration field
        // out.
        if (TextUtils.isEmpty(duration)) {
            return 0;
        }
        int seconds = 0;
        try {
            // String.split treats its argument as a regular expression and drops trailing empty
            // fields.
            String[] times = duration.split(Strings.decode(""));
            // Walks from the end, so the last field is seconds, the one before it minutes, and the
            // one before that hours. The first pass, at times.length, matches no branch, and
            // fields left of the third are ignored. Example: fields 1, 02, 03 give 3 + 2*60 +
            // 1*3600 = 3723.
            for (int i = times.length; i >= 0; i--) {
                if (i == times.length - 1) {
                    seconds += Integer.valueOf(times[i]);
                } else if (i == times.length - 2) {
                    seconds += Integer.valueOf(times[i]) * 60;
                } else if (i == times.length - 3) {
                    seconds += Integer.valueOf(times[i]) * 60 * 60;
                }
            }
        } catch (Throwable e) {
            // keep the partial sum
        }
        // Because the walk runs right to left, a bad hours field still leaves seconds and minutes
        // counted. For example, fields x, 02, 03 return 123, while a bad seconds field returns 0.
        return seconds;
    }


    /**
     * The bundle is built before the rollout check, so a version outside the rollout simply
     * discards it. The category is sent as its decimal string.
     */
    public static void reportStatus(Context context, int category, String action, String status,
            String str1, String str2) {
        if (context == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), String.valueOf(category));
        params.putString(Strings.decode(""), status);
        params.putString(Strings.decode(""), str1);
        params.putString(Strings.decode(""), action);
        params.putString(Strings.decode(""), str2);

        // Same gate as sendBundle, repeated here because this event goes out under the other
        // numeric id.
        boolean canReport = RolloutBucket.isInRollout(context, AppVersion.getVersionCode(context));
        if (!canReport) {
            return;
        }
        AppContextHolder.sendEvent(Strings.decode(""),
                67247477, params);
    }

    /**
     * Sends the event, then removes the token from the stored id list, so a later
     * reportPlaybackEvent for the same token sends nothing.
     */
    public static void reportLongEvent(Context context, long sessionToken,
                                       int offsetInChannel, String source, String channelName) {
        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                String.valueOf(sessionToken));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""),
                String.valueOf(offsetInChannel));
        params.putString(Strings.decode(""), source);
        params.putString(Strings.decode(""), channelName);
        sendBundle(context, params);
        // The removal runs whether or not sendBundle actually sent the event.
        updateIdList(context, sessionToken, false);
    }

    public static void reportDetailedEvent(Context context, long sessionToken,
                                           int offsetInChannel, String source, String channelName, String channelNumber,
                                           long bufferingMillis, long camouflagingMillis, int status, String duration, int networkType) {

        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                String.valueOf(sessionToken));
        params.putString(Strings.decode(""),
                String.valueOf(offsetInChannel));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), source);
        params.putString(Strings.decode(""), channelName);
        params.putString(Strings.decode(""), channelNumber);
        // bufferingMillis and networkType keep their numeric Bundle types, unlike the token, which
        // is stored as a string.
        params.putLong(Strings.decode(""),
                bufferingMillis);
        params.putInt(Strings.decode(""),
                networkType);
        // Duration is attached only when it parses to more than zero, so empty or unparsable input
        // leaves the key absent rather than sending 0.
        int seconds = parseDurationSeconds(duration);
        if (seconds > 0) {
            params.putString(Strings.decode(""),
                    String.valueOf(seconds));
        }
        // When offsetInChannel is exactly 200 the camouflaging time is left out; any other value,
        // including negatives, includes it.
        if (offsetInChannel != 200) {
            params.putLong(Strings.decode(""),
                    camouflagingMillis);
        }
        String result;
        // Only status 1 picks the first result string; every other status, including 0 and
        // negatives, gets the second.
        if (status == 1) {
            result = Strings.decode("");
        } else {
            result = Strings.decode("");
        }
        params.putString(Strings.decode(""), result);
        sendBundle(context, params);
        updateIdList(context, sessionToken, false);
    }

    public static void reportPlaybackEvent(Context context, long sessionToken, String source,
                                           long durationMillis, long networkSeverity, double videoQuality, int seeks, int status,
                                           String source2, String channelNumber, int networkType, String duration) {
        // If reportMediaEvent never added this token, or another reporter already removed it, the
        // method returns before building anything.
        if (!containsId(context, sessionToken)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                String.valueOf(sessionToken));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), source);
        params.putLong(Strings.decode(""),
                durationMillis);
        params.putLong(Strings.decode(""),
                networkSeverity);
        // status is sent only as a string field, while the result string below is chosen from
        // networkType.
        params.putString(Strings.decode(""),
                String.valueOf(status));
        params.putDouble(Strings.decode(""), videoQuality);
        params.putInt(Strings.decode(""), seeks);
        params.putString(Strings.decode(""), source2);
        params.putString(Strings.decode(""),
                channelNumber);
        int seconds = parseDurationSeconds(duration);
        if (seconds > 0) {
            params.putString(Strings.decode(""),
                    String.valueOf(seconds));
        }
        String result;
        if (networkType == 1) {
            result = Strings.decode("");
        } else {
            result = Strings.decode("");
        }
        params.putString(Strings.decode(""), result);
        sendBundle(context, params);
        // Removing the token after sending means a second call with the same token stops at the
        // containsId check.
        updateIdList(context, sessionToken, false);
    }

    /**
     * Has the same shape as reportPlaybackEvent but no containsId precondition, and it still
     * removes the token afterwards.
     */
    public static void reportPlaybackSummary(Context context, long token, String channelName,
                                             long timestamp, long durationMillis, double videoQuality, int seeks, int status,
                                             String source, String channelNumber, String duration) {
        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                String.valueOf(token));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), channelName);
        params.putLong(Strings.decode(""),
                timestamp);
        params.putLong(Strings.decode(""),
                durationMillis);
        params.putDouble(Strings.decode(""), videoQuality);
        params.putInt(Strings.decode(""), seeks);
        params.putString(Strings.decode(""), source);
        params.putString(Strings.decode(""),
                channelNumber);
        int seconds = parseDurationSeconds(duration);
        if (seconds > 0) {
            params.putString(Strings.decode(""),
                    String.valueOf(seconds));
        }
        String result;
        if (status == 1) {
            result = Strings.decode("");
        } else {
            result = Strings.decode("");
        }
        params.putString(Strings.decode(""), result);
        sendBundle(context, params);
        updateIdList(context, token, false);
    }

    /**
     * Sends four string fields through sendBundle and does not touch the stored id list.
     */
    public static void reportPairEvent(Context context, long sessionToken,
                                       String source, String channelName) {
        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                String.valueOf(sessionToken));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), source);
        params.putString(Strings.decode(""), channelName);
        sendBundle(context, params);
    }

    /**
     * duration is sent as its decimal string, while timestamp and seekPosition keep numeric types.
     * The result string depends on networkType being 1, and the id list is not touched.
     */
    public static void reportTimedDetail(Context context,
                                         long duration, String sourceChannel, String channelName,
                                         long timestamp, int networkType, String reportDuration, int seekPosition) {
        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                String.valueOf(duration));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), sourceChannel);
        params.putString(Strings.decode(""), channelName);
        params.putLong(Strings.decode(""),
                timestamp);
        params.putInt(Strings.decode(""),
                seekPosition);
        int seconds = parseDurationSeconds(reportDuration);
        if (seconds > 0) {
            params.putString(Strings.decode(""),
                    String.valueOf(seconds));
        }
        String result;
        if (networkType == 1) {
            result = Strings.decode("");
        } else {
            result = Strings.decode("");
        }
        params.putString(Strings.decode(""), result);
        sendBundle(context, params);
    }

    /**
     * The only reporter that adds its token to the id list, which is what later lets
     * reportPlaybackEvent send for that token.
     */
    public static void reportMediaEvent(Context context, long sessionToken,
                                        String source, String input, String action,
                                        int status, long durationMillis, String duration) {

        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                String.valueOf(sessionToken));
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), source);
        params.putString(Strings.decode(""), input);
        params.putString(Strings.decode(""), action);
        params.putLong(Strings.decode(""),
                durationMillis);
        int seconds = parseDurationSeconds(duration);
        if (seconds > 0) {
            params.putString(Strings.decode(""),
                    String.valueOf(seconds));
        }
        String result;
        if (status == 1) {
            result = Strings.decode("");
        } else {
            result = Strings.decode("");
        }
        params.putString(Strings.decode(""), result);

        sendBundle(context, params);
        // The token is added even if sendBundle dropped the event. Adding it twice stores it
        // twice, and each removal takes out one copy.
        updateIdList(context, sessionToken, true);
    }

    /**
     * Adds the id to, or removes it from, the separator-joined id list kept in preferences.
     */
    public static void updateIdList(Context context, long id, boolean add) {
        // A missing preference reads as the empty string, which gives an empty list.
        String idList = PreferenceHelper.getString(context,
                Strings.decode(""), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(idList)) {
            String[] parts = idList.split(Strings.decode(""));
            if (parts != null) {
                for (int i = 0; i < parts.length; i++) {
                    // Empty pieces, such as the one after the trailing separator, are skipped. Any
                    // other non-numeric piece makes Long.parseLong throw NumberFormatException,
                    // which reaches the caller.
                    if (TextUtils.isEmpty(parts[i])) {
                        continue;
                    }
                    ids.add(Long.parseLong(parts[i]));
                }
            }
        }
        // Appends without checking for duplicates.
        if (add) {
            ids.add(id);
        } else {
            // id is boxed to Long, so this is List.remove(Object): it removes the first equal
            // entry, or does nothing if none matches, rather than removing by index.
            ids.remove(id);
        }
        // Each id is followed by the separator, so the stored string ends with one, and an empty
        // list writes the empty string. Example: ids 5 and 9 become 5, separator, 9, separator.
        String joined = "";
        for (int i = 0; i < ids.size(); i++) {
            joined += ids.get(i)
                    + Strings.decode("");
        }
        PreferenceHelper.putString(context,
                Strings.decode(""), joined);
    }

    /**
     * Sends the bundle when the rollout check for this app version passes.
     */
    public static void sendBundle(Context context, Bundle params) {
        if (context == null) {
            return;
        }
        boolean canReport = RolloutBucket.isInRollout(context, AppVersion.getVersionCode(context));
        if (!canReport) {
            return;
        }
        // Uses the second numeric event id, which differs from the one in reportEvent,
        // reportStatus, reportMessage and reportFourFields.
        AppContextHolder.sendEvent(
                Strings.decode(""),
                67240821, params);
    }

    /**
     * Sends one message field plus a fixed marker, with the same inline null-context and rollout
     * gate as reportStatus.
     */
    public static void reportMessage(Context context, String message) {
        if (context == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), message);

        boolean canReport = RolloutBucket.isInRollout(context, AppVersion.getVersionCode(context));
        if (!canReport) {
            return;
        }
        AppContextHolder.sendEvent(Strings.decode(""),
                67247477, params);
    }

    /**
     * Same gate and event id as reportMessage, with four caller-supplied string fields put into
     * the Bundle as given.
     */
    public static void reportFourFields(Context context, String str1, String str2, String str3,
                                        String str4) {
        if (context == null) {
            return;
        }

        Bundle params = new Bundle();
        params.putString(Strings.decode(""),
                Strings.decode(""));
        params.putString(Strings.decode(""), str1);
        params.putString(Strings.decode(""), str2);
        params.putString(Strings.decode(""), str3);
        params.putString(Strings.decode(""), str4);

        boolean canReport = RolloutBucket.isInRollout(context, AppVersion.getVersionCode(context));
        if (!canReport) {
            return;
        }
        AppContextHolder.sendEvent(Strings.decode(""),
                67247477, params);
    }

    /**
     * Tells whether the id is in the separator-joined id list kept in preferences.
     */
    public static boolean containsId(Context context, long id) {
        String idList = PreferenceHelper.getString(context,
                Strings.decode(""), "");
        List<Long> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(idList)) {
            // Parses the list the same way updateIdList does, so a malformed entry throws here
            // too.
            String[] parts = idList.split(Strings.decode(""));
            if (parts != null) {
                for (int i = 0; i < parts.length; i++) {
                    if (TextUtils.isEmpty(parts[i])) {
                        continue;
                    }
                    ids.add(Long.parseLong(parts[i]));
                }
            }
        }
        // contains compares the boxed Long values with equals, so the match is by numeric value.
        if (ids.contains(id)) {
            return true;
        } else {
            return false;
        }
    }
}
