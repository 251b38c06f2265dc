/*
 * Lets the driver pick a reason from a server-fetched list and submit it for the order whose id
 * arrives in the "oid" extra (see open). The list, the selected index, yy and yyneirong are shared
 * state: the adapter's click and text handlers write them, and submit reads them. onCreate must
 * build the adapter before getData runs, because the fetch callback calls
 * recyclerAdapter.notifyDataSetChanged. A successful submit posts EventBus events, updates
 * DriverLocationManager, returns RESULT_OK with flag 1 and closes the screen.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.quxiao;
import com.obrorex.daijiaxs.hao.http.api.yuanyin;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 销单
 */
public final class XiaoActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.feed_et)
    EditText feedEt;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * Holds the name of the selected row. getData sets it to the first row's name and each row
     * click replaces it; when it equals "其他", submit sends yyneirong instead.
     */
    String yy = "";
    /**
     * Last text typed into any row's edit box. It is kept alongside the per-row copy stored with
     * setYynr.
     */
    String yyneirong="";
    /**
     * The adapter's convert reads rows from this field by position, so it is cleared and refilled
     * in place and each change is followed by notifyDataSetChanged.
     */
    List<yuanyin.Bean.QuxiaoBean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiao;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("销单");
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        feedEt.setEnabled(false);

        feedEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows a count such as "37/100". Pasting 120 characters truncates the text to its
                // first 100 and moves the cursor to the end; that setText re-enters this method
                // once with length 100, which only refreshes the counter.
                textView1.setText(String.valueOf(editable.length()) + "/100");
                if (editable.length() > 100) {
                    feedEt.setText(editable.toString().substring(0, 100));
                    feedEt.setSelection(feedEt.getText().toString().length());
                }
            }
        });
        list.clear();
        // The adapter must exist before getData, whose callback calls
        // recyclerAdapter.notifyDataSetChanged.
        setRecycle();
        setRefresh();
        getData();

        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void submit() {
        // Sends the oid extra, the 1-based row index as text (third row gives "3") and the reason
        // text. getExtras() must be non-null, so the screen needs to be started with an "oid"
        // extra, as open does.
        EasyHttp.post(this)
                .api(new quxiao(getIntent().getExtras().getString("oid"),""+currentSelectedIndex,yy.equals("其他")?yyneirong:yy))
                .request(new HttpCallback<String>(this) {
                    @Override
                    public void onSucceed(String result) {
                        try{
                            JSONObject jsonObject =new JSONObject(result);
                            // If the body has no code or msg, the exception is caught below and
                            // the screen stays open with no message.
                            String code =jsonObject.getString("code");
                            String msg =jsonObject.getString("msg");
                            if(code.equals("200")){
                                // The LuyinEvent is posted before "data" is read. If "data" is
                                // missing, the catch skips everything after that point, yet the
                                // event has already been sent.
                                if(Config.isluyin||Shuju.useluyin){
                                    EventBus.getDefault().post(new LuyinEvent(22));
                                }

                                String ordernumber= jsonObject.getString("data");
                                DriverLocationManager.getInstance().sendStateNetWork(1);

                                DriverLocationManager.getInstance().start(ordernumber, 1);
                                showShortToast("取消成功");

                                EventBus.getDefault().post(new GaodeEvent(2,0l));
                                EventBus.getDefault().post(new GaodeEvent(4,0l));
                                // Wrapped so that a failure here cannot stop the result from being
                                // set and the screen from finishing.
                                try {
                                    DriverLocationManager.getInstance().removeOrderToList0();
                                }catch (Exception e){}
                                Intent intent =new Intent();
                                intent.putExtra("flag",1);
                                setResult(RESULT_OK,intent);
                                finish();

                                // finish() does not end this method, so this call still runs after
                                // the result is set.
                                Hao.updateContent("hao", 1, Hao.biaoti("自己销单"),true);
                            }else {
                                ToastUtils.show(msg);
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                    }
                })
        ;
    }

    private void setRecycle(){
        // The holder fields below are reassigned on every convert, so they refer only to the row
        // being bound. Each listener captures its own position.
        recyclerAdapter =new CommonRecyclerAdapter(this,list,R.layout.item_reason) {
            private LinearLayout mBack;
            private EditText mEdYy;
            private LinearLayout mYy;
            private ImageView ivCheck;
            private TextView tvReason;
            private LinearLayout mShuoming;
            private TextView mText;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack =holder.getView(R.id.mBack);
                ivCheck =holder.getView(R.id.ivCheck);
                tvReason=holder.getView(R.id.tvReason);
                mShuoming=holder.getView(R.id.mShuoming);
                mText=holder.getView(R.id.mText);
                mYy=holder.getView(R.id.mYy);
                mEdYy=holder.getView(R.id.mEdYy);
                tvReason.setText(""+list.get(position).getName());
                if(list.get(position).isSelect()){
                    ivCheck.setImageResource(R.mipmap.xiaoyi);
                }else {
                    ivCheck.setImageResource(R.mipmap.xiaowei);
                }
                if(list.get(position).getName().equals("客户要求取消")){
                    mShuoming.setVisibility(View.VISIBLE);
                    // The span range 30–34 covers the last four characters of this 34-character
                    // text, drawn in #FF9402.
                    SpannableString spanText = new SpannableString("如果客户要求取消属实，可无责取消，如不属实被乘客投诉，可能被暂停使用");
                    spanText.setSpan(new StyleSpan(Typeface.NORMAL), 30, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9402")), 30, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mText.setText(spanText);
                }else {
                    mShuoming.setVisibility(View.GONE);
                }
                mBack.setOnClickListener(view -> {
                    // The stored index is 1-based: a tap on the row at position 0 stores 1. All
                    // flags are cleared before this row is marked, so at most one row is selected,
                    // and the full redraw updates every check icon.
                    currentSelectedIndex = position + 1;
                    for(int i = 0;i<list.size();i++){
                        list.get(i).setSelect(false);
                    }
                    list.get(position).setSelect(true);
                    yy=list.get(position).getName();
                    notifyDataSetChanged();
                });
                // The free-text area shows only on the "其他" row, and only while that row is
                // selected.
                if(list.get(position).getName().equals("其他")&&list.get(position).isSelect()){
                    mYy.setVisibility(View.VISIBLE);
                }else {
                    mYy.setVisibility(View.GONE);
                }
                // Rows are recycled, so a view may still carry the watcher from an earlier
                // position. Without removing it, typing would write into that other row's data.
                if(mEdYy.getTag(R.id.mEdYy) instanceof TextWatcher){
                    mEdYy.removeTextChangedListener((TextWatcher) mEdYy.getTag(R.id.mEdYy));
                }
                // The previous watcher is detached, so this setText only restores this row's
                // saved text without writing it anywhere.
                mEdYy.setText(TextUtils.isEmpty(list.get(position).getYynr()) ? "" : list.get(position).getYynr());
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if(editable!=null){
                            // Writes to both the row and the shared field, so text survives
                            // rebinding and submit can read it.
                            list.get(position).setYynr(editable.toString());
                            yyneirong =editable.toString();
                        }
                    }
                };
                // Stored under the view's own id as a tag, so the next bind can find and remove
                // it.
                mEdYy.setTag(R.id.mEdYy, watcher);
                mEdYy.addTextChangedListener(watcher);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);
    }


    private void getData(){
        // A response with isSuccess false leaves the list and yy unchanged. Otherwise the list is
        // replaced, and the first row is preselected to match currentSelectedIndex's initial value
        // of 1.
        EasyHttp.post(this)
                .api(new yuanyin())
                .request(new HttpCallback<HttpData<yuanyin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<yuanyin.Bean> data) {
                        if (data.isSuccess()) {
                            list.clear();
                            if(data.getData()!=null&&!data.getData().getQuxiao().isEmpty()){
                                List<yuanyin.Bean.QuxiaoBean> quxiao =data.getData().getQuxiao();
                                list.addAll(quxiao);
                                if(list.size()>0){
                                    list.get(0).setSelect(true);
                                    yy=list.get(0).getName();
                                }
                            }else {
                                list.clear();
                            }
                           recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void setRefresh(){
        // Pull-to-refresh and load-more are both disabled. The listeners only end their animation
        // after 1000 ms.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent( false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Starts the screen with the order id under "oid", the key submit reads. The screen is opened
     * with startActivity here, so no caller receives the result set in submit.
     */
    public static void open(String oid){
        Bundle bundle =new Bundle();
        bundle.putString("oid",oid);
        ActivityUtils.startActivity(bundle,XiaoActivity.class);
    }
    /**
     * 1-based index of the selected row, sent by submit. It starts at 1 to match the first row,
     * which getData preselects.
     */
    int currentSelectedIndex = 1;
}
