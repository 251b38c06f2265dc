/*
 * Runs a home screen for switching the user between on-duty and off-duty through the server,
 * counting online seconds while on duty, and showing income, order counts and order badges fetched
 * from the server. onLazyInitView wires the click handlers, asks for the work state and any
 * unfinished order, then registers for EventBus events. The initializing flag keeps getZhuangtai
 * from sending its own state request until that setup has run. workStateView and workOffStateView
 * switch the UI, the cached work state (1 or 2), OrderConfig.isSoundOrder, the location manager
 * and the timer together. The field second is shared by the timer thread, the server responses
 * that seed it and the cache, and handler turns each tick into the on-screen time. onResume,
 * onHiddenChanged and real-time order events re-fetch the data, and location events do so only
 * while the income text is empty.
 */
package com.obrorex.kuaizi.module.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseFragment;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.cache.config.OrderConfig;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.event.RealTimeOrderEvent;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.mine.NoticeActivity;
import com.obrorex.kuaizi.module.order.OrderActivity;
import com.obrorex.kuaizi.module.order.WaitpayOrderActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.HomeBean;
import com.obrorex.kuaizi.response.MessageResult;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.response.TimeBean;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.NetUtil;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.TimeUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.SlideView;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeFragment1 extends BaseFragment {
    @BindView(R.id.slideview)
    SlideView slideView;
    @BindView(R.id.tvOnlineTime)
    TextView tvOnlineTime;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvJiedan)
    TextView tvJiedan;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvOrderCnt)
    TextView tvOrderCnt;
    /**
     * Bound to the tvDistance view but used to show the income figure in initView;
     * onLocationChange reads an empty text here as a sign that home data has not been shown yet.
     */
    @BindView(R.id.tvDistance)
    TextView tvIncome;
    @BindView(R.id.btWaitOrder)
    LinearLayout btWaitOrder;
    @BindView(R.id.btCurrentOrder)
    LinearLayout btCurrentOrder;
    @BindView(R.id.btOppointOrder)
    LinearLayout btOppointOrder;
    /**
     * Badge for the daiqiang count from getNumber, hidden at zero and capped at "99+" by initView.
     */
    @BindView(R.id.tv_daiqiang)
    RoundTextView tvDaiQiang;
    @BindView(R.id.btSystemFind)
    LinearLayout btSystemFind;
    @BindView(R.id.tv_weifu)
    RoundTextView tv_weifu;

    @BindView(R.id.btDeclaration)
    View btDeclaration;
    @BindView(R.id.ivDonghua)
    ImageView ivDonghua;
    @BindView(R.id.tvBaodan)
    TextView tvBaodan;
    /**
     * Shown when getCurrentOrder finds a current order and hidden when it finds none, unless the
     * call came from the current-order button.
     */
    @BindView(R.id.tv_curr_order)
    RoundTextView tvCurrOrder;
    /**
     * Icon set to the plain message image by default and switched to the unread image in onResume
     * when any notice has state 2.
     */
    @BindView(R.id.btMsg1)
    ImageView btMsg1;
    View header;
    /**
     * Rebuilt by startTime and cancelled then nulled by stopTime and onDestroyView; a cancelled
     * java.util.Timer cannot schedule again, so startTime never reuses one.
     */
    Timer mTimer;
    /**
     * Chooses what a getCurrentOrder response does: true (set by the current-order button) opens
     * the order screen, false only toggles the tvCurrOrder badge; onResume resets it to false.
     */
    private boolean enterCurrOrder = false;
    /**
     * Built once in onLazyInitView; the click handlers that check the network rely on it being
     * non-null.
     */
    Snackbar noNetworkSnackbar;
    /**
     * Cleared at the end of onLazyInitView right after getWorkState is sent, so its reply may
     * still arrive after this flag is false.
     */
    boolean initializing = true;//是否正在初始化
    /**
     * Limits the unread-notice dialog to one showing per fragment instance; it is never reset.
     */
    boolean xianshi=false;
    /**
     * Reused by showTextToast so a new message replaces the text of the visible toast instead of
     * queueing another one.
     */
    private Toast mToast = null;
    /**
     * Online seconds shown in the clock; the timer thread increments it, while work, getWorkState,
     * getZhuangtai and the report button overwrite it on the main thread before the timer
     * restarts.
     */
    int second=0;
    /**
     * Copy of second taken each time workOffStateView runs.
     */
    int lastSecond=0;
    /**
     * Set true in onPause and false in onResume.
     */
    boolean paused=false;
    /**
     * Receives one message per timer tick with the seconds count carried in msg.what; a
     * no-argument Handler uses the looper of the thread that constructs the fragment, so the text
     * views are updated on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips ticks that arrive while the view is not bound; a message can still be queued
            // when the timer has been cancelled.
            if (tvOnlineTime != null) {
                String time = TimeUtils.secToTime(msg.what);
                // The location manager gets the raw second count as a string, not the formatted
                // time.
                DriverLocationManager.getInstance().workTime = "" + msg.what;
                // A string longer than nine characters is taken to hold a part with more than two
                // digits, and that part is cut to its last two. Example: "1234:05:06" gives
                // parts[0] "1234", so the text shows "34:05:06".
                if (time.length() > 9) {
                    //时、分、秒中超过两位的部分只显示后两位
                    try {
                        if (time != null && time.contains(":")) {
                            String[] parts = time.split(":");
                            // Each check rebuilds the text from the untrimmed parts, so if more
                            // than one part is long, the last matching setText decides what is
                            // shown.
                            if (parts[2].length() >= 3) {
                                tvOnlineTime.setText(parts[0] + ":" + parts[1] + ":"
                                        + parts[2].substring(parts[2].length() - 2, parts[2].length()));
                            }
                            if (parts[0].length() >= 3) {
                                tvOnlineTime.setText(parts[0]
                                        .substring(parts[0].length() - 2, parts[0].length()) + ":" + parts[1] + ":" + parts[2]);
                            }
                            if (parts[1].length() >= 3) {
                                tvOnlineTime.setText(parts[0] + ":"
                                        + parts[1].substring(parts[1].length() - 2, parts[1].length()) + ":" + parts[2]);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while trimming falls back to showing the untrimmed time,
                        // split and rejoined when it contains colons.
                        if (time != null && time.contains(":")) {
                            String[] parts = time.split(":");
                            tvOnlineTime.setText(parts[0] + ":" + parts[1] + ":" + parts[2]);
                        } else {
                            tvOnlineTime.setText(time);
                        }
                    }
                } else {
                    tvOnlineTime.setText(time);
                }
                // The count is cached here and again by the timer task; getWorkState, getZhuangtai
                // and the report button read it back to resume the clock.
                UserCache.getInstance().setOnLineTime(msg.what);
            }
        }
    };
    /**
     * Refreshes the home figures whenever a RealTimeOrderEvent is posted; with no threadMode
     * given, EventBus runs this on the posting thread.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent event){
        getData();
    }
    /**
     * Visible only while off duty (see workOffStateView); clicking it calls work like the slider.
     */
    @BindView(R.id.btSoundOrder)
    RoundTextView btSoundOrder;


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Anchored to the fragment's root view, which exists by the time lazy init runs.
        noNetworkSnackbar = Snackbar.make(getView(), "当前无网络连接，请检查网络设置", Snackbar.LENGTH_SHORT).setAction("Action", null);
        noNetworkSnackbar.setTextColor(Color.WHITE);

        // The slide gesture toggles duty through work without the network check that tvJiedan does
        // first.
        slideView.addSlideListener(() ->
                work()
        );
        tvJiedan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    noNetworkSnackbar.show();
                    return;
                }
                work();
            }
        });

        // Checks the server work state before opening the report screen, which opens only when the
        // user is on duty.
        tvBaodan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetUtil.isNetworkAvailable(getActivity())) {
                    noNetworkSnackbar.show();
                    return;
                }
                HashMap<String, Object> param = new HashMap<>();
                param.put("uid", UserCache.getInstance().getUid());
                param.put("city", UserCache.getInstance().getCity());
                param.put("token", UserCache.getInstance().getToken());
                Api.service().workState(param)
                        .compose(HomeFragment1.this.bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new NormalObserve<BaseResponse<HashMap<String, Integer>>>() {
                            @Override
                            public void success(BaseResponse<HashMap<String, Integer>> baseResponse) {
                                if (baseResponse.isSuccess()) {
                                    // When the server state differs from the cached one, the cache
                                    // is updated and the UI switched; otherwise only the on-duty
                                    // check decides whether the report screen opens.
                                    if (baseResponse.getData().get("data") != UserCache.getInstance().getWorkState()) {
                                        UserCache.getInstance().setWorkState(baseResponse.getData().get("data"));
                                        if (UserCache.getInstance().getWorkState() == 1) {
                                            // Resumes the clock from the cached online time before
                                            // workStateView restarts the timer.
                                            second=UserCache.getInstance().getOnLineTime();
                                            workStateView();
                                            intent(ReportOrderActivity.class).start();
                                        } else {
                                            workOffStateView();
                                            ToastUtils.toast("您还没有上班");
                                        }
                                    } else {
                                        if (UserCache.getInstance().getWorkState() == 1) {
                                            intent(ReportOrderActivity.class).start();
                                        } else {
                                            ToastUtils.toast("您还没有上班");
                                        }
                                    }
                                } else {
                                    ToastUtils.toast(baseResponse.getMsg());
                                }
                            }

                            @Override
                            public void fail(Throwable e) {
                                Log.i("error", String.valueOf(e.getMessage()));
                            }
                        });
            }
        });
        btMsg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getActivity(), NoticeActivity.class);
                startActivity(intent1);
            }
        });
        getWorkState();
        openDingdan();
        EventBus.getDefault().register(this);
        initializing = false;

    }

    /**
     * Restarts the one-second ticker from the current value of second. Callers set second first,
     * so the clock continues from that value.
     */
    void startTime(){
        if(mTimer==null){
            mTimer=new Timer();
        }else{
            mTimer.cancel();
            mTimer=new Timer();
        }

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread: it bumps the shared counter, caches it and hands
                // the value to handler, which updates the text on the handler's thread.
                second++;
                UserCache.getInstance().setOnLineTime(second);
                handler.sendEmptyMessage(second);
            }
        };


        // Delay 0 and period 1000 ms, so the first tick runs at once; with second at 100 the clock
        // shows 101 immediately and 102 a second later.
        mTimer.schedule(task,0,1000);
    }

    void stopTime(){
        if(mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
    }
    /**
     * Asks the server to toggle duty; the server decides the new state. A null cached state means
     * the state has not been fetched yet, so the request is not sent and a fetch is started
     * instead.
     */
    public void work(){

        if(UserCache.getInstance().getWorkState()==null){
            showShortToast("未获取到上班状态，请稍后重试");
            getWorkState();
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("city", UserCache.getInstance().getCity());
        param.put("uid", UserCache.getInstance().getUid());
        param.put("token", UserCache.getInstance().getToken());
        param.put("name", UserCache.getInstance().getName());
        param.put("lat", UserCache.getInstance().getLat());
        param.put("lng", UserCache.getInstance().getLng());
        param.put("account", UserCache.getInstance().getPhone());
        Api.service().workOrOff1(param)
                .compose(HomeFragment1.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<TimeBean>>() {
                    @Override
                    public void success(BaseResponse<TimeBean> baseResponse) {
                        // Both branches of the cached-state check run the same steps, so the
                        // result depends only on whether the response carries data: none means off
                        // duty, and a TimeBean means on duty with its time seeding the clock.
                        if (baseResponse.isSuccess()) {
                            if(UserCache.getInstance().getWorkState()==1){
                                if(baseResponse.getData()==null){

                                    workOffStateView();
                                    SoundPlayUtils.play(6);
                                }else{
                                    second=baseResponse.getData().getTime();
                                    workStateView();
                                    SoundPlayUtils.play(1);
                                }
                            }else{
                                if(baseResponse.getData()==null){
                                    workOffStateView();
                                    SoundPlayUtils.play(6);
                                }else{
                                    second=baseResponse.getData().getTime();
                                    workStateView();
                                    SoundPlayUtils.play(1);
                                }
                            }
                        } else {
                            // On a refused toggle while on duty, the slider is reset and the
                            // on-duty label and animation are redrawn, without touching the state
                            // or the timer.
                            if(UserCache.getInstance().getWorkState()==1){
                                slideView.reset();
                                tvJiedan.setText("结束听单");
                                Glide.with(getActivity())
                                        .load(R.mipmap.donghua)
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .into(ivDonghua);
                            }
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // A failed request is handled like a refused one while on duty; off duty
                        // nothing changes and no message is shown.
                        if(UserCache.getInstance().getWorkState()==1) {
                            slideView.reset();
                            tvJiedan.setText("结束听单");
                            Glide.with(getActivity())
                                    .load(R.mipmap.donghua)
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .into(ivDonghua);
                        }
                    }
                });
    }

    /**
     * Initial state fetch from onLazyInitView. Unlike getZhuangtai, it applies the server state
     * even when it matches the cache, so the UI and timer are always set up once.
     */
    public void getWorkState(){
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserCache.getInstance().getUid());
        param.put("city", UserCache.getInstance().getCity());
        param.put("token", UserCache.getInstance().getToken());
        Api.service().workState(param)
                .compose(HomeFragment1.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, Integer>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, Integer>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                                // "data" equal to 1 means on duty; any other value is handled as
                                // off duty.
                                if(baseResponse.getData().get("data")==1){
                                    second=UserCache.getInstance().getOnLineTime();
                                    workStateView();
                                }else{
                                    workOffStateView();
                                }
                                // When AppConstant.isdongtai is set, the "sort" value from the
                                // same response is stored through setDuankou if it is not empty.
                                if(AppConstant.isdongtai){//sort
                                 String s=baseResponse.getData().get("sort").toString();
                                 if(!TextUtils.isEmpty(s)){
                                     UserCache.getInstance().setDuankou(s);
                                   }
                                }
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // The toast call is wrapped so a failure to show it cannot stop the log
                        // line below.
                        try{
                            ToastUtils.toast("" + e.getMessage());
                        }catch (Exception ee){

                        }

                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }
    /**
     * Refresh of the work state used after setup, for example from onResume and onHiddenChanged.
     * It skips while initializing and acts only when the server state differs from the cache, so
     * repeated calls with an unchanged state do not restart the timer or reseed second.
     */
    public void getZhuangtai(){
        if (initializing) {//页面初始化时返回，状态由getWorkState获取
            return;
        }
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserCache.getInstance().getUid());
        param.put("city", UserCache.getInstance().getCity());
        param.put("token", UserCache.getInstance().getToken());
        Api.service().workState(param)
                .compose(HomeFragment1.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<HashMap<String, Integer>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, Integer>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData().get("data") != UserCache.getInstance().getWorkState()) {
                                UserCache.getInstance().setWorkState(baseResponse.getData().get("data"));
                                if (UserCache.getInstance().getWorkState() == 1) {
                                    second=UserCache.getInstance().getOnLineTime();
                                    workStateView();
                                } else {
                                    workOffStateView();
                                }
                            }
                            if(AppConstant.isdongtai){
                                String s=baseResponse.getData().get("sort").toString();
                                if(!TextUtils.isEmpty(s)){
                                    UserCache.getInstance().setDuankou(s);
                                }


                            }
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the EventBus registration made at the end of onLazyInitView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused=false;
        getZhuangtai();

        // Reset before getCurrentOrder so the refresh on return only toggles the current-order
        // badge and does not open the order screen again.
        enterCurrOrder = false;

        getCurrentOrder();

        getData();
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserCache.getInstance().getUid());
        param.put("token", UserCache.getInstance().getToken());
        param.put("city", UserCache.getInstance().getCity());
        // Fetches the notice list to decide the message icon and whether to prompt about unread
        // notices.
        Api.service().getMessageList(param)
                .compose(HomeFragment1.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String,List<MessageResult>>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String,List<MessageResult>>> baseResponse) {
                        if (baseResponse.isSuccess() ) {
                            // A missing or empty "mesg" list leaves the plain icon; the same plain
                            // icon is set first in the non-empty branch so an earlier unread state
                            // is cleared.
                            if(baseResponse.getData().get("mesg")==null){
                                btMsg1.setImageResource(R.mipmap.shouyexinxi);
                            }else if(baseResponse.getData().get("mesg").isEmpty()) {
                                btMsg1.setImageResource(R.mipmap.shouyexinxi);

                            }else{
                                btMsg1.setImageResource(R.mipmap.shouyexinxi);
                                List<MessageResult>  data=baseResponse.getData().get("mesg");
                                for(MessageResult item:data){
                                    // State 2 marks an unread notice; the first one found switches
                                    // the icon, shows the dialog unless it was already shown, and
                                    // ends the loop.
                                    if(item.getState()==2){
                                        btMsg1.setImageResource(R.mipmap.ic_unread);
                                        if(xianshi==false){
                                            new UIAlertDialog.DividerIOSBuilder(getActivity())
                                                    .setBackgroundColor(Color.WHITE)
                                                    .setTitle("未读公告提示")
                                                    .setMessage("您好司机师傅，您有公告消息未阅读是否前往查看?")
                                                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();

                                                        }
                                                    })
                                                    .setPositiveButton("立即查看", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Intent intent1 = new Intent(getActivity(), NoticeActivity.class);
                                                            startActivity(intent1);
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setCancelable(true)
                                                    .setCanceledOnTouchOutside(false)
                                                    .create().show();
                                            // Set after the dialog is shown so later resumes
                                            // update only the icon.
                                            xianshi=true;
                                        }
                                      break;
                                    }
                                  }
                             }
                             }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * On each location update, the home data, work state and current order are fetched again only
     * while the income text is still empty. initView leaves that text unset when member is null or
     * income is negative, so those cases refetch on every update.
     */
    @Subscribe
    public void onLocationChange(LocationEvent event) {//当定位发生变化时
        if (NetUtil.isNetworkAvailable(getActivity())) {
            if (tvIncome != null && TextUtils.isEmpty(tvIncome.getText().toString())){
                getData();
                getZhuangtai();
                getCurrentOrder();
            }
        }



        AMapLocation aMapLocation = event.location;
        if (aMapLocation != null) {
            // The full address goes on screen, while only the POI name is cached.
            tvCity.setText(aMapLocation.getAddress());
            UserCache.getInstance().setAddress1(aMapLocation.getPoiName());

        }

    }

    /**
     * Loads income, order counts and badges for the cached user, city and coordinates; the
     * coordinates are sent as strings.
     */
    void getData() {
        Api.service().getHomeData1(UserCache.getInstance().getUid(),
                UserCache.getInstance().getToken(), UserCache.getInstance().getCity(),
                UserCache.getInstance().getLat()+"",
                UserCache.getInstance().getLng()+"")
                .compose(HomeFragment1.this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<HomeBean>>() {
                    @Override
                    public void success(BaseResponse<HomeBean> homeBean) {
                        // Any non-success reply is treated as a lost session: the location service
                        // and location manager are stopped, the user cache is cleared, the login
                        // screen is started in a cleared task and the host activity is finished.
                        if (homeBean.isSuccess()) {
                            initView(homeBean.getData());
                        } else {

                            //重新登录
                            Intent intent = new Intent();
                            intent.setClass(getContext(), LocationService.class);
                            getContext().stopService(intent);
                            UserCache.getInstance().clear();
                            DriverLocationManager.getInstance().close();
                            Intent intentMain = new Intent();
                            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intentMain.setClass(AppManager.getAppManager().mContext, LoginActivity.class);
                            startActivity(intentMain);
                            getActivity().finish();

                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // A network failure logs the user out only when the cache already reports
                        // not logged in; otherwise it just shows the error with a retry hint.
                        if(!UserCache.getInstance().isLogin()) {

                            UserCache.getInstance().clear();
                            DriverLocationManager.getInstance().close();
                            showTextToast("网络异常，请重新登录");
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setClass(AppManager.getAppManager().mContext, LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }else{
                            // If getMessage returns null, string concatenation puts the text
                            // "null" in front of the hint.
                            String error="";
                            try{
                                error=e.getMessage();
                            }catch (Exception ee){

                            }


                            ToastUtils.getInstance().showTextToast(error+"\n网络异常，请稍后重试");

                        }

                    }
                });
    }
    /**
     * Shows a short toast through the single mToast instance so rapid calls replace each other's
     * text.
     */
    public void showTextToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
        }
        mToast.show();
    }

    /**
     * Fills the income, badges and order count from the home response; each block checks for its
     * own null section and leaves the views unchanged if that section is missing.
     */
    void initView(HomeBean homeBean) {
        DecimalFormat df = new DecimalFormat("#.0");
        if (homeBean.getMember() != null&&
        homeBean.getMember().getShouru()==(0.000000)) {

            // Income exactly zero shows "0.0"; a negative income matches neither branch and leaves
            // the old text.
            tvIncome.setText("0.0");
        } else if (homeBean.getMember() != null&&homeBean.getMember().getShouru()>0) {
            // A positive income is rounded down to one decimal: 12.37 * 10 = 123.7, floored to
            // 123, divided by 10 gives 12.3, shown as "12.3"; 12.0 shows as "12.0".
            tvIncome.setText(homeBean.getMember() != null ? String.valueOf(Math.floor(homeBean.getMember().getShouru() * 10) / 10) : "0.0");

        }

        if (homeBean.getNumber() != null) {
            // A count from 1 to 99 is shown as is, anything above 99 as "99+", and zero or less
            // hides the badge.
            if (homeBean.getNumber().getDaiqiang() > 0) {
                tvDaiQiang.setVisibility(View.VISIBLE);
                if (homeBean.getNumber().getDaiqiang() <= 99) {
                    tvDaiQiang.setText(String.valueOf(homeBean.getNumber().getDaiqiang()));
                } else {
                    tvDaiQiang.setText("99+");
                }

            } else {
                tvDaiQiang.setVisibility(View.GONE);
            }
        }
        if (homeBean.getNumber() != null) {
            // Same display rule as the daiqiang badge, applied to the weipay count.
            if (homeBean.getNumber().getWeipay() > 0) {
                tv_weifu.setVisibility(View.VISIBLE);
                if (homeBean.getNumber().getWeipay() <= 99) {
                    tv_weifu.setText(String.valueOf(homeBean.getNumber().getWeipay()));
                } else {
                    tv_weifu.setText("99+");//未付款
                }
            } else {
                tv_weifu.setVisibility(View.GONE);
            }
        }

        if (homeBean.getMember() != null) {
            tvOrderCnt.setText(String.valueOf(homeBean.getMember().getDingdan()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused=true;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home1;
    }

    /**
     * Stops the ticker when the view goes away; second is kept and was already cached, so the
     * clock resumes from it on the next workStateView.
     */
    @Override
    public void onDestroyView() {
        if(mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.btCurrentOrder, R.id.btWaitOrder, R.id.btSystemFind, R.id.btOppointOrder, R.id.btDeclaration, R.id.btSoundOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btCurrentOrder:
                // The flag must be set before the fetch so that its response opens the
                // current-order screen instead of only toggling the badge.
                enterCurrOrder = true;
                getCurrentOrder();


                break;
            case R.id.btWaitOrder:
                startActivity(new Intent(getContext(),WaitpayOrderActivity.class));
                break;
            case R.id.btOppointOrder:
                OrderActivity.start(getContext(), 1);
                break;
            case R.id.btSystemFind:
                intent(CheckActivity.class).start();
                break;
            case R.id.btDeclaration:
                intent(ReportOrderActivity.class).start();
                break;
            case R.id.btSoundOrder:
                work();
                break;
        }
    }
    /**
     * Fetches the current order and, depending on enterCurrOrder, either opens
     * CurrentOrderActivity with the whole OrderInfoResult or just shows or hides the badge. An
     * empty inner getData() means there is no order, and the cached current-order id is set to -1.
     */
    private void getCurrentOrder() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserCache.getInstance().getUid());
        param.put("token", UserCache.getInstance().getToken());
        param.put("city", UserCache.getInstance().getCity());
        Api.service().getOrderInfo(param)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData() != null) {
                                OrderInfoResult orderInfoBean = baseResponse.getData();
                                if (enterCurrOrder) {
                                    if (baseResponse.getData().getData() == null) {
                                        ToastUtils.toast("当前没有订单");
                                        UserCache.getInstance().setDangqianId(-1);
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), CurrentOrderActivity.class);
                                    intent.putExtra("orderBean", orderInfoBean);
                                    startActivity(intent);
                                } else {
                                    if (baseResponse.getData().getData() != null) {
                                        tvCurrOrder.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCurrOrder.setVisibility(View.GONE);
                                        UserCache.getInstance().setDangqianId(-1);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }
    /**
     * Startup check from onLazyInitView: if an unfinished order exists, a toast is shown and the
     * current-order screen opens at once, whatever enterCurrOrder holds; otherwise the cached
     * current-order id is set to -1.
     */
    private void openDingdan() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserCache.getInstance().getUid());
        param.put("token", UserCache.getInstance().getToken());
        param.put("city", UserCache.getInstance().getCity());
        Api.service().getOrderInfo(param)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData() != null) {
                                OrderInfoResult orderInfoBean = baseResponse.getData();
                                    if (baseResponse.getData().getData() == null) {
                                        UserCache.getInstance().setDangqianId(-1);
                                        return;
                                    }else{
                                        ToastUtils.toast("您有未完成订单");
                                        Intent intent = new Intent(getContext(), CurrentOrderActivity.class);
                                        intent.putExtra("orderBean", orderInfoBean);
                                        startActivity(intent);
                                    }
                            }
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }
    /**
     * Same request and branching as getCurrentOrder, but it shows no toast and never touches the
     * cached current-order id when no order is found.
     */
    private void openOrder() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserCache.getInstance().getUid());
        param.put("token", UserCache.getInstance().getToken());
        param.put("city", UserCache.getInstance().getCity());
        Api.service().getOrderInfo(param)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override
                    public void success(BaseResponse<OrderInfoResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData() != null) {
                                OrderInfoResult orderInfoBean = baseResponse.getData();
                                if (enterCurrOrder) {
                                    if (baseResponse.getData().getData() == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), CurrentOrderActivity.class);
                                    intent.putExtra("orderBean", orderInfoBean);
                                    startActivity(intent);
                                } else {
                                    if (baseResponse.getData().getData() != null) {
                                        tvCurrOrder.setVisibility(View.VISIBLE);
                                    } else {
                                        tvCurrOrder.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }
    /**
     * Switches everything to on duty: the location manager is started, the cached state is set to
     * 1, sound ordering is enabled, the slider replaces the start button, the on-duty animation is
     * loaded and the timer is restarted from the current second. Callers that have a time to
     * resume must set second before calling this.
     */
    void workStateView(){
        Log.e("@@@@@","!!!!!!!!");
        DriverLocationManager.getInstance().start();
        UserCache.getInstance().setWorkState(1);
        OrderConfig.isSoundOrder = true;
        btSoundOrder.setVisibility(View.GONE);
        slideView.setVisibility(View.VISIBLE);
        tvJiedan.setText("结束听单");
        Glide.with(getActivity())
                .load(R.mipmap.donghua)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivDonghua);
        startTime();
    }
    /**
     * Switches everything to off duty: the location manager is closed, the cached state is set to
     * 2, sound ordering is disabled, the slider is reset and hidden, the start button returns and
     * the idle animation loads. After the timer stops, second keeps its value, so the clock stays
     * frozen at the last tick.
     */
    void workOffStateView(){
        Log.e("@@@@@","!!!!@@@@");
        DriverLocationManager.getInstance().close();
        UserCache.getInstance().setWorkState(2);
        OrderConfig.isSoundOrder = false;
        slideView.reset();
        btSoundOrder.setVisibility(View.VISIBLE);
        slideView.setVisibility(View.GONE);
        tvJiedan.setText("开始听单");
        Glide.with(getActivity())
                .load(R.mipmap.donghua1)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivDonghua);
        stopTime();
        lastSecond=second;

    }

    /**
     * Each time the fragment becomes visible again, it reloads the payment setting and refreshes
     * the work state and home data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){

            HashMap<String, Object> param = new HashMap<>();
            param.put("uid", UserCache.getInstance().getUid());
            param.put("token", UserCache.getInstance().getToken());
            param.put("city", UserCache.getInstance().getCity());
            Api.service().getRechargeNum2(param)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CoreObserve<String>() {
                        @Override
                        public void success(String baseResponse) {
                            Log.e("@@@@",baseResponse);
                            try {
                                JSONObject object1=new JSONObject(baseResponse);
                                // The reply is parsed by hand as raw JSON; any missing key or bad
                                // JSON lands in the catch and leaves AppConstant.iswuzhifu
                                // unchanged.
                                String code=object1.getString("code");

                                if(code.equals("200")){
                                    String data=object1.getString("data");
                                    // org.json getString returns a nested object as its JSON text,
                                    // so parsing "data" and then "set" again works whether the
                                    // server sends them as objects or as strings.
                                    String set=new JSONObject(data).getString("set");
                                    JSONObject object=new JSONObject(set);
                                    String wxpay=object.getString("wxpay");
                                    String jiajia=object.getString("jiajia");//加价
                                    // wxpay equal to "1" clears iswuzhifu; any other value sets
                                    // it.
                                    if(wxpay.equals("1")){
                                        AppConstant.iswuzhifu=false;
                                    }else{
                                        AppConstant.iswuzhifu=true;
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void fail(Throwable e) {

                        }
                    });

            getZhuangtai();
            getData();
        }
    }
}
