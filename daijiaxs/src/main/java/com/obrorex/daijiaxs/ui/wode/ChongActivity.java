/*
 * Top-up screen. onCreate wires the views, and getData sends two independent POSTs: one fills the
 * minimum-balance notice, the other fills the preset amount grid and shows or hides the two
 * payment rows. The user picks a payment row, which sets payway, and either a preset amount or a
 * typed one; the commit button then calls pay. pay asks the server for an order, then either sends
 * a PayReq through the IWXAPI built in onCreate or runs the Alipay PayTask on a new thread. The
 * Alipay result comes back through mHandler. payway is the shared state read both before
 * submitting and when the order response arrives.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.MoneyAdapter;
import com.obrorex.daijiaxs.hao.http.api.chongzhi;
import com.obrorex.daijiaxs.hao.http.api.gerenzhongxin;
import com.obrorex.daijiaxs.hao.http.api.jine;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ChongActivity extends BaseActivity {


    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.etPhone)
    EditText etPhone;

    @BindView(R.id.btAlipay)
    LinearLayout llAlipay;

    @BindView(R.id.btWechatPay)
    LinearLayout llWePay;

    @BindView(R.id.cbAlipay)
    ImageView cbAlipay;

    @BindView(R.id.cbWechat)
    ImageView cbWechat;

    @BindView(R.id.rv_money)
    RecyclerView rv_money;

    @BindView(R.id.mTT)
    TextView mTT;

    @BindView(R.id.btCommit)
    RoundTextView tvCommit;

    @BindView(R.id.lPhone)
    LinearLayout lPhone;

    /**
     * Chosen payment method: 0 means none yet, 1 is the llAlipay row, 2 is the llWePay row. It is
     * written only by those two rows' click listeners.
     */
    private int payway = 0;


    /**
     * Set as msg.what on the message posted from the Alipay thread; handleMessage never reads
     * what, so every message it gets is treated as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    private double payMoney;

    /**
     * Built and registered in onCreate, before any listener can reach pay, which needs it for
     * WeChat orders.
     */
    private IWXAPI api;


    /**
     * Created on the activity's main thread, so a result map sent from the background pay thread
     * is handled, and its toast shown, on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtils.show("支付成功");
            } else {
                ToastUtils.show("支付失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // The same app id is used to create the API object and to register it; both must happen
        // before sendReq in pay.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Both gestures are switched off, so the layout only wraps the content.
        setRefresh();
        // The adapter must exist before getData, because the amount response calls setList on it;
        // the grid shows two amounts per row.
        moneyAdapter = new MoneyAdapter(this);
        rv_money.setLayoutManager(new GridLayoutManager(this, 2));
        rv_money.setAdapter(moneyAdapter);
        getData();
        // Tapping a row selects it, updates payway, and swaps the two check images; the guard
        // skips the work when that row is already selected.
        llAlipay.setOnClickListener(v -> {
            if (payway != 1) {
                payway = 1;
                cbAlipay.setImageResource(R.mipmap.circle005);
                cbWechat.setImageResource(R.mipmap.circle004);
            }
        });
        llWePay.setOnClickListener(v -> {
            if (payway != 2) {
                payway = 2;
                cbWechat.setImageResource(R.mipmap.circle005);
                cbAlipay.setImageResource(R.mipmap.circle004);
            }
        });
        // Picking a preset empties the custom field and drops its focus, so the typed value does
        // not stay next to the chosen preset.
        moneyAdapter.setOnItemClickListener(s -> {
            etPhone.setText("");
            etPhone.clearFocus();
        });
        // A tap and gaining focus (below) both call setWu, so the adapter hears whichever happens
        // when the user turns to the custom field.
        etPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyAdapter.setWu();
            }
        });

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moneyAdapter.setWu();
                }
            }
        });

        // Keeps the typed amount shaped like money: no leading dot, no extra leading zeros, and at
        // most two decimals. Each setText or delete inside afterTextChanged fires the watcher
        // again, so every rewrite is re-checked from the top.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("@@@@", s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes every dot when the text starts with one, e.g. ".5" becomes "5".
                if (s.toString().startsWith(".")) {
                    etPhone.setText(etPhone.getText().toString().replace(".", ""));
                }

                // Drops one zero at a time, e.g. "007" becomes "07", and the next check then trims
                // it to "7".
                if (s.toString().startsWith("00")) {
                    s.delete(0, 1);
                }

                // A leading zero with no dot and some other digit removes the leading zeros only.
                // "05" becomes "5". A lone "0" is left, because removing its zeros leaves
                // nothing.
                if (s.toString().startsWith("0") && !s.toString().contains(".")) {
                    if (!s.toString().replaceFirst("^0+", "").equals("")) {
                        etPhone.setText(s.toString().replaceFirst("^0+", ""));
                        etPhone.setSelection(etPhone.getText().toString().length());
                    }

                }

                // Cuts everything past two decimals. For "12.345", indexOf gives 2, so ind is 5; 5
                // < 6, so the text becomes "12.34". "12.3" gives ind 5, which is not < 4, so it is
                // kept.
                String textStr = s.toString();
                if (textStr.contains(".")) {
                    int ind = textStr.indexOf(".") + 3;
                    if (ind < textStr.length()) {
                        textStr = textStr.substring(0, ind);
                        etPhone.setText(textStr);
                        etPhone.setSelection(textStr.length());
                    }
                    if (textStr.endsWith(".")) {
                        return;
                    }
                } else {
                    // With no dot, a zero in front of more characters loses its first character,
                    // e.g. "07" becomes "7"; a lone "0" stays.
                    if (s.toString().startsWith("0") && s.toString().length() > 1) {
                        etPhone.setText(s.toString().substring(1));
                        etPhone.setSelection(etPhone.getText().toString().length());
                    }
                }


            }
        });

        // Needs a payment method first. A non-empty, non-"0" preset amount takes priority over the
        // typed one. If neither source has an amount, the user is asked to choose one.
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payway == 0) {
                    ToastUtils.show("请先先择付款方式");
                    return;
                }
                if (!TextUtils.isEmpty(moneyAdapter.getMoney()) && !moneyAdapter.getMoney().equals("0")) {
                    pay(moneyAdapter.getMoney());
                } else {
                    if (!TextUtils.isEmpty(etPhone.getText().toString()) && !etPhone.getText().toString().equals("0")) {
                        String str = etPhone.getText().toString();
                        // Text that Double cannot parse leaves dou at 0. With the minimum on, it
                        // is then rejected; with the minimum off, the raw text is sent as is.
                        double dou = 0;
                        try {
                            dou = Double.parseDouble(str);
                        } catch (Exception e) {

                        }
                        // The 100 minimum applies only to typed amounts, e.g. "99.5" is refused
                        // and "100" is sent; presets skip it.
                        if (Config.zuidi100) {
                            if (dou < 100) {
                                ToastUtils.show("最低充值100元");
                            } else {
                                pay(etPhone.getText().toString());
                            }
                        } else {
                            pay(etPhone.getText().toString());
                        }

                    } else {
                        ToastUtils.show("请选择充值金额");
                    }
                }
            }
        });


    }

    /**
     * Assigned in onCreate; read by the listeners, by getData's callback and by the commit check.
     */
    private MoneyAdapter moneyAdapter;


    /**
     * Sends both requests at once, with no order between them. The first only sets the notice text
     * and ignores failure. The second returns raw text that is parsed here by hand.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new gerenzhongxin())
                .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<gerenzhongxin.Bean> result) {
                        if (result.isSuccess()) {
                            mTT.setText("温馨提示：当余额少于" + result.getData().getMember().getDiyu() + "元时将无法接单");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });

        EasyHttp.post(this)
                .api(new jine())
                .request(new HttpCallback<String>(this) {
                    @Override
                    public void onSucceed(String result) {
                        Log.d("@@@@", result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // code is compared as text with "200"; any other value shows the
                            // server's msg and leaves the grid and rows unchanged.
                            if (!jsonObject.getString("code").equals("200")) {
                                ToastUtils.show(jsonObject.getString("msg"));
                            } else {
                                String dataStr = jsonObject.getString("data");
                                String jiage = "";
                                String set = "";
                                // getString returns nested values as text, so data and then set
                                // are each parsed again with new JSONObject.
                                JSONObject jsonObjectData = new JSONObject(dataStr);
                                jiage = jsonObjectData.getString("jiage");
                                set = jsonObjectData.getString("set");
                                JSONObject jsonObjectSet = new JSONObject(set);
                                // "wxpay" equal to "1" shows the WeChat row and any other value
                                // hides it; "jiajia" does the same for the Alipay row. A missing
                                // key throws into the outer catch, so the grid is never filled.
                                String wx = jsonObjectSet.getString("wxpay");
                                String zfb = jsonObjectSet.getString("jiajia");
                                String zfbNew = "";
                                if (wx.equals("1")) {
                                    if (!TextUtils.isEmpty("YOUR_WECHAT_APP_ID")) {
                                        llWePay.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    llWePay.setVisibility(View.GONE);
                                }
                                if (zfb.equals("1")) {
                                    llAlipay.setVisibility(View.VISIBLE);
                                } else {
                                    llAlipay.setVisibility(View.GONE);
                                }

                                // "alipay" is optional: if it is missing, getString throws here,
                                // zfbNew stays empty, and the "jiajia" result stands.
                                try {
                                    zfbNew = jsonObjectSet.getString("alipay");
                                } catch (Exception e) {
                                }


                                // The "alipay" key, when present, decides llAlipay's visibility and
                                // overrides the result from "jiajia" above.
                                if (!TextUtils.isEmpty(zfbNew)) {
                                    if (zfbNew.equals("1")) {
                                        llAlipay.setVisibility(View.VISIBLE);
                                    } else {
                                        llAlipay.setVisibility(View.GONE);
                                    }
                                }

                                Log.d("@@@@", jiage);

                                // jiage is split by hand after its brackets are removed, e.g.
                                // "[50,100,200]" gives "50", "100" and "200", each added as an
                                // unselected MoneyBean.
                                List<MoneyBean> list = new ArrayList<>();
                                if (jiage != null) {
                                    String[] strings = jiage.replace("[", "").replace("]", "").split(",");
                                    for (String string : strings) {
                                        list.add(new MoneyBean(string, false));
                                    }
                                }
                                moneyAdapter.setList(list);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * One preset amount, kept as the text from jiage, plus its selection flag. As an inner class,
     * each instance keeps a reference to the activity.
     */
    public class MoneyBean {
        private String money;
        private boolean isSelected;

        public MoneyBean(String money, boolean isSelected) {
            this.money = money;
            this.isSelected = isSelected;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Posts the amount with a type code chosen from payway, then handles the order by the payway
     * value at the time the response arrives, so a row switched mid-request changes the branch.
     */
    private void pay(String money) {
        // 7 支付宝, 8 微信; 其他情况按 7 处理
        String type = "7";
        if (payway == 1) {
            //支付宝
            type = "7";
        } else if (payway == 2) {
            //微信
            type = "8";
        }
        EasyHttp.post(this)
                .api(new chongzhi(money, type))
                .request(new HttpCallback<String>(this) {
                    @Override
                    public void onSucceed(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);

                            if (jsonObject.getString("code").equals("200")) {

                                if (payway == 2) {
                                    // The WeChat order sits two levels down, at data.data. Each
                                    // field is copied into a PayReq and handed to the WeChat app;
                                    // the outcome of that payment is not handled in this class.
                                    String dataStr = jsonObject.getString("data");
                                    JSONObject jsonObjectData = new JSONObject(dataStr);
                                    String data = jsonObjectData.getString("data");
                                    JSONObject jsonObjectNew = new JSONObject(data);
                                    String mainappId = jsonObjectNew.getString("appid");
                                    String mainpartnerId = jsonObjectNew.getString("partnerid");
                                    String mainprepayId = jsonObjectNew.getString("prepayid");
                                    String mainpackageValue = jsonObjectNew.getString("package");
                                    String mainnoncestr = jsonObjectNew.getString("noncestr");
                                    String maintimestamp = jsonObjectNew.getString("timestamp");
                                    String mainsign = jsonObjectNew.getString("sign");

                                    PayReq request = new PayReq();
                                    request.appId = mainappId;
                                    request.partnerId = mainpartnerId;
                                    request.prepayId = mainprepayId;
                                    request.packageValue = mainpackageValue;
                                    request.nonceStr = mainnoncestr;
                                    request.timeStamp = maintimestamp;
                                    request.sign = mainsign;
                                    api.sendReq(request);
                                } else if (payway == 1) {

                                    // For Alipay, the order string is also read from data.data and
                                    // passed unchanged to payV2.
                                    String dataStr = jsonObject.getString("data");
                                    JSONObject jsonObjectData = new JSONObject(dataStr);
                                    //支付宝原生支付
                                    String data = jsonObjectData.getString("data");

                                    final String orderInfo = data;
                                    // payV2 blocks until the user finishes paying, so it runs on
                                    // its own thread and its result map goes back through
                                    // mHandler.
                                    Runnable payRunnable = new Runnable() {

                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(ChongActivity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                }


                            } else {
                                // A non-200 code shows the server's message; no payment is
                                // started.
                                ToastUtils.show(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A response with an unexpected shape is only logged, so the user sees
                            // no message.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        // A network failure shows the exception's message as a toast.
                        ToastUtils.show(e.getMessage());
                    }
                });

    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_chong;
    }

    /**
     * Refresh and load-more are both disabled. If either were triggered, its listener would just
     * close the indicator after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                mRefresh.finishRefresh(1000);

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                mRefresh.finishLoadMore(1000);

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the title bar is reset each time the screen becomes visible.
        // The back icon finishes the activity, and the right action does nothing.
        setTitle("充值");
        setRight("");

        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Starts the screen with an empty Bundle; it needs no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, ChongActivity.class);
    }

}
