/*
 * Screen for adding passengers to an existing order. The confirm button posts the entered count
 * together with the driver's cached position, city and credentials. On a success code, each item
 * returned under the zhi key is forwarded over DriverLocationManager's socket, and then the screen
 * closes.
 */
package com.obrorex.kuaizi.module.home;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddOrderActivity extends ToolbarActivity {
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_confirm)
    RoundTextView btnConfirm;

    private Integer orderId;

    @Override
    public String getCenterTitle() {
        return "追加订单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, so no click listener is attached and the button does nothing.
        orderId =getIntent().getIntExtra("orderId",0);
        if(orderId>0){
            btnConfirm.setOnClickListener(view -> {
                // Only emptiness is checked here; the text is sent exactly as typed.
                if(etNum.getText().toString().isEmpty()){
                    ToastUtils.toast("请输入追单人数");
                }else addNum();
            });
        }

    }

    private void   addNum(){
        // Position is sent as "lng,lat", with longitude first.
        String qijing = UserCache.getInstance().getLng() + "," + UserCache.getInstance().getLat() ;
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("num", etNum.getText().toString());
        params.put("qijing", qijing);
        params.put("city", UserCache.getInstance().getCity());
        Api.service().addOrderNum1(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);

                            // Any other code, or a body that fails to parse, leaves the screen
                            // open with no message, because the catch below does nothing.
                            if (jsonObject.getString("code").equals("200")) {
                                ToastUtils.toast("追加成功");
                                String data =jsonObject.getString("data");
                                // The data field is itself a JSON string, so it is parsed again to
                                // reach its zhi array; each element is sent as a separate message.
                                JSONArray zhiArray = new JSONObject(data).getJSONArray("zhi");
                                for (int i = 0; i < zhiArray.length(); i++) {
                                    JSONObject zhiObj =(JSONObject)zhiArray.get(i);
                                    DriverLocationManager.getInstance().sendMessage(zhiObj.toString());
                                    Log.e("@@@@@@",zhiObj.toString());

                                }
                                finish();

                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(Throwable t) {
                        // String.valueOf turns a null message into the text "null" before it is
                        // logged.
                        Log.i("error", String.valueOf(t.getMessage()));
                    }
                });
    }
}
