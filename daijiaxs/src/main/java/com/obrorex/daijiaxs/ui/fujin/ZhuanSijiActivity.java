/*
 * Lists drivers near a point and transfers the current order to the driver the user picks.
 * onCreate reads the lat and lng extras as text, sets up refresh and the adapter, then fetches; an
 * empty coordinate falls back to the UserCache location. Only rows with xianshi 1 and state "1"
 * are kept in list, which convert reads by position. Tapping a row's mCall1 button runs transfer,
 * which on code "200" updates DriverLocationManager and shows a success dialog whose confirm sets
 * RESULT_OK and closes the screen; tapping the row body opens SijiDetailActivity.
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.fujinsiji;
import com.obrorex.daijiaxs.hao.http.api.zhuan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.obrorex.daijiaxs.hao.view.ScrollLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 转单
 * 列出附近空闲司机,选择司机后将订单转给该司机
 */
public final class ZhuanSijiActivity extends BaseActivity {

    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    private CommonRecyclerAdapter recyclerAdapter;

    /**
     * Text form of the "lat" extra, or "" when it is absent; open stores a double, so 31.5 arrives
     * here as "31.5".
     */
    String lat = "";
    String lng = "";
    List<fujinsiji.Bean.DataBean> list = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhuanfjsj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // get() returns null for a missing key, which becomes "", whereas getDouble would return
        // 0.0; the empty text is what makes getAllDriverOnline fall back to UserCache.
        Object la = getIntent().getExtras().get("lat");
        Object ln = getIntent().getExtras().get("lng");
        lat = la == null ? "" : la.toString();
        lng = ln == null ? "" : ln.toString();
        setRefresh();
        // setRecycle must run before getAllDriverOnline, because the reply handlers call
        // recyclerAdapter.notifyDataSetChanged.
        setRecycle();
        getAllDriverOnline();
    }

    /**
     * 订单转单
     */
    private void transfer(String driverId) {
        // Posts zhuan with the order id read again from the intent and the chosen driver id, then
        // reads the raw reply as JSON; code "200" runs the transfer steps below and any other code
        // toasts msg.
        EasyHttp.post(this).api(new zhuan("" + getIntent().getExtras().getString("oid"), driverId)).request(new HttpCallback<String>(ZhuanSijiActivity.this) {
            @Override
            public void onSucceed(String data) {
                // Any JSON error, such as a missing code or msg or an inner data value that is not
                // JSON, is swallowed; the steps after the failing one are skipped and nothing is
                // shown.
                try {
                    JSONObject json = new JSONObject(data);
                    String code = json.getString("code");
                    String msg = json.getString("msg");
                    if (code.equals("200")) {
                        // The LuyinEvent is posted only when Config.isluyin or Shuju.useluyin is
                        // set; the other steps run either way.
                        if (Config.isluyin || Shuju.useluyin) {
                            EventBus.getDefault().post(new LuyinEvent(22));
                        }
                        DriverLocationManager.getInstance().sendStateNetWork(1);
                        // The data value is read as a string and parsed again, so it works whether
                        // it arrives as a nested object or as JSON text; its own data field
                        // supplies ids for start.
                        String streams = json.getString("data");
                        JSONObject jsonStream = new JSONObject(streams);
                        String ids = jsonStream.getString("data");
                        DriverLocationManager.getInstance().start(ids, 9);


                        // The dialog is shown here, but removeOrderToList0 below runs as soon as
                        // showTransferSuccessView returns, not from the confirm callback.
                        showSuccessView();


                        // 清除
                        DriverLocationManager.getInstance().removeOrderToList0();

                    } else {
                        ToastUtils.show(msg);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed request only shows the exception message as a toast; the driver list is
                // left unchanged.
                ToastUtils.show(e.getMessage());
            }
        });
    }

    /**
     * The confirm callback dismisses the dialog, toasts, returns RESULT_OK with extra tag 1 to a
     * caller that started this screen for a result, finishes, and after that calls
     * Hao.updateContent.
     */
    private void showSuccessView() {
        DialogUi ui = new DialogUi(ZhuanSijiActivity.this);
        ui.showTransferSuccessView(() -> {
            ui.dismiss();
            ToastUtils.show("转单成功");
            Intent intent = new Intent();
            intent.putExtra("tag", 1);
            setResult(RESULT_OK, intent);
            finish();
            Hao.updateContent("hao", 1, Hao.biaoti("转单了"), true);
        });
    }

    private void setRefresh() {
        final SmartRefreshLayout view = mRefresh;
        view.setEnableRefresh(true);
        view.setEnableLoadMore(false);
        view.setEnableHeaderTranslationContent(false);
        view.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // The header closes after one second whether or not the request has returned.
            mRefresh.finishRefresh(1000);
            getAllDriverOnline();
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            mRefresh.finishLoadMore(1000);
        });
    }

    /**
     * Sends lat and lng, or the UserCache coordinates when a field is empty. A successful reply
     * with rows rebuilds list from shown, free drivers only, so list can end up empty even when
     * the server sent rows; an empty reply or a failure clears it, and a reply that is not
     * isSuccess leaves the old rows.
     */
    private void getAllDriverOnline() {
        EasyHttp.post(ZhuanSijiActivity.this)
                .api(new fujinsiji(TextUtils.isEmpty(lat) ? UserCache.getInstance().getLat() + "" : lat + "",
                        TextUtils.isEmpty(lng) ? UserCache.getInstance().getLng() + "" : lng + ""))
                .request(new HttpCallback<HttpData<fujinsiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<fujinsiji.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null && !data.getData().getData().isEmpty()) {// 有司机
                                list.clear();
                                for (int i = 0; i < data.getData().getData().size(); i++) {
                                    fujinsiji.Bean.DataBean bean = data.getData().getData().get(i);
                                    // A row is kept only when xianshi is 1 and state parses to 1;
                                    // a row with state "2" or xianshi 0 is dropped.
                                    if (bean.getXianshi() == 1 && Integer.parseInt(bean.getState()) == 1) {// 显示 + 空闲
                                        list.add(bean);
                                    }
                                }
                                recyclerAdapter.notifyDataSetChanged();
                            } else {// 暂无司机
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        list.clear();
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setRecycle() {
        // Row adapter over list with layout zhuanfujinsiji; the row view fields are reassigned on
        // every convert, so they only hold the row being bound.
        recyclerAdapter = new CommonRecyclerAdapter(ZhuanSijiActivity.this, list, R.layout.zhuanfujinsiji) {
            private RelativeLayout mBack;
            private ImageView mCall1;
            private CircleImageView mImage;
            private ImageView mImg;
            private TextView mJlJd;
            private TextView mJvli;
            private TextView mName;
            private TextView mPingfen;
            private LinearLayout mTop;
            private LinearLayout mYou;

            @Override
            public void convert(ViewHolder holder, Object model, int position) {
                mTop = (LinearLayout) holder.getView(R.id.mTop);
                mYou = (LinearLayout) holder.getView(R.id.mYou);
                mBack = (RelativeLayout) holder.getView(R.id.mBack);
                mJlJd = (TextView) holder.getView(R.id.mJlJd);
                mPingfen = (TextView) holder.getView(R.id.mPingfen);
                mCall1 = (ImageView) holder.getView(R.id.mCall1);
                mJvli = (TextView) holder.getView(R.id.mJvli);
                mName = (TextView) holder.getView(R.id.mName);
                mImage = (CircleImageView) holder.getView(R.id.mImage);
                mImg = (ImageView) holder.getView(R.id.mImg);

                //头像
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_logo)
                        .fallback(R.mipmap.ic_logo)
                        .error(R.mipmap.ic_logo);
                // A head path starting with Config IMGHTTP is loaded as is; any other path gets
                // Config.IMGYuming() in front.
                if (list.get(position).getHead().startsWith(Config.getInstance().IMGHTTP)) {
                    ImageUtil.loadsj(ZhuanSijiActivity.this, "" + list.get(position).getHead(), mImage);
                } else {
                    String headUrl = Config.IMGYuming() + list.get(position).getHead();
                    ImageUtil.loadsj(ZhuanSijiActivity.this, "" + headUrl, mImage);
                }
                // Holds the same name text that mName shows, but without the "" + conversion, for
                // the length check further down.
                String shownName = "";
                // 昵称
                if (TextUtils.isEmpty(list.get(position).getNicheng())) {
                    mName.setText("" + list.get(position).getName());
                    shownName = list.get(position).getName();
                } else {
                    mName.setText("" + list.get(position).getNicheng());
                    shownName = list.get(position).getNicheng();
                }
                // 距离
                mJvli.setText(list.get(position).getJvni() + "公里");


                // In this screen mCall1 starts the transfer, not a phone call; when
                // DriverLocationManager.lianjie() is false it only shows a toast and returns
                // before any request.
                mCall1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 长链接断开时不能转单
                        if (!DriverLocationManager.getInstance().lianjie()) {
                            ToastUtils.show("长链接已断开正在重连...请重试");
                            return;
                        }
                        // 这里是转单
                        transfer("" + list.get(position).getUid());
                    }
                });
                String sta=list.get(position).getState();
                // "1" maps to the free icon, "2" through "5" to the busy icon, and any other value
                // to the offline icon; after the fetch filter only "1" normally reaches this
                // switch.
                switch (sta) {
                    case "1":// 空闲
                        mImg.setImageResource(R.mipmap.fjxian);
                        break;
                    case "2":
                        mImg.setImageResource(R.mipmap.fjmang);
                        break;
                    case "3":
                        mImg.setImageResource(R.mipmap.fjmang);
                        break;
                    case "4":
                        mImg.setImageResource(R.mipmap.fjmang);
                        break;
                    case "5":
                        mImg.setImageResource(R.mipmap.fjmang);
                        break;
                    default: // 其他是离线
                        mImg.setImageResource(R.mipmap.fjli);
                        break;
                }


                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the row body opens the driver detail screen for that row's uid.
                        SijiDetailActivity.open("" + list.get(position).getUid());
                    }
                });

                // 名字过长时改为竖排
                if (shownName.length() > 8) {
                    // A name longer than eight characters, for example nine, puts mYou under the
                    // name with a 10 px top margin; eight or fewer keep them side by side with an
                    // 8 px left margin. Both branches set new params, so a recycled row drops its
                    // old layout.
                    mTop.setOrientation(LinearLayout.VERTICAL);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 10, 0, 0);
                    params.gravity = Gravity.CENTER;
                    mYou.setLayoutParams(params);
                } else {
                    mTop.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(8, 0, 0, 0);
                    params.gravity = Gravity.CENTER;
                    mYou.setLayoutParams(params);
                }

                // 驾龄 + 总接单
                String gnum = "0";
                // The order count stays "0" when ordernum is empty, null or the literal "null".
                if (!TextUtils.isEmpty(list.get(position).getOrdernum()) && !list.get(position).getOrdernum().equals("null")) {
                    gnum = list.get(position).getOrdernum();
                }
                String jiaL = "0";
                if (!TextUtils.isEmpty(list.get(position).getJialing()) && !list.get(position).getJialing().equals("null")) {
                    String jialing = list.get(position).getJialing();
                    try {
                        // Rounds driving years up: "3.2" gives 4; text that does not parse leaves
                        // "0".
                        jiaL = "" + (int) Math.ceil(Double.parseDouble(jialing));// 向上取整
                    } catch (Exception e) {
                    }
                }
                // The line is hidden only when jialing is null or empty; the literal "null" still
                // shows it with 0 years, e.g. "驾龄 0年 | 总接单 12单".
                if (TextUtils.isEmpty(list.get(position).getJialing())) {
                    mJlJd.setVisibility(View.GONE);
                } else {
                    mJlJd.setVisibility(View.VISIBLE);
                    mJlJd.setText("驾龄 " + jiaL + "年 | 总接单 " + gnum + "单");
                }

            }
        };
        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(ZhuanSijiActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Joins the uids of rows whose isSele is true with commas and drops the trailing comma:
     * selected uids 5 and 8 give "5,8", and no selection gives "". Only rows that passed the fetch
     * filter are in list.
     */
    public String ids() {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSele()) {
                ids += list.get(i).getUid() + ",";
            }
        }
        if (ids.endsWith(",")) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    /**
     * Stores oid and both coordinates as extras; onCreate turns lat and lng into text, and
     * transfer reads oid from the intent each time.
     */
    public static void open(String oid, double riderLatitude, double riderLongitude) {
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putDouble("lat", riderLatitude);
        bundle.putDouble("lng", riderLongitude);
        ActivityUtils.startActivity(bundle, ZhuanSijiActivity.class);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the title, the empty right text and the handlers are set again
        // each time; the left image finishes the activity.
        setTitle("转单");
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
