/*
 * Shows the driver a list of open orders near the cached location, where each row can open its
 * details or be grabbed at once. getData posts the hall query and fills the shared list that the
 * adapter built in setRecycle reads by position. qiang posts a grab for one order id; on success
 * it reports the new state, shows a confirmation popup and then moves on to the current-order
 * screen. setRecycle must run before getData because the response callback calls
 * notifyDataSetChanged on the adapter. The screen subscribes to EventBus from onCreate to
 * onDestroy and closes when "FINISH_ORDER_ACTIVITY" is posted.
 */
package com.obrorex.daijiaxs.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.event.TencentEvent;
import com.obrorex.daijiaxs.hao.http.api.daiqiang;
import com.obrorex.daijiaxs.hao.http.api.jiedan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class DatingActivity extends BaseActivity {

    /**
     * DatingActivity_ViewBinding assigns these three views by id, so they are null until that
     * binding has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    /**
     * The adapter gets this same list object, so rows change by mutating it and calling
     * notifyDataSetChanged; getData clears it only when page is 1.
     */
    List<daiqiang.Bean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Refresh sets this to 1 and load more increments it, but it only decides whether a response
     * replaces the list or is appended to it.
     */
    private int page = 1;
    /**
     * Holds the popup from the latest successful grab so the OK button in that popup can dismiss
     * it.
     */
    CustomPopWindow mCustomPopWindow;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_dating;
    }

    /**
     * Clears the list, builds the adapter and the refresh layout, requests the first load and then
     * subscribes to the bus. onResume requests again right after, so a first launch sends two hall
     * requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();

        setRecycle();
        setRefresh();
        getData();
        EventBus.getDefault().register(this);


    }

    private void setRecycle() {
        // Each convert call rebinds one recycled row from list.get(position).
        recyclerAdapter = new CommonRecyclerAdapter<daiqiang.Bean>(DatingActivity.this, list, R.layout.item_dating) {
            // These fields belong to the adapter, not to a row. Every convert call overwrites
            // them, so they only hold the current row's views during that call.
            private TextView mJuli;
            private ImageView mLeixing;
            private LinearLayout mYy;
            private TextView mYuyueTime;
            private TextView mTime;
            private TextView mStart;
            private TextView mEnd;
            private TextView mLicheng;
            private ImageView mQiang;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, final daiqiang.Bean beans, final int position) {

                mJuli = holder.getView(R.id.mJuli);
                mLeixing = holder.getView(R.id.mLeixing);
                mYuyueTime = holder.getView(R.id.mYuyueTime);
                mTime = holder.getView(R.id.mTime);
                mStart = holder.getView(R.id.mStart);
                mEnd = holder.getView(R.id.mEnd);
                mLicheng = holder.getView(R.id.mLicheng);
                mQiang = holder.getView(R.id.mQiang);
                mYy = holder.getView(R.id.mYy);
                mBack = holder.getView(R.id.mBack);

                // The departure time picks the row type. Null shows no type icon. Empty shows the
                // immediate icon. "0" also writes 立即出发. Any other value is read as a booking time.
                if (list.get(position).getChufa_time() != null) {
                    if (TextUtils.isEmpty(list.get(position).getChufa_time())) {
                        mLeixing.setImageResource(R.mipmap.jishidan);
                        mYy.setVisibility(View.GONE);
                        mLeixing.setVisibility(View.VISIBLE);
                    } else if (list.get(position).getChufa_time().equals("0")) {
                        // 0 立即出发
                        mLeixing.setImageResource(R.mipmap.jishidan);
                        mYuyueTime.setText("立即出发");
                        mYy.setVisibility(View.GONE);
                        mLeixing.setVisibility(View.VISIBLE);
                    } else {
                        //可能是时间戳
                        mYy.setVisibility(View.VISIBLE);
                        mLeixing.setVisibility(View.GONE);
                        mLeixing.setImageResource(R.mipmap.yuyuedam);
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                            // The value is read as seconds and scaled to milliseconds. For
                            // example, "90" becomes 90000 ms after the epoch and is shown as
                            // hour:minute in the device time zone.
                            long time = Long.parseLong(list.get(position).getChufa_time()) * 1000;
                            final String date = simpleDateFormat.format(new Date(time));
                            mYuyueTime.setText("" + date);
                        } catch (Exception e) {
                            // Text that is not a whole number, such as "明天", makes parseLong
                            // throw, so the raw value is shown unchanged.
                            mYuyueTime.setText("" + list.get(position).getChufa_time());
                        }
                    }
                } else {
                    // Resource id 0 clears whatever image this recycled row was showing before.
                    mLeixing.setImageResource(0);
                    mYy.setVisibility(View.GONE);
                }


                // Distance gets the 千米 suffix, and the create time is shown as the server sent it.
                mJuli.setText(list.get(position).getJvni() + "千米");
                mTime.setText("" + list.get(position).getCreate_time());


                // Both click listeners read list at click time through the captured position, so
                // they act on whatever item sits at that index when tapped.
                mBack.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the order id and the distance, both passed
                        // as strings.
                        QiangDetailActivity.open("" + list.get(position).getId(), "" + list.get(position).getJvni());
                    }
                });


                mQiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Grabs the order straight from the row without opening its details.
                        qiang("" + list.get(position).getId());
                    }
                });


                // "暂定" shows "--"; any other value is wrapped, so "12.5" becomes 约12.5km. equals
                // is called on getJvli, so it has to be non-null here.
                if (list.get(position).getJvli().equals("暂定")) {
                    mLicheng.setText("--");
                } else {
                    mLicheng.setText("约" + list.get(position).getJvli() + "km");
                }


                mStart.setText(StringUtils.nonNullStr(list.get(position).getStart(), "待定"));
                mEnd.setText(StringUtils.nonNullStr(list.get(position).getEnd(), "待定"));

            }
        };

        // Default LinearLayoutManager gives a vertical list.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);


    }

    /**
     * Configures the refresh layout. Load more is switched off here, and pull-down refresh
     * restarts from page 1.
     */
    private void setRefresh() {
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        // 设置主题颜色（前两个的颜色值参考）
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 结束刷新（才能再次刷新）
                mRefresh.finishRefresh(1000);
                // Resetting page before the request makes the response replace the list rather
                // than append to it.
                page = 1;
                getData();

            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // Incrementing page makes the next response append to the existing rows.
                page++;
                getData();

            }
        });
    }

    /**
     * Receives every String posted on the bus. Only "FINISH_ORDER_ACTIVITY" closes the screen;
     * every other message is ignored.
     */
    @Subscribe
    public void cancelOrder(String messages) {
        if (messages.equals("FINISH_ORDER_ACTIVITY")) {
            finish();
        }
    }

    /**
     * Sends the literal "1" with the cached latitude and longitude. page is not part of the
     * request; it only controls whether the list is cleared before the result is added.
     */
    void getData() {
        EasyHttp.post(this).api(new daiqiang("1", UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<List<daiqiang.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<daiqiang.Bean>> data) {
                        // An unsuccessful response leaves the list and the screen as they were,
                        // with no toast.
                        if (data.isSuccess()) {
                            if (page == 1) {
                                list.clear();
                            }
                            // A null payload toasts the empty message; on page 1 the list was
                            // already cleared, so the list redraws empty.
                            if (data.getData() == null) {
                                ToastUtils.show("大厅暂无订单");
                            } else {
                                List<daiqiang.Bean> list11 = data.getData();
                                list.addAll(list11);
                                // An empty result appended to an empty list, such as 0 orders on
                                // page 1, also shows the empty toast.
                                if (list == null || list.size() < 1) {
                                    ToastUtils.show("大厅暂无订单");
                                }
                            }
                            // Redraws after every successful response, including the empty cases.
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Posts a grab for this order id with the literal "1" as the second argument; a failed grab
     * only toasts the server message.
     */
    void qiang(String id) {
        EasyHttp.post(this).api(new jiedan(id, "1"))
                .request(new HttpCallback<HttpData<jiedan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<jiedan.Bean> data) {
                        if (data.isSuccess()) {
                            SoundPlayUtils.play(5);
                            // The driver state is reported as soon as the grab succeeds, before OK
                            // is pressed.
                            DriverLocationManager.getInstance().sendStateNetWork(3);
                            // The dialog view is inflated without a parent. The builder wraps it
                            // in a full-width popup centred over mAll, with the background dimmed
                            // to 0.7.
                            View contentView = LayoutInflater.from(DatingActivity.this).inflate(R.layout.dlg_grap_status, null, false);
                            ImageView mOk = contentView.findViewById(R.id.mOk);
                            mOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // OK dismisses the popup, closes this screen and opens the
                                    // current-order screen.
                                    if (mCustomPopWindow != null) {
                                        mCustomPopWindow.dissmiss();
                                    }
                                    finish();
                                    CurrentOrderActivity.open();
                                }
                            });
                            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(DatingActivity.this)
                                    .setView(contentView)
                                    .enableBackgroundDark(true)
                                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setBgDarkAlpha(0.7f)
                                    .create()
                                    .showAtLocation(mAll, Gravity.CENTER, 0, 0);


                            // When Config.useTencentChuxing is set, the cached current state
                            // becomes "3". An order whose source label is exactly "TX" is then
                            // bound by its numeric id and announced with a TencentEvent carrying
                            // the cached location, address and current id.
                            if (Config.useTencentChuxing) {
                                UserCache.getInstance().setCurrState("3");
                                if (data != null) {
                                    try {
                                        if (data.getData() != null && data.getData().getData() != null) {
                                            if (data.getData().getData().getSouLabel() != null && !TextUtils.isEmpty(data.getData().getData().getSouLabel())) {
                                                if (data.getData().getData().getSouLabel().equals("TX")) {
                                                    // Integer.valueOf throws for an id such as "A12";
                                                    // the catch below turns that into a "TX:" toast so
                                                    // the callback goes on.
                                                    UserCache.getInstance().bindTx(Integer.valueOf(id), true);
                                                    EventBus.getDefault().post(new TencentEvent("发送点", "" + UserCache.getInstance().getLat(), "" + UserCache.getInstance().getLng(), UserCache.getInstance().getAddress(), "" + UserCache.getInstance().getDangqianId(), "3", "", "", "", "", ""));
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        ToastUtils.show("TX:" + e);
                                    }
                                }
                            }


                            // Errors from Hao.updateContent are swallowed, so they cannot stop the
                            // rest of the success path.
                            try {
                                Hao.updateContent("dan", 1, Hao.biaotiwz(id + "大厅接单OK"), true);
                            } catch (Exception e) {
                            }


                            SoundPlayUtils.play(5);
                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Reloads every time the screen comes back. page is not reset here, so the result is
        // appended unless page is already 1.
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate so the bus
        // no longer delivers to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void open() {
        // Starts the screen with an empty extras bundle.
        ActivityUtils.startActivity(new Bundle(), DatingActivity.class);
    }

    @Override
    protected void onStart() {
        // Title, right text and the back handler are set again on every start; the back image just
        // finishes the screen.
        super.onStart();

        setTitle("订单大厅");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

}
