/* Stand-in for ZlwAudioRecorder (com.zlw.main.recorderlib): the recorder's states. */
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {

    public enum RecordState {
        /** Not recording yet. */
        IDLE,
        RECORDING,
        /** Recording held; RecordManager here has no pause, so it never enters this state. */
        PAUSE,
        /** Recording stopped; the file is being handed over. */
        STOP,
        /** The file has been handed to the result listener. */
        FINISH
    }
}
