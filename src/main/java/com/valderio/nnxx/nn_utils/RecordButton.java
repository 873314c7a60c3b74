/*
 * Runs a hold-to-talk recording from raw touch events. A press checks the microphone permission,
 * names a timestamped file and starts the AudioRecorder; a release or cancel stops it, measures
 * the length and reports the clip. The activity and the recorder must be set before the first
 * press, while the listener may stay null. The recording flag links the start and stop paths, and
 * the label shows which state the button is in.
 */
package com.valderio.nnxx.nn_utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valderio.nnxx.nn_base.AppConfig;

import java.io.IOException;

/**
 * Hold-to-talk button: pressing it records a voice clip into AppConfig.VOICE_DIR and releasing it
 * ends the clip and hands it to the RecordListener. Without the RECORD_AUDIO permission a press
 * asks for it and records nothing.
 */
public class RecordButton extends AppCompatTextView {

    /**
     * Request code sent with the permission request; the result goes back to the activity set
     * here, not to this view.
     */
    private static final int REQUEST_RECORD_AUDIO = 2;

    private Activity activity;
    private AudioRecorder audioRecorder;
    private RecordListener recordListener;
    /**
     * True only between a successful start and the next stop, so a release after a refused or
     * failed press does nothing.
     */
    private boolean recording;
    private String recordPath;
    private long startTime;

    public interface RecordListener {
        /**
         * recordTime is the clip's length in whole seconds.
         */
        void onVoiceRecorded(String recordPath, int recordTime);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    /**
     * The activity that is asked for the permission.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAudioRecord(AudioRecorder audioRecorder) {
        this.audioRecorder = audioRecorder;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
        }
        // The view still gets the touch, so its pressed state and click work as for any button.
        super.onTouchEvent(event);
        // Returning true keeps the whole gesture, so the up or cancel that ends it reaches this
        // view even if super did not claim the down.
        return true;
    }

    private void startRecording() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        // Names the clip after the current time in milliseconds, so each press gets a new file in
        // VOICE_DIR.
        recordPath = AppConfig.VOICE_DIR + System.currentTimeMillis() + ".m4a";
        try {
            audioRecorder.start(recordPath);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(getContext(), "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Timing starts only once the recorder has started, on a clock that keeps counting through
        // deep sleep and ignores wall-clock changes.
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        setText("松开 结束");
    }

    private void stopRecording() {
        if (!recording) {
            return;
        }
        recording = false;
        setText("按住 说话");
        // Whole seconds, rounded down: a hold of 2500 ms gives 2, and a hold under one second
        // gives 0.
        int recordTime = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        // The clip is reported only when stop() returns true and a listener is set; otherwise
        // nothing is called.
        if (audioRecorder.stop() && recordListener != null) {
            recordListener.onVoiceRecorded(recordPath, recordTime);
        }
    }
}
