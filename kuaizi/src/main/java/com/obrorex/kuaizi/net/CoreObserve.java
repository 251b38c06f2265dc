/*
 * Base Observer that shows one app-wide loading dialog while a request runs and passes results to
 * success or fail. onSubscribe replaces CoreApp.loadingDlg and shows it unless
 * CoreApp.isShowLoading is already set. onNext calls success, then posts SanEvent(300) when a
 * BaseResponse carries code 300, then calls complete. onError calls fail except for HTTP 401 and
 * 403 and then also calls complete, which clears the flag and dismisses the dialog. onComplete
 * does nothing, so the dialog closes only through onNext or onError.
 */
package com.obrorex.kuaizi.net;

import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.event.SanEvent;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.view.LoadingDlg;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class CoreObserve<T> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {
        // Any exception while replacing or showing the dialog is swallowed, so the request still
        // goes ahead without one.
        try {
            if (CoreApp.loadingDlg != null)
                CoreApp.loadingDlg.dismiss();
            CoreApp.loadingDlg = new LoadingDlg(AppManager.getAppManager().currentActivity());
            if (!CoreApp.isShowLoading) {
                CoreApp.isShowLoading = true;
                CoreApp.loadingDlg.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onNext(T t) {


        success(t);
        try {
            // If T is not a BaseResponse, the failed cast is swallowed and no event is posted;
            // success has already run either way.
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
            // A null error is replaced so fail always gets a non-null Throwable.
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
     * Subclasses that override complete must still call super or dismiss, or the dialog stays open
     * and isShowLoading stays true.
     */
    public void complete() {
        try {
            dismiss();

        } catch (Exception e) {

        }
    }

    void dismiss() {
        // The flag is cleared first so the next onSubscribe shows its dialog again.
        CoreApp.isShowLoading = false;
        if (CoreApp.loadingDlg != null)
            CoreApp.loadingDlg.dismiss();
    }
}
