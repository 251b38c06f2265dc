/*
 * Shows a paged list of orders in one of three states, chosen by three tab views, and lets
 * finished orders start or retry a reimbursement. The positions string picks the state and page
 * picks the page; getData sends both with each dingdan request, and its success callback fills the
 * shared list and refreshes the adapter. The adapter's convert reads positions again to decide
 * which parts of each row show, so a tab change must set positions before fetching.
 * Pull-to-refresh resets page to 1, load-more advances it, and a reimbursement result updates one
 * row locally.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.dingdan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.DateUtils;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.ui.home.OrderDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class DingdanActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.nWancheng)
    TextView nWancheng;
    @BindView(R.id.nJvjue)
    TextView nJvjue;
    @BindView(R.id.nQuxiao)
    TextView nQuxiao;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Backing list for the adapter. The same instance is handed to CommonRecyclerAdapter, so
     * getData changes it in place and then calls notifyDataSetChanged instead of swapping in a new
     * list.
     */
    List<dingdan.Bean.OrderBean.DataBean> list=new ArrayList<>();
    /**
     * Current tab: "finish", "jvjue" or "xiao". It is sent as the first request argument and read
     * by convert on every bind, so rows render for whatever tab is current when they are bound.
     */
    String positions="finish";
    /**
     * One-based page number, sent as a string. A successful page 1 replaces the list and larger
     * pages append to it.
     */
    int page=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dingdan;
    }

    @Override
    protected void onResume() {
        super.onResume();
		// Re-applied each time the activity comes back to the foreground, not only at creation.
		StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // The adapter must exist before getData runs, because the success callback calls
        // recyclerAdapter.notifyDataSetChanged.
        setRecycle();
        setRefresh();
        getData();
    }

    /**
     * Fetches one page for the current positions and page. A response that is not successful
     * changes neither the list nor page.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new dingdan(positions,""+page))
                .request(new HttpCallback<HttpData<dingdan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<dingdan.Bean> data) {
                        if (data.isSuccess()) {
                            // Page 1 clears the list only once a successful answer arrives, so
                            // after a tab switch or refresh the old rows stay on screen until
                            // then.
                            if (page==1){
                                list.clear();
                            }
                            // If data, order or order data is null, nothing is added. On page 1
                            // that leaves an empty list.
                            if (data.getData()!=null &&data.getData().getOrder()!=null &&data.getData().getOrder().getData()!=null){
                                list.addAll(data.getData().getOrder().getData());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Undoes a load-more step. With page at 3, a failed fetch sets it back to
                        // 2, so the next load-more asks for page 3 again. Page 1 is never lowered.
                        if (page>1){
                            page--;
                        }
                    }
                });
    }

    private void setRecycle() {

        // Binds each row from list.get(position). The view fields below are reassigned on every
        // convert call, so they only hold the views of the row bound most recently.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_mydingdan) {
            private LinearLayout mBack;
            private TextView mBaoxiao;
            private LinearLayout mLBaoxiao;
            private LinearLayout mDibu;
            private LinearLayout mMoneyL;
            private LinearLayout mXc;
            private TextView mZhuangtai;
            private TextView mTime;
            private TextView mMoney;
            private TextView mXingcheng;
            private TextView mStart;
            private TextView mEnd;
            private TextView mLaiyuan;
            private ImageView mLeixing;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack=holder.getView(R.id.mBack);
                mTime=holder.getView(R.id.mTime);
                mXingcheng=holder.getView(R.id.mXingcheng);
                mEnd=holder.getView(R.id.mEnd);
                mStart=holder.getView(R.id.mStart);
                mZhuangtai=holder.getView(R.id.mZhuangtai);
                mLaiyuan=holder.getView(R.id.mLaiyuan);
                mMoney=holder.getView(R.id.mMoney);
                mMoneyL=holder.getView(R.id.mMoneyL);
                mLeixing=holder.getView(R.id.mLeixing);
                mDibu=holder.getView(R.id.mDibu);
                mBaoxiao=holder.getView(R.id.mBaoxiao);
                mLBaoxiao=holder.getView(R.id.mLBaoxiao);
                //获取订单报销状态
                if (!TextUtils.isEmpty(list.get(position).getBaoxiao()) && positions.equals("finish")){
                    if (list.get(position).getBaoxiao().equals("1")){
                        //可以报销
                        mBaoxiao.setBackgroundResource(R.drawable.baoxiao);
                        mBaoxiao.setTextColor(getResources().getColor(R.color.lanti));
                        mLBaoxiao.setVisibility(View.VISIBLE);
                        mBaoxiao.setText("报销");
                        mBaoxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens BaoxiaoActivity with type "1" and the row position. The
                                // position comes back in the result so onActivityResult can update
                                // this row.
                                Bundle bundle=new Bundle();
                                bundle.putString("order_id",""+list.get(position).getId());
                                bundle.putString("type","1");
                                bundle.putString("reason","");
                                bundle.putInt("pos",position);
                                Intent intent=new Intent(DingdanActivity.this,BaoxiaoActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent,1052);
                            }
                        });

                    }else if (list.get(position).getBaoxiao().equals("2")){
                        //审核
                        mBaoxiao.setBackgroundResource(0);
                        mBaoxiao.setTextColor(Color.parseColor("#666666"));
                        mLBaoxiao.setVisibility(View.VISIBLE);
                        mBaoxiao.setText("审核中");
                        // The empty listener replaces one that an earlier row with code 1 or 4 may
                        // have left on this recycled view, so tapping a pending row does nothing.
                        mBaoxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }else if (list.get(position).getBaoxiao().equals("3")){
                        //已报销
                        mBaoxiao.setBackgroundResource(0);
                        mBaoxiao.setTextColor(Color.parseColor("#666666"));
                        mLBaoxiao.setVisibility(View.VISIBLE);
                        mBaoxiao.setText("已报销");
                        mBaoxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }else if (list.get(position).getBaoxiao().equals("4")){
                        //被驳回
                        mBaoxiao.setBackgroundResource(R.drawable.baoxiao);
                        mBaoxiao.setTextColor(getResources().getColor(R.color.lanti));
                        mBaoxiao.setVisibility(View.VISIBLE);
                        // The button ends with the baoxiaobohui background and red text.
                        mBaoxiao.setBackgroundResource(R.drawable.baoxiaobohui);
                        mBaoxiao.setTextColor(Color.RED);
                        mLBaoxiao.setVisibility(View.VISIBLE);
                        mBaoxiao.setText("已驳回");
                        mBaoxiao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //可以报销
                                Bundle bundle=new Bundle();
                                bundle.putString("order_id",""+list.get(position).getId());
                                // Same launch as code 1, but with type "2" instead of "1".
                                bundle.putString("type","2");
                                bundle.putInt("pos",position);
                                bundle.putString("reason","");
                                Intent intent=new Intent(DingdanActivity.this,BaoxiaoActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent,1052);
                            }
                        });
                    }else {
                        mLBaoxiao.setVisibility(View.GONE);
                    }
                }else {
                    // Hiding here matters on the other tabs too, since a recycled row may still
                    // show the area from a finish-tab bind.
                    mLBaoxiao.setVisibility(View.GONE);
                }
                // The bottom area, the amount and the trip line show only on the finish tab. The
                // time icon also switches between shijian and shijianhui.
                if (positions.equals("finish")){
                    mDibu.setVisibility(View.VISIBLE);
                    mMoneyL.setVisibility(View.VISIBLE);
                    mXingcheng.setVisibility(View.VISIBLE);
                    setDrawableLeft1(mTime,R.mipmap.shijian);
                }else {
                    mDibu.setVisibility(View.GONE);
                    mMoneyL.setVisibility(View.GONE);
                    mXingcheng.setVisibility(View.GONE);
                    setDrawableLeft1(mTime,R.mipmap.shijianhui);
                }

                // Order-type icon: a null chufa_time clears the icon, an empty value or "0" shows
                // jishidan, and any other value shows yuyuedam.
                if (list.get(position).getChufa_time()!=null ){
                    if (TextUtils.isEmpty(list.get(position).getChufa_time())){
                        mLeixing.setImageResource(R.mipmap.jishidan);
                    }else {
                        if (list.get(position).getChufa_time().equals("0")){
                            mLeixing.setImageResource(R.mipmap.jishidan);
                        }else {
                            mLeixing.setImageResource(R.mipmap.yuyuedam);
                        }
                    }

                }else {
                    mLeixing.setImageResource(0);
                }
                try {
                    String s_money=list.get(position).getMoney();
                    // Blank or null money sets an empty amount, so a recycled row never keeps
                    // another order's figure.
                    if (!TextUtils.isEmpty(s_money)){
                        mMoney.setText(""+s_money);
                    }else {
                        mMoney.setText("");
                    }
                }catch (Exception e){

                }
                //计算时长
                String s_time = list.get(position).getTimelength();
                // The trip line always shows the distance. The timelength, in seconds, is appended
                // when it is present.
                if (s_time!=null){
                    if (!TextUtils.isEmpty(list.get(position).getTimelength())){
                        String time=list.get(position).getTimelength();
                        try {

                            double d_time = Double.parseDouble(time);
                            // Lengths above 36 seconds are tried in hours: 7200 gives "2.0" before
                            // baoliuerwei. If baoliuerwei returns "0", "0.0" or "0.00", the raw
                            // seconds are shown instead. A value of 36 or less, or one that fails
                            // to parse, is also shown in seconds.
                            if (d_time>36){
                                String s_d_time=""+d_time/3600;
                                s_d_time=baoliuerwei(s_d_time);
                                if (s_d_time.equals("0") || s_d_time.equals("0.0") || s_d_time.equals("0.00")){
                                    mXingcheng.setText("行驶里程："+list.get(position).getJvli()+"公里,行驶时间:"+time+"秒");
                                }else {
                                    mXingcheng.setText("行驶里程："+list.get(position).getJvli()+"公里,行驶时间:"+s_d_time+"小时");
                                }
                            }else {
                                mXingcheng.setText("行驶里程："+list.get(position).getJvli()+"公里,行驶时间:"+time+"秒");
                            }

                        }catch (Exception e){
                            mXingcheng.setText("行驶里程："+list.get(position).getJvli()+"公里,行驶时间:"+time+"秒");
                        }
                    }else {
                        mXingcheng.setText("行驶里程："+list.get(position).getJvli()+"公里");
                    }
                }else {
                    mXingcheng.setText("行驶里程："+list.get(position).getJvli()+"公里");
                }

                // A missing start or end address shows 待定 via StringUtils.nonNullStr.
                mStart.setText(""+ StringUtils.nonNullStr(list.get(position).getStart(),"待定"));
                mEnd.setText(""+StringUtils.nonNullStr(list.get(position).getEnd(),"待定"));
                // Source label: codes "1" to "7" map to fixed names. An empty value, the text
                // "null" or any other code keeps 其他.
                String froms="其他";
                if (!TextUtils.isEmpty(list.get(position).getFrom()) && !list.get(position).getFrom().equals("null")){
                    switch (list.get(position).getFrom()){
                        case "1":
                            froms="公众号";
                            break;
                        case "2":
                            froms="小程序";
                            break;
                        case "3":
                            froms="电话";
                            break;
                        case "4":
                            froms="报单";
                            break;
                        case "5":
                            froms="代叫";
                            break;
                        case "6":
                            froms="追单";
                            break;
                        case "7":
                            froms="转单";
                            break;
                    }
                }else {
                    froms="其他";
                }
                if (!TextUtils.isEmpty(froms)){
                    // 其他 is then replaced by getFroms(). String concatenation turns a null
                    // getFroms() into "null", which the next check shows as 未知, the same as an
                    // empty value.
                    if (froms.equals("其他")){
                        froms=""+list.get(position).getFroms();
                    }
                }
                if (!TextUtils.isEmpty(froms) && !froms.equals("null")){
                    mLaiyuan.setText(froms);
                }else {
                    mLaiyuan.setText("未知");
                }

                // The status text, time line and row tap target depend on the tab. Each tab passes
                // its own code (22, 33 or 44) to OrderDetailActivity.open along with the order id.
                if (positions.equals("finish")){
                    mZhuangtai.setText("已完成");
                    String s_finish=list.get(position).getOrder_finish();
                    // order_finish holds seconds and is multiplied by 1000 for Date's
                    // milliseconds, so "1000" becomes 1000000 ms. An empty value shows no time.
                    mTime.setText(TextUtils.isEmpty(s_finish) ? "" : DateUtils.format2Str(new Date(Long.parseLong(s_finish)*1000L),"yyyy-MM-dd HH:mm:ss")+"完成");
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            OrderDetailActivity.open(list.get(position).getId(),22);
                        }
                    });
                }else if (positions.equals("jvjue")){
                    // Rejected and cancelled times are shown as the server returns them, without
                    // date formatting.
                    mTime.setText(list.get(position).getCreate_time()+"拒绝");
                    mZhuangtai.setText("已拒绝");
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderDetailActivity.open(list.get(position).getId(),33);
                        }
                    });
                }else if (positions.equals("xiao")){
                    mTime.setText(list.get(position).getQuxiao_time()+"取消");
                    mZhuangtai.setText("已取消");
                    mBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            OrderDetailActivity.open(list.get(position).getId(),44);
                        }
                    });
                }
            }

            };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(recyclerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==1052 && data!=null){
            //报销都申请完成
            if (list!=null && list.size()>0){
                int pos=data.getIntExtra("pos",-1);
                if (pos>=0 && list.size()>pos){
                    list.get(pos).setBaoxiao("2");
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Tab switch: the tapped tab gets lanzt text with the di drawable under it, and the other two
     * go back to black with dinull. Then positions and page 1 are set before fetching, so both the
     * request and the rows use the new tab.
     */
    @OnClick({R.id.nWancheng, R.id.nJvjue, R.id.nQuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nWancheng:
                nWancheng.setTextColor(getResources().getColor(R.color.lanzt));
                nQuxiao.setTextColor(getResources().getColor(R.color.black));
                nJvjue.setTextColor(getResources().getColor(R.color.black));
                setDrawableLeft(nWancheng,R.drawable.di);
                setDrawableLeft(nQuxiao,R.drawable.dinull);
                setDrawableLeft(nJvjue,R.drawable.dinull);
                positions="finish";
                page=1;
                getData();
                break;
            case R.id.nJvjue:
                nJvjue.setTextColor(getResources().getColor(R.color.lanzt));
                nQuxiao.setTextColor(getResources().getColor(R.color.black));
                nWancheng.setTextColor(getResources().getColor(R.color.black));
                setDrawableLeft(nJvjue,R.drawable.di);
                setDrawableLeft(nQuxiao,R.drawable.dinull);
                setDrawableLeft(nWancheng,R.drawable.dinull);
                positions="jvjue";
                page=1;
                getData();
                break;
            case R.id.nQuxiao:
                nQuxiao.setTextColor(getResources().getColor(R.color.lanzt));
                nJvjue.setTextColor(getResources().getColor(R.color.black));
                nWancheng.setTextColor(getResources().getColor(R.color.black));
                setDrawableLeft(nJvjue,R.drawable.dinull);
                setDrawableLeft(nWancheng,R.drawable.dinull);
                setDrawableLeft(nQuxiao,R.drawable.di);
                positions="xiao";
                page=1;
                getData();
                break;
        }
    }

    /**
     * Puts the drawable in the bottom slot, below the text. setCompoundDrawables draws with the
     * drawable's own bounds, so setBounds to its minimum size must come first or nothing appears.
     */
    private void setDrawableLeft(TextView textView,int id){
        Drawable drawableLeft = getResources().getDrawable(id);
//第一0是距左边距离，第二0是距上边距离
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
//只放下边
        textView.setCompoundDrawables(null, null, null, drawableLeft);
    }

    /**
     * Puts the drawable to the left of the text, sized the same way.
     */
    private void setDrawableLeft1(TextView textView,int id){
        Drawable drawableLeft = getResources().getDrawable(id);
//第一0是距左边距离，第二0是距上边距离
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
//只放左边
        textView.setCompoundDrawables(drawableLeft, null, null, null);
    }

    private void setRefresh() {
        //下拉刷新
        mRefresh.setEnableRefresh(true);
        //上拉加载
        mRefresh.setEnableLoadMore(true);

        // The header slides in over the list instead of pushing the list content down.
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色


        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes after a fixed 1000 ms delay, whenever the request actually
                // finishes.
                mRefresh.finishRefresh(1000);
                page=1;
                getData();
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // page advances before the request; getData's failure callback steps it back.
                page++;
                getData();
            }
        });
    }



    /**
     * Starts this screen with an empty bundle, since it reads no extras.
     */
    public static void open() {
        Bundle bundle=new Bundle();
        ActivityUtils.startActivity(bundle, DingdanActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Title bar setup runs on every start. The right text is blanked, the left image closes
        // the screen, and a tap on the right does nothing.
        setTitle("我的订单");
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
