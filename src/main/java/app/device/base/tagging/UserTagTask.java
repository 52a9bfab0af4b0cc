package app.device.base.tagging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;

import java.util.Map;
import java.util.concurrent.Callable;

import org.adoto.xut.core.UserTagCore;

import app.device.base.IdProvider;
import app.device.base.UserTag;
import app.device.tags.model.TagRequestSpec;
import app.device.tags.model.TagPayloadParser;
import app.device.tags.model.TagPayload;
import app.device.tags.report.TagReporter;
import app.metrics.RequestResult;
import app.metrics.TagRequestRunner;
import sdk.env.core.AppContextHolder;
import device.net.netinfo.NetworkUtils;
import app.prefs.remote.RemotePrefs;
import app.autostart.util.Strings;

/**
 * A Callable that requests the user tags and stores them when their version has changed.
 */
public class UserTagTask implements Callable {
    // Member variable to hold the input data
    public Data inputData;

    // Constructor to initialize the input data
    public UserTagTask(Data inputData) {
        this.inputData = inputData;
    }

    // The main method that overrides the call() method from the Callable interface
    @Override
    public Object call() {
        return runTagging(); // Calls the runTagging() method
    }

    // The main logic to request and apply the user tags
    public Boolean runTagging() {
        Context context = AppContextHolder.getContext(); // Retrieve the application context
        if (!NetworkUtils.hasActiveNetwork(context)) { // Check for an active network connection
            return false; // Exit if no active network
        }

        Bundle data = new Bundle();
        data.putString(Strings.decode(""), Strings.decode(""));
        if (inputData != null) {
            data.putLong(Strings.decode(""), inputData.getLong(Strings.decode(""), 0L));
            data.putString(Strings.decode(""), inputData.getString(Strings.decode("")));
        }
        TagReporter.Events.log(data);
        
        IdProvider deviceIdProvider = UserTagCore.getInstance().getIdProvider();

        // Run the tagging request task
        RequestResult<TagPayload> response =
                new TagRequestRunner<>(context, new TagRequestSpec(context, deviceIdProvider), new TagPayloadParser(context)).execute();

        boolean success = false;
        Bundle result = new Bundle();
        if (response.code == 0) { // Check if the request was successful
            TagPayload payload = response.value;
            if (payload != null && payload.tags != null && !payload.tags.isEmpty()) { // Check if there are tags to save
                result.putString(Strings.decode(""), payload.message);
                int saved = RemotePrefs.getInt(context, Strings.decode(""), Strings.decode(""), 0);
                if (payload.version == saved) {
                    result.putString(Strings.decode(""), Strings.decode(""));
                } else {
                    result.putString(Strings.decode(""), Strings.decode(""));
                    TagReporter.onTagsChanged(payload.tags);

                    sendResult(context, payload);

                    Intent refreshIntent = new Intent(UserTag.ACTION_TAGS_UPDATED);
                    refreshIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(refreshIntent);
                }
            } else if (payload != null) {
                result.putString(Strings.decode(""), payload.message);
            }
            success = true; // Indicate success
        }
        result.putString(Strings.decode(""), Strings.decode(""));
        result.putString(Strings.decode(""), response.code + "");
        TagReporter.Events.log(result);
        return success;
    }

    /**
     * A method to save the result of the tagging request
     */
    public final void sendResult(Context context, TagPayload payload) {
        Bundle versionInfo = new Bundle();
        if (payload.label != null) {
            versionInfo.putString(Strings.decode(""), payload.label);
        }
        versionInfo.putInt(Strings.decode(""), payload.version);
        RemotePrefs.putBundle(context, Strings.decode(""), versionInfo);
        RemotePrefs.clear(context, Strings.decode(""));

        // Save the new tags
        Bundle tagBundle = new Bundle();
        for (Map.Entry<String, String> entry : payload.tags.entrySet()) {
            tagBundle.putString(entry.getKey(), entry.getValue());
        }
        RemotePrefs.putBundle(context, Strings.decode(""), tagBundle);
    }
}
