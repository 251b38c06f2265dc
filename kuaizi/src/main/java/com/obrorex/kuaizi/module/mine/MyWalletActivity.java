/*
 * Shows the wallet balance and the low-balance limit, and decides whether the recharge card is
 * visible. Each onResume fires two independent requests with the cached uid, token and city.
 * getCenterInfo fills the balance texts from the "member" entry, and getRechargeNum2 returns raw
 * JSON whose set flags update AppConstant.zhifubao and AppConstant.iswuzhifu. onResume first
 * applies the stored iswuzhifu flag, and the second response then sets visibility again from both
 * flags. The three cards open further screens.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.PersonCenterResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONObject;

public class MyWalletActivity extends ToolbarActivity {


    @BindView(R.id.btRecharge)
    CardView btRecharge;
    @BindView(R.id.btCustomServiceRecharge)
    CardView btCustomServiceRecharge;
    @BindView(R.id.btWithdraw)
    CardView btWithdraw;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tvLimitDes)
    TextView tvLimitDes;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
        // Uses the flag as a previous response left it, until this resume's response arrives and
        // sets visibility again.
        if (AppConstant.iswuzhifu){
            btRecharge.setVisibility(View.GONE);
        }else{
            btRecharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_wallet;
    }


    @Override
    public String getCenterTitle() {
        return "我的钱包";
    }

    void getData(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().getCenterInfo(params).compose(this.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<HashMap<String, PersonCenterResult>>>() {
            @Override
            public void success(BaseResponse<HashMap<String, PersonCenterResult>> data) {
            if (data.isSuccess() && data.getData() != null) {
                // Both lines read the "member" entry, so the response map must contain it.
                tvMoney.setText(String.valueOf(data.getData().get("member").getMoney()));
                tvLimitDes.setText("⋇ 当余额少于"+ data.getData().get("member").getDiyu()+"元时将无法接单");
                }
            }

            @Override
            public void fail(Throwable e) {

            }
        });

        HashMap<String, Object> params2 = new HashMap<>();
        params2.put("uid", UserCache.getInstance().getUid());
        params2.put("token", UserCache.getInstance().getToken());
        params2.put("city", UserCache.getInstance().getCity());
        Api.service().getRechargeNum2(params2).compose(this.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new CoreObserve<String>() {
            @Override
            public void success(String data) {
                Log.e("@@@@",data);
                JSONObject obj = null;
                try {
                    obj = new JSONObject(data);
                    // code, data and set are each read as strings and parsed again. A missing key
                    // or a parse error lands in the catch, which leaves both flags and the card's
                    // visibility unchanged.
                    if (obj.getString("code").equals("200")) {
                        String string = obj.getString("data");
                        JSONObject jsonObject2 = new JSONObject(string);
                        String set = jsonObject2.getString("set");
                        JSONObject jsonObject3 = new JSONObject(set);
                        String wxpay = jsonObject3.getString("wxpay");
                        String zhifubao = jsonObject3.getString("jiajia");
                        // Only the exact string "1" counts as on: wxpay "1" clears iswuzhifu, and
                        // any other wxpay value sets it.
                        if (zhifubao.equals("1")) {
                            AppConstant.zhifubao = true;
                        } else {
                            AppConstant.zhifubao = false;
                        }
                        if (wxpay.equals("1")) {
                            AppConstant.iswuzhifu = false;
                        } else {
                            AppConstant.iswuzhifu = true;
                        }
                        // The card hides only when iswuzhifu is true and zhifubao is false; for
                        // example, wxpay "0" with jiajia "1" keeps it visible.
                        if (AppConstant.iswuzhifu&&!AppConstant.zhifubao){
                            btRecharge.setVisibility(View.GONE);
                        }else{
                            btRecharge.setVisibility(View.VISIBLE);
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
    /**
     * btRecharge opens RechargeActivity, btCustomServiceRecharge opens WithdrawActivity, and
     * btWithdraw opens BalanceHistoryActivity.
     */
    @OnClick({R.id.btRecharge, R.id.btCustomServiceRecharge, R.id.btWithdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btRecharge:
                intent(RechargeActivity.class).start();
                //余额充值
                break;
            case R.id.btCustomServiceRecharge:
                intent(WithdrawActivity.class).start();
                break;
            case R.id.btWithdraw:
                intent(BalanceHistoryActivity.class).start();
                break;
            default:
                break;
        }
    }
}
