/*
 * Lists the team's members page by page, with pull-to-refresh and load-more, above two lines
 * showing the total and today's new member count. The page field is shared: the refresh listeners
 * set or advance it, and getData requests that page and rolls it back when a later page fails.
 * Each row shows a nickname, a points value, a state icon and an avatar. It has a call button, and
 * tapping the row opens the member detail screen with the member's id, avatar URL and name.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.chengyuan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class XiaoduiChengyuanActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mZong)
    TextView mZong;
    @BindView(R.id.mAdd)
    TextView mAdd;
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Member rows. Page 1 replaces them, later pages are appended, and convert reads rows back
     * from here by position.
     */
    List<chengyuan.Bean.DataBean> list=new ArrayList<>();
    /**
     * 1-based number of the page last requested. Refresh sets it to 1, and load-more increments it
     * before calling getData.
     */
    int page=1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiaoduichengyuan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
          // setRecycle runs first so that recyclerAdapter exists when the request callback
          // notifies it.
          setRecycle();

       setRefresh();
        getData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("小队成员");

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
     * Null, "" or "null" become "0" for counts. setT below maps the same inputs to "" for text
     * fields such as the nickname.
     */
    String setT0(String ts){
        if(TextUtils.isEmpty(ts)||ts.equals("null")){
            return "0";
        }else {
            return ts;
        }
    }
    String setT(String ts){
        if(TextUtils.isEmpty(ts)||ts.equals("null")){
            return "";
        }else {
            return ts;
        }
    }

    private void getData() {
        // The page number this request was sent for. The callbacks keep it so they can tell
        // whether page has changed since.
        final int reqPage = page;


        EasyHttp.post(this)
                .api(new chengyuan(""+page))
                .request(new HttpCallback<HttpData<chengyuan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<chengyuan.Bean> result) {
                        if (result.isSuccess()) {

                            // The total comes from the nested data object and falls back to 0 when
                            // that object is absent. Today's count is read from the top-level
                            // result.
                            mZong.setText("小队总人数："+setT0(result.getData()!=null?result.getData().getTotal():null)+"人");
                            mAdd.setText("今日新增队员："+setT0(result.getToday())+"人");
                            // Only page 1 clears the list, so a refresh replaces it while
                            // load-more appends. An empty or missing data list leaves the current
                            // rows in place and still notifies the adapter.
                            if(page==1){
                                list.clear();
                            }

                            if(result.getData()!=null&&result.getData().getData()!=null&&result.getData().getData().size()>0){

                                list.addAll(result.getData().getData());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtils.show(result .getMsg());
                            // Rolls back a failed load-more so that the next pull asks for the
                            // same page again: a failure for page 3 sets page back to 2, and the
                            // next load-more requests 3. Nothing is undone if the request was for
                            // page 1, or if page changed meanwhile, for example because a refresh
                            // reset it to 1.
                            if(page==reqPage&&reqPage>1){
                                page--;
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Same rollback as for an unsuccessful result, applied when the request
                        // itself fails.
                        if(page==reqPage&&reqPage>1){
                            page--;
                        }
                    }
                });
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter<chengyuan.Bean.DataBean>(this, list, R.layout.xiaoduisiji) {
            private ImageView mImg;
            private ImageView mCall;
            private TextView mName;
            private TextView mJvli;
            private TextView mXj;
            private RelativeLayout mBack;
            private CircleImageView mImage;
            @Override
            public void convert(ViewHolder holder, chengyuan.Bean.DataBean o, int position1) {
                // Copied into a final local so the click listeners below can capture the row
                // position. The listeners are set again on every bind, so a recycled holder always
                // acts for its current row.
                final int position=position1;
                    mBack = holder.getView(R.id.mBack);
                    mImage = holder.getView(R.id.mImage);
                    mName = holder.getView(R.id.mName);
                    mXj = holder.getView(R.id.mXj);
                    mJvli = holder.getView(R.id.mJvli);
                    mImg = holder.getView(R.id.mImg);
                    mCall = holder.getView(R.id.mCall);
                    mName.setText(""+setT(list.get(position).getNickname()));
                    // Any exception while reading or setting the points value hides mXj instead of
                    // showing it.
                    try {
                        mXj.setText(""+setT0(list.get(position).getIntegral()));
                        mXj.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        mXj.setVisibility(View.GONE);
                    }

                    // State "1" gets fjxian, "2" to "5" get fjmang, and any other value gets fjli.
                    switch (list.get(position).getState()){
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


                // Avatar paths starting with Config.IMGHTTP are loaded as they are; any other path
                // gets Config.IMGYuming() as a prefix. setT keeps the startsWith check from seeing
                // null, and R.mipmap.touxiang is the placeholder.
                if (setT(list.get(position).getHead_img()).startsWith(Config.IMGHTTP)) {
                    ImageUtil.load(XiaoduiChengyuanActivity.this, list.get(position).getHead_img(), R.mipmap.touxiang, mImage);
                } else {
                    ImageUtil.load(XiaoduiChengyuanActivity.this, Config.IMGYuming() + list.get(position).getHead_img(), R.mipmap.touxiang, mImage);
                }

                mCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this row's account to AppUtils.callPhoneSiji.
                        AppUtils.callPhoneSiji(XiaoduiChengyuanActivity.this, list.get(position).getAccount());
                    }
                });
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tutou = "";
                        // Builds the same avatar URL as the loader above, so the detail screen
                        // gets the address the row displayed.
                        if (setT(list.get(position).getHead_img()).startsWith(Config.IMGHTTP)) {
                            tutou = tutou + list.get(position).getHead_img();
                        } else {
                            tutou = Config.IMGYuming() + list.get(position).getHead_img();
                        }
                        XiaoduiCyDetailActivity.open(list.get(position).getId()+"", tutou,setT(list.get(position).getNickname()) );
                    }
                });



            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }


    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                mRefresh.finishRefresh(1000);
                // Refresh restarts from page 1 so that the success callback clears the list.
                // finishRefresh(1000) above closes the header after one second, independent of the
                // request.
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                mRefresh.finishLoadMore(1000);
                // Advancing before the request means getData sends the next page. The callbacks
                // undo this step if that page fails.
                page++;
                getData();
            }
        });
    }


    /**
     * Opens the member list with an empty Bundle.
     */
    public static void open() {
        Bundle mBundle = new Bundle();

        ActivityUtils.startActivity(mBundle,
                XiaoduiChengyuanActivity.class);
    }



}
