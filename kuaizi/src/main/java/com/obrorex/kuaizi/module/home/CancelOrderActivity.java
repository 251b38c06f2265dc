/*
 * Lets the user pick a reason for cancelling an order and sends the cancellation. initView reads
 * the order id and loads the reason list. The adapter draws one checkable row per reason and
 * records the tapped row in the shared selection fields. cancel builds the request from those
 * fields; on a "200" reply it notifies the location manager, returns RESULT_OK with flag 1 and
 * closes. The free-text box is enabled only while "其他" is chosen, and its text is then sent in
 * place of the reason name.
 */
package com.obrorex.kuaizi.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.CancelReasonResult;
import com.obrorex.kuaizi.utils.EditUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CancelOrderActivity extends ToolbarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.etReason)
    EditText etReason;

    /**
     * Set to -1 if the activity was started without "ORDER_ID".
     */
    int orderId;

    public static void start(Context activity, int orderId) {
        Intent intent = new Intent();
        intent.setClass(activity, CancelOrderActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    @Override
    public String getCenterTitle() {
        return "取消订单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_order;
    }

    private int selectItemId;//选中原因的ID
    String selectedReason = "";//被选择的原因，参数
    int currentSelectedIndex = 0;//选择的index

    String unusedReason = "";

    /**
     * Rows are matched to currentSelectedIndex by adapter position, so after each
     * notifyDataSetChanged the checked icon follows the selection.
     */
    BaseAdapter<CancelReasonResult> adapter = new BaseAdapter<CancelReasonResult>(R.layout.item_reason) {
        @Override
        protected void convert(BaseViewHolder helper, final CancelReasonResult item) {
            super.convert(helper, item);
            final BaseViewHolder holder = helper;
            final CancelReasonResult data = item;
            holder.setText(R.id.tvReason, item.getName());
            // Binding the selected row also copies its id into selectItemId, so that id tracks
            // whichever row is drawn as checked.
            if (holder.getAdapterPosition() == currentSelectedIndex) {
                selectItemId = data.getId();
                holder.setImageResource(R.id.ivCheck, R.mipmap.circle005);
            } else {
                holder.setImageResource(R.id.ivCheck, R.mipmap.circle004);
            }
            // A tap moves the selection, enables the text box only for "其他", and stores the name
            // as the value to send. It then redraws every row so that only the tapped one shows
            // the checked icon.
            holder.itemView.setOnClickListener(v -> {
                currentSelectedIndex = holder.getAdapterPosition();
                if (data.getName().equals("其他")) {
                    etReason.setEnabled(true);
                } else {
                    etReason.setEnabled(false);
                }
                selectedReason = data.getName();
                notifyDataSetChanged();

            });
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        orderId = getIntent().getIntExtra("ORDER_ID", -1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        getReasonList();
    }

    /**
     * 获取原因
     */
    private void getReasonList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());

        // The reasons arrive as a map; only the list under the key "quxiao" is used.
        Api.service().getCancelReasons(map)
                .compose(this.<BaseResponse<HashMap<String, List<CancelReasonResult>>>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, List<CancelReasonResult>>>>() {

                    @Override
                    public void success(BaseResponse<HashMap<String, List<CancelReasonResult>>> result) {
                        if (result.isSuccess()) {
                            // The first reason is preselected to match currentSelectedIndex 0, so
                            // selectedReason is non-empty before the user taps anything. The list
                            // is added to the adapter only after this.
                            selectItemId = result.getData().get("quxiao").get(0).getId();
                            selectedReason = result.getData().get("quxiao").get(0).getName();
                            adapter.addData(result.getData().get("quxiao"));
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        ToastUtils.toast("获取取消原因失败");
                    }
                });
    }

    @OnClick({R.id.btCommit})
    public void onViewClicked() {
        cancel();
    }

    void cancel() {
        // selectedReason stays empty until the reason list loads, for example when that request
        // failed, and this check blocks the cancel request in that case.
        if (selectedReason.isEmpty()) {
            ToastUtils.toast("获取取消原因失败");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        // "yuanyin" is the 1-based position of the chosen row, not its id: picking the third row
        // sends 3.
        map.put("yuanyin", currentSelectedIndex + 1);
        map.put("city", UserCache.getInstance().getCity());
        // For "其他", the typed text is sent as "liyou"; for any other reason, the reason name
        // itself is sent.
        if (selectedReason.equals("其他")) {
            map.put("liyou", EditUtils.string(etReason));
        } else {
            map.put("liyou", selectedReason);
        }
        // The reply comes back as a plain string rather than a BaseResponse, which is why the JSON
        // below is handled by hand.
        Api.service().cancelOrder1(map)
                .compose(this.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String response) {

                        // The reply is parsed as raw JSON, and only code "200" counts as success.
                        // A parse error or a missing key shows a failure toast.
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            if (code.equals("200")) {
                                // "data" is read as a string and passed, together with 1, to
                                // DriverLocationManager.start.
                                String id = object.getString("data");
                                DriverLocationManager.getInstance().start(id, 1);
                                showShortToast("取消成功");
                                // A failure in this call is swallowed, so the result is still set
                                // and the screen still closes.
                                try {
                                    DriverLocationManager.getInstance().removeOrderToList0();
                                } catch (Exception e) {
                                }
                                Intent intent = new Intent();
                                intent.putExtra("flag", 1);
                                // The caller receives RESULT_OK with "flag" = 1 only on this path;
                                // every failure path keeps the screen open.
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.toast(msg);
                            }
                        } catch (Exception e) {
                            ToastUtils.toast("取消失败");

                        }

                    }

                    @Override
                    public void fail(Throwable e) {
                        // Transport errors land here; a reply whose code is not "200" instead
                        // shows the server's own message.
                        ToastUtils.toast("取消失败");
                    }
                });
    }
}
