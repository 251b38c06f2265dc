/*
 * Lists nearby drivers in a pull-to-refresh RecyclerView. onCreate stores the lat/lng extras,
 * configures the refresh layout and builds the adapter, then requests the driver list. The request
 * sends the coordinates held by UserCache. The callback refills one shared list in place, keeping
 * only entries with xianshi 1 and a numeric state below 6, and the adapter renders that same list.
 * Each row shows an avatar, a display name, the distance, a status icon and a years/orders line.
 * Tapping a row opens SijiDetailActivity; the phone icon calls the driver when Shuju.seePhone
 * allows it.
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.fujinsiji;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.obrorex.daijiaxs.hao.view.ScrollLinearLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class FujinSijiActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Wraps the list field itself, so clearing or refilling list and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private CommonRecyclerAdapter recyclerAdapter;

    /**
     * Filled from the "lat" and "lng" extras in onCreate; they stay 0 until then.
     */
    double lat = 0;
    double lng = 0;
    /**
     * Written by the network callbacks and read by the adapter; it is always cleared and refilled,
     * never reassigned, because the adapter holds this reference.
     */
    List<fujinsiji.Bean.DataBean> list=new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fjsj;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Requires the intent to carry extras, as open() supplies; getDouble returns 0 for a
        // missing key.
        lat = getIntent().getExtras().getDouble("lat");
        lng = getIntent().getExtras().getDouble("lng");

        setRefresh();

        // Must run before getAllDriverOnline, because every callback calls
        // recyclerAdapter.notifyDataSetChanged.
        setRecycle();

        getAllDriverOnline();
    }

    private void setRefresh(){
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 1000 ms regardless of how long the request below takes.
                mRefresh.finishRefresh(1000);
                getAllDriverOnline();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    private void getAllDriverOnline() {
        EasyHttp.post(this)
                .api(new fujinsiji(UserCache.getInstance().getLat() + "", UserCache.getInstance().getLng() + ""))
                .request(new HttpCallback<HttpData<fujinsiji.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<fujinsiji.Bean> result) {
                        if (result.isSuccess()) {
                            // Null data or an empty driver list empties the screen instead of
                            // keeping old rows; a result without success leaves the list
                            // unchanged.
                            if (result.getData()==null || result.getData().getData().isEmpty()){
                                list.clear();
                                recyclerAdapter.notifyDataSetChanged();
                            }else {
                                list.clear();
                                // only drivers that are shown and whose state is below 6
                                for (int i=0;i<result.getData().getData().size();i++){
                                    fujinsiji.Bean.DataBean dataBean=result.getData().getData().get(i);
                                    // State is a string parsed on every entry, so a non-numeric
                                    // state throws NumberFormatException. Example: xianshi 1 with
                                    // state "5" is kept, while state "6" or xianshi 0 is dropped.
                                    if (dataBean.getXianshi()==1 && Integer.parseInt(dataBean.getState())<6){
                                        list.add(dataBean);
                                    }
                                }
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed request also empties the list, so drivers from an earlier load
                        // are not left on screen.
                        list.clear();
                        recyclerAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void setRecycle(){
        recyclerAdapter=new CommonRecyclerAdapter(this,list,R.layout.fujinsiji) {
            // These fields are reassigned on every convert call, so they hold valid views only
            // while one row is being bound.
            private LinearLayout mTop;
            private LinearLayout mYou;
            private CircleImageView mImage;
            private TextView mName;
            private ImageView mCall1;
            private TextView mJvli;
            private TextView mJlJd;
            private TextView mPingfen;
            private ImageView mImg;
            private RelativeLayout mBack;
            @Override
            public void convert(ViewHolder holder, Object o, final int position) {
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

                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_logo)//加载成功之前占位图
                        .fallback(R.mipmap.ic_logo)//url为空的时候,显示的图片
                        .error(R.mipmap.ic_logo);//加载错误之后的错误图

                // getHead must be non-null, since startsWith is called on it.
                String string=list.get(position).getHead();
                // A head that already starts with the image host is loaded as it is. Otherwise
                // Config.IMGYuming() is prepended; for example, "a.jpg" becomes IMGYuming() +
                // "a.jpg".
                if (string.startsWith(Config.getInstance().IMGHTTP)){
                    ImageUtil.loadsj(FujinSijiActivity.this,list.get(position).getHead()+"",mImage);
                }else {
                    string=Config.IMGYuming()+list.get(position).getHead();
                    ImageUtil.loadsj(FujinSijiActivity.this,string+"",mImage);
                }


                String name;
                // Prefers the nickname and falls back to the name; the chosen text is kept in name
                // for the layout check further down.
                if (TextUtils.isEmpty(list.get(position).getNicheng())){
                    mName.setText(list.get(position).getName()+"");
                    name=list.get(position).getName();
                }else {
                    mName.setText(list.get(position).getNicheng()+"");
                    name=list.get(position).getNicheng();
                }

                // Shows the distance value followed by "公里" (kilometres).
                mJvli.setText(list.get(position).getJvni()+"公里");


                mCall1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the entry at the captured position when the click happens, not
                        // when the row was bound.
                        AppUtils.callPhoneSiji(FujinSijiActivity.this, list.get(position).getAccount()+"");
                    }
                });


                // State "1" shows fjxian and "2" to "5" show fjmang. Any other value that passed
                // the filter, such as "0", falls to fjli.
                switch(list.get(position).getState()){
                    case "1":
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
                    default:
                        mImg.setImageResource(R.mipmap.fjli);
                        break;
                }

                // The whole row opens the detail screen for this driver's uid.
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SijiDetailActivity.open(list.get(position).getUid()+"");
                    }
                });


                if (Shuju.seePhone){
                    mCall1.setVisibility(View.VISIBLE);
                }else {
                    mCall1.setVisibility(View.GONE);
                }
                // A display name longer than 8 characters stacks mYou under the name with a 10 px
                // top margin; for example, 9 characters goes vertical. Shorter names put mYou
                // beside the name with an 8 px left margin.
                if (name.length()>8){
                    mTop.setOrientation(LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0,10,0,0);
                    lp.gravity = Gravity.CENTER;
                    mYou.setLayoutParams(lp);
                }else {
                    mTop.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(8,0,0,0);
                    lp.gravity = Gravity.CENTER;
                    mYou.setLayoutParams(lp);
                }

                String ordernum="0";
                // Both an empty order count and the literal text "null" are shown as "0".
                if (TextUtils.isEmpty(list.get(position).getOrdernum()) || list.get(position).getOrdernum().equals("null")){
                    ordernum="0";
                }else {
                    ordernum=list.get(position).getOrdernum();
                }

                String jialing="0";
                // An empty or "null" value keeps "0". Otherwise the value is parsed and rounded
                // up, so "2.3" gives 3 and "5" gives 5; an unparsable value also keeps "0".
                if (TextUtils.isEmpty(list.get(position).getJialing()) || list.get(position).getJialing().equals("null")){

                }else {
                    try {
                        double years=Double.parseDouble(list.get(position).getJialing());
                        int roundedYears=(int) Math.ceil(years);
                        jialing=roundedYears+"";
                    }catch (Exception e){

                    }
                }

                // Visibility checks only for emptiness, so a literal "null" still shows the line,
                // as "驾龄 0年".
                if (TextUtils.isEmpty(list.get(position).getJialing())){
                    mJlJd.setVisibility(View.GONE);
                }else {
                    mJlJd.setVisibility(View.VISIBLE);
                    mJlJd.setText("驾龄 "+jialing+"年 | 总接单 "+ordernum+"单");
                }
            }
        };
        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    /**
     * Puts lat and lng under the same keys that onCreate reads back.
     */
    public static void open(double lat, double lng) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        ActivityUtils.startActivity(bundle, FujinSijiActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title, the blank right label and both click listeners are
        // reapplied each time.
        setTitle("附近司机");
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
