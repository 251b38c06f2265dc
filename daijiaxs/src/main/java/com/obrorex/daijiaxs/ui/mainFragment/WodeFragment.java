/*
 * Fills a personal-center page and keeps it current. It binds the profile, wallet, points and menu
 * views, picks which rows to show from Config and Shuju flags, and wires each menu row to its
 * screen. onLazyInitView sets up views and listeners once; after that, onResume and
 * onHiddenChanged(false) both call getData and setDui to refresh. getData posts the gerenzhongxin
 * request and hands the member bean to successView, which fills the views, copies profile values
 * into UserCache and Shuju, and may warn once about a low balance. The visible and resumed flags
 * decide whether a refresh runs and whether the title may show or clear its server-error marker.
 */
package com.obrorex.daijiaxs.ui.mainFragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseFragment;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.http.api.dui;
import com.obrorex.daijiaxs.hao.http.api.gerenzhongxin;
import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.http.model.HttpDataDui;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerDui;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.obrorex.daijiaxs.hao.view.ImageViewPlus;
import com.obrorex.daijiaxs.ui.home.NoticeActivity;
import com.obrorex.daijiaxs.ui.wode.AnquanActivity;
import com.obrorex.daijiaxs.ui.wode.DingdanActivity;
import com.obrorex.daijiaxs.ui.wode.DuihuanActivity;
import com.obrorex.daijiaxs.ui.wode.GuijiDebugActivity;
import com.obrorex.daijiaxs.ui.wode.H5Activity;
import com.obrorex.daijiaxs.ui.wode.HuangGuanActivity;
import com.obrorex.daijiaxs.ui.wode.PaihangActivity;
import com.obrorex.daijiaxs.ui.wode.QianbaoActivity;
import com.obrorex.daijiaxs.ui.wode.QianbaoOldActivity;
import com.obrorex.daijiaxs.ui.wode.QingjiaActivity;
import com.obrorex.daijiaxs.ui.wode.ShangchengActivity;
import com.obrorex.daijiaxs.ui.wode.ShezhiActivity;
import com.obrorex.daijiaxs.ui.wode.SijiTuiActivity;
import com.obrorex.daijiaxs.ui.wode.SkmActivity;
import com.obrorex.daijiaxs.ui.wode.TongjiActivity;
import com.obrorex.daijiaxs.ui.wode.XiaoduiActivity;
import com.obrorex.daijiaxs.ui.wode.ZhanjiActivity;
import com.obrorex.daijiaxs.ui.wode.ZhanjiOldActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;

