/*
 * Shows the order list near the cached location, with each row able to open its details or grab
 * the order. getData fills a list that the adapter from setRecycle shares by reference. qiang
 * grabs one order by id and, on success, reports the state, shows a confirmation popup and leads
 * to the current-order screen. The adapter has to exist before the first response arrives, so
 * setRecycle runs ahead of getData. EventBus registration spans onCreate to onDestroy, and the
 * string "FINISH_ORDER_ACTIVITY" closes the screen.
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

public final class DatingbfActivity extends BaseActivity {

    /**
     * DatingbfActivity has its views assigned by id through BindView, so they stay null until
     * binding has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    /**
     * The adapter holds this very list, so rows change only by mutating it and calling
     * notifyDataSetChanged.
     */
    List<daiqiang.Bean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Set to 1 on refresh and incremented on load more; getData uses it only to choose between
     * clearing and appending.
     */
    private int page = 1;
    /**
     * The popup from the latest successful grab, kept so its OK button can dismiss it.
     */
    CustomPopWindow mCustomPopWindow;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_dating;
    }

    /**
     * The order is list clear, adapter, refresh setup, first request, then bus registration.
     * onResume requests again straight after, so two hall requests go out on first launch.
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

    /**
     * Unregistering before super.onDestroy matches the onCreate registration, so no bus message
     * reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setRecycle() {
        // Rows use item_datingbf. Each convert call fills one recycled row from the item at
        // position.
        recyclerAdapter = new CommonRecyclerAdapter<daiqiang.Bean>(DatingbfActivity.this, list, R.layout.item_datingbf) {
            // The adapter shares these fields across all rows. They are reassigned on every
            // convert call and are only meaningful inside it.
            private TextView mJuli;
            private ImageView mLeixing;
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
                mBack = holder.getView(R.id.mBack);

                // Null departure time clears both the icon and the time text. An empty value shows
                // the immediate icon with blank text. "0" shows the immediate icon with 立即出发. Any
                // other value is taken as a booking time.
                if (list.get(position).getChufa_time() != null) {
                    if (TextUtils.isEmpty(list.get(position).getChufa_time())) {
                        mLeixing.setImageResource(R.mipmap.jishidan);
                        mYuyueTime.setText("");
                    } else if (list.get(position).getChufa_time().equals("0")) {
                         // 0 立即出发
                          mLeixing.setImageResource(R.mipmap.jishidan);
                          mYuyueTime.setText("立即出发");
                    } else {
//                          可能是时间戳
                          mLeixing.setImageResource(R.mipmap.yuyuedam);
                          try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                                // Seconds become milliseconds. For example, "3600" is 3600000 ms
                                // after the epoch and is shown as HH:mm in the device time zone.
                                long time = Long.parseLong(list.get(position).getChufa_time()) * 1000;
                                final String date = simpleDateFormat.format(new Date(time));
                                mYuyueTime.setText("" + date);
                          } catch (Exception e) {
                                // A non-numeric value such as "明天" makes parseLong throw, and the
                                // raw text is shown as it came.
                                mYuyueTime.setText("" +list.get(position).getChufa_time());
                          }
                    }
                } else {
                    // Resource id 0 removes the image left from an earlier row, and the time text
                    // is blanked.
                    mLeixing.setImageResource(0);
                    mYuyueTime.setText("");
                }


                // Distance is shown with a km suffix, and the create time is shown as received.
                mJuli.setText(list.get(position).getJvni() + "km");
                mTime.setText(""+list.get(position).getCreate_time());


                // The listeners look up list.get(position) when tapped, so they use the item at
                // that index at click time.
                mBack.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The detail screen receives the id and the distance as strings.
                        QiangDetailActivity.open(""+list.get(position).getId(), ""+list.get(position).getJvni());
                    }
                });


                mQiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                          // Grabs the order from the row itself.
                          qiang(""+list.get(position).getId());
                    }
                });


                // "暂定" becomes "--"; otherwise "8" reads 约8km. getJvli is dereferenced, so it must
                // not be null.
                if(list.get(position).getJvli().equals("暂定")){
                      mLicheng.setText("--");
                }else{
                    mLicheng.setText("约"+list.get(position).getJvli()+"km");
                }



                mStart.setText(StringUtils.nonNullStr(list.get(position).getStart(), "待定"));
                mEnd.setText(StringUtils.nonNullStr(list.get(position).getEnd(), "待定"));

            }
        };

        // LinearLayoutManager defaults to a vertical list.
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);


    }

    /**
     * Load more is switched off here. A pull-down sets page to 1 and reloads.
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
                // With page at 1, the coming response replaces the rows instead of appending to
                // them.
                page = 1;
                getData();

            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // A higher page makes the next response add to the current rows.
                page++;
                getData();

            }
        });
    }

    /**
     * Called for every posted String; anything other than "FINISH_ORDER_ACTIVITY" is ignored.
     */
    @Subscribe
    public void cancelOrder(String messages) {
        if (messages.equals("FINISH_ORDER_ACTIVITY")) {
            finish();
        }
    }

    /**
     * The query carries the literal "1" and the cached coordinates. page only decides whether the
     * list is cleared before the result is added.
     */
    void getData() {
        EasyHttp.post(this).api(new daiqiang("1", UserCache.getInstance().getLat(), UserCache.getInstance().getLng()))
                .request(new HttpCallback<HttpData<List<daiqiang.Bean>>>(this) {

                    @Override
                    public void onSucceed(HttpData<List<daiqiang.Bean>> data) {
                        // A response that is not successful changes nothing on screen.
                        if (data.isSuccess()) {
                            if (page == 1) {
                                list.clear();
                            }
                            // A null payload toasts the empty message; after a page-1 clear the
                            // list then redraws empty.
                            if (data.getData() == null) {
                                ToastUtils.show("大厅暂无订单");
                            } else {
                                List<daiqiang.Bean> list11 = data.getData();
                                list.addAll(list11);
                                // The toast also fires when an empty result leaves the list empty,
                                // for example 0 orders on page 1.
                                if (list == null || list.size() < 1) {
                                    ToastUtils.show("大厅暂无订单");
                                }
                            }
                            // Every successful response redraws the list, even when nothing was
                            // added.
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * Posts the grab with this id and the literal "1"; a failure only toasts the server's message.
     */
    void qiang(String id) {
        EasyHttp.post(this).api(new jiedan(id, "1"))
                .request(new HttpCallback<HttpData<jiedan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<jiedan.Bean> data) {
                        if (data.isSuccess()) {
                            SoundPlayUtils.play(5);
                            // The state goes to DriverLocationManager right after success, before
                            // the popup is confirmed.
                            DriverLocationManager.getInstance().sendStateNetWork(3);
                            // The dialog view is inflated with no parent and shown as a full-width
                            // popup centred on mAll, with the background dimmed to 0.7.
                            View contentView = LayoutInflater.from(DatingbfActivity.this).inflate(R.layout.dlg_grap_status, null, false);
                            ImageView mOk = contentView.findViewById(R.id.mOk);
                            mOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Pressing OK dismisses the popup, finishes this screen and
                                    // opens the current-order screen.
                                    if (mCustomPopWindow != null) {
                                        mCustomPopWindow.dissmiss();
                                    }
                                    finish();
                                    CurrentOrderActivity.open();
                                }
                            });
                            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(DatingbfActivity.this)
                                    .setView(contentView)
                                    .enableBackgroundDark(true)
                                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    .setBgDarkAlpha(0.7f)
                                    .create()
                                    .showAtLocation(mAll, Gravity.CENTER, 0, 0);


                            // With Config.useTencentChuxing set, an order whose source label is
                            // exactly "TX" is bound by its numeric id, and a TencentEvent with the
                            // cached location, address and current id is posted. The cached
                            // current state is left untouched here.
                            if (Config.useTencentChuxing) {
                                if (data != null) {
                                    try {
                                        if (data.getData() != null && data.getData().getData() != null) {
                                            if (data.getData().getData().getSouLabel() != null && !TextUtils.isEmpty(data.getData().getData().getSouLabel())) {
                                                if (data.getData().getData().getSouLabel().equals("TX")) {
                                                    // A non-numeric id such as "A12" makes
                                                    // Integer.valueOf throw; the catch shows it as a
                                                    // "TX:" toast and the callback ends normally.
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

                        } else {
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Every return to the screen reloads. page keeps its value, so results append unless it is
        // 1.
        super.onResume();
        getData();
    }

    public static void open() {
        // Opens the screen with an empty extras bundle.
        ActivityUtils.startActivity(new Bundle(), DatingbfActivity.class);
    }

    @Override
    protected void onStart() {
        // The title, the empty right text and the back handler are reapplied on each start, and
        // the back image finishes the screen.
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
