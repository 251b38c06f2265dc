/*
 * Shows the signed-in user's personal center. Each time the fragment resumes or is shown again,
 * getData sends the cached uid, token and city in two separate requests. One reply's "member"
 * entry is drawn into the profile views by successView, and the other reply's payment settings set
 * the shared AppConstant.iswuzhifu flag. Both requests run on the io scheduler and deliver on the
 * main thread, so their callbacks can touch views directly, and they may finish in either order.
 * Taps on the bound views go through onViewClicked, which opens other screens or, for the about
 * entry, fetches contact numbers and shows them in a dialog.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseFragment;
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

import org.json.JSONObject;

/**
 * 个人中心
 */
public class WodeFragment extends BaseFragment {

    @BindView(R.id.ivFace)
    CircleImageView ivFace;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.btOrderCard)
    CardView btOrderCard;
    @BindView(R.id.btMyWallet)
    LinearLayout btMyWallet;
    @BindView(R.id.btVacate)
    LinearLayout llVacate;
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
    @BindView(R.id.tvOrderCnt)
    TextView tvOrderCnt;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.mFen)
    TextView mFen;
    /**
     * successView adds one star icon here per point of the user's integral and clears the row
     * again on each refresh.
     */
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    Unbinder unbinder;
    /**
     * Built in onLazyInitView and used by call() to show the contact dialog, so that setup must
     * have run before a contact reply arrives.
     */
    private DialogUi dialogUi;

    /**
     * Layout whose views carry the ids bound to the fields above.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_wode;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The dialog needs the host activity, and getActivity() only returns one once the fragment
        // is attached, so it is created here rather than when the field is declared.
        dialogUi = new DialogUi(getActivity());
    }

    /**
     * Refreshes both the profile and the payment flag. It runs on every onResume and whenever
     * onHiddenChanged reports the fragment visible, so repeated calls must redraw the views rather
     * than append to them.
     */
    void getData() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());

        Api.service().getCenterInfo(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, PersonCenterResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, PersonCenterResult>> response) {
                        // Nothing is drawn when the call reports failure or carries no data;
                        // otherwise the profile is read from the "member" key of the returned map.
                        if (response.isSuccess() && response.getData() != null) {
                            successView(response.getData().get("member"));

                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                    }
                });


        /**
         * 判断支付方式
         */
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("uid", UserCache.getInstance().getUid());
        map2.put("token", UserCache.getInstance().getToken());
        map2.put("city", UserCache.getInstance().getCity());
        // Second, independent request; its raw text is parsed by hand with org.json instead of
        // being mapped to a typed response.
        Api.service().getRechargeNum2(map2)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String result) {

                        Log.e("@@@@",result);
                        try {


                            JSONObject jsonObject = new JSONObject(result);
                            // Only code "200" changes the flag; any other code leaves iswuzhifu at
                            // whatever value it held before.
                            if (jsonObject.getString("code").equals("200")) {
                                String data = jsonObject.getString("data");
                                // getString returns the nested data object as text, so each level
                                // is parsed again with a new JSONObject to reach "set" and then
                                // its fields.
                                String set = new JSONObject(data).getString("set");

                                JSONObject jsonObject1 = new JSONObject(set);
                                String wxpay = jsonObject1.getString("wxpay");
                                // The value is not kept, but the call still requires a "jiajia"
                                // key: a missing key throws, and the catch below then skips the
                                // flag update.
                                jsonObject1.getString("jiajia");


                                // A wxpay value of "1" sets iswuzhifu to false; any other value,
                                // for example "0", sets it to true.
                                if (wxpay.equals("1")) {
                                    //不能使用无支付
                                    AppConstant.iswuzhifu = false;
                                } else {
                                    AppConstant.iswuzhifu = true;
                                }


                            }

                        } catch (Exception e) {
                            // Malformed JSON or a missing key lands here and leaves the flag
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });


    }

    /**
     * Writes one member record into the views and copies the name, phone and avatar path into
     * UserCache for other screens.
     */
    void successView(PersonCenterResult result) {

        mFen.setText(result.getScore() + "分");

        String url = AppConstant.APP_HOST;

        // head_img is treated as a path relative to the host above.
        ImageUtil.load(getActivity(), url + result.getHead_img(), ivFace);

        // Only the value 1 hides the VIP badge; 0 or any other value shows it.
        int huang_state = result.getHuang_state();
        if (huang_state == 1) {
            //隐藏vip标识
            ivVip.setVisibility(View.GONE);
        } else {
            //显示vip标识
            ivVip.setVisibility(View.VISIBLE);
        }

        // Clearing first keeps stars from piling up across refreshes. With an integral of 3, the
        // row ends with exactly three 16dp icons, each with an 8dp left gap, however many times
        // getData runs.
        llStar.removeAllViews();
        for (int i = 0; i < result.getIntegral(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.mipmap.ic_star);
            LinearLayout.LayoutParams layoutPararms = new LinearLayout.LayoutParams(DensityUtil.dp2px(16), DensityUtil.dp2px(16));
            layoutPararms.leftMargin = DensityUtil.dp2px(8);
            imageView.setLayoutParams(layoutPararms);
            llStar.addView(imageView);
        }


        tvName.setText(StringUtils.nonNullStr(result.getNickname()));
        tvBalance.setText("¥" + StringUtils.nonNullStr(String.valueOf(result.getMoney())));
        tvOrderCnt.setText(StringUtils.nonNullStr(String.valueOf(result.getDingdan_num())));


        tvPhone.setText(result.getAccount());

        // Cached values are overwritten only with non-empty fields, so a reply missing a nickname,
        // account or avatar keeps what was cached before.
        if (!TextUtils.isEmpty(result.getNickname())) {
            UserCache.getInstance().setName(result.getNickname());
        }

        if (!TextUtils.isEmpty(result.getAccount())) {
            UserCache.getInstance().setPhone(result.getAccount());
        }
        if (!TextUtils.isEmpty(result.getHead_img())) {
            UserCache.getInstance().setHead(result.getHead_img());
        }

    }


    @OnClick({R.id.ivFace, R.id.btOrderCard, R.id.btMyWallet, R.id.btOrder, R.id.btRank, R.id.btNotice, R.id.btInvite, R.id.btPolicies, R.id.btPriceRule, R.id.btAboutUs, R.id.btSysSetting, R.id.btVacate, R.id.tvName, R.id.iv_vip})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Ids with no case here, such as ivFace and tvName,
        // and the empty btOrderCard case, do nothing.
        switch (view.getId()) {
            case R.id.iv_vip:
                intent(VIPActivity.class).start();
                break;
            case R.id.btOrderCard:


                break;
            case R.id.btMyWallet:
                intent(MyWalletActivity.class).start();

                break;
            case R.id.btOrder:
                intent(OrderHistoryActivity.class).start();
                break;
            case R.id.btRank:
                intent(RankActivity.class).start();
                break;
            case R.id.btNotice:
                intent(NoticeActivity.class).start();
                break;
            case R.id.btVacate:
                intent(VacationRecordActivity.class).start();
                break;
            case R.id.btInvite:
                intent(MyRecommendActivity.class).start();


                break;
            case R.id.btPolicies:
                // NormalInfoActivity takes a content type plus a title: 1 with the insurance title
                // here, and 2 with the billing-rules title below.
                NormalInfoActivity.start(getActivity(), 1, "保险说明");
                break;
            case R.id.btPriceRule:
                NormalInfoActivity.start(getActivity(), 2, "计费规则");
                break;
            case R.id.btAboutUs:

                // The about entry opens no screen of its own; it requests contact numbers and
                // shows them in a dialog.
                call();
                break;
            case R.id.btSysSetting:
                intent(SettingActivity.class).start();
                break;
        }
    }

    /**
     * Fetches the numbers stored under "pingtai" and "zongtai" for the current user and city, then
     * passes both to dialogUi.
     */
    public void call() {
        //电话
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());

        Api.service().getPlatformContact(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, String>> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // Each number starts as "" and stays "" when its key is missing or
                            // empty, so the dialog always receives two non-null strings.
                            String pingPhone = "";
                            String zongPhone = "";
                            try {
                                pingPhone = response.getData().get("pingtai");
                                if (TextUtils.isEmpty(pingPhone)) {
                                    pingPhone = "";
                                }
                            } catch (Exception e) {

                            }

                            try {
                                zongPhone = response.getData().get("zongtai");
                                if (TextUtils.isEmpty(zongPhone)) {
                                    zongPhone = "";
                                }
                            } catch (Exception e) {

                            }

                            dialogUi.showPlatformContact(pingPhone, zongPhone);

                        } else {
                            // A reply marked unsuccessful or carrying no data shows the server's
                            // message as a toast instead of the dialog.
                            ToastUtils.toast(response.getMsg());
                        }

                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the profile reflects the latest server state when the user
        // returns from another screen.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hide and show transactions do not trigger onResume, so becoming visible again here needs
        // its own refresh.
        if (!hidden) {
            getData();
        }
    }
}
