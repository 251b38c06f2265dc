/*
 * Recharge screen that first loads the preset amounts and the enabled payment channels from the
 * server, then fills a two-column grid with the amounts and lets the user pick Alipay or WeChat
 * Pay. On submit it takes the grid's selected amount, or the typed amount if none is selected, and
 * posts it with a channel style code. The server's reply is then passed either to the WeChat SDK
 * through sendReq or to Alipay's PayTask on a background thread. The payway field links the
 * channel buttons, the submit check and the reply parsing. The Alipay result returns to the main
 * thread through mHandler, which only shows a toast.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.mine.adapter.MoneyAdapter;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.flyco.roundview.RoundTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RechargeActivity extends ToolbarActivity {
    @BindView(R.id.tv_money)
    EditText tv_money;

    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    /**
     * Set by grid taps: 0 for the empty-string item, otherwise the tapped amount parsed as a
     * double.
     */
    private double payMoney;
    private MoneyAdapter moneyAdapter;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.btAlipay)
    LinearLayout llAlipay;
    @BindView(R.id.btWechatPay)
    LinearLayout llWePay;
    @BindView(R.id.cbAlipay)
    ImageView cbAlipay;
    @BindView(R.id.cbWechat)
    ImageView cbWechat;
    /**
     * Only the two channel buttons change this, and once it is nonzero nothing in this class sets
     * it back to 0.
     */
    private int payway = 0;// 0 未选择 1支付宝 2微信
    /**
     * Used as msg.what on the Alipay result message that the payment thread posts.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created and registered in initView before any request is sent, because pay's WeChat branch
     * calls sendReq on it.
     */
    private  IWXAPI api;

    /**
     * Created on the main thread with the default looper, so handleMessage runs there and can show
     * toasts even though the Alipay result comes from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The cast is unchecked because msg.obj is an Object. The only sender in this class is
            // the Alipay runnable, which posts the Map<String, String> returned by payVer2's call,
            // payV2.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // Only resultStatus decides the outcome. Any other value shows the failure toast, and
            // no other action follows in either case.
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.toast("支付成功");
            } else {
                ToastUtils.toast("支付失败");
            }
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The grid has two amounts per row and starts empty; getRechargeData's reply fills it
        // later through setList.
        moneyAdapter = new MoneyAdapter(this);
        rvMoney.setLayoutManager(new GridLayoutManager(this, 2));
        rvMoney.setAdapter(moneyAdapter);
        moneyAdapter.setOnItemClickListener(new MoneyAdapter.OnItemClickListener() {
            @Override
            public void click(String s) {
                // An empty string shows the manual-amount row and zeroes payMoney. Any other
                // string hides the row and is parsed, for example "50" becomes 50.0. A non-numeric
                // string would make parseDouble throw NumberFormatException.
                if (s.equals("")) {
                    llMoney.setVisibility(View.VISIBLE);
                    payMoney = 0;
                } else {
                    llMoney.setVisibility(View.GONE);
                    payMoney = Double.parseDouble(s);
                }
                // Removing focus from the text field means the next time it gains focus,
                // onFocusChange fires with true again and calls setWu.
                tv_money.clearFocus();
            }
        });
        // Choosing a channel swaps the two indicator images. Tapping the channel that is already
        // chosen changes nothing.
        llAlipay.setOnClickListener(view -> {
            if (payway != 1) {
                payway = 1;
                cbAlipay.setImageResource(R.mipmap.circle005);
                cbWechat.setImageResource(R.mipmap.circle004);
            }
        });
        llWePay.setOnClickListener(view -> {
            if (payway != 2) {
                payway = 2;
                cbWechat.setImageResource(R.mipmap.circle005);
                cbAlipay.setImageResource(R.mipmap.circle004);
            }
        });
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: channel first, then the grid amount, then the typed amount.
                // A grid amount therefore wins even when text has been typed. Only the exact
                // string "0" counts as no amount, so "0.0" or "00" is still sent to the server.
                if (payway == 0) {
                    ToastUtils.toast("请先先择付款方式");
                    return;
                }
                if (!TextUtils.isEmpty(moneyAdapter.getMoney()) && !moneyAdapter.getMoney().equals("0")) {
                    pay(moneyAdapter.getMoney());
                } else if (!TextUtils.isEmpty(tv_money.getText().toString()) && !tv_money.getText().toString().equals("0")) {
                    pay(tv_money.getText().toString());
                } else {
                    ToastUtils.toast("请选择充值金额");
                }
            }
        });
        // Both a click and gaining focus call the adapter's setWu, so the field reaches the
        // adapter whether it is tapped or focused another way.
        tv_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyAdapter.setWu();
            }
        });
        tv_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    moneyAdapter.setWu();
                }
            }
        });
        // Called once per initView, after the listeners above are attached and the adapter exists,
        // because the reply writes into both the channel rows and the adapter.
        getRechargeData();
    }

    /**
     * The amount is sent exactly as the string received. Style is "7" for Alipay and "8" for
     * WeChat. payway cannot be 0 here because the submit listener returns early in that case.
     */
    private void pay(String m) {
        String style = "7";
        if (payway == 1) {
            style = "7";
        } else if (payway == 2) {
            style = "8";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("money", m);
        params.put("style", style);
        // The request runs on the io scheduler and its callbacks run on the main thread.
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        Api.service().pay(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String response) {
                        Log.e("@@@@", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The top-level data field is itself a JSON string, and its inner data
                            // field holds the channel payload. For Alipay that payload is used
                            // directly as the order string. For WeChat it is parsed once more into
                            // the signed fields.
                            if (jsonObject.getString("code").equals("200")) {
                                // The branch follows the value of payway at the moment the reply
                                // arrives.
                                if (payway == 2) {
                                    String string = jsonObject.getString("data");
                                    JSONObject jsonObject1 = new JSONObject(string);
                                    String data = jsonObject1.getString("data");
                                    JSONObject data1 = new JSONObject(data);
                                    String appid = data1.getString("appid");
                                    String partnerid = data1.getString("partnerid");
                                    String prepayid = data1.getString("prepayid");
                                    String packag = data1.getString("package");
                                    String noncestr = data1.getString("noncestr");
                                    String timestamp = data1.getString("timestamp");
                                    String sign = data1.getString("sign");
                                    // Each field from the server is copied unchanged into the SDK
                                    // request. sendReq only hands it to WeChat, and this class
                                    // does not receive the payment outcome.
                                    PayReq request = new PayReq();
                                    request.appId = appid;
                                    request.partnerId = partnerid;
                                    request.prepayId = prepayid;
                                    request.packageValue = packag;
                                    request.nonceStr = noncestr;
                                    request.timeStamp = timestamp;
                                    request.sign = sign;
                                    api.sendReq(request);
                                } else if (payway == 1) {
                                    String string = jsonObject.getString("data");
                                    JSONObject jsonObject1 = new JSONObject(string);
                                    String orderInfo = jsonObject1.getString("data");
                                    // payV2 blocks until the Alipay flow finishes, so it runs on a
                                    // new thread. Its result Map is then posted to mHandler for
                                    // the toast.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(RechargeActivity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);

                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    new Thread(payRunnable).start();
                                }
                            } else {
                                // Any code other than "200" shows the server's msg. A missing key
                                // or malformed JSON throws JSONException, which the catch below
                                // only prints.
                                ToastUtils.toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Throwable t) {

                    }
                });
    }

    /**
     * Fetches the preset amounts (jiage) and two channel flags under set: wxpay for the WeChat row
     * and jiajia for the Alipay row. It then toggles each row and fills the adapter.
     */
    private void getRechargeData(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().getRechargeNum2(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String response) {
                        Log.e("@@@@",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("code").equals("200")) {
                                String data1 = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data1);
                                String jiage = jsonObject1.getString("jiage");
                                String set = jsonObject1.getString("set");
                                JSONObject jsonObject2 = new JSONObject(set);
                                String wxpay = jsonObject2.getString("wxpay");
                                String jiajia = jsonObject2.getString("jiajia");
                                // A flag equal to "1" shows its row, and any other value hides it.
                                if (wxpay.equals("1")) {
                                    if (!TextUtils.isEmpty("YOUR_WECHAT_APP_ID"))
                                        llWePay.setVisibility(View.VISIBLE);
                                }else {
                                    llWePay.setVisibility(View.GONE);
                                }
                                if (jiajia.equals("1")) {
                                    llAlipay.setVisibility(View.VISIBLE);
                                }else {
                                    llAlipay.setVisibility(View.GONE);
                                }
                                Log.e("@@@@",jiage);
                                List<MoneyBean> list = new ArrayList<>();
                                if (jiage != null) {
                                    // jiage arrives as a bracketed list string. Removing the
                                    // brackets and splitting on commas turns "[10,50,100]" into
                                    // "10", "50" and "100", each an unselected MoneyBean. Spaces
                                    // or quote characters stay inside the entries, and "[]"
                                    // produces one empty-string entry.
                                    String[] split = jiage.replace("[", "").replace("]", "").split(",");
                                    for (String s1 : split) {
                                        MoneyBean moneyBean = new MoneyBean(s1, false);
                                        list.add(moneyBean);
                                    }
                                }
                                moneyAdapter.setList(list);
                            } else {
                                ToastUtils.toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Throwable t) {

                    }
                });
    }

    @Override
    public String getCenterTitle() {
        return "充值";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    /**
     * One grid entry: the amount text taken from jiage and its selected flag. As a non-static
     * inner class, each instance holds a reference to the activity.
     */
    public class MoneyBean {
        private String money;
        private boolean selected;

        public MoneyBean(String money, boolean selected) {
            this.money = money;
            this.selected = selected;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
