/*
 * Shows, as a pull-to-refresh list, the drivers the server returns for one order id. onCreate
 * reads the "oid" extra, sets up the refresh header and the adapter, then fetches once, and each
 * pull-down fetches again. Reply rows are copied into the field list, which the adapter's convert
 * reads by position, so list is changed in place and each change is followed by
 * notifyDataSetChanged. Each row shows the avatar, name, status text, driving years and order
 * count, and its call button is visible only when Shuju.seePhone is set.
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.RequestOptions;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.tongorder;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.obrorex.daijiaxs.hao.view.ScrollLinearLayoutManager;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 同单司机列表
 */
public final class TongdanSijiActivity extends BaseActivity {

    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    private CommonRecyclerAdapter recyclerAdapter;

    /**
     * Filled from the "oid" extra in onCreate, which needs getExtras() to be non-null, so the
     * activity must be started with a bundle as open does; the fetch reads the extra from the
     * intent again instead of using this field.
     */
    String oid = "";
    /**
     * Rows for the adapter, cleared and refilled in place by getAllDriverOnline and never
     * reassigned, because convert reads this same field by position.
     */
    List<tongorder.Bean.OrderBean> list = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_tongsj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        oid = getIntent().getExtras().getString("oid");
        // setRecycle must run before getAllDriverOnline, since the reply handlers call
        // recyclerAdapter.notifyDataSetChanged and the adapter is created only in setRecycle.
        setRefresh();
        setRecycle();
        getAllDriverOnline();
    }


    private void setRefresh() {
        final SmartRefreshLayout view = mRefresh;
        // Pull-down refresh is on, load-more is off, and the header does not push the list content
        // down while it is shown.
        view.setEnableRefresh(true);
        view.setEnableLoadMore(false);
        view.setEnableHeaderTranslationContent(false);
        view.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(refreshLayout -> {
           // finishRefresh(1000) closes the header after one second no matter when, or whether,
           // the request returns, so the spinner does not follow the network call.
           mRefresh.finishRefresh(1000);
           getAllDriverOnline();
        });
        mRefresh.setOnLoadMoreListener(refreshLayout -> {
            mRefresh.finishLoadMore(1000);
        });
    }

    /**
     * Posts tongorder for the current order and rewrites list from the reply: a successful reply
     * with rows replaces all rows, a successful reply with no data or an empty order list empties
     * it, and a failure empties it too; a null reply or one that is not isSuccess leaves the
     * previous rows on screen.
     */
    private void getAllDriverOnline() {
        EasyHttp.post(TongdanSijiActivity.this)
                .api(new tongorder("" + getIntent().getExtras().getString("oid")))
                .request(new HttpCallback<HttpData<tongorder.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<tongorder.Bean> data) {
                        if (data != null && data.isSuccess()) {
                            if (data.getData() != null && !data.getData().getOrder().isEmpty()) {// 有司机
                                list.clear();
                                // Copies element by element rather than keeping the response's own
                                // list, so the adapter goes on reading the same list object.
                                for (int i = 0; i < data.getData().getOrder().size(); i++) {
                                    list.add(data.getData().getOrder().get(i));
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

    /**
     * Builds the row adapter over list with layout tongsiji and attaches it with a
     * ScrollLinearLayoutManager; the row view fields are reassigned on every convert call, so they
     * only ever hold the row being bound.
     */
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(TongdanSijiActivity.this, list, R.layout.tongsiji) {
            private RelativeLayout mBack;
            private ImageView mCall1;
            private CircleImageView mImage;
            private ImageView mImg;
            private TextView mJlJd;
            private TextView mName;
            private TextView mTe;

            @Override
            public void convert(ViewHolder holder, Object model, int position) {
                mBack = (RelativeLayout) holder.getView(R.id.mBack);
                mJlJd = (TextView) holder.getView(R.id.mJlJd);
                mTe = (TextView) holder.getView(R.id.mTe);
                mCall1 = (ImageView) holder.getView(R.id.mCall1);
                mName = (TextView) holder.getView(R.id.mName);
                mImage = (CircleImageView) holder.getView(R.id.mImage);
                mImg = (ImageView) holder.getView(R.id.mImg);

                // Visibility is set in both branches on every bind, so a recycled row never keeps
                // the call button state of an earlier row.
                if (Shuju.seePhone) {
                    mCall1.setVisibility(View.VISIBLE);
                } else {
                    mCall1.setVisibility(View.GONE);
                }

                //头像
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_logo)
                        .fallback(R.mipmap.ic_logo)
                        .error(R.mipmap.ic_logo);
                // A head image path that already starts with Config IMGHTTP is loaded as given;
                // any other value gets Config.IMGYuming() in front, e.g. "a/b.png" becomes
                // IMGYuming() + "a/b.png".
                if (list.get(position).getHead_img().startsWith(Config.getInstance().IMGHTTP)) {
                    ImageUtil.loadsj(TongdanSijiActivity.this, "" + list.get(position).getHead_img(), mImage);
                } else {
                    String headUrl = Config.IMGYuming() + list.get(position).getHead_img();
                    ImageUtil.loadsj(TongdanSijiActivity.this, "" + headUrl, mImage);
                }
                mCall1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is fixed when the row is bound; the account is read from list
                        // at the moment the button is tapped.
                        AppUtils.callPhoneSiji(TongdanSijiActivity.this, "" + list.get(position).getAccount());
                    }
                });

                // The state string is shown exactly as received, with no mapping to text or icons.
                String sta = list.get(position).getState();
                mTe.setText(sta);

                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // 昵称
                if (TextUtils.isEmpty(list.get(position).getNicheng())) {
                    // Falls back to nickname when nicheng is null or empty; the "" + prefix turns
                    // a null nickname into the text "null".
                    mName.setText("" + list.get(position).getNickname());
                } else {
                    mName.setText("" + list.get(position).getNicheng());
                }
                // 驾龄 + 总接单
                String gnum = "0";
                // The order count stays "0" when the value is empty, null or the literal string
                // "null".
                if (!TextUtils.isEmpty(list.get(position).getNumber()) && !list.get(position).getNumber().equals("null")) {
                    gnum = list.get(position).getNumber();
                }
                String jiaL = "0";
                if (!TextUtils.isEmpty(list.get(position).getJialing()) && !list.get(position).getJialing().equals("null")) {
                    String jialing = list.get(position).getJialing();
                    try {
                        // Driving years are rounded up to a whole number: "3.2" gives 4 and "5"
                        // gives 5; text that does not parse leaves jiaL at "0".
                        jiaL = "" + (int) Math.ceil(Double.parseDouble(jialing));// 向上取整
                    } catch (Exception e) {
                    }
                }
                // Example: jialing "3.2" and number "120" produce "驾龄 4年 | 总接单 120单".
                mJlJd.setText("驾龄 " + jiaL + "年 | 总接单 " + gnum + "单");
            }
        };
        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(TongdanSijiActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Starts this activity with oid, lat and lng in its bundle; onCreate and the fetch read only
     * oid.
     */
    public static void open(String oid, double riderLatitude, double riderLongitude) {
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putDouble("lat", riderLatitude);
        bundle.putDouble("lng", riderLongitude);
        ActivityUtils.startActivity(bundle, TongdanSijiActivity.class);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the title, the empty right text and both click handlers are
        // set again each time the activity comes back to the foreground; the left image finishes
        // the activity.
        setTitle("同单司机");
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
