package com.obrorex.kuaizi;

import android.app.Application;
import android.content.Context;

import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.LoadingDlg;

import java.io.File;

/**
 * The Application: the app-wide context, the loading dialog that the request observers share, the
 * order's recording file, and the set-up of the toasts and the sounds.
 */
public class CoreApp extends Application {

    public static Context mCC;
    /** The loading dialog of the request running now (CoreObserve). */
    public static LoadingDlg loadingDlg;
    public static boolean isShowLoading;
    /** The recording of the order being served, uploaded and deleted when it ends. */
    public static File file;

    public static Context getCC() {
        return mCC;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mCC = this;
        AppManager.getAppManager().mContext = this;
        ToastUtils.getInstance().init(this);
        SoundPlayUtils.init(this);
    }
}
