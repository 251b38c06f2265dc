/*
 * Callback contract for one download's lifecycle: start, progress, pause, completion and failure.
 * Failures carry one of the five int codes below together with the cause.
 */
package com.obrorex.daijiaxs.hao.voice.utils.download;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface DownloadListener {
    /**
     * SOURCE retention keeps this annotation out of compiled classes, so it only lets lint flag
     * onError codes outside the five listed constants.
     */
    @IntDef({URL_EMPTY, SAVE_NAME_EMPTY, SAVE_PATH_EMPTY, NETWORK_ERROR, DOWNLOADING_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    @interface ErrorType {

    }

    int URL_EMPTY = 0;

    int SAVE_NAME_EMPTY = 1;

    int SAVE_PATH_EMPTY = 2;

    int NETWORK_ERROR = 3;

    int DOWNLOADING_ERROR = 4;

    void onStart();

    void onProgress(long progress, long size);

    void onPause();

    void onComplete();

    void onError(@ErrorType int code, Throwable e);
}
