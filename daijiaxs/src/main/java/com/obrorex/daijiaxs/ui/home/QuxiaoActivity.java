/*
 * A screen opened through the static open method with a title, which it shows again in onNewIntent
 * and on every onStart. Its OK button closes it, and the right-hand title action dials a support
 * phone number, fetching it from the server while none is cached in phone. It also closes itself
 * in two further cases: when an EventBus String event equal to opencandispop arrives, and on its
 * first resume if DriverLocationManager already holds a current real-time order. The EventBus
 * registration is made in onResume and kept until onDestroy, so the close event also reaches it
 * while paused or stopped.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseTanchuangActivity;
import com.obrorex.daijiaxs.hao.http.api.getMessList;
import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils1;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class QuxiaoActivity extends BaseTanchuangActivity {
    /**
     * Starts false and becomes true at the end of the first onResume, so the open-order check
     * there runs once per instance; a recreated activity starts over at false.
     */
    boolean resumedOnce = false;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mOk)
    RoundTextView mOk;

    /**
     * EventBus delivers every posted String here because the parameter type is String; anything
     * other than the exact text opencandispop is ignored.
     */
    @Subscribe
    public void jvjves(String msg) {
        // isEmpty also covers a null message, so equals is never reached with null.
        if (!TextUtils.isEmpty(msg) && msg.equals("opencandispop")) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent matters because onStart reads the title from getIntent();
        // without it, an existing instance receiving a new intent would keep showing the old title
        // on its next start.
        setIntent(intent);
        // Missing extras throw here, and the title then simply stays as it was.
        try {
            setTitle("" + getIntent().getExtras().getString("tit"));
        } catch (Exception e) {

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sound 8 is played only when SoundPlayUtils1 reports 7 as the current sound;
                // either way the screen then closes.
                if (SoundPlayUtils1.getCurrMusicId() == 7) {
                    SoundPlayUtils1.play(8);
                }
                finish();
            }
        });

        // Logs the class name of whichever activity AppManager reports as current at creation
        // time.
        Log.e("TOPACTIVITYS_cr", "" + AppManager.getAppManager().currentActivity().getLocalClassName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Log.e("TOPACTIVITYS_rm", "" + AppManager.getAppManager().currentActivity().getLocalClassName());

        try {
            // The check happens on the first resume only; any exception from the manager is
            // swallowed and the screen stays open.
            if (DriverLocationManager.getInstance().getCurrentRealTimerOrder() != null && !resumedOnce) {
                finish();
            }
        } catch (Exception e) {

        }
        resumedOnce = true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onPause keeps opencandispop events able to close the
        // screen while it is in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getData() {
        ((PostRequest) EasyHttp.post(this).api(new getMessList()))
                .request(new HttpCallback<HttpData<getMessList.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getMessList.Bean> result) {
                        if (result.isSuccess()) {

                        }
                    }
                });
    }

    /**
     * Both pull gestures are disabled, so the two listeners below matter only if refresh or
     * load-more is enabled or triggered in code; each one just ends its animation after 1000 ms.
     */
    private void setRefresh() {

        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        //设置主题颜色
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }


    /**
     * Starts the activity through ActivityUtils with the title under the key tit, which onStart
     * and onNewIntent read back.
     */
    public static void open(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tit",title);
        ActivityUtils. startActivity(bundle, QuxiaoActivity.class);


    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_qx;
    }

    /**
     * Cached support number; empty until the first successful lookup, then reused on later taps
     * without another request.
     */
    String phone = "";
    @Override
    protected void onStart() {
        super.onStart();


        // Runs on every start, so a title delivered through onNewIntent and setIntent appears when
        // the screen comes back.
        setTitle("" + getIntent().getExtras().getString("tit"));
        setRight("联系客服");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Each tap either dials the cached number directly or, if none is cached yet, requests it
        // first and dials from the response.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(phone)) {
                    ((PostRequest) EasyHttp.post(QuxiaoActivity.this)
                            .api(new lianxi()))
                            .request(new HttpCallback<HttpData<lianxi.Bean>>(QuxiaoActivity.this) {
                                @Override
                                public void onStart(Call call) {
                                }

                                @Override
                                public void onSucceed(HttpData<lianxi.Bean> result) {
                                    // When isSuccess is false nothing happens: no toast and no
                                    // call.
                                    if (result.isSuccess()) {

                                        // getZongtai supplies the number; an empty value leaves
                                        // phone empty, so the next tap repeats the request.
                                        String phoneString = result.getData().getZongtai();
                                        if (!TextUtils.isEmpty(phoneString)) {
                                            phone = phoneString;
                                            //拨打电话

                                            AppUtils.callPhoneZhenShi(QuxiaoActivity.this, phone);
                                        }
                                    }
                                }

                                @Override
                                public void onFail(Exception e) {
                                    // A failed request shows only a toast with the exception's
                                    // message; phone stays empty.
                                    ToastUtils.show(e.getMessage());
                                }
                            });
                }else{

                    //拨打电话
                    AppUtils.callPhoneZhenShi(QuxiaoActivity.this, phone);

                }
            }
        });

    }
}
