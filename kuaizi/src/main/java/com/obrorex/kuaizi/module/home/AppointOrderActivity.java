/*
 * Shows an order waiting to be grabbed and lets the user call the contact number, request a riding
 * route to the pickup point, or grab the order. The order arrives from BaseOrderActivity through
 * successView, which fills the fields and stores it in orderInfo for the btLeave handler. The
 * route start is the position cached in UserCache, and the end is parsed from the order's qijing
 * string. Grabbing sends the inherited orderId with cached credentials to accceptOrder; success
 * opens CurrentOrderActivity.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.AcceptOrderResult;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.DateUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Screen for an order waiting to be grabbed. Fields are filled once BaseOrderActivity delivers the
 * order through successView.
 */
public class AppointOrderActivity extends BaseOrderActivity {


    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.btCall)
    LinearLayout btCall;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvTaskTime)
    TextView tvTaskTime;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.btLeave)
    LinearLayout btLeave;
    @BindView(R.id.btAccept)
    RoundTextView btAccept;
    @BindView(R.id.btNav)
    LinearLayout btNav;
    @BindView(R.id.tvJuni)
    TextView tvJuni;
    @BindView(R.id.tvApponitTime)
    TextView tvApponitTime;

    /**
     * Null until successView runs. The btLeave case checks it before reading qijing, and nothing
     * else in this class reads it.
     */
    OrderInfoResult orderInfo;


    @Override
    protected int getLayout() {
        return R.layout.activity_appoint_order;
    }

    @Override
    public String getCenterTitle() {
        return "待抢订单";
    }

    /**
     * Empty, because all order-dependent setup happens in successView once the data has loaded.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * getData() is used without a null check. Long.valueOf throws on a null or non-numeric
     * chufa_time, so the appointment time needs a numeric value.
     */
    @Override
    void successView(OrderInfoResult orderInfoResult) {
        orderInfo = orderInfoResult;
        tvStart.setText(StringUtils.nonNullStr(orderInfoResult.getData().getStart(), "待定"));
        tvEnd.setText(StringUtils.nonNullStr(orderInfoResult.getData().getEnd(), "待定"));
        tvPhone.setText(StringUtils.nonNullStr(orderInfoResult.getData().getMobile()));
        // The state is fixed text and is not read from the order data.
        tvState.setText("待接单");

        // The order time and the task time below both show create_time.
        tvOrderTime.setText(StringUtils.nonNullStr(orderInfoResult.getData().getCreate_time()));
        tvTaskTime.setText(StringUtils.nonNullStr(orderInfoResult.getData().getCreate_time()));
        tvDistance.setText(StringUtils.nonNullStr(orderInfoResult.getData().getJvli()));
        // The text is joined before nonNullStr sees it, so the fallback never applies here; if
        // getJvni returns null, the text reads 【据您nullkm】.
        tvJuni.setText(StringUtils.nonNullStr("【据您" + orderInfoResult.getData().getJvni() + "km】"));

        tvApponitTime.setText(StringUtils.nonNullStr(DateUtils.formatMillToStr(Long.valueOf(orderInfoResult.getData().getChufa_time()), "yyyy-MM-dd HH:mm")));


    }

    /**
     * One handler serves all four bound buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.btCall, R.id.btLeave, R.id.btAccept, R.id.btNav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btCall: {
                // Dials only when a number was shown. nonNullStr leaves the field empty otherwise.
                if (tvPhone.getText().length() > 0) {
                    AppUtils.callPhone(this, tvPhone.getText().toString());
                }
                break;
            }
            case R.id.btLeave: {
                try {
                    // orderInfo is null until successView has run, so an early tap does nothing.
                    if (orderInfo != null) {
                        // These are boxed Doubles. If either is null, unboxing into LatLng throws,
                        // and the catch below handles it.
                        Double lat = UserCache.getInstance().getLat();
                        Double lng = UserCache.getInstance().getLng();
                        LatLng latLngStart = new LatLng(lat, lng);
                        LatLng latLngEnd = null;
                        // qijing is "lng,lat", or "0" when absent
                        if (!orderInfo.getData().getQijing().equals("0")) {
                            // Index 1 is latitude and index 0 is longitude. For example,
                            // "116.40,39.90" gives lat 39.90 and lng 116.40.
                            Double qijingLat = Double.parseDouble(orderInfo.getData().getQijing().split(",")[1]);
                            // The string is split again here. A qijing with no comma throws on
                            // index 1 above before this line runs, and the catch below handles it.
                            Double qijingLng = Double.parseDouble(orderInfo.getData().getQijing().split(",")[0]);
                            latLngEnd = new LatLng(qijingLat, qijingLng);
                            startBikeNavi(latLngStart, latLngEnd);
                        } else {
                            ToastUtils.toast("暂无起点位置");
                        }
                    }
                } catch (Exception e) {
                    // Any failure in this block, such as a null qijing, a missing comma, a
                    // non-numeric part or a null cached position, only prints to stdout. The user
                    // sees no toast and gets no route.
                    System.out.println("获取位置异常");
                }


                break;
            }
            case R.id.btAccept: {
                acceptOrder();
                break;
            }
            case R.id.btNav: {
                break;
            }
        }
    }


    /**
     * Only asks AMapNavi to calculate a riding route. Any exception is printed and dropped.
     */
    private void startBikeNavi(LatLng latLngStart, LatLng latLngEnd) {
        AMapNavi aMapNavi;
        try {
            // Each map LatLng is copied field by field into a NaviLatLng, latitude first, because
            // AMapNavi takes NaviLatLng points.
            NaviLatLng latLng = new NaviLatLng(latLngStart.latitude, latLngStart.longitude);
            NaviLatLng latLng2 = new NaviLatLng(latLngEnd.latitude, latLngEnd.longitude);


            // The navigator instance is fetched again on every call rather than kept in a field.
            aMapNavi = AMapNavi.getInstance(this);
            aMapNavi.calculateRideRoute(latLng, latLng2);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * orderId is inherited, not set in this class. is_app is always sent as 1.
     */
    void acceptOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("is_app", 1);

        // bindToLifecycle ties the request to this screen's lifecycle. The request runs on the io
        // scheduler and delivers results on the main thread, so the toast and startActivity calls
        // in the callbacks run on the UI thread.
        Api.service().accceptOrder(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, AcceptOrderResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, AcceptOrderResult>> t) {


                        // finish() removes this screen so Back from CurrentOrderActivity does not
                        // return to a grabbed order. On failure the server's msg is shown.
                        if (t.isSuccess()) {
                            Intent intent = new Intent(AppointOrderActivity.this, CurrentOrderActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.toast(t.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable t) {
                        // A network or parsing failure is only logged. The screen stays open, and
                        // btAccept can be tapped again to retry.
                        Log.i("error", String.valueOf(t.getMessage()));
                    }
                });
    }
}
