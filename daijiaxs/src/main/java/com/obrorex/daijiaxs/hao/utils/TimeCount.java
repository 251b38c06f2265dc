/*
 * Countdown timer whose only work happens at finish. When Config.usexinwss is set and the cached
 * work state is 1, meaning working, it restarts the DriverLocationManager connection by calling
 * disconnect and then start.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.os.CountDownTimer;

import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;

public class TimeCount extends CountDownTimer {

	public TimeCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
	}

	@Override
	public void onFinish() {// 计时完毕时触发
		if(Config.usexinwss){
			if(shifoulianjie()){
				DriverLocationManager.getInstance().disconnect();
				DriverLocationManager.getInstance().start();
			}
		}
	}


	/**
	 * A null work state counts as not working.
	 */
	public boolean shifoulianjie(){
		if(UserCache.getInstance().getWorkState()!=null&&UserCache.getInstance().getWorkState().intValue()==1){//1.工作中
			return true;
		}
		return false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
