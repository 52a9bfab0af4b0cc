/*
 * A sound meter screen. Each onResume starts a SoundRecorder writing to a temp file and, if it
 * starts, queues message 4097 after 100 ms. AmplitudeHandler answers that message by reading the
 * recorder's peak amplitude, turning it into decibels, and smoothing it through the static
 * AudioLevel fields. It then updates the current, average and maximum readouts and the needle, and
 * queues the next sample. onPause and onDestroy stop the recorder, delete the temp file and drop
 * pending messages; startRecording relies on handler and needleView set in initViews.
 */
package app.result;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;

import Request2.AudioLevel;
import Request2.BaseActivity;
import Request2.FileUtils;
import Request2.SoundRecorder;

import app.ui.res.values.ToolLayouts;
import app.ui.res.values.ToolViewIds;
import soundmeter.lib.core.common.util.ToastUtils;
import sdk.env.core.AppContextHolder;

public class RecordActivity extends BaseActivity {
    public SoundRecorder recorder;
    public Handler handler;

    public TitleBarView titleBar;
    public ImageView needleView;
    /**
     * Target angle of the last rotation in degrees; the next animation starts from it.
     */
    public float needleAngle = 0f;

    public TextView averageTextView, currentTextView, maxTextView;
    public float averageDb = 0f;
    public float currentDb = 0f;
    public float maxDb = 0f;

    /**
     * Running total and count of smoothed dB samples, used to compute averageDb.
     */
    public float sumDb = 0f;
    public float sampleCount = 0f;

    /**
     * Last raw amplitude read, stored even when it is out of range and skipped.
     */
    public float currentAmplitude;

    @Override
    public int getLayoutResId() {
        return ToolLayouts.soundMeterLayout;
    }

    @Override
    public boolean useTitleBar() {
        return true;
    }

    @Override
    public void initViews() {
        handler = new AmplitudeHandler(this);

        titleBar = findViewById(ToolViewIds.titleBar);
        averageTextView = findViewById(ToolViewIds.averageText);
        currentTextView = findViewById(ToolViewIds.currentText);
        maxTextView = findViewById(ToolViewIds.maxText);
        needleView = findViewById(ToolViewIds.needle);
    }


