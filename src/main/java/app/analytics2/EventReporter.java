/*
 * Reports an action event with an optional result code and optional text, but only when the device
 * falls in the rollout bucket for edition 1.
 */
package app.analytics2;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import sdk.env.core.AppContextHolder;
import app.device.RolloutBucket;

public class EventReporter {

    public static void reportAction(@NonNull String action, String resultCode) {
        reportActionWithText(action, resultCode, null);
    }

    public static void reportActionWithText(@NonNull String action, String resultCode, String text) {
        int edition = 1;
        if (!RolloutBucket.isInRollout(AppContextHolder.getContext(), edition)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action_s", action);
        // A null or empty result code or text is left out of the bundle instead of being sent as
        // an empty value.
        if (!TextUtils.isEmpty(resultCode)) {
            bundle.putString("result_code_s", resultCode);
        }
        if (!TextUtils.isEmpty(text)) {
            bundle.putString("text_s", text);
        }
        // Exceptions from reporting are swallowed, so a failed report does not reach the caller.
        try {
            AppContextHolder.report("PH",67247477, bundle);
        } catch (Exception ignore) {
        }
    }
}
