/*
 * Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): records from the microphone through
 * the platform's MediaRecorder into an AAC .m4a file in the temporary folder (the app's cache),
 * and hands the file to the result listener when stopped. Listeners are called on the caller's
 * thread.
 */
package com.zlw.main.recorderlib;

import android.media.MediaRecorder;

import com.zlw.main.recorderlib.recorder.RecordHelper.RecordState;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private MediaRecorder recorder;
    private File file;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        resultListener = listener;
    }

    /** Starts a new recording; does nothing while one runs. */
    public void start() {
        if (recorder != null) {
            return;
        }
        file = null;
        try {
            file = File.createTempFile("record_", ".m4a");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // E.g. no microphone permission, or the microphone is in use.
            fail("start failed: " + e);
            return;
        }
        state(RecordState.RECORDING);
    }

    /** Stops the recording and hands its file to the result listener; does nothing if none runs. */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Thrown when stopped before any audio was captured; the file is unusable.
            fail("stop failed: " + e);
            return;
        }
        recorder.release();
        recorder = null;
        state(RecordState.STOP);
        if (resultListener != null) {
            resultListener.onResult(file);
        }
        state(RecordState.FINISH);
    }

    private void fail(String error) {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (file != null) {
            file.delete();
        }
        if (stateListener != null) {
            stateListener.onError(error);
        }
        state(RecordState.IDLE);
    }

    private void state(RecordState state) {
        if (stateListener != null) {
            stateListener.onStateChange(state);
        }
    }
}
