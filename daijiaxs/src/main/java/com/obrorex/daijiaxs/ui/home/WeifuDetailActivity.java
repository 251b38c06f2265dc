/*
 * Shows one order that is waiting for payment and lets the driver collect it: online, in cash,
 * through the choices in ZhifuDlg, or by applying a write-off code. open puts the order id into
 * the intent, and onCreate reads it and wires the buttons. getData posts dengpay and fills the
 * route, fee breakdown, customer and coupon views, and sets the shared fields zongqian,
 * zhifu_money, user_yue, the four fees and waitPayResult. The payment paths (payment, collectCash,
 * xianjinpay, xianjinpays) read those fields, so several entry points refuse and reload until
 * getData has succeeded. When Config.xinbansuodingmoney is on, a per-order URL cached in UserCache
 * locks the price, and extra fees, write-off and the follow popup are then refused; an EventBus
 * String naming this order closes the screen.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.dengpay;
import com.obrorex.daijiaxs.hao.http.api.hexiaoma;
import com.obrorex.daijiaxs.hao.http.api.pay;
import com.obrorex.daijiaxs.hao.http.api.pays;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.CustomEditTextBottomPopup;
import com.obrorex.daijiaxs.hao.view.ZhifuDlg;
import com.obrorex.daijiaxs.ui.wode.SkmActivity;
import com.obrorex.daijiaxs.ui.wode.ZaixianPayActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.joooonho.SelectableRoundedImageView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**等待用户支付详情页*/
public final class WeifuDetailActivity extends BaseActivity{
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.mDdxx)
    TextView mDdxx;
    @BindView(R.id.mStart)
    TextView mStart;
    @BindView(R.id.mEnd)
    TextView mEnd;
    @BindView(R.id.mBianhao)
    TextView mBianhao;
    @BindView(R.id.mLicheng)
    TextView mLicheng;
    /**
     * The order detail section, shown or hidden by setZhuangtais according to seeddxin; mDdxx is
     * its tappable header.
     */
    @BindView(R.id.mDingdanXinxi)
    LinearLayout mDingdanXinxi;
    @BindView(R.id.mKhxx)
    TextView mKhxx;
    @BindView(R.id.mTouxiang)
    SelectableRoundedImageView mTouxiang;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mType)
    TextView mType;
    /**
     * The customer section, shown or hidden by setZhuangtais according to seekhxin; mKhxx is its
     * tappable header.
     */
    @BindView(R.id.mKehuxinxi)
    LinearLayout mKehuxinxi;
/**
 * Root layout, used only as the anchor when getData shows the follow popup centred on screen.
 */
@BindView(R.id.mAll)
    LinearLayout mAll;

    /**
     * Order id taken from the "id" extra. It is sent with every request here, used as the
     * UserCache key for the locked payment URL, and compared against incoming EventBus messages.
     */
    private String orderId;

    @BindView(R.id.zf)
    LinearLayout payLayout;

    /**
     * Coupon row. getData shows it when the coupon value is not "0"; outside coupon mode the value
     * must also be non-empty.
     */
    @BindView(R.id.fyhq)
    FrameLayout couponFrame;

    /**
     * Opens ZhifuDlg, which is the only place that sets payway to 3 or 4.
     */
    @BindView(R.id.xzf)
    LinearLayout cashPayLayout;
    /**
     * Expanded flags for the customer and order sections. Each header tap flips one flag, and
     * setZhuangtais then redraws both sections.
     */
    boolean seekhxin= false;
    boolean seeddxin= false;
    /**
     * 1 is set by the online button and by ZhifuDlg id 1, 2 by the offline button, ZhifuDlg id 2
     * and the cash confirmation, and 3 or 4 only by ZhifuDlg. It is sent as the first request
     * argument and picks the branch in xianjinpays.
     */
    private int payway=0;
    /**
     * Cached values read from UserCache in onCreate and again in onResume; collectCash chooses its
     * route by which of them are empty.
     */
    String wxskm="";
    String zfbskm="";


    /**
     * getData hides this for orders whose from value is not 2 and is at most 9, and also whenever
     * the state is 待支付.
     */
    @BindView(R.id.pay_online)
    RoundTextView payOnline;//在线支付

    /**
     * getData relabels this with the amount actually collected when a coupon applies.
     */
    @BindView(R.id.pay_offline)
    RoundTextView payOffline;//现金收款

    @BindView(R.id.tv_yhq)
    TextView tvYhq;

    /**
     * Set from shifu or the order money by getData, and to zongqian plus the extra fees by
     * onActivityResult.
     */
    @BindView(R.id.tv_total_fee)
    TextView tv_total_fee;

    /**
     * Write-off row, shown or hidden in onResume according to Config.usehexiaoma.
     */
    @BindView(R.id.hx)
    LinearLayout zhiffu;
    /**
     * Tapping opens the code popup; after a successful submitWriteOff it shows the accepted code.
     */
    @BindView(R.id.hexiao)
    TextView hexiao;

    /**
     * Last code typed into the write-off popup, passed back in as the popup's starting text.
     */
    String hxm="";
     /**
      * Customer balance from the user money in the dengpay reply, handed to ZhifuDlg.
      */
     String user_yue ="";
     /**
      * Set by getData from shifu, by onActivityResult after extra fees, and by xianjinpays from
      * the reply. Empty means the amount is not loaded yet, and xianjinpay and xianjinpays then
      * reload instead of paying.
      */
     String zhifu_money ="";//应付金额
/**
 * Becomes true only after a successful getData reply that carries data; the cash layout checks it
 * before opening ZhifuDlg.
 */
