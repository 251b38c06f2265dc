/* Stand-in for EasyHttp's HttpCallback (com.hjq.http.listener): passes every callback on to another
   listener (usually the screen, which shows the loading dialog and the error toast); subclasses override
   what they handle themselves. Its type argument is the type the response is parsed into. */
package com.hjq.http.listener;

import okhttp3.Call;

public class HttpCallback<T> implements OnHttpListener<T> {

    private final OnHttpListener mListener;

    public HttpCallback(OnHttpListener listener) {
        mListener = listener;
    }

    /** The wrapped listener, whose type argument counts when this callback has none of its own. */
    public OnHttpListener getListener() {
        return mListener;
    }

    @Override
    public void onStart(Call call) {
        mListener.onStart(call);
    }

    @Override
    public void onSucceed(T result) {
        mListener.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        mListener.onFail(e);
    }

    @Override
    public void onEnd(Call call) {
        mListener.onEnd(call);
    }
}
