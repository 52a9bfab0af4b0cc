/*
 * Starts the analytics service for a channel class, wires hub events and network call metrics into
 * it, and registers the activity tracker once the service has started. initialize runs its
 * one-time setup under the class lock and then calls uploadEvents; if that fails it retries once
 * after two seconds. uploadEvents installs the metrics listener, flushes queued extra providers,
 * starts the service and, on success, registers ActivityTracker. The channel class, the pending
 * providers and the listener live in static fields shared by every call.
 */
package app.stats.core;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.alex.analytics.Alex;
import org.json.JSONArray;

import app.analytics.service.AnalyticsService;
import app.analytics.service.ExecutorHolder;
import app.autostart.util.Strings;
import com.vendor.core.store.ServiceHub;
import app.metrics.CallListener;
import app.metrics.CallMetrics;
import app.metrics.TagRequestRunner;
import app.stats.ChannelInfo;

public class StatsReporter {
    public static Class<? extends ChannelInfo> targetClass;
    /**
     * Providers queued before the service starts; uploadEvents adds them to the service and then
     * empties the list.
     */
    public static List<Alex.PendingExtraProvider> pendingEvents = new ArrayList<>();
    public static boolean initialized = false;
    public static CallListener metricsListener;

    public static boolean startReporting(Application application, Class clazz) {
        return uploadEvents(application, clazz);
    }

    public static void initialize(final Application app, final Class<? extends ChannelInfo> channelClass) {
        synchronized (StatsReporter.class) {
            // A second call returns at once, without starting or retrying anything.
            if (initialized) {
                return;
            }
            ServiceHub.setListener(new ServiceHub.EventListener() {
                @Override
                public void onEvent(String provider, int componentId, Bundle bundle) {
                    // Each hub event goes to the logger named by its provider.
                    Alex.getLogger(provider).logEvent(componentId, bundle);
                }
            });
            if (channelClass != null) {
                try {
                    // Instantiates the channel class only as a check and discards the instance;
                    // any failure becomes a RuntimeException and leaves initialized false.
                    Class.forName(channelClass.getName()).newInstance();
                } catch (Exception e) {
                    throw new RuntimeException(Strings.decode(""));
                }
            }
            initialized = true;
        }

        // Set outside the lock, after initialized is already true.
        targetClass = channelClass;
        // Retry after a delay when the service could not be started yet
        if (!uploadEvents(app, channelClass)) {
            // The retried call's result is ignored, so there is at most one retry.
            bolts.Task.delay(2000L)
                    .continueWith(new bolts.Continuation() {
                        @Override
                        public Object then(bolts.Task task) {
                            startReporting(app, channelClass);
                            return null;
                        }
                    }, ExecutorHolder.EXECUTOR);
        }
    }

    public static boolean isNotInitialized(String prefix) {
        return targetClass == null;
    }

    public static boolean uploadEvents(Application app, Class<? extends ChannelInfo> channelClass) {
        // Added only on the first call; afterwards the field is non-null and the same listener is
        // kept.
        if (metricsListener == null) TagRequestRunner.addListener(metricsListener = new CallListener() {
            @Override
            public void onMetrics(CallMetrics metrics) {
                String callId = String.valueOf(metrics.callId);
                String url = metrics.url == null ? Strings.decode("") : metrics.url.toString();
                String originUrl = metrics.lastUrl == null ? Strings.decode("") : metrics.lastUrl.toString();
                if (url.contains(Strings.decode(""))) {
                    // Drops everything from the first '?' on.
                    url = url.substring(0, url.indexOf('?'));
                }
                String location;
                String label;
                // When this branch is taken, label is the text before the first '?'. Location is
                // the text after it only if at least one character follows. Example: a?b gives
                // label a and location b, while a? gives label a and the default.
                if (originUrl.contains(Strings.decode(""))) {
                    label = originUrl.substring(0, originUrl.indexOf('?'));
                    location = originUrl.length() - label.length() > 1
                            ? originUrl.substring(originUrl.indexOf('?') + 1, originUrl.length())
                            : Strings.decode("");
                } else {
                    label = originUrl;
                    location = "";
                }
                String status = metrics.completed ? Strings.decode("") : Strings.decode("");
                String error = metrics.failure == null ? Strings.decode("") : metrics.failure.getMessage();
                int attempts = metrics.attempts.size();
                long duration = metrics.callDuration;

                long dns = 0;
                long connect = 0;
                long start = 0;

                // Keeps -100 when the call made no attempts.
                byte protocolId = -100;

                JSONArray array = new JSONArray();

                long request = 0;
                long body = 0;
                long response = 0;
                long responseBody = 0;
                long responseHeader = 0;
                long bodyResponse = 0;

                String code = String.valueOf(metrics.responseCode);
                // Times are summed over every attempt and connection, while protocolId keeps the
                // last attempt's value. Example: two connections with DNS times of 20 and 30 ms
                // report dns as 50.
                for (CallMetrics.Attempt attempt : metrics.attempts) {
                    protocolId = attempt.protocol;
                    start += attempt.startAt;
                    for (CallMetrics.ConnectTimes connectTimes : attempt.connects) {
                        dns += connectTimes.dnsDuration;
                        connect += connectTimes.connectDuration;

                        // Collects the host address of each connection whose address is known.
                        if (connectTimes.address != null && connectTimes.address.getAddress() != null) {
                            array.put(connectTimes.address.getAddress().getHostAddress());
                        }
                    }

                    for (CallMetrics.RequestTimes requestTimes : attempt.requests) {
                        response += requestTimes.responseAt;
                        request += requestTimes.requestDuration;
                        body += requestTimes.bodyDuration;
                        bodyResponse += requestTimes.bodyAt;
                        responseBody += requestTimes.responseDuration;
                        responseHeader += requestTimes.headersDuration;
                    }
                }
                AnalyticsReporter.sendEvent(callId, url, protocolId, attempts, dns, connect, start, duration, status, error, request, body, response, responseBody, responseHeader, bodyResponse, code, location, label);

            }
        });

        // Providers are attached before the start, so they stay attached even if the start then
        // throws.
        for (Alex.PendingExtraProvider event : pendingEvents) {
            AnalyticsService.getInstance().addListener(event);
        }
        pendingEvents.clear();

        boolean success = false;
        try {
            // A null channelClass throws here; the catch below turns that into a false result.
            AnalyticsService.getInstance().start(channelClass.getName());

            Bundle bundle = new Bundle();
            bundle.putInt(Strings.decode(""), 4);
            AnalyticsService.getInstance().trackBundle(bundle);

            success = true;
        } catch (Exception ignored) {
        }
        // ActivityTracker is registered only when the start and the bundle send both finished
        // without an exception.
        if (success) {
            ActivityTracker.register(app);
        }
        return success;
    }
}
