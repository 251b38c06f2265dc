/*
 * Shows one order's details on a single screen and, in one mode, lets the user take the order.
 * open packs an order id and a mode code into the intent. onCreate reads them, shows or hides
 * sections for that mode and wires the section headers and buttons; getData then posts the id with
 * the cached location and passes the reply to successview, which fills the labels, builds the
 * waiting-time and fee rows, and stores start time, end time, distance and money in st, ed, km and
 * qq. The track buttons set up in onCreate and onStart read those four fields and do nothing until
 * a reply has set st and ed. qiang posts the take-order request and, on success, shows a popup
 * whose button moves on to CurrentOrderActivity.
 */
package com.obrorex.daijiaxs.ui.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.jiedan;
import com.obrorex.daijiaxs.hao.http.api.orderdetail;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.obrorex.daijiaxs.ui.wode.GuijiActivity;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.mBianhao)
    TextView mBianhao;
    @BindView(R.id.mLaiyuan)
    TextView mLaiyuan;
    @BindView(R.id.mType)
    TextView mType;
    @BindView(R.id.mFeiyong)
    TextView mFeiyong;
    @BindView(R.id.mLeixing)
    TextView mLeixing;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mCall)
    ImageView mCall;
    @BindView(R.id.mStart)
    TextView mStart;
    @BindView(R.id.mEnd)
    TextView mEnd;
    @BindView(R.id.mHejiLL)
    LinearLayout mHejiLL;
    @BindView(R.id.mHejiTime)
    TextView mHejiTime;
    @BindView(R.id.mXsTime)
    TextView mXsTime;
    @BindView(R.id.mXingji)
    TextView mXingji;
    @BindView(R.id.mWan)
    TextView mWan;
    @BindView(R.id.mQu)
    TextView mQu;
    @BindView(R.id.mFaTime)
    TextView mFaTime;
    @BindView(R.id.mJieTime)
    TextView mJieTime;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    @BindView(R.id.mQiang)
    RoundTextView mQiang;
    @BindView(R.id.mGuiji)
    ImageView mGuiji;
    @BindView(R.id.mTouxiang)
    CircleImageView mTouxiang;
    @BindView(R.id.mLicheng)
    TextView mLicheng;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mTimes)
    LinearLayout mTimes;
    @BindView(R.id.mTTT)
    LinearLayout mTTT;
    @BindView(R.id.mMon)
    LinearLayout mMon;
    @BindView(R.id.mFFF)
    LinearLayout mFFF;
    @BindView(R.id.mKhxx)
    TextView mKhxx;
    @BindView(R.id.mKehuxinxi)
    LinearLayout mKehuxinxi;
    /**
     * Whether the customer-info block mKehuxinxi is expanded. It starts true, is flipped by taps
     * on mKhxx, and only takes effect when setZhuangtais runs.
     */
    boolean seekhxin = true;
    @BindView(R.id.mDingdanXinxi)
    LinearLayout mDingdanXinxi;
    @BindView(R.id.mDdxx)
    TextView mDdxx;
    /**
     * Expanded flag for the order-info block mDingdanXinxi, toggled by mDdxx and applied by
     * setZhuangtais.
     */
    boolean seeddxin = true;
    @BindView(R.id.mXingchengXinxi)
    LinearLayout mXingchengXinxi;
    @BindView(R.id.mXcxx)
    TextView mXcxx;
    /**
     * Expanded flag for the trip-info block mXingchengXinxi, toggled by mXcxx and applied by
     * setZhuangtais.
     */
    boolean seexcxin = true;
    @BindView(R.id.nSc)
    NestedScrollView nSc;
    @BindView(R.id.mFyxx)
    TextView mFyxx;
    /**
     * Expanded flag for the fee-row container mMon, toggled by mFyxx and applied by setZhuangtais.
     */
    boolean seefyxin = true;
    @BindView(R.id.mYuanyin)
    TextView mYuanyin;
    @BindView(R.id.mJieTimeTitle)
    TextView mJieTimeTitle;
    @BindView(R.id.mLLeixing)
    LinearLayout mLLeixing;
    @BindView(R.id.mLYuanyin)
    LinearLayout mLYuanyin;
    @BindView(R.id.mBzxx)
    TextView mBzxx;
    /**
     * Expanded flag for the remarks block mBz, toggled by mBzxx and applied by setZhuangtais.
     */
    boolean seebz = true;
    @BindView(R.id.mBz)
    LinearLayout mBz;
    @BindView(R.id.mBeizhu)
    TextView mBeizhu;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the status bar goes back to dark mode even if
        // another screen changed it.
        StatusBarUtil.setDarkMode(this);
    }
    /**
     * Builds a new SimpleDateFormat with the default locale on each call. successview uses it with
     * "yyyy-MM-dd HH:mm:ss" to turn the first waiting record into epoch milliseconds. Text that
     * does not match the pattern throws ParseException to the caller.
     */
    public Date stringToDate(String dateStr, String formatStr) throws ParseException {
        SimpleDateFormat dd = new SimpleDateFormat(formatStr);
        return dd.parse(dateStr);
    }
    private void setDrawableLeft(TextView mt,int r){
        Drawable drawable1 = getResources().getDrawable(r);
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set to the
        // minimum size first; without this step the icon would have empty bounds.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        mt.setCompoundDrawables(drawable1,null,null,null);
    }
    /**
     * type is the mode code and oid the order id, both read from the intent extras in onCreate.
     * They hold -1 only before that read. A missing extra key reads as 0, because that is what
     * Bundle.getInt returns for an absent key.
     */
    int type = -1, oid = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        type = getIntent().getExtras().getInt("type");
        oid = getIntent().getExtras().getInt("id");

        // Order matters in this chain. Mode 22 hides mCall, and the config check below can show it
        // again. Modes 11, 33 and 44 then hide it once more, so for those modes the config flag
        // has no effect.
        if (type == 22) {
            mCall.setVisibility(View.GONE);
            mHejiLL.setVisibility(View.VISIBLE);
            mFFF.setVisibility(View.VISIBLE);
            mLicheng.setVisibility(View.VISIBLE);
        }
        if (Config.usekehudianhua){
            mCall.setVisibility(View.VISIBLE);
        }
        // Mode 11 is the only mode that shows mQiang, the button that calls qiang. It also hides
        // the times and fee blocks, the track icon and the distance label.
        if (type == 11) {
            mCall.setVisibility(View.GONE);
            mTTT.setVisibility(View.GONE);
            mFFF.setVisibility(View.GONE);
            mGuiji.setVisibility(View.GONE);
            setRightImageSrc(0);
            mQiang.setVisibility(View.VISIBLE);
            mLicheng.setVisibility(View.GONE);
        }
        if (type == 33) {
            mGuiji.setVisibility(View.GONE);
            setRightImageSrc(0);
            mCall.setVisibility(View.GONE);
            mFFF.setVisibility(View.GONE);
            mJieTime.setVisibility(View.GONE);
            mLicheng.setVisibility(View.GONE);
        }
        // Modes 33 and 44 apply the same hiding here. For mode 44, successview can later show mTTT
        // and mJieTime again when the reply carries a cancel time.
        if (type == 44) {
            mGuiji.setVisibility(View.GONE);
            setRightImageSrc(0);
            mFFF.setVisibility(View.GONE);
            mCall.setVisibility(View.GONE);
            mJieTime.setVisibility(View.GONE);
            mLicheng.setVisibility(View.GONE);
        }
        // Mode 55 leaves mCall alone, so the call button is visible only if Config.usekehudianhua
        // turned it on.
        if (type == 55) {
            mGuiji.setVisibility(View.GONE);
            setRightImageSrc(0);
            mFFF.setVisibility(View.GONE);
            mLicheng.setVisibility(View.GONE);
        }
        // The pull layout is configured before the first request, and getData then fills the
        // screen asynchronously through successview.
        setRefresh();
        ImageUtil.loadyh(this, "2131689783", mTouxiang);
        getData();
        mGuiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // st and ed are 0 until successview stores the service start and finish times, so
                // a tap before the reply arrives, or on an order with no times, does nothing.
                if (st != 0 && ed != 0)
                    GuijiActivity.open("" + oid, st, ed, km, qq);
            }
        });
        mQiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order id as text, because the jiedan request takes a String id.
                qiang("" + oid);
            }
        });
        mKhxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header only flips its own flag. setZhuangtais then redraws all five
                // sections from their flags.
                seekhxin = !seekhxin;
                setZhuangtais();
            }
        });
        mDdxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seeddxin = !seeddxin;
                setZhuangtais();
            }
        });
        mXcxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seexcxin = !seexcxin;
                setZhuangtais();
            }
        });
        mFyxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seefyxin = !seefyxin;
                setZhuangtais();
            }
        });
        mBzxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seebz = !seebz;
                setZhuangtais();
            }
        });
    }

    /**
     * Sets each section's visibility and arrow from its flag: expanded means VISIBLE with the
     * shangjiantou icon, collapsed means GONE with the xiajiantou icon. The five checks do not
     * depend on each other, so their order does not matter.
     */
    void setZhuangtais() {
        if (seebz) {
            mBz.setVisibility(View.VISIBLE);
            setDrawableRight(mBzxx, R.mipmap.shangjiantou);
        } else {
            mBz.setVisibility(View.GONE);
            setDrawableRight(mBzxx, R.mipmap.xiajiantou);

        }
        if (seeddxin) {
            mDingdanXinxi.setVisibility(View.VISIBLE);
            setDrawableRight(mDdxx, R.mipmap.shangjiantou);

        } else {
            mDingdanXinxi.setVisibility(View.GONE);
            setDrawableRight(mDdxx, R.mipmap.xiajiantou);
        }
        if (seekhxin) {
            mKehuxinxi.setVisibility(View.VISIBLE);
            setDrawableRight(mKhxx, R.mipmap.shangjiantou);
        } else {
            mKehuxinxi.setVisibility(View.GONE);
            setDrawableRight(mKhxx, R.mipmap.xiajiantou);
        }
        if (seexcxin) {
            mXingchengXinxi.setVisibility(View.VISIBLE);
            setDrawableRight(mXcxx, R.mipmap.shangjiantou);
        } else {
            mXingchengXinxi.setVisibility(View.GONE);
            setDrawableRight(mXcxx, R.mipmap.xiajiantou);
        }
        if (seefyxin) {
            mMon.setVisibility(View.VISIBLE);
            setDrawableRight(mFyxx, R.mipmap.shangjiantou);
        } else {
            mMon.setVisibility(View.GONE);
            setDrawableRight(mFyxx, R.mipmap.xiajiantou);
        }
    }

    /**
     * Holds the take-order result popup so the popup's own OK button can dismiss it. It is
     * assigned in qiang only after a successful response.
     */
    CustomPopWindow mCustomPopWindow;

    /**
     * Posts a jiedan request for the given id with the second argument "1". On a success flag it
     * plays sound 5, sends state 3 through DriverLocationManager, shows the result popup and, if
     * Tencent mode is on, updates the cache. On a failure flag it shows the server message as a
     * toast.
     */
    void qiang(String id) {
        EasyHttp.post(this)
                .api(new jiedan(id, "1"))
                .request(new HttpCallback<HttpData<jiedan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<jiedan.Bean> data) {
                        if (data.isSuccess()) {
                            SoundPlayUtils.play(5);
                            DriverLocationManager.getInstance().sendStateNetWork(3);
                            //弹出抢单结果的窗口
                            View contentView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.dlg_grap_status, null, false);
                            ImageView mOk = contentView.findViewById(R.id.mOk);
                            // This listener reads mCustomPopWindow only when tapped, by which
                            // point the assignment just below has run. It posts the
                            // "FINISH_ORDER_ACTIVITY" string on EventBus, closes the popup,
                            // finishes this screen and opens CurrentOrderActivity.
                            mOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                                    mCustomPopWindow.dissmiss();
                                    finish();
                                    CurrentOrderActivity.open();
                                }
                            });
                            // create() builds the popup and showAtLocation centres it over mAll,
                            // with the background dimmed to alpha 0.7.
                            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(OrderDetailActivity.this)
                                    .setView(contentView)
                                    .enableBackgroundDark(true)
                                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setBgDarkAlpha(0.7f)
                                    .create()
                                    .showAtLocation(mAll, Gravity.CENTER, 0, 0);//显示位置
                            // With Tencent mode on, the cached current state becomes "3" no matter
                            // which source label the order has.
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("3");
                                try {
                                    // Each level of the reply is null-checked in turn before the
                                    // source label is compared with "TX". A missing level simply
                                    // skips the binding instead of throwing.
                                    if (data != null && data.getData() != null && data.getData().getData() != null && data.getData().getData().getSouLabel() != null && !TextUtils.isEmpty(data.getData().getData().getSouLabel()) && data.getData().getData().getSouLabel().equals("TX")) {
                                        // id here is always "" + oid from the click handler, so
                                        // Integer.valueOf gets a decimal int string.
                                        UserCache.getInstance().bindTx(Integer.valueOf(id), true);
                                        // Posts an event built from the cached latitude,
                                        // longitude, address and current id, with "3" as the state
                                        // argument and the remaining arguments empty.
                                        EventBus.getDefault().post(new TencentEvent("发送点",
                                                UserCache.getInstance().getLat() + "",
                                                UserCache.getInstance().getLng() + "",
                                                UserCache.getInstance().getAddress(), "" + UserCache.getInstance().getDangqianId(), "3", "",
                                                "", "", "", ""));
                                    }
                                } catch (Exception e) {
                                    // Any exception thrown while binding or posting is shown as a
                                    // toast prefixed "TX:" instead of breaking the success
                                    // handling.
                                    ToastUtils.show("TX:" + e);
                                }
                            }

                        } else {
                            ToastUtils.show(data.getMsg());
                        }

                    }
                });
    }

    /**
     * Both pull-to-refresh and load-more are switched off here. As long as they stay off, the
     * listeners below are not triggered by pulling, and the screen loads its data only through the
     * getData call in onCreate.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(1000) closes the header after a one-second delay, whether or not
                // the new getData reply has arrived by then.
                mRefresh.finishRefresh(1000);
                //开始刷新操作
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //开始加载
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Posts the order id together with the cached latitude and longitude. Only a reply with a
     * success flag reaches successview, and any other reply leaves the screen as it is.
     */
    void getData() {
        EasyHttp.post(this)
                .api(new orderdetail("" + oid, UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<orderdetail.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<orderdetail.Bean> data) {
                        if (data.isSuccess()) {
                            orderdetail.Bean d = data.getData();
                            successview(d);
                        }
                    }
                });
    }

    /**
     * Fills every label from one reply. It also stores st, ed, km and qq for the track buttons and
     * appends waiting rows to mTimes and fee rows to mMon. Each call adds new rows without
     * removing the ones already there.
     */
    private void successview(final orderdetail.Bean data) {
        if (data != null && data.getUser() != null) {
            if (!TextUtils.isEmpty(data.getUser().getXingji())) {
                try {
                    // The star rating must parse as an int. For example "5" goes through
                    // intToChinese and gets "星级" appended. Text that is not a number is caught,
                    // and the label keeps its layout text.
                    mXingji.setText(StringUtil.intToChinese(Integer.parseInt(data.getUser().getXingji())) + "星级");
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(data.getUser().getNumber())) {
                mWan.setText(data.getUser().getNumber() + "");
            }
            try {
                mQu.setText(data.getUser().getXiao() + "");
            } catch (Exception e) {
            }
        }
        if (data != null && data.getInfor() != null) {
            String b = data.getInfor().getBeizhu();
            if (!TextUtils.isEmpty(b)) {
                mBeizhu.setText("" + b);
            } else {
                // An empty remark hides the remarks block here. setZhuangtais uses only seebz, so
                // toggling the header afterwards can show the block again.
                mBz.setVisibility(View.GONE);
            }
        }

        // A null user leaves both values null, which the masking branches below treat the same as
        // empty strings.
        String mo = data.getUser() == null ? null : data.getUser().getMobile();
        String kname = data.getUser() == null ? null : data.getUser().getKehu_name();
        // With masking on, a customer name different from the mobile is shown as it is. A name
        // equal to the mobile, or a missing name, shows only the last four digits: mobile
        // "12345678" becomes "尾号5678用户", and a mobile of four digits or fewer is shown whole.
        if (Config.useweihao) {
            if (TextUtils.isEmpty(mo)) {
                if (!TextUtils.isEmpty(kname)) {
                    mPhone.setText("" + kname);
                } else {
                    // With neither a mobile nor a name, the label shows the template text with
                    // nothing in the digit gap.
                    mPhone.setText("尾号  用户");
                }
            } else {
                if (!TextUtils.isEmpty(kname) && !TextUtils.isEmpty(mo)) {
                    if (kname.equals(mo)) {
                        if (mo.length() > 4) {
                            String mm = mo.substring(mo.length() - 4, mo.length());
                            mPhone.setText("尾号" + mm + "用户");
                        } else {
                            mPhone.setText("尾号" + mo + "用户");
                        }
                    } else {
                        mPhone.setText("" + kname);
                    }
                } else {
                    if (!TextUtils.isEmpty(kname)) {
                        mPhone.setText("" + kname);
                    } else {
                        if (mo.length() > 4) {
                            String mm = mo.substring(mo.length() - 4, mo.length());
                            mPhone.setText("尾号" + mm + "用户");
                        } else {
                            mPhone.setText("尾号" + mo + "用户");
                        }
                    }
                }
            }
        } else {
            // With masking off, the raw mobile is shown, or two spaces when it is empty.
            if (TextUtils.isEmpty(mo)) {
                mPhone.setText("  ");
            } else {
                mPhone.setText(mo);
            }
        }

        // A distance of "暂定" is shown as it is. Any other value gets a prefix and a unit: "12.5"
        // becomes "里程:12.5公里".
        if ("暂定".equals(data.getData().getJvli())) {
            mLicheng.setText(StringUtils.nonNullStr("暂定"));
        } else {
            mLicheng.setText(StringUtils.nonNullStr("里程:" + data.getData().getJvli() + "公里"));
        }
        mFaTime.setText("" + data.getData().getCreate_time());
        // st and ed are the raw service start and finish values. The total-time step below
        // subtracts them as seconds, and the track buttons check only that both are non-zero.
        st = data.getData().getFuwu_time();
        ed = data.getData().getOrder_finish();
        // A new-customer badge appears only when the user's xia value is 0 or 1. A null user, or
        // any other value, gets the returning-customer badge.
        if (data.getUser() != null && (data.getUser().getXia() == 1 || data.getUser().getXia() == 0)) {
            mType.setText("新客户");
            mType.setBackgroundResource(R.drawable.xinkehu);
        } else {
            mType.setText("老客户");
            mType.setBackgroundResource(R.drawable.laokehu);
        }
        // Mode 22 shows the actual start and end addresses, and every other mode shows the planned
        // ones. A null address shows as "待定".
        if (type == 22) {
            mStart.setText(StringUtils.nonNullStr(data.getData().getShijistart(), "待定"));
            mEnd.setText(StringUtils.nonNullStr(data.getData().getShijiend(), "待定"));

        } else {
            mStart.setText(StringUtils.nonNullStr(data.getData().getStart(), "待定"));
            mEnd.setText(StringUtils.nonNullStr(data.getData().getEnd(), "待定"));
        }
        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mobile is read again when the call icon is tapped, from the bean this reply
                // captured. A null user is turned into a non-null string before dialling.
                AppUtils.callPhoneKehu(OrderDetailActivity.this, StringUtils.nonNullStr(data.getUser() == null ? null : data.getUser().getMobile()));
            }
        });

        String laiy = "";
        // An empty source or the literal text "null" counts as "其他". Codes "1" through "7" map to
        // fixed labels, and any other code falls to "其他".
        if (TextUtils.isEmpty(data.getData().getFrom()) || data.getData().getFrom().equals("null")) {
            laiy = "其他";
        } else {
            switch (data.getData().getFrom()) {
                case "1":
                    laiy = "公众号";
                    break;
                case "2":
                    laiy = "小程序";
                    break;
                case "3":
                    laiy = "电话";
                    break;
                case "4":
                    laiy = "报单";
                    break;
                case "5":
                    laiy = "代叫";
                    break;
                case "6":
                    laiy = "追单";
                    break;
                case "7":
                    laiy = "转单";
                    break;
                default:
                    laiy = "其他";
                    break;
            }
        }
        // Every "其他" result is replaced by the free-text froms field. If froms is null, "" + null
        // gives "null", which the next check clears. For example, from "9" with a null froms
        // leaves the label empty.
        if (!TextUtils.isEmpty(laiy) && laiy.equals("其他")) {
            laiy = "" + data.getData().getFroms();
        }
        if (TextUtils.isEmpty(laiy) || laiy.equals("null"))
            laiy = "";
        mLaiyuan.setText("" + laiy);
        String bh = "" + data.getData().getOrder_id();
        mBianhao.setText("" + bh);

        try {
            // km passed to the track screen is "0" for a null, "暂定" or "待定" distance; otherwise it
            // is the raw distance string. qq takes the order money, and a failure in either
            // assignment keeps the previous values.
            km = (data.getData().getJvli() == null || data.getData().getJvli().equals("暂定") || data.getData().getJvli().equals("待定")) ? "0" : data.getData().getJvli();
            qq = data.getData().getMoney();
        } catch (Exception e) {

        }
        // The accept-time label and the waiting rows are built only when the order has a creation
        // time. Without one, the whole times block mTTT is hidden.
        if (data.getData().getCreate_time() != null && data.getData().getCreate_time().length() > 0) {
            //设置接单时间
            mJieTimeTitle.setText("接单时间：");
            // jie_time is in seconds, so it is multiplied by 1000 with a long literal to get
            // milliseconds before formatting, which also keeps the product from overflowing int.
            mJieTime.setText("" + getDateToString(data.getData().getJie_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
            if (data.getDengdai() != null && data.getDengdai().size() != 0) {
                mTimes.setVisibility(View.VISIBLE);
            } else {
                mTimes.setVisibility(View.GONE);
            }
            // time will hold the first waiting record's time in epoch milliseconds. It stays 0 if
            // that record fails to parse, and the later rows use 0 to choose their label.
            long time = 0;
            for (int i = 0; data.getDengdai() != null && i < data.getDengdai().size(); i++) {
                // The first record is always labelled "开始等待：". When it is also the last record,
                // its bottom margin is cleared so the list ends without a gap.
                if (i == 0) {
                    View moneyView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.times, null);
                    TextView mdeng = moneyView.findViewById(R.id.tv);
                    TextView mtv1 = moneyView.findViewById(R.id.tv1);
                    mdeng.setText("开始等待：");
                    mtv1.setText("" + data.getDengdai().get(i).getCreate_time());
                    if (i == data.getDengdai().size() - 1) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mtv1.getLayoutParams(); //取控件textView当前的布局参数
                        linearParams.bottomMargin = 0;
                        mtv1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                    }
                    try {
                        time = stringToDate(data.getDengdai().get(i).getCreate_time(), "yyyy-MM-dd HH:mm:ss").getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mTimes.addView(moneyView);
                } else {
                    try {
                        // A later row's label depends on its index parity and on whether waiting
                        // began before the service start. For example, with time 1000 ms and
                        // fuwu_time 2 (2000 ms), even rows read "暂停等待：" and odd rows "继续等待：". With
                        // time 0 or at or after 2000 ms, the two labels swap.
                        if (i % 2 == 0) {
                            View moneyView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.times, null);
                            TextView mdeng = moneyView.findViewById(R.id.tv);
                            TextView mtv1 = moneyView.findViewById(R.id.tv1);
                            if (time < data.getData().getFuwu_time() * 1000L && time != 0) {
                                mdeng.setText("暂停等待：");
                                mtv1.setText("" + data.getDengdai().get(i).getCreate_time());

                            } else {
                                mdeng.setText("继续等待：");
                                mtv1.setText("" + data.getDengdai().get(i).getCreate_time());
                            }
                            if (i == data.getDengdai().size() - 1) {
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mtv1.getLayoutParams(); //取控件textView当前的布局参数
                                linearParams.bottomMargin = 0;
                                mtv1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                            }
                            mTimes.addView(moneyView);
                        } else {
                            // In this branch the variable names are swapped: mdeng holds tv1 and
                            // mtv1 holds tv. The label still goes into tv and the time into tv1,
                            // just as in the other rows.
                            View moneyView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.times, null);
                            TextView mdeng = moneyView.findViewById(R.id.tv1);
                            TextView mtv1 = moneyView.findViewById(R.id.tv);
                            if (time < data.getData().getFuwu_time() * 1000L && time != 0) {
                                mtv1.setText("继续等待：");
                                mdeng.setText("" + data.getDengdai().get(i).getCreate_time());

                            } else {
                                mtv1.setText("暂停等待：");
                                mdeng.setText("" + data.getDengdai().get(i).getCreate_time());
                            }
                            if (i == data.getDengdai().size() - 1) {
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mdeng.getLayoutParams(); //取控件textView当前的布局参数
                                linearParams.bottomMargin = 0;
                                mdeng.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                            }
                            mTimes.addView(moneyView);
                        }
                    } catch (Exception e) {
                        // If building a row throws, the row is rebuilt with fixed labels: even
                        // indices get "继续等待：" and odd indices "暂停等待：", whatever the time
                        // comparison would have given.
                        if (i % 2 == 0) {
                            View moneyView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.times, null);
                            TextView mtv1 = moneyView.findViewById(R.id.tv1);
                            TextView mdeng = moneyView.findViewById(R.id.tv);
                            mdeng.setText("继续等待：");
                            mtv1.setText("" + data.getDengdai().get(i).getCreate_time());
                            if (i == data.getDengdai().size() - 1) {
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mtv1.getLayoutParams(); //取控件textView当前的布局参数
                                linearParams.bottomMargin = 0;
                                mtv1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                            }
                            mTimes.addView(moneyView);
                        } else {
                            View moneyView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.times, null);
                            TextView mtv1 = moneyView.findViewById(R.id.tv1);
                            TextView mdeng = moneyView.findViewById(R.id.tv);
                            mdeng.setText("暂停等待：");
                            mtv1.setText("" + data.getDengdai().get(i).getCreate_time());
                            if (i == data.getDengdai().size() - 1) {
                                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mtv1.getLayoutParams(); //取控件textView当前的布局参数
                                linearParams.bottomMargin = 0;
                                mtv1.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                            }
                            mTimes.addView(moneyView);
                        }

                    }
                }
            }
        } else {
            mTTT.setVisibility(View.GONE);
        }
        // For mode 44, a cancel time above 0 reuses the times block. The title becomes the cancel
        // label, and the cancel time and the reason row are shown.
        if (type == 44) {
            if (data.getInfor() != null && !data.getInfor().equals("null") && data.getInfor().getQuxiao_time() > 0) {
                mTTT.setVisibility(View.VISIBLE);
                mJieTimeTitle.setText("取消时间：");
                // quxiao_time is in seconds and is multiplied by 1000 for Date. Here the formatter
                // is created inline, not through getDateToString.
                mJieTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(data.getInfor().getQuxiao_time() * 1000L)));
                mYuanyin.setText("" + data.getInfor().getLiyou());
                mYuanyin.setVisibility(View.VISIBLE);
                mLYuanyin.setVisibility(View.VISIBLE);
                mJieTime.setVisibility(View.VISIBLE);

            }
        }
        try {
            //计算合计时间
            long T = data.getData().getOrder_finish() - data.getData().getFuwu_time();
            long h = T / 3600;
            long m = (T % 3600) / 60;
            long s = T % 60;
            String hms = String.format("%02d:%02d:%02d", h, m, s);
            mHejiTime.setText("" + hms);
        } catch (Exception e) {

        }

        try {
            //计算行驶时间
            long T = Long.parseLong(data.getData().getTimelength());
            long h = T / 3600;
            long m = (T % 3600) / 60;
            long s = T % 60;
            String hms = String.format("%02d:%02d:%02d", h, m, s);
            mXsTime.setText("" + hms);
        } catch (Exception e) {

        }
        // The fee-type row appears only when shoufei is non-null, and an empty string still counts
        // as present.
        if (data.getData() != null && data.getData().getShoufei() != null) {
            String msg = data.getData().getShoufei();
            mLeixing.setText("" + data.getData().getShoufei());
            mLeixing.setVisibility(View.VISIBLE);
            mLLeixing.setVisibility(View.VISIBLE);
        } else {
            mLeixing.setVisibility(View.GONE);
            mLLeixing.setVisibility(View.GONE);
        }
        mLeixing.setTextColor(Color.RED);
        mLaiyuan.setTextColor(Color.RED);
        // getMoney is concatenated onto "", so a null amount shows as the text "null".
        mFeiyong.setText("" + data.getData().getMoney());
        List<orderdetail.Bean.OrderListBean> c = data.getMing();
        if (c != null && !c.isEmpty()) {
            for (int i = 0; i < c.size(); i++) {
                // Removes neighbouring entries that share a name, keeping the last of each run.
                // After a removal, i-- makes the loop check the same index again against its new
                // neighbour. For example, names [A, A, B] become [A, B]. Names that repeat without
                // being next to each other are all kept.
                if (c.size() > 1) {
                    if (i >= 0 && i < c.size() - 1) {
                        if (c.get(i).getName().equals(c.get(i + 1).getName())) {
                            c.remove(i);
                            i--;
                        }
                    } else if (i == c.size() - 1) {
                        if (c.get(i).getName().equals(c.get(i - 1).getName())) {
                            c.remove(i);
                        }
                    }
                }
            }
            // Each remaining fee entry becomes one inflated moneys row, with its name on the left
            // and the amount on the right, appended to mMon.
            for (int i = 0; i < c.size(); i++) {
                final orderdetail.Bean.OrderListBean data1 = c.get(i);
                View moneyView = LayoutInflater.from(this).inflate(R.layout.moneys, null);
                TextView mv0 = moneyView.findViewById(R.id.tv0);
                TextView mv1 = moneyView.findViewById(R.id.tv1);
                mv0.setText(data1.getName());
                mv1.setText(data1.getMoney());
                mMon.addView(moneyView);
            }

        }

    }

    /**
     * The single entry point for this screen. The id becomes oid, and type selects which sections
     * onCreate shows, with the values 11, 22, 33, 44 and 55 handled there.
     */
    public static void open(int id, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, OrderDetailActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_orderdetail;
    }

    /**
     * Shared between successview, which sets them, and the two track buttons, which pass them to
     * GuijiActivity.open. st and ed must both be non-zero before a button opens it.
     */
    long st = 0, ed = 0;
    String km = "", qq = "";

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so the header title, right text,
        // icon and click handlers are set again each time.
        setTitle("订单详情");
        setRight("");
        // Only mode 22 shows the track icon in the header. Its tap handler uses the same st and ed
        // check as mGuiji in onCreate.
        if (getIntent().getExtras().getInt("type") == 22) {
            setRightImageSrc(R.mipmap.xingshiguiji1);
        } else {
            setRightImageSrc(0);
        }
        setRightSrcClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (st != 0 && ed != 0)
                    GuijiActivity.open("" + oid, st, ed, km, qq);
            }
        });
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left header icon just closes this screen.
                finish();
            }
        });
        // The right text is set to empty above, and its click handler does nothing.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