boolean  init=false;
CustomPopWindow mCustomPopWindow ;
    /**
     * Last loaded order bean; the write-off paths take the user and order ids from it.
     */
    dengpay.Bean waitPayResult;

    /**
     * Extra-fee row, visible only when Shuju.useFujiafei is set; its mAdd opens
     * OtherMoneyActivity.
     */
    @BindView(R.id.mFjf)
    LinearLayout mFjf;
    @BindView(R.id.mAdd)
    TextView mAdd;
    /**
     * Container that getData clears and refills with one moneyss row per fee line.
     */
    @BindView(R.id.mMon)
    LinearLayout mMon;

    BasePopupView cashPopup;

    /**
     * These four fees are filled from the name keywords of the fee lines in getData, or replaced
     * by OtherMoneyActivity's result. They are always sent to the server through cutFee.
     */
    private double bridgeFee = 0.00;//路桥费
    private double oilFee = 0.00;//加油费
    private double parkFee = 0.00;//停车费
    private double extraFee = 0.00;//附加费

    /**
     * Base total from getData (shifu or order money); onActivityResult adds the four fees on top
     * of it.
     */
    double zongqian=0.0;
    double shiji=0.0;//实际金额有优惠券，就小于zongqian了
    /**
     * Controls the follow popup in getData; only the price-locked branch there turns it false.
     */
    boolean first=true;
    @Override
    protected int getContentViewId() {
        // Layout for this screen; every @BindView id above must exist in it.
        return R.layout.activity_weifudetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // open puts the id under "id". getExtras() returns null for an intent with no extras, so
        // this screen expects to be started through open or an equivalent bundle.
        orderId = getIntent().getExtras().getString("id");
        setRefresh();
        // Read now and again in onResume, so that a code set on another screen is seen on return.
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
        // payment posts pay directly, without the lock confirmation that xianjinpay performs for
        // payway 1.
        payOnline.setOnClickListener(view -> {
            payway = 1;
            payment();
        });

        payOffline.setOnClickListener(view -> {
            payway = 2;
            collectCash();
        });
        ImageUtil.loadyh(this,R.mipmap.yonghu,mTouxiang);
        if (Shuju.useFujiafei){
            mFjf.setVisibility(View.VISIBLE);
        }else {
            mFjf.setVisibility(View.GONE);
        }
        // Loads the order right away; until the reply arrives, init is false and zhifu_money may
        // still be empty.
        getData();
        mAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the lock feature on, an order whose online payment URL is already cached
                // keeps its price, so adding fees is refused.
                if (Config.xinbansuodingmoney){
                    if (!TextUtils.isEmpty(UserCache.getInstance().getMoneyUrl(orderId+""))){
                        ToastUtils.show("您已申请微信线上收款，价格已锁定，不能添加其他费用");
                        return;
                    }
                }
                // The current fees are passed in so that OtherMoneyActivity starts from them; its
                // reply comes back in onActivityResult under request code 1.
                Intent intent = new Intent(WeifuDetailActivity.this,OtherMoneyActivity.class);
                intent.putExtra("bridgeFee",bridgeFee);
                intent.putExtra("oilFee",oilFee);
                intent.putExtra("parkFee",parkFee);
                intent.putExtra("extraFee",extraFee);
                startActivityForResult(intent,1);
            }
        });
        mKhxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seekhxin=!seekhxin;
                setZhuangtais();

            }
        });
        mDdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seeddxin=!seeddxin;
                setZhuangtais();
            }
        });
        cashPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each blocked tap also starts a reload, so the next tap usually succeeds; this
                // keeps ZhifuDlg from opening with an unloaded balance and amount.
                if (!init){
                    ToastUtils.show("正在获取订单数据中请重试...");
                    getData();
                    return;
                }
                // ZhifuDlg receives the balance and the amount due, and the id it returns picks
                // payway: 2 goes through collectCash, while 1, 3 and 4 go through xianjinpay.
                ZhifuDlg  zhifuDlg = new ZhifuDlg(WeifuDetailActivity.this,user_yue,zhifu_money);
                zhifuDlg.setOnCommit(new ZhifuDlg.OnCommit() {
                    @Override
                    public void onCommit(int id) {
                        if (id == 2){
                            payway=2;
                            collectCash();
                        }else if (id == 1){
                            payway=1;
                            xianjinpay();
                        }else if (id == 3){
                            payway=3;
                            xianjinpay();
                        }else if (id == 4){
                            payway=4;
                            xianjinpay();
                        }
                    }
                });
                new XPopup.Builder(WeifuDetailActivity.this)
                        .autoDismiss(true)
                          .asCustom(zhifuDlg)
                        .show();
            }
        });

        hexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same price-lock rule as for extra fees: a cached online URL for this order
                // blocks write-off.
                if (Config.xinbansuodingmoney){
                    if (!TextUtils.isEmpty(UserCache.getInstance().getMoneyUrl(orderId+""))){
                        ToastUtils.show("您已申请微信线上收款，价格已锁定，不能使用核销功能");
                        return;
                    }
                }

                // The popup starts with the last entered code; an empty submission is ignored.
                CustomEditTextBottomPopup customEditTextBottomPopup = new CustomEditTextBottomPopup(hxm,WeifuDetailActivity.this);
                customEditTextBottomPopup.setOnCommit(new CustomEditTextBottomPopup.OnCommit() {
                    @Override
                    public void onCommit(String mile) {
                        if (!TextUtils.isEmpty(mile)){

                            hxm=mile;
                            // A user id below 0 or an order id of 0 or below means the order is
                            // not usable yet. The code is then kept in hxm and the order is
                            // reloaded, so the next submit reuses it.
                            if (waitPayResult != null && waitPayResult.getUser().getId() > -1 && waitPayResult.getOrder().getId() > 0) {
                                submitWriteOff(mile,waitPayResult.getUser().getId() + "", waitPayResult.getOrder().getId() + "");
                            } else {
                                ToastUtils.show("网络稍微有延迟,请重试");
                                getData();
                            }



                        }
                    }
                });
                new XPopup.Builder(WeifuDetailActivity.this).autoOpenSoftInput(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(customEditTextBottomPopup)
                        .show();

            }
        });


        // Registered here, and in onResume only if absent, because EventBus rejects a second
        // registration of the same subscriber; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void collectCash() {

        // When both cached codes are empty, the driver either confirms plain cash (payway 2
        // through xianjinpay, only with a network) or is sent to SkmActivity to set one.
        if (TextUtils.isEmpty(wxskm) && TextUtils.isEmpty(zfbskm)) {
            AlertDlg alertDlg = new AlertDlg("您还为未设置收款码，确定直接现金收款？", "确定", "去设置", WeifuDetailActivity.this);
            alertDlg.setOnYes(new AlertDlg.OnClickListener() {
                @Override
                public void click(DialogInterface dialog) {

                    // Without a network the dialog stays open and nothing is posted.
                    if (!NetUtil.isNetworkAvailable(WeifuDetailActivity.this)){
                        ToastUtils.show("当前无网络连接，请检查网络设置");
                        return;
                    }

                    payway = 2;
                    xianjinpay();


                    // Dismissed right after xianjinpay starts; the request's result is handled
                    // later in xianjinpays.
                    dialog.dismiss();
                }
            });
            alertDlg.setOnNo(new AlertDlg.OnClickListener() {
                @Override
                public void click(DialogInterface dialog) {
                    dialog.dismiss();
                    SkmActivity.open();
                }
            });
            alertDlg.show();
        } else {
            // At least one code is set here, so exactly one of the three branches runs. Only
            // zfbskm set gives type 2; wxskm set, alone or together with zfbskm, gives type 1. The
            // fees go as cutFee strings together with zhifu_money.
            if (TextUtils.isEmpty(wxskm)) {
                XianxiaShoukuanActivity.open(2, orderId, cutFee(bridgeFee),cutFee(oilFee),cutFee(parkFee),cutFee(extraFee),zhifu_money);
            }
            if (TextUtils.isEmpty(zfbskm)) {
                XianxiaShoukuanActivity.open(1, orderId, cutFee(bridgeFee),cutFee(oilFee),cutFee(parkFee),cutFee(extraFee),zhifu_money);
            }
            if (!TextUtils.isEmpty(zfbskm) && !TextUtils.isEmpty(wxskm)) {
                XianxiaShoukuanActivity.open(1, orderId, cutFee(bridgeFee),cutFee(oilFee),cutFee(parkFee),cutFee(extraFee),zhifu_money);
            }
        }
    }

 void setZhuangtais(){
     // Both flags are applied on every call, so either header tap redraws both sections; the
     // header gets shangjiantou when open and xiajiantou when closed.
     if (seeddxin){
         mDingdanXinxi.setVisibility(View.VISIBLE);
         setDrawableRight(mDdxx,R.mipmap.shangjiantou);
     }else {
         mDingdanXinxi.setVisibility(View.GONE);
         setDrawableRight(mDdxx,R.mipmap.xiajiantou);
     }
     if (seekhxin){
         mKehuxinxi.setVisibility(View.VISIBLE);
         setDrawableRight(mKhxx,R.mipmap.shangjiantou);
     }else {
         mKehuxinxi.setVisibility(View.GONE);
         setDrawableRight(mKhxx,R.mipmap.xiajiantou);
     }
 }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only data != null is checked, not resultCode, so any returned intent replaces the fees.
       switch (requestCode){
           case 1:
               if (data != null) {
                   bridgeFee = data.getDoubleExtra("bridgeFee",0);
                   oilFee = data.getDoubleExtra("oilFee",0);
                   parkFee = data.getDoubleExtra("parkFee",0);
                   extraFee = data.getDoubleExtra("extraFee",0);
                   // Example: zongqian 100.0 with fees 10+0+5+0 gives add 15.0. mAdd shows "15.0
                   // >", mm is 115.0 and zhifu_money becomes baoliuerwei("115.0"). Because mm
                   // always starts from zongqian, a second edit replaces the extra amount instead
                   // of stacking onto it.
                   double add=bridgeFee+oilFee+parkFee+extraFee;
                   mAdd.setText(add+" >");
                   double mm= zongqian+add;
                   zhifu_money = baoliuerwei(String.valueOf(mm));
                   // The label shows the raw double, while zhifu_money holds the baoliuerwei form.
                   tv_total_fee.setText(""+mm);
               }
               break;
           case 2:
               // 核销
               if (data != null) {
                   // A result under request code 2 carrying "hexiao" is submitted the same way as
                   // the popup's code, with the same reload when the order is not loaded.
                   String hexiaoma = data.getStringExtra("hexiao");
                   if (!TextUtils.isEmpty(hexiaoma)) {
                       if (waitPayResult != null && waitPayResult.getUser().getId() > -1 && waitPayResult.getOrder().getId() > 0) {
                           submitWriteOff(hexiaoma,waitPayResult.getUser().getId() + "", waitPayResult.getOrder().getId() + "");
                       } else {
                           ToastUtils.show("网络稍微有延迟,请重试");
                           getData();
                       }
                   }
               }
               break;
       }
    }

    /**
     * Posts the code with the user and order ids. On success the code is shown and getData reloads
     * so the amounts after write-off replace the old ones; an unsuccessful reply changes nothing
     * here.
     */
    void submitWriteOff(final String hexiaoma,String uid,String orderId) {
       EasyHttp.post(this).api(new hexiaoma(hexiaoma,uid
         ,orderId)).request(new HttpCallback<HttpData<hexiaoma.Bean>>(this) {
           @Override
           public void onSucceed(HttpData<hexiaoma.Bean> data) {
               if (data != null && data.isSuccess()) {
                  hexiao.setText(hexiaoma);
                   getData();
               }
           }
       });
    }



    @Override
    protected void onResume() {
        super.onResume();

        // Re-read so that collectCash uses codes set while this screen was in the background, for
        // example in the SkmActivity that collectCash opens.
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
        // The write-off row follows Config.usehexiaoma on every resume; the null checks cover the
        // bound view being absent.
        if (Config.usehexiaoma){
             if (zhiffu != null) {
                 zhiffu.setVisibility(View.VISIBLE);
             }
        }else {

            if (zhiffu != null) {
                zhiffu.setVisibility(View.GONE);
            }
        }
        // Usually already registered by onCreate; the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    @Subscribe()
    public void cancelOrder(String message) {
        if (message.endsWith("FINISH_ORDER_ACTIVITY1")&&message.contains("@@")){
            try {
                String msg = message;
                String parts[] = msg.split("@@");

                if (orderId.equals(parts[0])){
                    ToastUtils.show("乘客已支付");
                    finish();
                }
            }catch (Exception e){
            }

        }

    }
    private void getData() {
        // Posts dengpay for this order and, on a successful reply with data, rewrites the shared
        // fields and views. It is called from onCreate and again from every retry path: the cash
        // layout, write-off, xianjinpay and the follow popup.
        EasyHttp.post(this).api(new dengpay(orderId))
                .request(new HttpCallback<HttpData<dengpay.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<dengpay.Bean> data) {
                        // An unsuccessful reply only shows its message (at the end); a successful
                        // one with null data returns without setting init.
                        if (data.isSuccess()){
                             if (data.getData() == null) {
                                 return;
                             }
                             init=true;
                                 // Without shifu, the total and zongqian come from the order money
                                 // and zhifu_money is left as it was. With a non-empty shifu, all
                                 // three take that value. A failed parse keeps the previous
                                 // zongqian.
                                 if (data.getData() == null || data.getData().getShifu() == null){
                                     tv_total_fee.setText(data.getData().getOrder().getMoney()+"");
                                     try {
                                         zongqian = Double.parseDouble(data.getData().getOrder().getMoney()+"");
                                     }catch (Exception e){ }
                                 }else {
                                     if (!TextUtils.isEmpty(data.getData().getShifu())) {
                                         zhifu_money = data.getData().getShifu();
                                         tv_total_fee.setText(""+data.getData().getShifu());
                                         try {
                                             zongqian = Double.parseDouble(""+zhifu_money);
                                         }catch (Exception e){ }
                                     }

                                 }
                                 // user_yue changes only when the user money is non-empty, so a
                                 // missing value keeps the earlier balance.
                                 if (data.getData()!=null&&data.getData().getUser()!=null&&data.getData().getUser().getMoney()!=null){
                                     if (!TextUtils.isEmpty(data.getData().getUser().getMoney())) {
                                         user_yue = data.getData().getUser().getMoney();
                                     }
                                 }

                                 try {
                                     // from selects the payment options and writes the static
                                     // Config.isyouhuiquan. For example, from 4 takes the first
                                     // branch (coupon mode, online hidden). From 2, or a value
                                     // above 9, falls through to Config.iswuzhifu, which keeps
                                     // coupon mode without touching payOnline; otherwise online is
                                     // shown and coupon mode is cleared. Any exception is shown as
                                     // a toast.
                                     if (data.getData().getOrder().getFrom() != 2&&data.getData().getOrder().getFrom()<=9){
                                         Config.isyouhuiquan=true;
                                         payOnline.setVisibility(View.GONE);
                                     }else if (Config.iswuzhifu){
                                         Config.isyouhuiquan=true;
                                     }else {
                                         payOnline.setVisibility(View.VISIBLE);
                                         Config.isyouhuiquan=false;
                                     }
                                 }catch (Exception e){
                                     ToastUtils.show(e.getMessage());
                                 }

                                 // Stored before the views are filled, because the write-off paths
                                 // read its ids even if a later step throws.
                                 waitPayResult = data.getData();
                                 // The order mobile is preferred over the user's; with neither,
                                 // only a toast is shown.
                                 mCall.setOnClickListener(v -> {
                                     if (data.getData().getOrder().getMobile()!=null&&!data.getData().getOrder().getMobile().isEmpty()){
                                         AppUtils.callPhoneKehu(WeifuDetailActivity.this,data.getData().getOrder().getMobile());
                                     }else if (data.getData().getUser()!=null&&data.getData().getUser().getMobile()!=null&&!data.getData().getUser().getMobile().isEmpty()){
                                         AppUtils.callPhoneKehu(WeifuDetailActivity.this,data.getData().getUser().getMobile());
                                     }else {
                                         ToastUtils.show("手机号码不可用");
                                     }
                                 });
                                 mStart.setText(StringUtils.nonNullStr(waitPayResult.getOrder().getStart(), "待定"));
                                 mEnd.setText(StringUtils.nonNullStr(waitPayResult.getOrder().getEnd(), "待定"));
                                 mBianhao.setText("订单号："+waitPayResult.getOrder().getOrder_id());

                                 try {
                                     // timelength is split into whole hours and minutes, for
                                     // example 135 gives "02:15".
                                     int timelength =Integer.parseInt(waitPayResult.getOrder().getTimelength());
                                     String f = String.format("%02d:%02d", timelength / 60, timelength % 60);
                                     mLicheng.setText( "行驶路程"+ waitPayResult.getOrder().getJvli()+ "km"+ "，"+"行驶时间"+ f+ "");
                                 }catch (Exception e){
                                     try {
                                         // A decimal value is truncated on both parts, for example
                                         // 90.5 gives 1 and 30, so "01:30".
                                         double timelength =Double.parseDouble(waitPayResult.getOrder().getTimelength());
                                         String f = String.format("%02d:%02d", (int) (timelength / 60), (int) (timelength % 60));
                                         mLicheng.setText( "行驶路程"+ waitPayResult.getOrder().getJvli()+ "km"+ "，"+"行驶时间"+ f+ "");
                                     }catch (Exception ee){
                                         // If neither parse works, including a null value, the raw
                                         // text is shown followed by 秒.
                                         String f = waitPayResult.getOrder().getTimelength();
                                         mLicheng.setText( "行驶路程"+ waitPayResult.getOrder().getJvli()+ "km"+ "，"+"行驶时间"+ f+ "秒");
                                     }
                                 }
                                 // Coupon mode is the flag decided just above from the order's
                                 // from value.
                                 if (Config.isyouhuiquan) {
                                     couponFrame.setVisibility(View.VISIBLE);
                                     tvYhq.setText(""+waitPayResult.getQuan());

                                     // A coupon of "0" hides the row and keeps the plain cash
                                     // label. Any other value shows the row and writes shifu into
                                     // the label as the amount collected.
                                     if (waitPayResult.getQuan().equals("0")){
                                         couponFrame.setVisibility(View.GONE);
                                         payOffline.setText("现金收款");
                                     }else {
                                         couponFrame.setVisibility(View.VISIBLE);

                                         try {
                                             shiji = Double.parseDouble(waitPayResult.getShifu()+"");
                                         }catch (Exception ee){ }
                                         payOffline.setText(  "现金收款(实收"+waitPayResult.getShifu()+"元)");


                                     }
                                 }else {
                                     // Outside coupon mode the row appears only for a non-empty
                                     // coupon other than "0".
                                     couponFrame.setVisibility(View.GONE);
                                     if (!TextUtils.isEmpty(waitPayResult.getQuan()) && !waitPayResult.getQuan().equals("0")) {
                                         couponFrame.setVisibility(View.VISIBLE);
                                         tvYhq.setText(""+waitPayResult.getQuan());
                                     }else {
                                         couponFrame.setVisibility(View.GONE);
                                     }
                                 }

                                 // Only the 待支付 and 结束服务 states rebuild the fee list; other states
                                 // leave mMon and the four fees as they were.
                                 String state = data.getData().getOrder().getState();
                                List<dengpay.Bean.OrderMingBean> mll = data.getData().getOrder_ming();
                                     // This state also retitles the screen and hides payOnline,
                                     // whatever the from branch above decided.
                                     if (state.equals("待支付")){
                                         setTitle("等待用户支付");
                                         payOnline.setVisibility(View.GONE);//不能再想用户在线发起收款

                                         if (mll !=null && !mll.isEmpty()){

                                             // Removing at i shifts the rest of the list left
                                             // while i still advances. [A, A, B] loses index 0 and
                                             // becomes [A, B]. [A, A, A] first becomes [A, A],
                                             // then the last item matches its left neighbour and
                                             // [A] remains.
                                             for (int i = 0; i < mll.size(); i++) {
                                                 //去掉与相邻项同名的费用
                                                 if (mll.size() > 1) {
                                                     if (i >= 0 && i < (mll.size() - 1)) {
                                                         if (mll.get(i).getName().equals(mll.get(i + 1).getName())) {
                                                             mll.remove(i);
                                                         }
                                                     } else if (i == (mll.size() - 1)) {
                                                         if (mll.get(i).getName().equals(mll.get(i - 1).getName())) {
                                                             mll.remove(i);
                                                         }
                                                     }
                                                 }

                                             }

                                             // Old rows are cleared first, so a reload does not
                                             // append a second copy.
                                             mMon.removeAllViews();
                                             for (int i=0; i<mll.size(); i++){

                                                 dengpay.Bean.OrderMingBean online = mll.get(i);
                                                 View view= LayoutInflater.from(WeifuDetailActivity.this).inflate(R.layout.moneyss,null);
                                                 TextView tvType = view.findViewById(R.id.tv0);
                                                 TextView tvMoney = view.findViewById(R.id.tv1);
                                                 tvType.setText(""+online.getName());
                                                 tvMoney.setText(""+online.getMoney());
                                                 mMon.addView(view);
                                                 // Fees are found by keyword in the line name. A
                                                 // later matching line overwrites an earlier one, and
                                                 // an amount that does not parse sets that fee to
                                                 // 0.00. These values start OtherMoneyActivity and
                                                 // are sent through cutFee by the payment requests.
                                                 if (online.getName()!=null&&online.getName().contains("路桥")){
                                                     try {
                                                         bridgeFee = Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         bridgeFee = 0.00;
                                                     }
                                                 }
                                                 if (online.getName()!=null&&online.getName().contains("加油")){
                                                     try {
                                                         oilFee=Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         oilFee = 0.00;
                                                     }
                                                 }
                                                 if (online.getName()!=null&&online.getName().contains("停车")){
                                                     try {
                                                         parkFee=Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         parkFee = 0.00;
                                                     }
                                                 }
                                                 if (online.getName()!=null&&online.getName().contains("附加")){
                                                     try {
                                                         extraFee=Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         extraFee = 0.00;
                                                     }
                                                 }

                                             }

                                         }
                                     }else if (state.equals("结束服务")){

                                         // Same dedup and row building as the 待支付 branch, minus
                                         // the title and payOnline changes; the two blocks must be
                                         // kept in step.
                                         List<dengpay.Bean.OrderMingBean> mll2 = data.getData().getOrder_ming();
                                         if (mll2 !=null && !mll2.isEmpty()){

                                             for (int i = 0; i < mll2.size(); i++) {
                                                 //去掉与相邻项同名的费用
                                                 if (mll2.size() > 1) {
                                                     if (i >= 0 && i < (mll2.size() - 1)) {
                                                         if (mll2.get(i).getName().equals(mll2.get(i + 1).getName())) {
                                                             mll2.remove(i);
                                                         }
                                                     } else if (i == (mll2.size() - 1)) {
                                                         if (mll2.get(i).getName().equals(mll2.get(i - 1).getName())) {
                                                             mll2.remove(i);
                                                         }
                                                     }
                                                 }

                                             }

                                             mMon.removeAllViews();
                                             for (int i=0; i<mll2.size(); i++){

                                                 dengpay.Bean.OrderMingBean online = mll2.get(i);
                                                 View view= LayoutInflater.from(WeifuDetailActivity.this).inflate(R.layout.moneyss,null);
                                                 TextView tvType = view.findViewById(R.id.tv0);
                                                 TextView tvMoney = view.findViewById(R.id.tv1);
                                                 tvType.setText(""+online.getName());
                                                 tvMoney.setText(""+online.getMoney());
                                                 mMon.addView(view);
                                                 if (online.getName()!=null&&online.getName().contains("路桥")){
                                                     try {
                                                         bridgeFee = Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         bridgeFee = 0.00;
                                                     }
                                                 }
                                                 if (online.getName()!=null&&online.getName().contains("加油")){
                                                     try {
                                                         oilFee=Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         oilFee = 0.00;
                                                     }
                                                 }
                                                 if (online.getName()!=null&&online.getName().contains("停车")){
                                                     try {
                                                         parkFee=Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         parkFee = 0.00;
                                                     }
                                                 }
                                                 if (online.getName()!=null&&online.getName().contains("附加")){
                                                     try {
                                                         extraFee=Double.parseDouble(online.getMoney());
                                                     }catch (Exception e){
                                                         extraFee = 0.00;
                                                     }
                                                 }

                                             }

                                         }

                                     }

                                // The user's name and mobile decide both the phone label and the
                                // customer type label.
                                if (waitPayResult.getUser() != null) {
                                    String mobile = data.getData().getUser().getMobile();
                                    String name= data.getData().getUser().getName();
                                    // With useweihao, a name that is simply the mobile is replaced
                                    // by its last four digits: "5551234" shows 尾号1234用户, and a
                                    // mobile of four characters or fewer is used whole. A distinct
                                    // name is shown as is.
                                    if (Config.useweihao){
                                        if(TextUtils.isEmpty(mobile)){
                                            if (!TextUtils.isEmpty(name)){
                                                mPhone.setText(name);
                                            }else {
                                                mPhone.setText("尾号  用户");
                                            }
                                        }else if(!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(mobile)){
                                            if (name.equals(mobile)){
                                                if (mobile.length()>4){
                                                    mPhone.setText("尾号"+mobile.substring(mobile.length()-4,mobile.length())+"用户");
                                                }else {
                                                    mPhone.setText("尾号"+mobile+"用户");
                                                }
                                            }else {
                                                mPhone.setText(name);
                                            }
                                        }else {
                                            if (!TextUtils.isEmpty(name)){
                                                mPhone.setText(name);
                                            }else {
                                                if (mobile.length()>4){
                                                    mPhone.setText("尾号"+mobile.substring(mobile.length()-4,mobile.length())+"用户");
                                                }else {
                                                    mPhone.setText("尾号"+mobile+"用户");
                                                }
                                            }
                                        }
                                    }else {
                                        // Without useweihao the full mobile is shown, or blank
                                        // spaces when it is absent.
                                        if(!TextUtils.isEmpty(mobile)){
                                            mPhone.setText(mobile);
                                        }else {
                                            mPhone.setText("  ");
                                        }
                                    }
                                    // The label starts from the name, then vip, then 普通用户. xia and
                                    // then is_first override it when they parse as integers: 0 or
                                    // 1 means new customer and anything else old, and is_first
                                    // wins because it runs last.
                                    if (!TextUtils.isEmpty(waitPayResult.getUser().getName())) {
                                        mType.setText(""+waitPayResult.getUser().getName());
                                    }else if (!TextUtils.isEmpty(waitPayResult.getUser().getVip())){
                                        mType.setText(""+waitPayResult.getUser().getVip());
                                    }else {
                                        mType.setText("普通用户");
                                    }
                                    if (waitPayResult.getUser().getXia() != null) {
                                        try {
                                            int xia = Integer.parseInt(waitPayResult.getUser().getXia());
                                            if (xia == 1 || xia == 0) {
                                                mType.setText("新客户");
                                                mType.setBackgroundResource(R.drawable.xinkehu);
                                            } else {
                                                mType.setText("老客户");
                                                mType.setBackgroundResource(R.drawable.laokehu);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                    if (waitPayResult.getOrder().getIs_first() != null) {
                                        try {
                                            int xia = Integer.parseInt(waitPayResult.getOrder().getIs_first());
                                            if (xia == 1 || xia == 0) {
                                                mType.setText("新客户");
                                                mType.setBackgroundResource(R.drawable.xinkehu);
                                            } else {
                                                mType.setText("老客户");
                                                mType.setBackgroundResource(R.drawable.laokehu);
                                            }
                                        } catch (Exception e) {

                                        }
                                    }
                                    // The default avatar set in onCreate stays when head is empty.
                                    if (!TextUtils.isEmpty(waitPayResult.getUser().getHead())){
                                        ImageUtil.loadsj(WeifuDetailActivity.this, ""+waitPayResult.getUser().getHead(), mTouxiang);
                                    }

                                }
                                 try {

                                     // The follow popup needs all of these: order and user
                                     // present, a non-empty publiCode, from equal to 4 and
                                     // is_first equal to "1".
                                     if (data.getData()!=null&&data.getData().getOrder()!=null&&data.getData().getUser()!=null&&data.getData().getOrder().getIs_first()!=null&&  data.getData().getOrder().getPubliCode() != null && !TextUtils.isEmpty(data.getData().getOrder().getPubliCode()) && data.getData().getOrder().getFrom()==4 && data.getData().getOrder().getIs_first().equals("1")) {

                                         // With the price locked by a cached URL, the warning is
                                         // shown once and first turns false, which suppresses the
                                         // popup for the rest of this activity's life.
                                         if (Config.xinbansuodingmoney){
                                             if (!TextUtils.isEmpty(UserCache.getInstance().getMoneyUrl(orderId+""))&&first){
                                                 ToastUtils.show("您已申请微信线上收款，价格已锁定，不能使用首单关注微信减免功能");
                                                 first=false;
                                             }
                                         }
                                         // first turns false only in the locked branch above, so
                                         // otherwise every reload that meets these conditions
                                         // shows the popup again.
                                         if (first){
                                             View view = LayoutInflater.from(WeifuDetailActivity.this).inflate(R.layout.twotc, null);
                                             ImageView mTwo = (ImageView) view.findViewById(R.id.mTwo);
                                             RoundTextView btBangding = (RoundTextView) view.findViewById(R.id.btBangding);
                                             RoundTextView btGuanbi = (RoundTextView) view.findViewById(R.id.btGuanbi);
                                             // Centred over mAll with a darkened background; the
                                             // reference is kept so that both buttons can dismiss
                                             // it.
                                             mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(WeifuDetailActivity.this)
                                                     .setView(view)
                                                     .enableBackgroundDark(true)
                                                     .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                                     .setBgDarkAlpha(0.7f)
                                                     .create().showAtLocation(mAll, Gravity.CENTER, 0, 0);


                                             // btBangding reloads the order and then closes the
                                             // popup; btGuanbi only closes it.
                                             btBangding.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     getData();
                                                     if (mCustomPopWindow != null) {
                                                         mCustomPopWindow.dissmiss();
                                                     }
                                                 }
                                             });
                                             btGuanbi.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {
                                                     if (mCustomPopWindow != null) {
                                                         mCustomPopWindow.dissmiss();
                                                     }
                                                 }
                                             });
                                             // The image shown in the popup is loaded from
                                             // publiCode.
                                             Glide.with(WeifuDetailActivity.this)
                                                     .load( data.getData().getOrder().getPubliCode())
                                                     .into(mTwo);
                                         }


                                     }
                                 }catch (Exception e){
                                     // Any exception in the popup block is shown as a toast.
                                     ToastUtils.show(e.getMessage());
                                 }


                            }else {
                                // The server's message is shown and none of the fields change.
                                ToastUtils.show(data.getMsg());
                            }


                    }
                });

    }

    /**付款*/
    private void payment(){
        // Both buttons stay disabled until the reply, so a second tap cannot post a second pay
        // request. They are re-enabled on any failure, and the activity finishes on success.
        payOnline.setEnabled(false);
        payOffline.setEnabled(false);
        // The three trailing arguments are always empty strings here, and the fees are sent as
        // cutFee strings.
        EasyHttp.post(this).api(new pay(payway+"",orderId,cutFee(bridgeFee),cutFee(oilFee),cutFee(parkFee),cutFee(extraFee),"","",""))
                .request(new HttpCallback<HttpData<pay.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<pay.Bean> data) {
                        if (data.isSuccess()) {
                            if (payway==2){
                                SoundPlayUtils.play(12);
                            }
                            ToastUtils.show("提交成功");
                            finish();

                        }else {
                            payOnline.setEnabled(true);
                            payOffline.setEnabled(true);
                            ToastUtils.show(data.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Exception e){
                        payOnline.setEnabled(true);
                        payOffline.setEnabled(true);
                        ToastUtils.show(e.getMessage());
                    }

                });


    }
  private void xianjinpay(){
        // An empty zhifu_money means getData has not supplied an amount, so the order is reloaded
        // and the driver asked to try again.
        if (TextUtils.isEmpty(zhifu_money)){
            getData();
            ToastUtils.show("正在获取订单数据，请重试");
            return;
        }
      // In lock mode, an online request (payway 1) for an order with no cached URL must be
      // confirmed first. An already cached URL reopens ZaixianPayActivity with it and skips the
      // request. Other payways, and the unlocked mode, go straight to xianjinpays.
      if (Config.xinbansuodingmoney){
          if (payway == 1){
              if (TextUtils.isEmpty(UserCache.getInstance().getMoneyUrl(orderId+""))){
                  AlertDlg alertDlg = new AlertDlg("申请微信线上收款后，在线支付的价格将锁定，后续使用的优惠将不再计入，确定提交在线支付？", "确定", "取消", this);
                  alertDlg.setOnYes(new AlertDlg.OnClickListener() {
                      @Override
                      public void click(DialogInterface dialog) {

                          xianjinpays();
                          dialog.dismiss();
                      }
                  });
                  alertDlg.setOnNo(new AlertDlg.OnClickListener() {
                      @Override
                      public void click(DialogInterface dialog) {
                          dialog.dismiss();
                      }
                  });
                  alertDlg.show();
              }else {
                  String tt=UserCache.getInstance().getMoneyUrl(orderId+"");
                  ZaixianPayActivity.open(tt,zhifu_money,orderId);
                  UserCache.getInstance().setMoneyUrl(orderId+"",tt);
              }
          }else {

              xianjinpays();
          }
      }else {
          xianjinpays();
      }
}
    private void xianjinpays(){
        // Repeats the amount check, because the confirmation dialog in xianjinpay can call this
        // later.
        if (TextUtils.isEmpty(zhifu_money)){
            getData();
            ToastUtils.show("正在获取订单数据，请重试");
            return;
        }

        // Posts pays with the same arguments as payment; the handling of the reply depends on
        // payway.
        EasyHttp.post(this).api(new pays(payway+"",orderId,cutFee(bridgeFee),cutFee(oilFee),cutFee(parkFee),cutFee(extraFee),"","",""))
                .request(new HttpCallback<HttpData<pays.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<pays.Bean> data) {
                        if (data.isSuccess()) {
                            // Cash plays sound 12, shows the server message or a default, and
                            // closes the screen.
                            if (payway==2){
                                SoundPlayUtils.play(12);
                                if (TextUtils.isEmpty(data.getMsg())){
                                    ToastUtils.show("提交成功");
                                }else {
                                    ToastUtils.show(""+data.getMsg());
                                }

                                finish();
                            }
                            // The reply's shifu replaces zhifu_money, and a code_url opens
                            // ZaixianPayActivity and is cached per order; in lock mode that cache
                            // then blocks extra fees, write-off and the follow popup. Without a
                            // code_url a previously cached URL is reused, and with neither the
                            // error texts are shown as toasts.
                            if (payway==1){

                                 if (data.getData()!=null&&data.getData().getOrder()!=null
                                         &&!TextUtils.isEmpty(data.getData().getOrder().getShifu())){
                                     zhifu_money =data.getData().getOrder().getShifu();
                                 }

                                if (data.getData()!=null&&data.getData().getPay()!=null&&data.getData().getPay().getCode_url()!=null){
                                    String  tt = data.getData().getPay().getCode_url();
                                    ZaixianPayActivity.open(tt,zhifu_money,orderId);
                                    UserCache.getInstance().setMoneyUrl(orderId+"",tt);
                                }else {
                                    String tt=UserCache.getInstance().getMoneyUrl(orderId+"");
                                    if (TextUtils.isEmpty(tt)){
                                        if (data.getData()!=null && data.getData().getPay() != null&&data.getData().getPay().getErr_code_des() != null) {
                                            ToastUtils.show(""+data.getData().getPay().getErr_code_des());
                                        }
                                        if (data.getData()!=null && data.getData().getPay() != null&&data.getData().getPay().getReturn_msg() != null) {
                                            ToastUtils.show(""+data.getData().getPay().getReturn_msg());
                                        }
                                    }else {
                                        ZaixianPayActivity.open(tt,zhifu_money,orderId);
                                    }

                                }
                        }
                            // Payways 3 and 4 only show the message, or a default, and close the
                            // screen.
                            if (payway==3){
                                if (TextUtils.isEmpty(data.getMsg())){
                                    ToastUtils.show("提交成功");
                                }else {
                                    ToastUtils.show(""+data.getMsg());
                                }

                                finish();
                            }
                            if (payway==4){
                                if (TextUtils.isEmpty(data.getMsg())){
                                    ToastUtils.show("提交成功");
                                }else {
                                    ToastUtils.show(""+data.getMsg());
                                }

                                finish();
                            }

                        }else {
                            // Code 205 closes the screen as well as showing the message; other
                            // failure codes keep it open.
                            if (data.getCode()==205){
                                finish();
                            }
                            ToastUtils.show(data.getMsg());
                        }

                    }

                    @Override
                    public void onFail(Exception e){
                        payOnline.setEnabled(true);
                        payOffline.setEnabled(true);
                        ToastUtils.show(e.getMessage());
                    }

                });


    }
    /**
     * Rounds toward negative infinity at two places, for example 12.349 gives "12.34", 0.1+0.2
     * gives "0.3", -2.345 gives "-2.35" and 0 gives "0.0". BigDecimal.valueOf works from the
     * double's shortest decimal text, so float noise beyond two places is cut off.
     */
    private static String cutFee(double fee) {
        return BigDecimal.valueOf(fee).setScale(2, RoundingMode.FLOOR).doubleValue() + "";
    }
    private void setRefresh() {
        // Both pull gestures are turned off, and the listeners only end their animation after 1000
        // ms, so the layout never loads anything.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//下拉头背景色,字体颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                mRefresh.finishLoadMore(1000);
            }
        });
    }
    /**
     * Entry point: puts the order id under "id", which onCreate reads.
     */
    public static  void open(String s){
        Bundle bundle =new Bundle();
        bundle.putString("id",s);
        ActivityUtils.startActivity(bundle,WeifuDetailActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title returns to 等待用户支付 each time; the right-hand action has
        // empty text and its listener does nothing.
        setTitle("等待用户支付");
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

}