    @Override
    public void startRecording() {
        // Only the upper bound is clamped, so -90 maps to -90 / 120 * 180 - 90 = -225 degrees.
        rotateNeedle(-90);
        recorder = new SoundRecorder();
        final File tempFile = FileUtils.createTempFile("temp.amr");
        Log.v("file", "file =" + tempFile.getAbsolutePath());
        try {
            recorder.outputFile = tempFile;
            // When start() returns false, a toast is shown and no sampling is queued.
            if (recorder.start()) {
                // The first sample runs 100 ms after a successful start.
                handler.sendEmptyMessageDelayed(4097, 100L);
            } else {
                ToastUtils.showToast(AppContextHolder.getContext(), "启动录音失败", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            // An exception from setting up or starting the recorder shows a different toast and
            // leaves sampling unscheduled.
            ToastUtils.showToast(AppContextHolder.getContext(), "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    @Override
    public void setListeners() {
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onDestroy() {
        // Clears every queued sample before the handler reference is dropped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        SoundRecorder recorder = this.recorder;
        // recorder was created in startRecording, which onResume calls.
        recorder.stop();
        File outputFile = recorder.outputFile;
        if (outputFile != null) {
            outputFile.delete();
            // Clearing the reference after deleting keeps a later stop from deleting the same file
            // twice.
            recorder.outputFile = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        SoundRecorder recorder = this.recorder;
        recorder.stop();
        File outputFile = recorder.outputFile;
        if (outputFile != null) {
            outputFile.delete();
            recorder.outputFile = null;
        }
        // Stops the sampling loop; onResume starts again with a new recorder and temp file.
        handler.removeMessages(4097);
    }

    @Override
    public void onResume() {
        super.onResume();
        startRecording();
    }

    public final void rotateNeedle(double endAngle) {
        // The cast truncates toward zero and values above 120 become 120.
        int clamped = (int) (endAngle > 120 ? 120 : endAngle);
        // Maps 0..120 dB onto -90..90 degrees, so 60 dB gives 60 / 120 * 180 - 90 = 0, an upright
        // needle, and 120 gives 90.
        float newAngle = clamped / 120.0f * 180 - 90;

        //默认参照物为自身
        RotateAnimation rotation = new RotateAnimation(needleAngle, newAngle, Animation.RELATIVE_TO_SELF
                , 0.5f, Animation.RELATIVE_TO_SELF, 0.824f);
        // The rotation pivots at 50% of the needle's width and 82.4% of its height and starts from
        // the previous target, so storing the new target here chains consecutive moves.
        needleAngle = newAngle;
        rotation.setDuration(2000);//设置动画持续时间
        // Keeps the needle at the end angle after the animation finishes.
        rotation.setFillAfter(true);
        needleView.startAnimation(rotation);
    }

    // Samples the recorder amplitude every 100 ms and updates the meter.
    public static class AmplitudeHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep a finished activity in memory.
         */
        public WeakReference<RecordActivity> activityRef;

        public AmplitudeHandler(RecordActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops the loop once the activity is gone or destroyed; nothing is rescheduled.
            if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed()) {
                return;
            }
            // The message being handled is already off the queue, so another pending 4097 means a
            // second loop exists; returning here keeps only one running.
            if (hasMessages(4097)) {
                return;
            }

            RecordActivity activity = activityRef.get();
            MediaRecorder mediaRecorder = activity.recorder.mediaRecorder;
            float amplitude;
            if (mediaRecorder == null) {
                // A fixed amplitude of 5 gives 20 * log10(5), about 14 dB.
                amplitude = 5.0F;
            } else {
                try {
                    amplitude = mediaRecorder.getMaxAmplitude();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // Zero fails the range check below, so this sample updates nothing but the
                    // loop continues.
                    amplitude = 0.0F;
                }
            }
            activity.currentAmplitude = amplitude;
            // Zero is excluded because log10(0) is negative infinity.
            if (amplitude > 0 && amplitude < 1E06F) {
                // For example, amplitude 1000 gives 20 * 3 = 60 dB.
                float db = (float) Math.log10(amplitude) * 20.0F;
                float baseline = AudioLevel.baseline;
                if (db > baseline) {
                    float a = db - baseline;
                    // The step is at least 0.5 in size; when db equals baseline the else branch
                    // gives -0.5, so the baseline always moves.
                    AudioLevel.delta = (a > 0.5f) ? a : 0.5f;
                } else {
                    float a = db - baseline;
                    AudioLevel.delta = (a < -0.5f) ? a : -0.5f;
                }

                // Moves the shared baseline by a fifth of the step: baseline 40 and db 60 give
                // delta 20 and a new baseline of 44.
                AudioLevel.baseline = AudioLevel.smoothed = AudioLevel.baseline + AudioLevel.delta * 0.2f;
                activity.currentDb = AudioLevel.smoothed;

                activity.maxDb = Math.max(activity.currentDb, activity.maxDb);
                activity.sampleCount++;
                activity.sumDb += activity.currentDb;
                // The average is over smoothed values, not raw readings.
                activity.averageDb = activity.sumDb / activity.sampleCount;

                // Math.round on a float yields an int, so readouts show whole decibels.
                activity.averageTextView.setText("" + Math.round(activity.averageDb));
                activity.currentTextView.setText("" + Math.round(activity.currentDb));
                activity.maxTextView.setText("" + Math.round(activity.maxDb));

                activity.rotateNeedle(AudioLevel.smoothed);
            }
            // Runs whether or not this sample was in range, keeping the 100 ms loop going.
            activity.handler.sendEmptyMessageDelayed(4097, 100L);
        }
    }


}