public class WodeFragment extends BaseFragment {
    /**
     * Set while a contact-number request is in flight, so repeated taps on mLianxi don't start
     * overlapping requests; both callbacks reset it.
     */
    boolean requesting = false;
    /**
     * Lets the low-balance dialog appear at most once per fragment instance; successView clears it
     * after showing the dialog, so later refreshes stay quiet.
     */
    boolean showBalanceWarning = true;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mHuangguan)
    LinearLayout mHuangguan;
    @BindView(R.id.mTouxiang)
    ImageViewPlus mTouxiang;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mXingji)
    TextView mXingji;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mMyqianbao)
    TextView mMyqianbao;
    @BindView(R.id.mYue)
    TextView mYue;
    @BindView(R.id.mZongjifen)
    TextView mZongjifen;
    @BindView(R.id.mJifenduihuan)
    TextView mJifenduihuan;
    @BindView(R.id.mJifenshangcheng)
    TextView mJifenshangcheng;
    @BindView(R.id.mFen)
    TextView mFen;
    @BindView(R.id.mDingdanNum)
    TextView mDingdanNum;
    @BindView(R.id.mPingtaidingdan)
    TextView mPingtaidingdan;
    @BindView(R.id.mTuijianzhanji)
    TextView mTuijianzhanji;
    @BindView(R.id.mDaijiafenguize)
    TextView mDaijiafenguize;
    @BindView(R.id.mXiaoxi)
    TextView mXiaoxi;
    @BindView(R.id.mTuiguangcode)
    TextView mTuiguangcode;
    @BindView(R.id.mAnquan)
    TextView mAnquan;
    @BindView(R.id.mLianxi)
    TextView mLianxi;
    @BindView(R.id.mBaoxian)
    TextView mBaoxian;
    @BindView(R.id.mJifeiguize)
    TextView mJifeiguize;
    @BindView(R.id.mChuxian)
    TextView mChuxian;
    @BindView(R.id.mSkm)
    TextView mSkm;
    @BindView(R.id.mQingjia)
    TextView mQingjia;
    @BindView(R.id.mShezhi)
    TextView mShezhi;
    @BindView(R.id.right_iv)
    ImageView right_iv;
    @BindView(R.id.mTongji)
    TextView mTongji;
    @BindView(R.id.mDz)
    TextView mDz;
    @BindView(R.id.mLianxiDz)
    ImageView mLianxiDz;
    @BindView(R.id.mLDz)
    LinearLayout mLDz;
    @BindView(R.id.mLXiaodui)
    LinearLayout mLXiaodui;
    @BindView(R.id.mPaihang)
    LinearLayout mPaihang;
    @BindView(R.id.mShezhi1)
    LinearLayout mShezhi1;
    @BindView(R.id.wdtop)
    LinearLayout wdtop;
    @BindView(R.id.mQb)
    LinearLayout mQb;
    @BindView(R.id.mXiaodui)
    TextView mXiaodui;
    @BindView(R.id.mLianxiD)
    LinearLayout mLianxiD;
    @BindView(R.id.mJf)
    LinearLayout mJf;
    @BindView(R.id.mSjTg)
    LinearLayout mSjTg;
    @BindView(R.id.mDuoDh)
    LinearLayout mDuoDh;
    @BindView(R.id.mDanZj)
    LinearLayout mDanZj;
    @BindView(R.id.mShezhiDuo)
    LinearLayout mShezhiDuo;
    private DialogUi dialogUi;
    BasePopupView popupView;
    /**
     * Switches the row layout only when action equals "dancity". When
     * Config.shangjiapaidanjifensjtg is true, the promotion, points and multi-exchange rows show
     * and the single-record, settings and contact rows hide; otherwise the opposite set shows.
     * Unlike the else branch of onLazyInitView, this else branch hides mSjTg and mShezhiDuo and
     * shows mShezhi1 and mLianxiD.
     */
    public void  getDancity(String action ){
        if (action.equals("dancity")) {
            if (Config.shangjiapaidanjifensjtg) {
                mSjTg.setVisibility(View.VISIBLE);
                mJf.setVisibility(View.VISIBLE);
                mDuoDh.setVisibility(View.VISIBLE);
                mDanZj.setVisibility(View.GONE);
                mShezhi1.setVisibility(View.GONE);
                mLianxiD.setVisibility(View.GONE);
                mShezhiDuo.setVisibility(View.VISIBLE);
            }else {
                mSjTg.setVisibility(View.GONE);
                mJf.setVisibility(View.GONE);
                mDuoDh.setVisibility(View.GONE);
                mDanZj.setVisibility(View.VISIBLE);
                mShezhi1.setVisibility(View.VISIBLE);
                mLianxiD.setVisibility(View.VISIBLE);
                mShezhiDuo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cleared by onPause and set by onResume; getData checks it together with visible before
     * touching the title.
     */
    boolean resumed = true;
    // true while the fragment is shown (not hidden)
    boolean visible = false;
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setTop();
        try {
            // Loads the text that getDuiDate's onFail looks for in an error message to detect an
            // empty team response. If the resource lookup throws, the field keeps its initial
            // value.
            nullRequestText = getString(R.string.http_request_null);
        }catch (Exception e){}
        // Picks the row set from the same flag the wallet and record click handlers use. In the
        // else branch, mSjTg and mShezhiDuo stay visible while mShezhi1 and mLianxiD are hidden.
        if (Config.shangjiapaidanjifensjtg) {
            mSjTg.setVisibility(View.VISIBLE);
            mJf.setVisibility(View.VISIBLE);
            mDuoDh.setVisibility(View.VISIBLE);
            mDanZj.setVisibility(View.GONE);
            mShezhi1.setVisibility(View.GONE);
            mLianxiD.setVisibility(View.GONE);
            mShezhiDuo.setVisibility(View.VISIBLE);
        }else {
            mSjTg.setVisibility(View.VISIBLE);
            mJf.setVisibility(View.GONE);
            mDuoDh.setVisibility(View.GONE);
            mDanZj.setVisibility(View.VISIBLE);
            mShezhi1.setVisibility(View.GONE);
            mLianxiD.setVisibility(View.GONE);
            mShezhiDuo.setVisibility(View.VISIBLE);
        }
        if (Shuju.usephb) {
            mPaihang.setVisibility(View.VISIBLE);
        }else {
            mPaihang.setVisibility(View.GONE);
        }
        if (Shuju.useChuxian) {
            mChuxianLL.setVisibility(View.VISIBLE);
        }else {
            mChuxianLL.setVisibility(View.GONE);
        }
        if (Config.isfuzai){
            mTongjiLL.setVisibility(View.VISIBLE);
        }else {
            mTongjiLL.setVisibility(View.GONE);
        }
        // Created before getData so any later use of dialogUi sees a built instance.
        dialogUi = new DialogUi(getActivity());
        getData();
        mHuangguan.setOnClickListener(v -> HuangGuanActivity.open());
        // The flag chooses between QianbaoActivity and QianbaoOldActivity. mQb below repeats the
        // same choice, so both wallet entries lead to the same screen.
        mMyqianbao.setOnClickListener(v -> {
            if (Config.shangjiapaidanjifensjtg) {
                QianbaoActivity.open();
            }else {
                QianbaoOldActivity.open();
            }
        });
        mPingtaidingdan.setOnClickListener(v -> DingdanActivity.open());
        // Long-press opens the debug screen only when the MD5 of gj.getLog() or of the stored
        // phone equals the fixed digest. In that case it also turns on logging in UserCache and
        // returns true to consume the press. Otherwise it returns false, so the press is not
        // consumed.
        mPingtaidingdan.setOnLongClickListener(v -> {
            //打开日志
            if (gj.md5(gj.getLog()).equals("1c8148b010b2d6162040632c902aa940") || gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")) {
                UserCache.getInstance().setLog(true);
                GuijiDebugActivity.open();
                return true;
            } else {
                return false;
            }
        });
        mQb.setOnClickListener(v -> {
            if (Config.shangjiapaidanjifensjtg) {
                QianbaoActivity.open();
            }else {
                QianbaoOldActivity.open();
            }
        });
        mXiaodui.setOnClickListener(v -> XiaoduiActivity.open());
        mJf.setOnClickListener(v -> DuihuanActivity.open());
        mTongji.setOnClickListener(v -> TongjiActivity.open());
        mPaihang.setOnClickListener(v -> PaihangActivity.open());
        mQingjia.setOnClickListener(v -> QingjiaActivity.open());
        mSkm.setOnClickListener(v -> SkmActivity.open());
        // Each H5Activity entry passes a numeric type and a page title; the type values are used
        // as given.
        mBaoxian.setOnClickListener(v -> H5Activity.open(1, "保险说明"));
        mJifeiguize.setOnClickListener(v -> H5Activity.open(2, "计费规则"));
        mChuxian.setOnClickListener(v -> H5Activity.open(-10, "出险说明"));
        // Fetches the contact number on every tap rather than caching it, then asks before
        // dialing.
        mLianxi.setOnClickListener(v -> {
            if (requesting) return;
            requesting = true;
            EasyHttp.post(this)
                    .api(new lianxi())
                    .request(new HttpCallback<HttpData<lianxi.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<lianxi.Bean> result) {
                            requesting = false;
                            if (result.isSuccess()) {
                                String p = "";
                                try {
                                    // A null data object, a null number or an empty number all
                                    // fall back to "", so the dialog still appears and the dialer
                                    // gets an empty string.
                                    p = result.getData().getPingtai();
                                    if (TextUtils.isEmpty(p)) {
                                        p = "";
                                    }
                                } catch (Exception e) {
                                    p = "";
                                }
                                try {
                                    TextUtils.isEmpty(result.getData().getZongtai());
                                } catch (Exception e) {

                                }
                                // The anonymous listener below can only capture an effectively
                                // final variable, so p is copied into finalP before the dialog is
                                // built.
                                String finalP = p;
                                new UIAlertDialog.DividerIOSBuilder(getActivity())
                                        .setBackgroundColor(0xffffffff)
                                        .setTitle("提示")
                                        .setMessage("是否拨打电话" + p + "？")
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                AppUtils.callPhoneZhenShi(getActivity(), finalP);
                                                dialog.dismiss();
                                            }
                                        })
                                        .setCancelable(true)
                                        .setCanceledOnTouchOutside(false)
                                        .create()
                                        .show();
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            requesting = false;
                            // Failures only reset the guard and show the error text; no dialog
                            // opens.
                            ToastUtils.show(e.getMessage());
                        }
                    });

        });
        mAnquan.setOnClickListener(v -> AnquanActivity.open());
        // The same flag that picks the wallet screen also picks the new or old record screen.
        mTuijianzhanji.setOnClickListener(v -> {
            if (Config.shangjiapaidanjifensjtg) {
                ZhanjiActivity.open();
            }else {
                ZhanjiOldActivity.open();
            }
        });
        mTuiguangcode.setOnClickListener(v -> SijiTuiActivity.open());
        mXiaoxi.setOnClickListener(v -> NoticeActivity.open());
        mDaijiafenguize.setOnClickListener(v -> H5Activity.open(4, "代驾分规则"));
        mJifenduihuan.setOnClickListener(v -> DuihuanActivity.open());
        mJifenshangcheng.setOnClickListener(v -> ShangchengActivity.open());
    }

    /**
     * Returns at once unless visible is true, so no request is sent while the fragment is hidden.
     * A successful response fills the page through successView. A failure whose message contains
     * "500" adds a trailing dot to the title, and the next success removes it.
     */
    private void getData() {
        if (!visible) {
            return;
        }
        EasyHttp.post(this).api(new gerenzhongxin()).request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<gerenzhongxin.Bean> result) {
                if (result.isSuccess()) {
                    successView(result.getData().getMember());
                    try {
                        // A trailing "." on the title is the marker left by setAppnames500. Once
                        // data loads again while the fragment is shown and resumed, setAppnames
                        // restores the plain title.
                        if (title != null && visible && resumed) {
                            String s = title.getText().toString();
                            if (s.endsWith(".")){
                                setAppnames();
                            }
                        }
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                try {
                    String msg = e.getMessage();
                    // Only a message containing "500" sets the marker, and only while shown and
                    // resumed. A null message throws inside the try, which skips this branch, and
                    // the toast after the try still runs.
                    if (msg.contains("500") && visible && resumed) {
                        setAppnames500();
                    } else {
                        ToastUtils.show(e.getMessage());
                    }
                }catch (Exception ex){

                }
                ToastUtils.show(e.getMessage());
            }
        });
    }

    void setAppnames() {
        title.setText("个人中心");
    }
    void setAppnames500() {
        title.setText("个人中心.");
    }
    /**
     * Cuts a decimal string to two digits after the first dot: "12.3456" gives n=2, m=4 and
     * substring(0,5) = "12.34". With fewer than two decimals, such as "1.5", substring(0,4)
     * throws. The exception is caught before the assignment, so the input comes back unchanged. A
     * string with no dot is returned as is.
     */
    String baoliuerwei(String str) {
        try {
            if (str.contains(".")) {
                int n = str.indexOf(".");
                int m = n + 2;
                str = str.substring(0, m + 1);
            }
        } catch (Exception e) {

        }
        return str;
    };
    /**
     * Keeps one digit after the first dot: "2.345" gives n=1, m=2 and substring(0,3) = "2.3". A
     * string with no digit after the dot throws and is returned unchanged.
     */
    String baoliuyiwei(String str) {
        try {
            if (str.contains(".")) {
                int n = str.indexOf(".");
                int m = n+1;
                str = str.substring(0, m + 1);
            }
        } catch (Exception e) {

        }
        return str;
    };
    /**
     * Drops the dot and everything after it: "500.0" becomes "500". A string without a dot comes
     * back unchanged.
     */
    String baoliu0wei(String str) {
        try {
            if (str.contains(".")) {
                int n = str.indexOf(".");
                str = str.substring(0, n );
            }
        } catch (Exception e) {

        }
        return str;
    };

    /**
     * Fills the page from one member bean and copies the account, names, head image, team link and
     * minimum balance into UserCache and Shuju for other screens. Most fields are written straight
     * through, so the bean is expected to carry them. The money and points parsing is wrapped so
     * that a bad number leaves the raw text in place.
     */
    void successView(gerenzhongxin.Bean.MemberBean bean) {
        mFen.setText(bean.getScore() + "");
        // A head image that already starts with Config.IMGHTTP is used as is; any other value is
        // treated as a path and prefixed with Config.IMGYuming().
        if (bean.getHead_img().startsWith(Config.IMGHTTP)){
            ImageUtil.loadwd(getActivity(), bean.getHead_img(), mTouxiang);
        }else {
            String imageUrl = Config.IMGYuming() + bean.getHead_img();
            ImageUtil.loadwd(getActivity(), imageUrl, mTouxiang);
        }
        // A huang_state of 1 hides the crown row; any other value shows it.
        if (bean.getHuang_state() == 1) {
            mHuangguan.setVisibility(View.GONE);
        } else {
            mHuangguan.setVisibility(View.VISIBLE);
        }
        String nn = StringUtils.nonNullStr(bean.getNickname());
        mName.setText(nn);
        String gonghao = bean.getGonghao();
        // Without a work number the account is shown. With one, it is cached and shown behind the
        // "工号:" label.
        if (TextUtils.isEmpty(gonghao)) {
            mPhone.setText(bean.getAccount());
        } else {
            UserCache.getInstance().setGonghao(gonghao);
            mPhone.setText("工号:" + gonghao);
        }
        String xx = bean.getIntegral() + "";
        // The integral is turned into a string first, so a null value gives "null". A null or zero
        // integral hides the star row. Any other value is shown through StringUtil.intToChinese
        // with "星" appended and cached as text.
        if (xx.equals("null") || xx.equals("0")) {
            mXingji.setVisibility(View.GONE);
        } else {
            mXingji.setVisibility(View.VISIBLE);
            mXingji.setText(StringUtil.intToChinese(bean.getIntegral()) + "星");
            UserCache.getInstance().setXingji(bean.getIntegral()+"");
        }
        // The raw money text is set first, so it stays on screen if parsing below throws.
        mYue.setText("" + bean.getMoney());
        try {
            double b2 = Double.parseDouble(bean.getMoney());
            String s = "";
            // Shortens large balances. 2500 becomes 2.5, then "2.5k"; 25000 becomes 2.5, then
            // "2.5w". Exactly 1000 or exactly 10000 matches neither bound, falls to the else
            // branch and shows "1000.0" or "10000.0". Smaller values keep one decimal, so 35.67
            // shows "35.6".
            if (b2 > 1000 && b2 < 10000) {
                b2 = b2 / 1000;
                s = baoliuyiwei(b2+"")+"k";
            } else if (b2 > 10000) {
                b2 = b2 / 10000;
                s = baoliuyiwei(b2+"")+"w";
            }else {
                s = baoliuyiwei(b2+"");
            }
            mYue.setText(s+"");
        } catch (Exception e) {

        }
        mDingdanNum.setText(String.valueOf(bean.getDingdan_num()));
        if(!TextUtils.isEmpty(bean.getAccount())){
            UserCache.getInstance().setPhone(bean.getAccount());
        }
        if(!TextUtils.isEmpty(bean.getNickname())){
            UserCache.getInstance().setName(bean.getNickname());
        }
        if(!TextUtils.isEmpty(bean.getNicheng())){
            UserCache.getInstance().setNc(bean.getNicheng());
        }
        // The account was already cached above; this write repeats it.
        if(!TextUtils.isEmpty(bean.getAccount())){
            UserCache.getInstance().setPhone(bean.getAccount());
        }
        if(!TextUtils.isEmpty(bean.getHead_img())){
            UserCache.getInstance().setHead(bean.getHead_img());
        }
        // Empty points show "0". Otherwise the same thresholds as the balance apply with two
        // decimals: 1234 becomes 1.234, then "1.23k". A value at or below 1000 loses its decimals,
        // so 500 becomes "500.0" and then "500". Non-numeric points are shown as received.
        if (TextUtils.isEmpty(bean.getJifen())) {
            mZongjifen.setText("0");
        } else {
            try {
                double b2 = Double.parseDouble(bean.getJifen());
                String s = "";
                if (b2 > 1000 && b2 < 10000) {
                    b2 = b2 / 1000;
                    s = baoliuerwei(b2+"")+"k";
                } else if (b2 > 10000) {
                    b2 = b2 / 10000;
                    s = baoliuerwei(b2+"")+"w";
                }else {
                    s = baoliu0wei(b2+"");
                }

                mZongjifen.setText(s+"");
            } catch (Exception e) {
                mZongjifen.setText(bean.getJifen());
            }
        }
        try {
            // Shuju.zuidi is stored before parsing, so it keeps the server value even if parsing
            // then fails. A balance below that minimum raises the warning dialog, but only while
            // showBalanceWarning is still set.
            if (bean.getDiyu()!=null){
                Shuju.zuidi=bean.getDiyu();
                double yue = Double.parseDouble(bean.getMoney());
                double zuidi = Double.parseDouble(bean.getDiyu());
                if (showBalanceWarning && yue < zuidi) {
                    new UIAlertDialog.DividerIOSBuilder(getActivity())
                            .setBackgroundColor(0xffffffff)
                            .setTitle("温馨提示")
                            .setMessage("您的钱包余额不足，请充值。")
                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .create()
                            .show();
                    showBalanceWarning = false;
                }
            }
        } catch (Exception e) {
            // Reached when the money or minimum value cannot be parsed, or when building the
            // dialog throws.
            ToastUtils.show("请检查系统最低上班金额是否设置");
        }
        String url = bean.getUrl();
        // An empty url leaves the previously stored link in Shuju.sjtuilink.
        if (!TextUtils.isEmpty(url)) {
            Shuju.sjtuilink = url;
        }
    }

    @BindView(R.id.mChuxianLL)
    LinearLayout mChuxianLL;
    @BindView(R.id.mTongjiLL)
    LinearLayout mTongjiLL;

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        getData();
        setDui();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            getData();
            setDui();
        } else {
            visible = false;
        }

    }

    /**
     * Re-applies the ranking and incident flags and decides the team rows. Each view is checked
     * for null before it is touched. With Shuju.usexiaodui on, the server decides the team rows
     * through getDuiDate. With it off, both team rows hide without a request.
     */
    private void setDui() {
        if (mPaihang != null) {
            if (Shuju.usephb) {
                mPaihang.setVisibility(View.VISIBLE);
            } else {
                mPaihang.setVisibility(View.GONE);
            }
        }
        if (mChuxianLL != null) {
            if (Shuju.useChuxian) {
                mChuxianLL.setVisibility(View.VISIBLE);
            } else {
                mChuxianLL.setVisibility(View.GONE);
            }
        }
        if (mLDz != null && mLXiaodui != null) {
            if (Shuju.usexiaodui) {
                getDuiDate();
            } else {
                mLDz.setVisibility(View.GONE);
                mLXiaodui.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compared against failure messages in getDuiDate; onLazyInitView fills it from a string
     * resource.
     */
    String nullRequestText = "";

    /**
     * Uses RequestHandlerDui, so the reply arrives as HttpDataDui, whose data is a status string.
     * Empty, "null", "2", "4" and "5" hide both team rows; "1" shows only the team row; "3" shows
     * the captain row with its name and a call button. Any other value leaves both rows as they
     * were.
     */
    private void getDuiDate() {
        EasyHttp.post(this)
                .api(new dui())
                .handler(new RequestHandlerDui(CoreApp.getCoreApp()))
                .request(new HttpCallback<HttpDataDui<dui.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpDataDui<dui.Bean> result) {
                        if (result.isSuccess()) {
                            String temp = result.getData();
                            if (TextUtils.isEmpty(temp) || temp.equals("null")) {
                                mLDz.setVisibility(View.GONE);
                                mLXiaodui.setVisibility(View.GONE);
                            } else if (temp.equals("2") || temp.equals("4") || temp.equals("5")) {
                                mLDz.setVisibility(View.GONE);
                                mLXiaodui.setVisibility(View.GONE);
                            } else if (temp.equals("1")) {
                                mLDz.setVisibility(View.GONE);
                                mLXiaodui.setVisibility(View.VISIBLE);
                            } else if (temp.equals("3")) {
                                mLDz.setVisibility(View.VISIBLE);
                                mLXiaodui.setVisibility(View.GONE);
                                mDz.setText("队长：" + result.getName());
                                // The listener captures this response, so the call button dials
                                // the mobile number from the most recent "3" reply.
                                mLianxiDz.setOnClickListener(v -> {
                                    AppUtils.callPhoneSiji(getActivity(), result.getMobile());
                                });
                            }
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        try {
                            String message = e.getMessage();
                            // A failure whose message contains nullRequestText turns the team
                            // feature off in Shuju. From then on, setDui hides the team rows
                            // without sending another request. Any other failure only shows a
                            // toast.
                            if (!TextUtils.isEmpty(message) && message.contains(nullRequestText)) {
                                Shuju.usexiaodui = false;
                                return;
                            } else {
                                ToastUtils.show(e.getMessage());
                            }
                        } catch (Exception e1) {

                        }
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_wode;
    }

    /**
     * Sets the title and wires both settings entries. The right icon and the title get no-op click
     * listeners. The title's long-press returns true, so that press is consumed and not passed on.
     */
    void setTop() {
        title.setText("个人中心");
        right_iv.setOnClickListener(v -> {
        });
        mShezhi.setOnClickListener(v -> ShezhiActivity.open());
        mShezhi1.setOnClickListener(v -> ShezhiActivity.open());
        title.setOnClickListener(v -> {

        });
        title.setOnLongClickListener(v -> {
            return true;
        });
    }

}
