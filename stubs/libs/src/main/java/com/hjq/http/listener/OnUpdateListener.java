/* Stand-in for EasyHttp's OnUpdateListener (com.hjq.http.listener): an OnHttpListener that also hears how
   far a multipart upload has got. */
package com.hjq.http.listener;

public interface OnUpdateListener<T> extends OnHttpListener<T> {

    /** Percent of the request body sent, 0 to 100, on the main thread. */
    void onProgress(int progress);
}
