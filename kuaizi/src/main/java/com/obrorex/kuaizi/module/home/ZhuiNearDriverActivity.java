/*
 * Shows a list of online drivers near a location, lets the user mark idle ones, and submits their
 * ids together with an order id. initView attaches the adapter, reads the "flag" and "orderId"
 * extras, requests the driver list and wires the confirm button. The list response fills the
 * adapter with drivers whose xianshi is 1 and state is "1". Tapping a row toggles its isZhui mark
 * in the shared adapter data, ids() collects the marked uids, and transfer posts them; on a "200"
 * reply it forwards each "zhi" entry through DriverLocationManager and finishes with RESULT_OK.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.DriverResult;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ZhuiNearDriverActivity extends ToolbarActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.ok)
    RoundTextView ok;
    /**
     * Extra "flag" from the launching intent; when it is non-empty, it switches the distance
     * wording, hides the call button and greys out the button of non-idle rows.
     */
    private String flag;
    /**
     * Order id sent as "id" in transfer; it is 0 when the extra is absent.
     */
    private Integer orderId;

    @Override
    protected int getLayout() {
        return R.layout.activity_near_driver1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter is attached before getAllDriverOnline adds data, so rows appear as soon as
        // the response arrives.
        recyclerView.setAdapter(adapter);
        flag = getIntent().getStringExtra("flag");
        orderId = getIntent().getIntExtra("orderId", 0);
        getAllDriverOnline();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ids = ids();
                // Nothing is sent when no driver is marked, because ids() then returns an empty
                // string.
                if (!TextUtils.isEmpty(ids)) transfer(ids);
            }
        });
    }

    /**
     * Joins the uids of marked drivers with commas, in list order. Example: marked uids 7 and 12
     * first build "7,12,", then the trailing comma is cut to give "7,12". With none marked the
     * result is "".
     */
    public String ids() {
        String ids = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isZhui()) {
                ids += adapter.getData().get(i).getUid() + ",";
            }
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Row adapter holding the driver list; its items also carry each driver's selection mark,
     * which ids() reads.
     */
    BaseAdapter<DriverResult> adapter = new BaseAdapter<DriverResult>(R.layout.item_near_driver1) {
        @Override
        protected void convert(BaseViewHolder helper, DriverResult item) {
            super.convert(helper, item);
            SelectableRoundedImageView ivFace = helper.getView(R.id.ivFace);
            ImageUtil.load(ZhuiNearDriverActivity.this.mContext, "https://images.example/" + item.getHead(), ivFace);
            helper.setText(R.id.tvName, item.getName());
            String str = "";
            // Maps the state code to a label; any code other than "1" to "5" falls to the default
            // label.
            switch (item.getState()) {
                case "1":
                    str = "空闲中";
                    break;
                case "2":
                    str = "派单中";
                    break;
                case "3":
                    str = "已接单";
                    break;
                case "4":
                    str = "服务中";
                    break;
                case "5":
                    str = "等待中";
                    break;
                default:
                    str = "未上班";
                    break;
            }
            int stateColor = getResources().getColor(R.color.colorPrimary);

            // A second switch on the same codes picks the badge colour; the colorPrimary start
            // value is always replaced, because the switch has a default branch.
            switch (item.getState()) {
                case "1":
                    stateColor = Color.parseColor("#3ecd71");
                    break;
                case "2":
                    stateColor = Color.parseColor("#ffde00");
                    break;
                case "3":
                    stateColor = Color.parseColor("#000000");
                    break;
                case "4":
                    stateColor = Color.parseColor("#e33231");
                    break;
                case "5":
                    stateColor = Color.parseColor("#0164a9");
                    break;
                default:
                    stateColor = Color.parseColor("#999999");
                    break;
            }
            helper.setText(R.id.tvState, str);
            RoundTextView tvState = helper.itemView.findViewById(R.id.tvState);
            tvState.getDelegate().setBackgroundColor(stateColor);
            RoundTextView btnTransfer = helper.itemView.findViewById(R.id.btn_transfer);
            String distance;
            // Default distance label, with jvni passed to MapUtils.getDistance as a string. It is
            // replaced below only when flag is set, and then "transfer" picks the
            // customer-distance wording.
            helper.setText(R.id.tvDistance, "【距您" + MapUtils.getDistance(item.getJvni() + "") + "km】");
            if (flag != null && !flag.equals("")) {
                distance = MapUtils.getDistance(item.getJvni() + "");
                if (flag.equals("transfer")) {
                    helper.setText(R.id.tvDistance, "【距客户" + distance + "km】");
                } else {
                    helper.setText(R.id.tvDistance, "【距您" + distance + "km】");
                }
                // Only state "1" rows get the active button colour; other rows get grey and are
                // made non-clickable.
                if (item.getState().equals("1")) {
                    btnTransfer.getDelegate().setBackgroundColor(Color.parseColor("#EC8F42"));
                } else {
                    btnTransfer.setClickable(false);
                    btnTransfer.getDelegate().setBackgroundColor(Color.parseColor("#DEDEDE"));
                }
                helper.itemView.findViewById(R.id.btnCall).setVisibility(View.GONE);
            }
            // Only state "1" drivers can be toggled; tapping any other row shows a toast.
            // notifyDataSetChanged redraws all rows so the check icon reflects the new mark.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getState().equals("1"))
                        item.setZhui(!item.isZhui());
                    else ToastUtils.toast("当前司机状态不能追单");
                    adapter.notifyDataSetChanged();
                }
            });
            // The check icon is chosen from isZhui on each bind, so a reused row view shows its
            // current item's mark.
            if (item.isZhui())
                helper.setImageResource(R.id.ivCheck, R.mipmap.circle005);
            else helper.setImageResource(R.id.ivCheck, R.mipmap.circle004);
        }
    };

    /**
     * Sends the order id, the user's uid and token, the joined driver ids as "sijiuid", the cached
     * "lng,lat" as "qijing", and the city.
     */
    private void transfer(String ids) {
        String lnglat = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("uid", UserCache.getInstance().getUid());
        params.put("sijiuid", ids);
        params.put("token", UserCache.getInstance().getToken());
        params.put("qijing", lnglat);
        params.put("city", UserCache.getInstance().getCity());
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // toasts, setResult and finish calls below happen there.
        Api.service().addOrderNum1(params).compose(this.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(@NonNull String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("code").equals("200")) {
                                // "data" is read as a string and parsed a second time, so the
                                // reply carries the data object as JSON text. Each entry of its
                                // "zhi" array is sent as a string through DriverLocationManager
                                // before the screen closes.
                                String str = jsonObject.getString("data");
                                jsonObject = new JSONObject(str);
                                JSONArray jsonArray = jsonObject.getJSONArray("zhi");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jo = (JSONObject) jsonArray.get(i);
                                    DriverLocationManager.getInstance().sendMessage(jo.toString());
                                    Log.e("@@@@@@", jo.toString());
                                }
                                ToastUtils.toast("追单成功");
                                // The caller receives RESULT_OK with extra "tag" set to 3.
                                Intent intent = new Intent();
                                intent.putExtra("tag", 3);
                                setResult(RESULT_OK, intent);
                                finish();

                            } else {
                                ToastUtils.toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.toast(e.getMessage());

                        }
                    }

                    @Override
                    public void fail(@NonNull Throwable t) {
                        // Failure is shown in a toast and logged; the screen stays as it is.
                        ToastUtils.toast("追单失败");
                        Log.i("error", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Shows a success dialog whose confirm action dismisses it and finishes with the same result
     * as a successful transfer.
     */
    private void showSuccessView() {
        final DialogUi builder = new DialogUi(this);

        builder.showTransferSuccessView(() -> {
            builder.dismiss();
            ToastUtils.toast("追单成功");
            Intent intent = new Intent();
            intent.putExtra("tag", 3);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Requests drivers around the coordinates passed in the intent or, when no "lng" extra is
     * given, around the cached user location.
     */
    void getAllDriverOnline() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("city", UserCache.getInstance().getCity());
        // Only "lng" is checked here; when it is present, lat is also taken from the intent.
        if (getIntent().getStringExtra("lng") != null) {
            params.put("lat", getIntent().getStringExtra("lat"));
            params.put("lng", getIntent().getStringExtra("lng"));
        } else {
            params.put("lat", UserCache.getInstance().getLat());
            params.put("lng", UserCache.getInstance().getLng());
        }
        params.put("token", UserCache.getInstance().getToken());
        Api.service().getAllDriver(params).compose(this.<BaseResponse<HashMap<String, List<DriverResult>>>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, List<DriverResult>>>>() {
                    @Override
                    public void success(@NonNull BaseResponse<HashMap<String, List<DriverResult>>> response) {
                        if (response.isSuccess()) {
                            // A null or empty data map shows the empty-state text; a non-empty map
                            // is read as holding the list under the key "data".
                            if (response.getData() != null && !response.getData().isEmpty()) {
                                for (int i = 0; i < response.getData().get("data").size(); i++) {
                                    DriverResult d = response.getData().get("data").get(i);
                                    // Only drivers with xianshi 1 and state "1" are added, so the
                                    // rows this response fills are all selectable.
                                    if (d.getXianshi() == 1) {
                                        if (d.getState().equals("1"))
                                            adapter.addData(d);
                                    }
                                }

                            } else {
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.toast(response.getMsg());
                            tvNodata.setVisibility(View.VISIBLE);
                        }
                    }

                    // A failed request only shows the empty-state text.
                    @Override
                    public void fail(@NonNull Throwable t) {

                        tvNodata.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public String getCenterTitle() {
        return "附近司机";
    }
}
