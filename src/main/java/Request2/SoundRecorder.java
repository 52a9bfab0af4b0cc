/*
 * Wraps a MediaRecorder that records the microphone as AMR narrowband into outputFile. start
 * returns false without recording when no file is set. stop stops, releases and clears the
 * recorder, so start can run again afterwards.
 */
package Request2;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/** Records the microphone to {@link #outputFile}; the decibel meter reads its max amplitude. */
public class SoundRecorder {
    public File outputFile;
    public MediaRecorder mediaRecorder;

    public boolean start() throws IOException {
        if (outputFile == null) {
            return false;
        }
        mediaRecorder = new MediaRecorder();
        // The setters keep the order MediaRecorder requires: source, output format, encoder,
        // output file, then prepare and start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
        mediaRecorder.prepare();
        mediaRecorder.start();
        return true;
    }

    public void stop() {
        if (mediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured, for example
                // right after start. It is caught so that release still runs.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
