/*
 * Observer base with the same result handling as CoreObserve but with no loading dialog. success
 * runs for each item, SanEvent(300) is posted when a BaseResponse carries code 300, and fail runs
 * for errors other than HTTP 401 and 403. complete is an empty hook called after both onNext and
 * onError.
 */
package com.obrorex.kuaizi.net;

import com.obrorex.kuaizi.event.SanEvent;
import com.obrorex.kuaizi.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class NormalObserve<T> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {


        success(t);
        try {
            // A payload that is not a BaseResponse makes the cast fail, and that exception is
            // swallowed, so only BaseResponse payloads can post the event.
            BaseResponse baseResponse = (BaseResponse) t;
            if (baseResponse.getCode() == 300) {
                EventBus.getDefault().post(new SanEvent(300));
            }
        }catch (Exception e){

        }
        complete();
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            fail(new NullPointerException());
        } else {
            if (e instanceof retrofit2.HttpException) {
                HttpException httpException = (HttpException) e;
                // 401 与 403 不回调 fail
                if (httpException.code() != 401 && httpException.code() != 403) {
                    fail(e);
                }
            } else {
                fail(e);
            }
        }
        complete();
    }

    @Override
    public void onComplete() {

    }

    public abstract void success(T t);

    public abstract void fail(Throwable e);

    /**
     * Runs after every onNext and onError, including the 401 and 403 case, so it can hold cleanup
     * that must happen whatever the outcome.
     */
    public void complete() {
    }

}
