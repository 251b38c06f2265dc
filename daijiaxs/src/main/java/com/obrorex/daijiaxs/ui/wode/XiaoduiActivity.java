/*
 * Shows the driver's team page: a pull-to-refresh screen with numbered team rules and two summary
 * lines of member and reward counts. onCreate builds the rules adapter, configures the refresh
 * layout and loads data, and the refresh listener reruns the same load. Loading splits the rule
 * text held in Shuju into rows of the shared list, then posts the num request and writes its
 * totals into mCy and mJl. The three entry rows open the invite, reward and member screens.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.daijia.bean.GuizeBean;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.num;
import com.obrorex.daijiaxs.hao.http.model.HttpDataNum;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerNum;
import com.obrorex.daijiaxs.hao.utils.StringUtil;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class XiaoduiActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.yaoqing)
    LinearLayout yaoqing;
    @BindView(R.id.chengyuan)
    LinearLayout chengyuan;
    @BindView(R.id.jiangli)
    LinearLayout jiangli;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mCy)
    TextView mCy;
    @BindView(R.id.mJl)
    TextView mJl;
    @BindView(R.id.mLgz)
    LinearLayout mLgz;
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Rule rows. getData rebuilds this list in place, and convert reads each row's text back from
     * it by position.
     */
    List<GuizeBean> list=new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiaodui;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
          // setRecycle must run before getData, because getData calls notifyDataSetChanged on
          // recyclerAdapter, which stays null until setRecycle assigns it.
          setRecycle();

       setRefresh();
        getData();

        yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XiaoduiYaoqingActivity.open();
            }
        });
        jiangli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XiaoduiJiangliActivity.open();
            }
        });
        chengyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XiaoduiChengyuanActivity.open();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is reset on every onStart. The right action has empty text and a listener
        // that does nothing, and the left image closes the page.
        setTitle("我的小队");

        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Normalises a server value for display: null, "" or the literal text "null" become "0", and
     * anything else is returned unchanged, so "12" stays "12".
     */
    String setT0(String ts){
        if(TextUtils.isEmpty(ts)||ts.equals("null")){
            return "0";
        }else {
            return ts;
        }
    }

    private void getData() {
        // Clearing first keeps a pull-to-refresh from appending a second copy of the rules.
        list.clear();
try{
    // 规则文本按分隔符拆成多条
    if(!TextUtils.isEmpty(Shuju.xiaoduiguize) && Shuju.xiaoduiguize.contains(Shuju.xiaoduiguizefengefu)){
        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces, so text "A<sep>B<sep>" yields two rules, A and B.
        String [] nn=   Shuju.xiaoduiguize.split(Shuju.xiaoduiguizefengefu);
        for (int j = 0; j <nn.length ; j++) {
            list.add(new GuizeBean(nn[j]));
        }
        mLgz.setVisibility(View.VISIBLE);
    }else if(!TextUtils.isEmpty(Shuju.xiaoduiguize) && !Shuju.xiaoduiguize.contains(Shuju.xiaoduiguizefengefu)){
        list.add(new GuizeBean(Shuju.xiaoduiguize));
        mLgz.setVisibility(View.VISIBLE);
    }else {
        mLgz.setVisibility(View.GONE);
    }
}catch (Exception e){

}



        recyclerAdapter.notifyDataSetChanged();

        // The totals come from a separate POST, so the rules above are already shown before it
        // answers. On success both summary lines are filled, and setT0 turns a missing count into
        // 0. A failed result only shows a toast with its message and leaves the previous text.
        EasyHttp.post(this)
                .api(new num())
                .handler(new RequestHandlerNum(CoreApp.getCoreApp()))
                .request(new HttpCallback<HttpDataNum<num.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpDataNum<num.Bean> result) {
                        if (result.isSuccess()) {
                            mCy.setText("小队总人数："+setT0(result.getMem())+"人，今日新增队员："+setT0(result.getMemtoday())+"人");
                            mJl.setText("小队总奖励："+setT0(result.getMoney())+"元，今日奖励："+setT0(result.getMoneytoday())+"元");
                        }else {
                            ToastUtils.show(result .getMsg());
                        }
                    }
                });
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter<GuizeBean>(this, list, R.layout.item_xiaoduiguize) {
            private TextView mXuhao;
            private TextView mText;
            @Override
            public void convert(ViewHolder holder, GuizeBean o, int position) {

                mXuhao = holder.getView(R.id.mXuhao);
                mText = holder.getView(R.id.mText);


                // Row numbers are 1-based: position 0 shows "1", and the same position+1 is passed
                // to StringUtil.intToChinese for the label.
                mXuhao.setText(""+ (position+1));
                mText.setText("司机组队规则"+ StringUtil.intToChinese(position+1)+"："+list.get(position).getGuizetext());

            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }


    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                mRefresh.finishRefresh(1000);
                // finishRefresh(1000) above closes the header after one second, whatever the
                // request does. getData then reloads both the rules and the totals.
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                mRefresh.finishLoadMore(1000);
            }
        });
    }


    /**
     * Starts this screen with an empty Bundle; the screen reads no extras.
     */
    public static void open() {
        Bundle mBundle = new Bundle();

        ActivityUtils.startActivity(mBundle,
                XiaoduiActivity.class);
    }



}
