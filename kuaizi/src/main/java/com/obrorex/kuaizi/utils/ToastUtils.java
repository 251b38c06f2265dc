/*
 * Offers two toast paths. The static toast builds a fresh Toast on AppManager's context on each
 * call. The singleton's showTextToast reuses one Toast, replacing its text, and needs init to
 * supply a context first.
 */
package com.obrorex.kuaizi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils{
	
	private Toast mToast = null;
	//一次开启
	private static ToastUtils instance = new ToastUtils();
	Context context ;
	public static ToastUtils getInstance(){
		return instance;
	}
	public void init(Context context){
		this.context = context;
	}
	
	public static void toast(String s) {
		Toast mToast = Toast.makeText(AppManager.getAppManager().mContext, null, Toast.LENGTH_SHORT);
		mToast.setText(s);
		mToast.show();

	}
	/**
	 * 显示提示文本信息
	 * @param msg
	 */
	public void showTextToast(String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(msg);
		}
		mToast.show();
	}

}
