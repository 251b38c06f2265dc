/*
 * Shows the details of one order waiting to be grabbed, and lets the user phone the customer or
 * grab the order. successView fills every label from an OrderInfoResult and keeps it in orderInfo,
 * which the call button reads later. Until successView has run, tapping call only shows a toast.
 * acceptOrder posts a grab request built from the order id and the user's cached uid, token and
 * city, and applies the reply on the main thread. On success it plays a sound and opens a
 * GrapSuccessdlg filled from the reply's "data" entry; on failure it toasts the server message.
 */
package com.obrorex.kuaizi.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.AcceptOrderResult;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.response.RealTimeOrderBean;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.GrapSuccessdlg;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WaitGrabOrderActivity extends BaseOrderActivity {
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvAcceptTime)
    TextView tvOrderTime;
    @BindView(R.id.tvLicheng)
    TextView tvLicheng;
    @BindView(R.id.btLeave)
    LinearLayout btLeave;
    @BindView(R.id.btAccept)
    RoundTextView btAccept;
    @BindView(R.id.mImage)
    ImageView mImage;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.tv_xiao)
    TextView tvXiao;
    @BindView(R.id.tv_new)
    TextView tvNew;


    /**
     * Set only by successView; btCall checks it for null, so a tap before the details arrive shows
     * a toast instead of dialing.
     */
    OrderInfoResult orderInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        getDetailData();

    }

    @Override
    void successView(OrderInfoResult orderInfo) {
        this.orderInfo = orderInfo;
        tvStart.setText(StringUtils.nonNullStr(orderInfo.getData().getStart(), "待定"));
        tvEnd.setText(StringUtils.nonNullStr(orderInfo.getData().getEnd(), "待定"));
        tvPhone.setText(StringUtils.nonNullStr(orderInfo.getData().getMobile()));
        tvOrderTime.setText("订单时间：" + StringUtils.nonNullStr(orderInfo.getData().getCreate_time()));
        String from = "";
        // Source codes 1 to 7 map to fixed labels. Any other code, for example 9, falls to the
        // default "其他", which the check below then replaces with the raw getFroms() text.
        switch (orderInfo.getData().getFrom()) {
            case 1:
                from = "公众号";
                break;
            case 2:
                from = "小程序";
                break;
            case 3:
                from = "电话";
                break;
            case 4:
                from = "报单";
                break;
            case 5:
                from = "代叫";
                break;
            case 6:
                from = "追单";
                break;
            case 7:
                from = "转单";
                break;
            default:
                from = "其他";
                break;
        }
        // unknown sources show the server-supplied source text instead
        if (!TextUtils.isEmpty(from) && from.equals("其他")) {
            from = "" + orderInfo.getData().getFroms();
        }
        tvState.setText("当前状态：" + orderInfo.getData().getState());
        tv_source.setText("订单来源：" + from);
        // The value "暂定" is shown as is. Any other value, for example "3.2", is wrapped as
        // "预计3.2km".
        if (orderInfo.getData().getJvli().equals("暂定")) {
            tvDistance.setText(StringUtils.nonNullStr("暂定"));
        } else {
            tvDistance.setText(StringUtils.nonNullStr("预计" + orderInfo.getData().getJvli() + "km"));

        }
        // Concatenating with "" turns the id into a string whatever its numeric or object type, so
        // a null id shows as "null".
        String orderId = orderInfo.getData().getOrder_id() + "";
        tvNo.setText("订单编号：" + orderId);
        tvTotalOrder.setText("下单总数：" + orderInfo.getUser().getXia() + "单");
        tvXiao.setText("销单总数：" + orderInfo.getUser().getXiao() + "单");
        // The new-customer marker shows for an order count of 0 or 1. From 2 upward it is
        // INVISIBLE rather than GONE, so its space in the layout stays reserved.
        if (orderInfo.getUser().getXia() == 1 || orderInfo.getUser().getXia() == 0) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            tvNew.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getDetailData() {
    }

    @Override
    public String getCenterTitle() {
        return "订单详情";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wait_grab_order;
    }

    /**
     * btLeave is bound here too, but the switch has no case for it, so its taps fall through
     * without effect.
     */
    @OnClick({R.id.btLeave, R.id.btAccept, R.id.btCall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btCall:
                if (null == orderInfo) {
                    showShortToast("未获取到订单信息");
                } else {
                    AppUtils.callPhone(this, orderInfo.getData().getMobile());
                }
                break;
            case R.id.btAccept://抢单
                acceptOrder();
                break;
        }
    }

    /**
     * Runs on every tap of btAccept. The request carries the id plus uid, token and city read from
     * UserCache at the moment of the tap.
     */
    void acceptOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",orderId);
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("is_app",1);
        Api.service().accceptOrder(
                params).
                compose(bindToLifecycle()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<HashMap<String, AcceptOrderResult>>>() {
            @Override
            public void success(BaseResponse<HashMap<String, AcceptOrderResult>> hashMapBaseResponse) {

                // Only a successful reply goes on to build the dialog. Otherwise the message text
                // from the server is toasted and the screen stays as it was.
                if (hashMapBaseResponse.isSuccess()) {
                    SoundPlayUtils.play(5);

                    // The dialog bean takes its id from orderId and its start, end and departure
                    // time from the reply map's "data" key. A reply without that key would fail at
                    // get("data").
                    RealTimeOrderBean bean = new RealTimeOrderBean();
                    bean.setId(String.valueOf(orderId));
                    bean.setStart(hashMapBaseResponse.getData().get("data").getStart());
                    bean.setEnd(hashMapBaseResponse.getData().get("data").getEnd());
                    bean.setChufa_time(hashMapBaseResponse.getData().get("data").getChufa_time());
                    GrapSuccessdlg grapSuccessdlg = new GrapSuccessdlg(WaitGrabOrderActivity.this,bean);
                    grapSuccessdlg.show();
                } else {
                    ToastUtils.toast(hashMapBaseResponse.getMsg());
                }
            }

            @Override
            public void fail(Throwable e) {

            }
        });
    }
}
