/*
 * Shows the signed-in user's profile screen: avatar, nickname, score, star row, balance, order
 * count and account, plus entries that open other screens. Each time the screen comes to the
 * foreground, getData sends the cached uid, token and city to the center-info endpoint and passes
 * the "member" entry of the reply to successView, which fills the bound views. Clicks on bound
 * entries reach onViewClicked, which starts another activity or, for the contact entry, runs
 * call() to fetch contact numbers shown through the DialogUi made in initView. Requests run on the
 * IO scheduler; results arrive on the main thread.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.PersonCenterResult;
import com.obrorex.kuaizi.utils.DialogUi;
import com.obrorex.kuaizi.utils.ImageUtil;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.CircleImageView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MeActivity extends ToolbarActivity {

    @BindView(R.id.ivFace)
    CircleImageView ivFace;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.btOrderCard)
    CardView btOrderCard;
    @BindView(R.id.btMyWallet)
    LinearLayout btMyWallet;
    @BindView(R.id.btOrder)
    LinearLayout btOrder;
    @BindView(R.id.btRank)
    LinearLayout btRank;
    @BindView(R.id.btNotice)
    LinearLayout btNotice;
    @BindView(R.id.btInvite)
    LinearLayout btInvite;
    @BindView(R.id.btPolicies)
    LinearLayout btPolicies;
    @BindView(R.id.btPriceRule)
    LinearLayout btPriceRule;
    @BindView(R.id.btAboutUs)
    LinearLayout btAboutUs;
    @BindView(R.id.btSysSetting)
    LinearLayout btSysSetting;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tvOrderCnt)
    TextView tvOrderCnt;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.mFen)
    TextView mFen;
    @BindView(R.id.btVacate)
    LinearLayout llVacate;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    /**
     * Created in initView and used only by call() to show the contact dialog, so call() depends on
     * initView having run first.
     */
    private DialogUi dialogUi;

    @Override
    public String getCenterTitle() {
        return "个人中心";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUi = new DialogUi(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    void getData() {
        // The same three keys (uid, token, city) from UserCache are sent by call() as well.
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        // bindToLifecycle ends the subscription at the matching lifecycle event, so a late reply
        // does not reach a finished screen; subscribeOn puts the request on the IO pool and
        // observeOn delivers success on the main thread, which successView needs because it edits
        // views.
        Api.service().getCenterInfo(params)
                .compose(this.<BaseResponse<HashMap<String, PersonCenterResult>>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, PersonCenterResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, PersonCenterResult>> result) {
                        // Only a successful reply carrying a data map updates the screen;
                        // otherwise the values already shown stay in place.
                        if (result.isSuccess() && result.getData() != null) {
                            successView(result.getData().get("member"));
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * Each listed id gets a click listener from the binding class; every click arrives here with
     * the clicked view and is dispatched by its id.
     */
    @OnClick({R.id.ivFace, R.id.tvName, R.id.btOrderCard, R.id.btAboutUs, R.id.btNotice, R.id.btRank, R.id.btOrder, R.id.btPriceRule, R.id.btPolicies, R.id.btInvite, R.id.btMyWallet, R.id.btSysSetting, R.id.iv_vip, R.id.btVacate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The contact entry does not navigate; it loads the contact numbers first and then
            // shows a dialog.
            case R.id.btAboutUs://联系客服
                call();
                break;
            case R.id.btInvite://邀请
                intent(MyRecommendActivity.class).start();
                break;
            case R.id.btMyWallet://钱包
                intent(MyWalletActivity.class).start();
                break;
            case R.id.btVacate://请假记录
                intent(VacationRecordActivity.class).start();
                break;
            case R.id.btNotice://公告
                intent(NoticeActivity.class).start();
                break;
            case R.id.btOrder://订单
                intent(OrderHistoryActivity.class).start();
                break;
            case R.id.btPolicies://保险说明
                // The insurance and price-rule entries reuse one info screen, told apart by the
                // number and title passed in.
                NormalInfoActivity.start(this, 1, "保险说明");
                break;
            case R.id.btPriceRule://计费规则
                NormalInfoActivity.start(this, 2, "计费规则");
                break;
            case R.id.btRank:
                intent(RankActivity.class).start();
                break;
            case R.id.btSysSetting://系统设置
                intent(SettingActivity.class).start();
                break;
            case R.id.iv_vip://VIP中心
                intent(VIPActivity.class).start();
                break;
        }
    }

    /**
     * Requests platform contact data with the same credentials as getData and, on success, opens a
     * dialog with the two values read from the reply map under "pingtai" and "zongtai".
     */
    public void call() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().getPlatformContact(params)
                .compose(this.<BaseResponse<HashMap<String, String>>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, String>> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            String pingtai = "";
                            String zongtai = "";
                            try {
                                pingtai = result.getData().get("pingtai");
                                // TextUtils.isEmpty is true for null as well as "", so a missing
                                // key ends up as "" and the dialog never receives null.
                                if (TextUtils.isEmpty(pingtai)) {
                                    pingtai = "";
                                }
                            } catch (Exception e) {
                            }
                            try {
                                zongtai = result.getData().get("zongtai");
                                if (TextUtils.isEmpty(zongtai)) {
                                    zongtai = "";
                                }
                            } catch (Exception e) {
                            }
                            dialogUi.showPlatformContact(pingtai, zongtai);
                        } else {
                            // On a failed reply the server message is shown as a toast instead of
                            // the dialog.
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    /**
     * Copies one member record into the views; it is called from getData's success handler, so it
     * runs on the main thread.
     */
    void successView(PersonCenterResult result) {
        mFen.setText(result.getScore() + "分");
        ImageUtil.load(this, AppConstant.IMAGES + result.getHead_img(), ivFace);
        // A huang_state of 1 hides the VIP entry icon; any other value shows it.
        if (result.getHuang_state() == 1) {
            ivVip.setVisibility(View.GONE);
        } else {
            ivVip.setVisibility(View.VISIBLE);
        }
        // Clearing first stops stars from piling up across onResume calls; without it a second
        // visit with integral 3 would show 6 stars.
        llStar.removeAllViews();
        // One star per integral point: integral 3 yields three 16dp square icons, each with an 8dp
        // left margin; 0 or a negative value yields none.
        for (int i = 0; i < result.getIntegral(); i++) {
            ImageView im = new ImageView(this);
            im.setImageResource(R.mipmap.ic_star);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(16), DensityUtil.dp2px(16));
            lp.leftMargin = DensityUtil.dp2px(8);
            im.setLayoutParams(lp);
            llStar.addView(im);
        }
        tvName.setText(StringUtils.nonNullStr(result.getNickname()));
        // Balance gets a yuan sign prefix; the order count goes through the same nonNullStr step.
        tvBalance.setText("¥" + StringUtils.nonNullStr(String.valueOf(result.getMoney())));
        tvOrderCnt.setText(StringUtils.nonNullStr(String.valueOf(result.getDingdan_num())));
        tvPhone.setText(result.getAccount());
    }

    Unbinder unbinder;
}
