package com.obrorex.daijiaxs.ui.fujin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.fujinsiji;
import com.obrorex.daijiaxs.hao.http.api.zhui;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.HClickListener;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 追单
 * Lists the idle drivers near the order's start (extras "lat", "lng") and adds the ticked ones to
 * the order "oid". Each order message the server returns is relayed to its driver over the long
 * connection, and the caller gets RESULT_OK with tag 3.
 */
public final class ZhuiSijiActivity extends BaseActivity {

    SmartRefreshLayout mRefresh;
    RecyclerView mRecycler;
    TextView tvNodata;
    private CommonRecyclerAdapter recyclerAdapter;

    String lat = "";
    String lng = "";
    List<fujinsiji.Bean.DataBean> list = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zhuisiji;
    }

    @Override
    protected boolean isBind() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        mRefresh = findViewById(R.id.mRefresh);
        mRecycler = findViewById(R.id.recyclerView);
        tvNodata = findViewById(R.id.tvNodata);
        lat = getIntent().getExtras().getString("lat");
        lng = getIntent().getExtras().getString("lng");
        mRefresh.setEnableLoadMore(false);
        mRefresh.setOnRefreshListener(refreshLayout -> {
            mRefresh.finishRefresh(1000);
            getAllDriverOnline();
        });
        setRecycle();
        findViewById(R.id.btCommit).setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View v) {
                String ids = ids();
                if (TextUtils.isEmpty(ids)) {
                    ToastUtils.show("请选择司机");
                } else if (!DriverLocationManager.getInstance().lianjie()) {
                    // The added drivers are told over the long connection, so it must be up.
                    ToastUtils.show("长链接已断开正在重连...请重试");
                } else {
                    zhuidan(ids);
                }
            }
        });
        getAllDriverOnline();
    }

    /**
     * Joins the uids of the ticked drivers with commas: ticked 12 and 34 give "12,34", none "".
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
     * The reply is read by hand: code "200", then "data" holds "zhi", the order messages for the
     * added drivers (as an array or as its JSON text).
     */
    private void zhuidan(String ids) {
        EasyHttp.post(this).api(new zhui("" + getIntent().getExtras().getString("oid"), ids, lng + "," + lat))
                .request(new HttpCallback<String>(ZhuiSijiActivity.this) {
                    @Override
                    public void onSucceed(String data) {
                        try {
                            JSONObject json = new JSONObject(data);
                            if (json.getString("code").equals("200")) {
                                JSONObject jsonData = new JSONObject(json.getString("data"));
                                JSONArray zhi = new JSONArray(jsonData.getString("zhi"));
                                for (int i = 0; i < zhi.length(); i++) {
                                    DriverLocationManager.getInstance().sendMessage(zhi.get(i).toString());
                                }
                                ToastUtils.show("追单成功");
                                Intent intent = new Intent();
                                intent.putExtra("tag", 3);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.show(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.show(e.getMessage());
                        }
                    }
                });
    }

    private void getAllDriverOnline() {
        EasyHttp.post(ZhuiSijiActivity.this)
                .api(new fujinsiji(TextUtils.isEmpty(lat) ? UserCache.getInstance().getLat() + "" : lat,
                        TextUtils.isEmpty(lng) ? UserCache.getInstance().getLng() + "" : lng))
                .request(new HttpCallback<HttpData<fujinsiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<fujinsiji.Bean> data) {
                        list.clear();
                        if (data.isSuccess() && data.getData() != null && data.getData().getData() != null) {
                            for (fujinsiji.Bean.DataBean bean : data.getData().getData()) {
                                // Only shown, idle drivers can take part of an order.
                                if (bean.getXianshi() == 1 && "1".equals(bean.getState())) {
                                    list.add(bean);
                                }
                            }
                        }
                        showList();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        list.clear();
                        showList();
                    }
                });
    }

    private void showList() {
        recyclerAdapter.notifyDataSetChanged();
        tvNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(ZhuiSijiActivity.this, list, R.layout.item_zhuisiji) {
            @Override
            public void convert(ViewHolder holder, Object model, int position) {
                fujinsiji.Bean.DataBean bean = list.get(position);
                CircleImageView mImage = holder.getView(R.id.mImage);
                String head = "" + bean.getHead();
                ImageUtil.loadsj(ZhuiSijiActivity.this, head.startsWith(Config.getInstance().IMGHTTP) ? head : Config.IMGYuming() + head, mImage);
                ((TextView) holder.getView(R.id.mName)).setText(TextUtils.isEmpty(bean.getNicheng()) ? "" + bean.getName() : bean.getNicheng());
                ((TextView) holder.getView(R.id.mJvli)).setText(bean.getJvni() + "公里");
                ((ImageView) holder.getView(R.id.mCheck)).setImageResource(bean.isSele() ? R.mipmap.circle005 : R.mipmap.circle004);
            }
        };
        // The choice is kept on the bean, so it survives row recycling.
        recyclerAdapter.setOnItemClickListener(position -> {
            list.get(position).setSele(!list.get(position).isSele());
            recyclerAdapter.notifyDataSetChanged();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("追单");
        setRight("");
    }
}
