/*
 * Drives the driver home screen: it loads income, order counts and badges from the server, toggles
 * the on-duty state and counts online seconds while on duty. Network calls share one pattern: they
 * run on an IO thread, deliver on the main thread and are bound to the fragment lifecycle.
 * onLazyInitView wires the slide control, asks the server for the work state and registers for
 * location events; onResume refreshes the current-order badge and home data. The work state lives
 * in UserCache and drives a shared seconds counter that a Timer bumps and a main-thread Handler
 * renders.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseFragment;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.cache.config.OrderConfig;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.order.OrderActivity;
import com.obrorex.kuaizi.module.order.WaitpayOrderActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.HomeBean;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.response.TimeBean;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.TimeUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.SlideView;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {



    /**
     * Income is shown in the view whose id is tvDistance.
     */
    @BindView(R.id.tvDistance) TextView tvIncome;
    @BindView(R.id.tvOnlineTime) TextView tvOnlineTime;
    @BindView(R.id.tvOrderCnt) TextView tvOrderCnt;
    @BindView(R.id.tvCity) TextView tvCity;
    @BindView(R.id.tvState) TextView tvState;
    @BindView(R.id.btDeclaration) View btDeclaration;
    @BindView(R.id.btSystemFind) LinearLayout btSystemFind;
    @BindView(R.id.btCurrentOrder) LinearLayout btCurrentOrder;
    @BindView(R.id.btOppointOrder) LinearLayout btOppointOrder;
    @BindView(R.id.btWaitOrder) LinearLayout btWaitOrder;
    @BindView(R.id.btSoundOrder) RoundTextView btSoundOrder;
    @BindView(R.id.slideview) SlideView slideView;
    @BindView(R.id.tv_daiqiang) RoundTextView tvDaiQiang;
    @BindView(R.id.tv_weifu) RoundTextView tv_weifu;
    @BindView(R.id.tv_curr_order) RoundTextView tvCurrOrder;
    View header;

    public HomeFragment() {

    }

    @Override protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Completing a slide on the slide control calls work(), the same toggle as the sound-order
        // button.
        slideView.addSlideListener(() -> {
            work();
        });
        // Only asks the server for the work state; workStateView or workOffStateView then sets
        // UserCache's work state, which work() needs to be non-null.
        getWorkState();
        // Registered here and unregistered in onDestroy, so location events reach this fragment
        // only after lazy init.
        EventBus.getDefault().register(this);
    }
    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onResume() {
        super.onResume();
        // Resetting the flag makes this getCurrentOrder call only update the current-order badge,
        // not open the order screen.
        enterCurrOrder = false;
        getCurrentOrder();
        getData();
    }

    /**
     * EventBus subscriber: each event with a non-null location reloads the home data and shows the
     * location's address as the city text. A null location is ignored.
     */
    @Subscribe
    public void onLocationChange(LocationEvent event) {
        AMapLocation location = event.location;
        if (location != null) {
            getData();
            tvCity.setText(location.getAddress());
        }
    }
    /**
     * Sends uid, token, city, latitude and longitude from UserCache; the coordinates are sent as
     * strings. A response that is not a success logs the user out rather than showing an error.
     */
    void getData() {
        Api.service().getHomeData1(
                UserCache.getInstance().getUid(),
                UserCache.getInstance().getToken(),
                UserCache.getInstance().getCity(),""+UserCache.getInstance().getLat(), ""+UserCache.getInstance().getLng())
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<BaseResponse<HomeBean>>() {
                    @Override public void success(BaseResponse<HomeBean> response) {
                        if (response.isSuccess()) {
                            initView(response.getData());
                          } else {
                            //退出登录
                            Intent intentService = new Intent();
                            // The location service is stopped before opening the login screen. The
                            // current activity is then finished, so back does not return here.
                            intentService.setClass(getContext(), LocationService.class);
                            getContext().stopService(intentService);

                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(AppManager.getAppManager().mContext, LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();

                        }
                    }

                    // Transport failures only show a toast; the screen keeps its last values.
                    @Override public void fail(Throwable e) {
                        ToastUtils.getInstance().showTextToast("网络异常，请稍后重试");
                    }
                 });
     }
     private Toast mToast = null;

    /**
     * Reuses one Toast so repeated messages replace the text instead of queueing new toasts.
     */
    public void showTextToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(_mActivity, message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

     /**
      * Fills the income, badges and order count; any part of the bean that is null leaves its
      * views untouched. The income is cut down, not rounded, to one decimal: 12.37 gives
      * floor(123.7)/10 = 12.3, shown as "12.3". Zero shows "0.0", and a negative income leaves the
      * text unchanged.
      */
     void initView(HomeBean bean) {
        DecimalFormat df = new DecimalFormat("#.0");
         if (bean.getMember()!=null&&bean.getMember().getShouru()== 0) {
            tvIncome.setText("" + 0.0);
        } else {
            if (bean.getMember()!=null&&bean.getMember().getShouru()>0) {
                tvIncome.setText(bean.getMember()!=null?String.valueOf(Math.floor(bean.getMember().getShouru()*10)/10):"0.0");
            }
        }
         if (bean.getNumber()!=null) {
             // The waiting-order badge is hidden at zero or below, shows the count from 1 to 99,
             // and shows "99+" above 99 (e.g. 150).
             if (bean.getNumber().getDaiqiang() > 0) {
                 tvDaiQiang.setVisibility(View.VISIBLE);
                 if (bean.getNumber().getDaiqiang()<=99) {
                     tvDaiQiang.setText(String.valueOf(bean.getNumber().getDaiqiang()));
                 } else {
                     tvDaiQiang.setText("99+");
                 }
             } else {
                 tvDaiQiang.setVisibility(View.GONE);
             }
         }
         if (bean.getNumber()!=null) {
             // The unpaid badge follows the same 0 / 1–99 / "99+" rule.
             if (bean.getNumber().getWeipay() > 0) {
                 tv_weifu.setVisibility(View.VISIBLE);
                 if (bean.getNumber().getWeipay()<=99) {
                     tv_weifu.setText(String.valueOf(bean.getNumber().getWeipay()));
                 } else {
                     tv_weifu.setText("99+");
                 }
             } else {
                 tv_weifu.setVisibility(View.GONE);
             }
         }
         if (bean.getMember()!=null) {
             tvOrderCnt.setText(String.valueOf(bean.getMember().getDingdan()));
         }
     }

     @Override public void onPause() {
        super.onPause();
    }

    /**
     * Timer that ticks the online-seconds counter; it is only non-null while on duty. It is
     * cancelled here and in stopTime.
     */
    Timer mTimer;
    /**
     * Cancels the timer before the views go away, so no further ticks are posted for a view that
     * is being torn down.
     */
    @Override public void onDestroyView() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    @OnClick({
            R.id.btDeclaration,
            R.id.btSystemFind,
            R.id.btCurrentOrder,
            R.id.btOppointOrder,
            R.id.btWaitOrder,
            R.id.btSoundOrder})
    public void onViewClicked(View view) {
        // Report and check buttons open their screens. The current-order button sets
        // enterCurrOrder so the order lookup opens the order screen. The sound-order button
        // toggles duty like the slide control.
        switch (view.getId()) {
            case R.id.btDeclaration:
                intent(ReportOrderActivity.class).start();
                break;
            case R.id.btSystemFind:
                intent(CheckActivity.class).start();
                break;
            case R.id.btCurrentOrder:
                enterCurrOrder = true;
                getCurrentOrder();
                break;
            case R.id.btOppointOrder:
                // 预约订单
                OrderActivity.start(getContext(),1);
                break;
            case R.id.btWaitOrder:
              startActivity(new Intent(getContext(), WaitpayOrderActivity.class));
                break;
            case R.id.btSoundOrder:
                work();
                break;
        }
    }

    /**
     * Chooses what getCurrentOrder's response does. When true, it opens CurrentOrderActivity or
     * toasts that there is no order. When false, it only shows or hides the badge. It is set by
     * the button and reset in onResume.
     */
    private boolean enterCurrOrder = false;
    /**
     * An order counts as present when the inner getData() of the result is non-null. A null outer
     * data does nothing in either mode, and a failed call is only logged.
     */
    private void getCurrentOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getOrderInfo(
                map
        ).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<OrderInfoResult>>() {
                    @Override public void success(BaseResponse<OrderInfoResult> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if(baseResponse.getData()!=null) {
                                OrderInfoResult resultBean = baseResponse.getData();
                                if (enterCurrOrder) {
                                    if (baseResponse.getData().getData() != null) {
                                        Intent intent = new Intent(getContext(), CurrentOrderActivity.class);
                                        intent.putExtra("orderBean", resultBean);
                                        startActivity(intent);
                                    } else {
                                        ToastUtils.toast("当前没有订单");
                                    }
                                }else{
                                        if (baseResponse.getData().getData() != null) {
                                              tvCurrOrder.setVisibility(View.VISIBLE);
                                        }else{
                                              tvCurrOrder.setVisibility(View.GONE);
                                        }
                                    }
                             }
                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * second is the running online-seconds count that both the timer and the server responses
     * write. lastSecond keeps its value when going off duty.
     */
    int second = 0, lastSecond = 0;
    /**
     * Bound to the looper of the thread that constructs the fragment. It receives the seconds
     * count as msg.what and renders it. The null check skips ticks that arrive after the views
     * were unbound.
     */
    Handler handler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tvOnlineTime != null) {
               // The raw seconds value is also copied to DriverLocationManager.workTime as a
               // string and to UserCache.
               String time = TimeUtils.secToTime(msg.what);
                DriverLocationManager.getInstance().workTime = msg.what + "";
                // Long formatted strings are split on ':', and any field of three or more
                // characters is cut to its last two. For example "100:05:07" would show
                // "00:05:07". The later checks overwrite earlier setText calls, so only the last
                // matching field's trim shows.
                if(time.length() > 9){
                    try{
                        if(time!=null&&time.contains(":")){
                            String[] times = time.split(":");
                            if(times[2].length()>=3){
                                tvOnlineTime.setText(times[0]+":"+times[1]+":"+times[2].substring(times[2].length()-2,times[2].length()));
                            }
                            if(times[0].length()>=3){
                                tvOnlineTime.setText(times[0].substring(times[0].length()-2,times[0].length())+":"+times[1]+":"+times[2]);
                            }
                            if(times[1].length()>=3){
                                tvOnlineTime.setText(times[0]+":"+times[1].substring(times[1].length()-2,times[1].length())+":"+times[2]);
                            }
                        }

                    }catch (Exception e){
                        // If splitting or indexing fails, the text falls back to the unmodified
                        // parts, or the raw string when there is no ':'.
                        if(time!=null&&time.contains(":")){
                            String[] times = time.split(":");
                            tvOnlineTime.setText(times[0]+":"+times[1]+":"+times[2]);
                        }else {
                            tvOnlineTime.setText(time);
                        }
                    }
                }else{
                    tvOnlineTime.setText(time);
                }
                UserCache.getInstance().setOnLineTime(msg.what);
            }
        }
    };

    /**
     * A cancelled java.util.Timer cannot be rescheduled, so a fresh one is created each time. The
     * task runs at once and then every 1000 ms. The first tick therefore shows second+1
     * immediately, e.g. a restored 59 shows 60.
     */
    void startTime() {
        if (mTimer == null) {
            mTimer = new Timer();
        } else {
            mTimer.cancel();
            mTimer = new Timer();
        }
        TimerTask task = new TimerTask() {
            @Override public void run() {
                // Runs on the timer thread: it increments and stores the count, then hands it to
                // the handler because views may only be touched on the main thread.
                second++;
                UserCache.getInstance().setOnLineTime(second);
               handler.sendEmptyMessage(second);
            }
        };
        mTimer.schedule(task, 0, 1000);
    }

    void stopTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Enters the on-duty state: starts location reporting, stores state 1, enables sound orders,
     * swaps the button for the slide control and starts counting. second must be set before this
     * call, because startTime counts on from it.
     */
    void workStateView() {
        DriverLocationManager.getInstance().start();
        UserCache.getInstance().setWorkState(1);
        OrderConfig.isSoundOrder = true;
        btSoundOrder.setVisibility(View.GONE);
        slideView.setVisibility(View.VISIBLE);
        startTime();
    }

    /**
     * Leaves duty: stores state 2, stops location reporting and the timer, and resets the slide.
     * second is not cleared; it is copied into lastSecond.
     */
    void workOffStateView() {
        DriverLocationManager.getInstance().close();
        UserCache.getInstance().setWorkState(2);
        OrderConfig.isSoundOrder = false;
        slideView.reset();
        btSoundOrder.setVisibility(View.VISIBLE);
        slideView.setVisibility(View.GONE);
        stopTime();
        lastSecond = second;

    }
    /**
     * On a successful response, data 1 restores second from UserCache before entering the on-duty
     * state; any other value goes off duty. A null data map or missing "data" key throws inside
     * success.
     */
    public void getWorkState() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("city", UserCache.getInstance().getCity());
        map.put("token", UserCache.getInstance().getToken());
        Api.service().workState(map).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, Integer>>>() {
                    @Override public void success(BaseResponse<HashMap<String, Integer>> baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (baseResponse.getData().get("data").intValue() == 1) {
                                second = UserCache.getInstance().getOnLineTime();
                                workStateView();
                            } else {
                                workOffStateView();
                            }
                            // With AppConstant.isdongtai set, a non-empty "sort" value is saved
                            // through setDuankou.
                            if(AppConstant.isdongtai){
                                String type = baseResponse.getData().get("sort").toString();
                                if(!TextUtils.isEmpty(type)){
                                    UserCache.getInstance().setDuankou(type);
                                }
                            }

                        } else {
                            ToastUtils.toast(baseResponse.getMsg());
                        }
                    }

                    @Override public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Toggles duty on the server with the driver's city, identity, name, phone and position. The
     * response decides the new state: null data means off duty and plays sound 6. Otherwise the
     * server's time becomes second and on duty is entered with sound 1.
     */
    public void work() {


        // The work state is null until getWorkState has succeeded once, so the toggle is refused
        // until then.
        if (UserCache.getInstance().getWorkState()==null) {
            showShortToast("未获取到上班状态，请稍后重试");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("city", UserCache.getInstance().getCity());
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("name", UserCache.getInstance().getName());
        map.put("lat", UserCache.getInstance().getLat());
        map.put("lng", UserCache.getInstance().getLng());
        map.put("account", UserCache.getInstance().getPhone());
        Api.service().workOrOff1(map)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<TimeBean>>() {
            @Override public void success(BaseResponse<TimeBean> bean) {
                if (bean.isSuccess()) {

                    // When currently on duty, the screen first goes off duty, then applies the
                    // same null-data rule as the other branch.
                    if (UserCache.getInstance().getWorkState().intValue() == 1) {
                        workOffStateView();
                        if (bean.getData() == null) {
                            workOffStateView();
                            SoundPlayUtils.play(6);
                        } else {
                            second = bean.getData().getTime();
                            workStateView();
                            SoundPlayUtils.play(1);
                        }
                    } else {
                        if (bean.getData() == null) {
                            workOffStateView();
                            SoundPlayUtils.play(6);
                        } else {
                            second = bean.getData().getTime();
                            workStateView();
                            SoundPlayUtils.play(1);
                        }
                    }
                } else {
                    // On a rejected or failed request while on duty, the slide is reset so the
                    // control matches the unchanged state.
                    if (UserCache.getInstance().getWorkState().intValue() == 1) {
                        slideView.reset();
                    }
                    ToastUtils.toast(bean.getMsg());
                }
            }

            @Override public void fail(Throwable e) {
                if (UserCache.getInstance().getWorkState().intValue() == 1) {
                    slideView.reset();
                }
            }
        });
    }

    /**
     * Each time the fragment becomes visible, it reads the payment setting from the raw JSON. It
     * requires code "200", then data.set.wxpay: "1" clears AppConstant.iswuzhifu and any other
     * value sets it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
      if(!hidden){
          HashMap<String, Object> map = new HashMap<>();
          map.put("uid", UserCache.getInstance().getUid());
          map.put("token", UserCache.getInstance().getToken());
          map.put("city", UserCache.getInstance().getCity());
          Api.service().getRechargeNum2(map).compose(this.bindToLifecycle())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribeOn(Schedulers.io())
                  .subscribe(new CoreObserve<String>() {
                      @Override
                      public void success(String json) {
                          Log.e("@@@@",json);
                          try {
                              JSONObject jsonObject1= new JSONObject(json);
                              String code = jsonObject1.getString("code");
                              if(code.equals("200")){
                                  String data = jsonObject1.getString("data");
                                  JSONObject jsonObject= new JSONObject(data);
                                  String set = jsonObject.getString("set");
                                  JSONObject jsonObject2= new JSONObject(set);
                                  String wxpay = jsonObject2.getString("wxpay");
                                  // getString throws if "jiajia" is absent, which jumps to the
                                  // catch and leaves iswuzhifu unchanged.
                                  jsonObject2.getString("jiajia");

                                  if(wxpay.equals("1")){
                                      AppConstant.iswuzhifu = false;
                                  }else{
                                      AppConstant.iswuzhifu = true;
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
      }

    }
}
