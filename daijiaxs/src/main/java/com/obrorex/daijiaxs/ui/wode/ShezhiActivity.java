/*
 * Settings screen where each tappable row is bound with ButterKnife and sent through one click
 * handler, which either opens another screen or shows a dialog. The support row fetches contact
 * numbers from the server with a lianxi request, then asks before dialling the first one; the
 * callInProgress flag, shared by the tap handler and both callbacks, keeps overlapping requests
 * from being sent. The logout row offers two choices: log out, which clears the user cache, stops
 * location updates, finishes every activity and opens a login screen, or send the app to the
 * background with a home-screen intent. The pull-to-refresh layout is present but switched off.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.SanEvent;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.api.tuichu;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.ui.login.LoginActivity;
import com.obrorex.daijiaxs.ui.login.LoginCityActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen: feedback, about, permissions, a support call, and logout or moving to the
 * background.
 */
public final  class ShezhiActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.btQuanxian)
    LinearLayout btQuanxian;
    
    LinearLayout btCheckVersion;
    @BindView(R.id.btAboutUs)
    LinearLayout btAboutUs;
    @BindView(R.id.btFeedback)
    LinearLayout btFeedback;
    @BindView(R.id.btChangePwd)
    LinearLayout btChangePwd;
    @BindView(R.id.btChangePhone)
    LinearLayout btChangePhone;
    @BindView(R.id.btLogout)
    TextView btLogout;
    @BindView(R.id.btQuanxianjc)
    LinearLayout btQuanxianjc;
    @BindView(R.id.banben )
    TextView banben;
    @BindView(R.id.mLianxi )
    LinearLayout mLianxi;
    /**
     * The version label and the refresh layout both use bound views, so they are set only after
     * super.onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // The label is written once, when the screen is created, and onStart does not refresh it.
        banben.setText("v"+ getVersionname());
    }


    /**
     * btChangePwd and btChangePhone are routed here too, but no case handles their ids, so a tap
     * on either falls to default and does nothing.
     */
    @OnClick({R.id.btChangePwd,R.id.btQuanxianjc, R.id.btAboutUs, R.id.btChangePhone, R.id.btFeedback, R.id.btLogout, R.id.btQuanxian,
    R.id.mLianxi})
    public void onViewClicked(View view) {
        // Each navigation case starts another screen and returns at once; none of them waits for a
        // result.
        switch (view.getId()) {
            case R.id.btFeedback:
                FeedBackActivity.open();
                break;
            case R.id.btAboutUs:
                H5Activity.open(3, "关于我们");
                break;
            case R.id.btQuanxian:
                QxszActivity.open();
                break;
            case R.id.btQuanxianjc:
                H5Activity.open(-5, "权限设置教程");
                break;
            case R.id.btLogout:
                logoutDlg();
                break;
            case R.id.mLianxi:
                // Ignores taps while a lianxi request is pending, so only one dialog is opened per
                // request.
                if (callInProgress) {
                    return;
                }
                callInProgress = true;
                EasyHttp.post(this)
                        .api(new lianxi())
                        .request(new HttpCallback<HttpData<lianxi.Bean>>(this) {

                            @Override
                            public void onSucceed(HttpData<lianxi.Bean> result) {
                                // The flag is cleared on success and in onFail, so the next tap
                                // always sends a fresh request.
                                callInProgress = false;
                                // A result that is not a success only clears the flag: there is no
                                // toast and no dialog, so the tap has no visible effect.
                                if (result.isSuccess()) {
                                    String phone = "";
                                    // A missing data object or number leaves phone as "". The
                                    // dialog then still opens, with no number to dial.
                                    try {
                                        // The pingtai value is the only number that reaches the
                                        // dialog and the dialer.
                                        phone = result.getData().getPingtai();
                                        if (TextUtils.isEmpty(phone)) {
                                            phone = "";
                                        }
                                    } catch (Exception e) {

                                    }
                                    try {
                                        String phone1 = result.getData().getZongtai();
                                        if (TextUtils.isEmpty(phone1)) {
                                            phone1 = "";
                                        }
                                    } catch (Exception e) {

                                    }
                                    // Effectively final copy so the button listener can capture
                                    // it.
                                    String finalP = phone;
                                    // The message includes the number. Here 取消 is on the negative
                                    // button and only dismisses, while 确定 is on the positive
                                    // button and dials. Back cancels the dialog, but a touch
                                    // outside does not.
                                    new UIAlertDialog.DividerIOSBuilder(ShezhiActivity.this)
                                            .setBackgroundColor(Color.WHITE)
                                            .setTitle("提示")
                                            .setMessage("是否拨打电话" + phone+"？")
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The call is started before the dialog is
                                                    // dismissed; finalP can be empty when the server
                                                    // sent no number.
                                                    AppUtils.callPhoneZhenShi(ShezhiActivity.this, finalP);
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setCancelable(true)
                                            .setCanceledOnTouchOutside(false)
                                            .create()
                                            .show();
                                }
                            }

                            // On failure, the exception message is shown as a toast and no dialog
                            // opens.
                            @Override
                            public void onFail(Exception e) {
                                callInProgress = false;
                                ToastUtils.show(e.getMessage());
                            }
                        });
            // The mLianxi case has no break, so after the request is posted control runs on into
            // default, which only breaks.
            default:
                break;
        }
    }
    /**
     * True from just before the lianxi request is posted until onSucceed or onFail runs. It is
     * read only in the mLianxi case.
     */
    boolean callInProgress = false;

    /**
     * 退出登录
     */
    void logoutDlg(){
            // The negative button 退出登录 logs out, and the positive button 后台运行 backgrounds the app.
            // Back or a touch outside just closes the dialog, with no action.
            new UIAlertDialog.DividerIOSBuilder(this)
                    .setBackgroundColor(Color.WHITE)
                    .setTitle("温馨提示")
                    .setMessage("您是要退出登录还是要后台运行？")
                    .setNegativeButton("退出登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // When the md5 of the stored phone matches this fixed digest,
                                // local state is cleared without sending tuichu. An exception here
                                // falls through to the normal logout().
                                if(gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")){
                                    UserCache.getInstance().setWorkState(2);
                                    // The work state is set before the cache is cleared, the same
                                    // order logout() uses.
                                    UserCache.getInstance().clear();
                                    //结束定位
                                    DriverLocationManager.getInstance().close();
                                    // All activities are finished before the login screen is
                                    // started, so the new screen is not among those finished.
                                    AppManager.getAppManager().finishAllActivity();
                                    // Config.useShifu picks which login screen comes next. The
                                    // same choice is made in logout().
                                    if (Config.useShifu) {
                                        intent(LoginCityActivity.class).start();
                                    } else{
                                        intent(LoginActivity.class).start();
                                    }
                                    return;
                                }
                            }catch (Exception e){
                            }
                            // Reached when the digest does not match. It sends tuichu, and local
                            // state is cleared only if the server agrees.
                            logout();
                        }
                    })
                    .setPositiveButton("后台运行", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed first, so it is not still showing when the
                            // user comes back to the app.
                            dialog.dismiss();
                            // Sends the user to the home screen and leaves this app running in the
                            // background.
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            // Starting the home category hides the app without finishing this
                            // activity, so returning shows the settings screen again with the user
                            // still logged in.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            startActivity(intent);
                        }
                    })
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create()
                    .show();
    }



    /**
     * Local state is cleared only after the server reports success. A failed request leaves the
     * user logged in.
     */
    private void logout() {
        // The tuichu request is bound to this activity, and its callback does the local cleanup
        // that the digest branch does directly.
        EasyHttp.post(this).api(new tuichu()).request(new HttpCallback<HttpData<tuichu.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<tuichu.Bean> result) {
                    // On success the steps run in the same order as the digest branch: work state,
                    // cache clear, location stop, finish all, then the login screen.
                    if (result.isSuccess()) {
                        UserCache.getInstance().setWorkState(2);
                        UserCache.getInstance().clear();
                        //结束定位
                        DriverLocationManager.getInstance().close();
                        AppManager.getAppManager().finishAllActivity();
                        if (Config.useShifu) {
                            intent(LoginCityActivity.class).start();
                        } else{
                            intent(LoginActivity.class).start();
                        }
                    } else {
                        // On a non-success result the server message is shown and the dialog is
                        // already gone, so the user stays on this screen, logged in.
                        ToastUtils.show(result.getMsg());
                    }
            }

            @Override
            public void onFail(Exception e) {
                // The default failure handling runs first, and SanEvent is considered only
                // afterwards.
                super.onFail(e);
                // Only failures whose message contains one of these markers post SanEvent(300).
                // Any other failure only gets the default handling in super.onFail.
                if (!TextUtils.isEmpty(e.getMessage())
                        && (e.getMessage().contains("code:502")
                        || e.getMessage().contains("code:404")
                        || e.getMessage().contains("请求被中断")
                        || e.getMessage().contains("not verified"))) {
                    // Posted on the default EventBus, so any subscriber registered for SanEvent
                    // receives the value 300.
                    EventBus.getDefault().post(new SanEvent(300));
                }
            }
        });
    }

    /**
     * The setup matches the shop screen's: the user cannot pull the layout, so the 1000 ms finish
     * calls matter only if a refresh or load-more is started from code.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        // In SmartRefreshLayout the first id sets the header's primary colour and the second sets
        // its accent colour.
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Starts the screen with an empty Bundle; onCreate reads no extras.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), ShezhiActivity.class);
    }

    /**
     * The title bar is set on every start, not once in onCreate, so it is applied again each time
     * the screen comes back to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("系统设置");
        // An empty label, and a listener that does nothing, so this screen has no right-hand
        // action.
        setRight("");
        // The back image only finishes this screen; it does not log out or send anything.
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    private void getData() {

    }


    /**
     * The layout that holds every id bound above, including mRefresh and banben.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_shezhi;
    }
}
