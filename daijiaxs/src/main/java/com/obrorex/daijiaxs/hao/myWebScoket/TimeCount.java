package com.obrorex.daijiaxs.hao.myWebScoket;

import android.os.CountDownTimer;

import com.obrorex.daijiaxs.hao.utils.AppManager;

/**
 * Countdown whose only effect is on finish; ticks do nothing, so the interval only matters to
 * CountDownTimer itself.
 */
class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
    }

    @Override
    public void onFinish() {//计时完毕时触发
        // Disconnect before init so each expiry restarts the socket connection using the app-wide
        // context.
        MyWsManager.getInstance().disconnect();
        MyWsManager.getInstance().init(AppManager.getAppManager().mContext);
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
    }
}
