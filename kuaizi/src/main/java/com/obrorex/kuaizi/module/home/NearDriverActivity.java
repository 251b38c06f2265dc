/*
 * Lists the drivers returned by the getAllDriver call in a RecyclerView. Depending on the "flag"
 * intent extra, the user can either phone a driver or transfer the order given by "orderId" to an
 * idle driver. initView attaches the adapter and reads both extras before fetching, and the
 * adapter's convert reads flag when rows are bound. The fetch keeps only drivers whose
 * getXianshi() is 1 and whose state is below 6. A successful transfer updates
 * DriverLocationManager, shows a dialog and finishes with RESULT_OK. Requests subscribe on the io
 * scheduler and deliver on the main thread, so callbacks touch views directly.
 */
package com.obrorex.kuaizi.module.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.near.DriverInfoActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.DriverResult;
import com.obrorex.kuaizi.utils.AppUtils;
import com.obrorex.kuaizi.utils.DialogUi;
import com.obrorex.kuaizi.utils.ImageUtil;
import com.obrorex.kuaizi.utils.MapUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NearDriverActivity extends ToolbarActivity {

    @Override
    public String getCenterTitle() {
        return "附近司机";
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * A null or empty value means call mode; any other value means transfer mode, and the exact
     * value "transfer" changes only the distance label.
     */
    private String flag;
    /**
     * Sent as "id" in the transfer request; it is 0 when the extra is absent.
     */
    private Integer orderId;

    /**
     * Row binder for item_near_driver. It runs for each row as it is shown and may run again on a
     * recycled view, so both branches below set the visibility of the call and transfer buttons.
     */
    BaseAdapter<DriverResult> adapter = new BaseAdapter<DriverResult>(R.layout.item_near_driver) {
        @Override
        protected void convert(BaseViewHolder helper, DriverResult item) {
            super.convert(helper, item);
            SelectableRoundedImageView imageView = helper.getView(R.id.ivFace);
            // The head value is appended to the AppConstant.IMAGES prefix to form the image URL.
            String url = AppConstant.IMAGES
                    + item.getHead();
            ImageUtil.load(NearDriverActivity.this.mContext, url, imageView);
            helper.setText(R.id.tvName, item.getName());
            String state = "";
            int color = 0;
            // Maps the state string to a label and a badge color. Any value other than "1" to "5",
            // for example "0", falls to the default label and color.
            switch (item.getState()) {
                case "1":
                    state = "空闲中";
                    color = Color.parseColor("#3ecd71");
                    break;
                case "2":
                    state = "派单中";
                    color = Color.parseColor("#ffde00");
                    break;
                case "3":
                    state = "已接单";
                    color = Color.parseColor("#000000");
                    break;
                case "4":
                    state = "服务中";
                    color = Color.parseColor("#e33231");
                    break;
                case "5":
                    state = "等待中";
                    color = Color.parseColor("#0164a9");
                    break;
                default:
                    color = Color.parseColor("#999999");
                    state = "未上班";
            }
            int colorPrimary = getResources().getColor(R.color.colorPrimary);
            helper.setText(R.id.tvState, state);
            RoundTextView roundTextView = helper.itemView.findViewById(R.id.tvState);
            roundTextView.getDelegate().setBackgroundColor(color);
            RoundTextView btnTransfer = helper.itemView.findViewById(R.id.btn_transfer);

            // Concatenating "" turns the jvni value into the string that MapUtils.getDistance
            // takes. In transfer mode this label is overwritten just below.
            String distance = MapUtils.getDistance(item.getJvni() + "");
            helper.setText(R.id.tvDistance, "【距您" + distance + "km】");
            if (flag != null && !flag.equals("")) {
                String distance1 = MapUtils.getDistance(item.getJvni() + "");
                if (flag.equals("transfer")) {
                    helper.setText(R.id.tvDistance, "【距客户" + distance1 + "km】");
                } else {
                    helper.setText(R.id.tvDistance, "【距您" + distance1 + "km】");
                }

                // In transfer mode the transfer button is shown and the call button hidden. Only
                // state "1" gets the highlighted button color; every other state gets the muted
                // one.
                helper.itemView.findViewById(R.id.btn_transfer).setVisibility(View.VISIBLE);
                if (item.getState().equals("1")) {
                    btnTransfer.getDelegate().setBackgroundColor(Color.parseColor("#EC8F42"));
                } else {
                    btnTransfer.setClickable(false);
                    btnTransfer.getDelegate().setBackgroundColor(Color.parseColor("#DEDEDE"));
                }
                // The state is checked again at click time, so tapping a driver whose state is not
                // "1" only shows a toast and sends no transfer.
                helper.itemView.findViewById(R.id.btn_transfer).setOnClickListener(v -> {
                    if (item.getState().equals("1")) {
                        // The driver's uid goes out as the "uids" parameter of the transfer
                        // request.
                        transfer(item.getUid());
                    } else {
                        ToastUtils.toast("当前司机状态不能转单");
                    }
                });
                helper.itemView.findViewById(R.id.btnCall).setVisibility(View.GONE);
            } else {
                // In call mode the button dials item.getAccount() through AppUtils.callPhone, and
                // the transfer button is hidden.
                helper.itemView.findViewById(R.id.btnCall).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(R.id.btnCall).setOnClickListener(v -> {
                    AppUtils.callPhone(NearDriverActivity.this, item.getAccount());
                });

                helper.itemView.findViewById(R.id.btn_transfer).setVisibility(View.GONE);
            }
            // In either mode, tapping the row opens DriverInfoActivity with the driver's uid under
            // the "UID" extra.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent(DriverInfoActivity.class).extra("UID", item.getUid()).start();
                }
            });
        }
    };


    @Override
    protected int getLayout() {
        return R.layout.activity_near_driver;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is set before flag and orderId are read. Rows are only bound after the fetch
        // adds data, so convert sees both values.
        recyclerView.setAdapter(adapter);
        flag = getIntent().getStringExtra("flag");
        orderId = getIntent().getIntExtra("orderId", 0);
        getAllDriverOnline();
    }

    /**
     * Asks the server to move order orderId to driver uids, sending the cached uid, token and
     * city. The reply is read as a raw JSON string rather than a typed response.
     */
    private void transfer(String uids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("uids", uids);
        params.put("id", orderId);
        Api.service().transferOrder1(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            String code = json.getString("code");
                            String msg = json.getString("msg");
                            // Only code "200" counts as success; any other code shows the server's
                            // msg as a toast.
                            if (code.equals("200")) {
                                // The "data" field holds a JSON string, which is parsed again to
                                // reach its inner "data" value; that value is passed to
                                // DriverLocationManager.start.
                                String data = json.getString("data");
                                JSONObject json1 = new JSONObject(data);
                                String data1 = json1.getString("data");
                                DriverLocationManager.getInstance().start(data1, 9);
                                DriverLocationManager.getInstance().removeOrderToList0();
                                showSuccessView();
                            } else {
                                ToastUtils.toast(msg);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * The dialog's callback closes the dialog, shows a toast, and returns RESULT_OK with "tag" set
     * to 1 to the starting activity before finishing.
     */
    private void showSuccessView() {
        DialogUi dialogUi = new DialogUi(this);
        dialogUi.showTransferSuccessView(() -> {
            dialogUi.dismiss();
            ToastUtils.toast("转单成功");
            Intent intent = new Intent();
            intent.putExtra("tag", 1);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    //读取在线的司机
    void getAllDriverOnline() {
        // Requests drivers for the cached city, located by the lat/lng given in the intent or else
        // by the cached location.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("city", UserCache.getInstance().getCity());

        // Only the "lng" extra is tested. A caller that passes lng but not lat sends a null lat,
        // because getStringExtra returns null for a missing key.
        if (getIntent().getStringExtra("lng") != null) {
            params.put("lat", getIntent().getStringExtra("lat"));
            params.put("lng", getIntent().getStringExtra("lng"));
        } else {
            params.put("lat", UserCache.getInstance().getLat());
            params.put("lng", UserCache.getInstance().getLng());
        }
        params.put("token", UserCache.getInstance().getToken());
        Api.service().getAllDriver(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, List<DriverResult>>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, List<DriverResult>>> result) {
                        if (result.isSuccess()) {
                            // A null or empty map shows the empty view; otherwise rows come from
                            // the list stored under the "data" key.
                            if (result.getData() == null || result.getData().isEmpty()) {
                                tvNodata.setVisibility(View.VISIBLE);
                            } else {
                                for (int i = 0; i < result.getData().get("data").size(); i++) {
                                    DriverResult driverResult = result.getData().get("data").get(i);
                                    // Keeps a driver only when getXianshi() is 1 and the parsed
                                    // state is below 6, so state "3" is added and "6" is skipped.
                                    // If every driver is skipped, no row appears and tvNodata
                                    // keeps the visibility the layout gives it.
                                    if (driverResult.getXianshi() == 1
                                            && Integer.parseInt(driverResult.getState()) < 6)
                                        adapter.addData(driverResult);
                                }
                            }
                        } else {
                            ToastUtils.toast(result.getMsg());
                            tvNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // A failed request shows the empty view without any message.
                        tvNodata.setVisibility(View.VISIBLE);
                    }
                });
    }
}
