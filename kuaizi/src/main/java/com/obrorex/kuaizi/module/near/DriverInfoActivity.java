/*
 * Shows one driver's details. initView reads the driver id from the launching intent and calls
 * getData, which sends that id to the driver-info endpoint along with the signed-in user's token,
 * uid, city and coordinates. On success, the "member" entry of the reply fills the name, distance,
 * avatar, state label, finished count and driver-age field, and the call row appears only when an
 * account number is present. The result is kept in info so the call button can dial it later. A
 * failed request shows a toast and closes the screen.
 */
package com.obrorex.kuaizi.module.near;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.DriverInfoResult;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.ImageUtil;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.joooonho.SelectableRoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public class DriverInfoActivity extends ToolbarActivity {


    @BindView(R.id.ivFace)
    SelectableRoundedImageView ivFace;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvTotalOrder)
    TextView tvTotalOrder;
    @BindView(R.id.tvDriverAge)
    TextView tvDriverAge;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.btCall)
    LinearLayout btCall;
    /**
     * Taken from the intent's "UID" extra and sent unchanged under "uids"; it is null when the
     * extra is absent.
     */
    String driverUid;
    /**
     * Set only after a successful response and null until then, which is why the call handler
     * checks it before dialing.
     */
    DriverInfoResult info;

    @Override
    protected void initView(Bundle savedInstanceState) {
        driverUid = getIntent().getStringExtra("UID");
        getData();
    }

    public void getData() {
        // Besides the driver id, every other parameter comes from UserCache at the moment of the
        // call, so these are the user's last stored values.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uids", driverUid);
        map.put("token", UserCache.getInstance().getToken());
        map.put("uid", UserCache.getInstance().getUid());
        map.put("city", UserCache.getInstance().getCity());
        map.put("lat", UserCache.getInstance().getLat());
        map.put("lng", UserCache.getInstance().getLng());
        // Runs the request on the IO scheduler and delivers results on the main thread, which
        // success and fail need because they touch views and call finish(); bindToLifecycle ties
        // the stream to this activity's lifecycle.
        Api.service()
                .getDriverInfo(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, DriverInfoResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, DriverInfoResult>> hashMapBaseResponse) {
                        // A delivered response can still report failure; then only its message is
                        // toasted and the views keep their layout defaults.
                        if (hashMapBaseResponse.isSuccess()) {
                            info = hashMapBaseResponse.getData().get("member");
                            tvName.setText(info.getName());
                            // Truncates toward zero to two decimals instead of rounding, e.g.
                            // 3.14159 shows as 3.14 and 2.999 as 2.99, then wraps the number in
                            // the distance label.
                            tvDistance.setText("【距您"+new BigDecimal (info.getJvni()).setScale(2, RoundingMode.DOWN).toString()+"km】");
                            // The head value is appended to the image base in AppConstant.IMAGES
                            // to form the address to load.
                            ImageUtil.load(DriverInfoActivity.this, AppConstant.IMAGES + info.getHead(), ivFace);
                            // Maps state codes 1 through 7 to text labels; any other code leaves
                            // tvState showing whatever text it already had.
                            switch (info.getState()) {
                                case 1:
                                    tvState.setText("空闲中");
                                    break;
                                case 2:
                                    tvState.setText("派单中");
                                    break;
                                case 3:
                                    tvState.setText("已接单");
                                    break;
                                case 4:
                                    tvState.setText("服务中");
                                    break;
                                case 5:
                                    tvState.setText("等待中");
                                    break;
                                case 6:
                                    tvState.setText("未知");
                                    break;
                                case 7:
                                    tvState.setText("离线");
                                    break;
                            }
                            // Appending an empty string turns the count into text, so setText
                            // takes the string overload and never treats the value as a resource
                            // id.
                            tvTotalOrder.setText(info.getFinish() + "");
                            // Shows "0" when the driver-age value is missing.
                            tvDriverAge.setText(info.getNianxian() == null ? "0" : info.getNianxian());
                            // A null or empty account hides the whole call row, so the button is
                            // only visible when there is a number to dial.
                            if (info.getAccount() != null && !info.getAccount().isEmpty()) {
                                btCall.setVisibility(View.VISIBLE);
                                tvPhone.setText(info.getAccount());
                            } else {
                                btCall.setVisibility(View.GONE);
                            }
                        }else {
                            ToastUtils.toast(hashMapBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // A network or parsing failure leaves nothing to show, so the screen is
                        // closed after the toast.
                        ToastUtils.toast("司机信息获取失败，请重试");
                        finish();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_infol;
    }


    @OnClick(R.id.btCall)
    public void onViewClicked() {
        // Guards taps made before the data arrives or when no account came back.
        if (info != null && info.getAccount() != null) {
            AppUtils.callPhone(this, info.getAccount());
        }
    }

    @Override
    public String getCenterTitle() {
        return "司机详情";
    }
}
