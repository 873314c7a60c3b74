/*
 * Wraps a MediaRecorder for one clip at a time: start configures and starts it on a file path, and
 * stop ends it and reports whether audio was captured. Both end in release, which frees the native
 * recorder and sets the field back to null. A stop before any start, or a second stop, returns
 * false because the field is null then. stop deletes the file at the path kept by start when
 * nothing was recorded.
 */
package com.valderio.nnxx.nn_utils;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone as AAC into an .m4a file, one clip at a time.
 */
public class AudioRecorder {

    private MediaRecorder recorder;
    private String path;

    /**
     * Starts a clip at path, making its folder when missing. When the recorder can't start, it is
     * released and the error is passed on.
     */
    public void start(String path) throws IOException {
        File folder = new File(path).getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        this.path = path;
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs these calls in this order (source, format, encoder, file) before
            // prepare and start; calling them out of order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            throw e;
        }
    }

    /**
     * Ends the clip. Returns false, and deletes the file, when nothing was recorded: the recorder
     * throws on stop when it got no audio, e.g. right after start.
     */
    public boolean stop() {
        if (recorder == null) {
            return false;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
            new File(path).delete();
        }
        // Release happens on both outcomes, so a new start always gets a fresh recorder.
        release();
        return recorded;
    }

    private void release() {
        recorder.release();
        recorder = null;
    }
}
