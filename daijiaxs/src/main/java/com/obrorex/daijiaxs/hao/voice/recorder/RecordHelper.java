package com.obrorex.daijiaxs.hao.voice.recorder;

import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.obrorex.daijiaxs.CoreApp;

import java.io.File;

/**
 * Records the microphone (AAC in an MPEG-4 container: the platform has no MP3 encoder) into the
 * file given, while an order is served. One recording at a time; the RECORD_AUDIO permission must
 * be granted.
 */
public class RecordHelper {

    private static final String TAG = "RecordHelper";
    private static RecordHelper instance;

    private MediaRecorder recorder;
    private volatile RecordState state = RecordState.IDLE;

    public enum RecordState {
        /** Not recording. */
        IDLE,
        RECORDING
    }

    private RecordHelper() {
    }

    public static synchronized RecordHelper getInstance() {
        if (instance == null) {
            instance = new RecordHelper();
        }
        return instance;
    }

    public RecordState getState() {
        return state;
    }

    /** Starts recording into the file at path; stays IDLE when the recorder can't start. */
    public synchronized void start(String path) {
        if (state == RecordState.RECORDING) {
            return;
        }
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        MediaRecorder mr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new MediaRecorder(CoreApp.getCoreApp()) : new MediaRecorder();
        try {
            mr.setAudioSource(MediaRecorder.AudioSource.MIC);
            mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mr.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mr.setAudioSamplingRate(16000);
            mr.setAudioEncodingBitRate(32000);
            mr.setOutputFile(path);
            mr.prepare();
            mr.start();
            recorder = mr;
            state = RecordState.RECORDING;
        } catch (Exception e) {
            Log.e(TAG, "cannot record to " + path, e);
            mr.release();
        }
    }

    /** Ends the recording and closes the file. */
    public synchronized void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: nothing was recorded.
            Log.e(TAG, "stop failed", e);
        } finally {
            recorder.release();
            recorder = null;
            state = RecordState.IDLE;
        }
    }
}
