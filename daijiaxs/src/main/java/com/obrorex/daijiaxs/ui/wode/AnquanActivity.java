/*
 * Shows a safety screen with the current address and several tap-to-dial rows. onCreate fills the
 * address from the user cache and the insurance number from the shared Shuju.chexian, starts the
 * request for the service number, and registers for location events that later rewrite the
 * address. onResume refreshes the insurance number each time the screen returns. Both numbers
 * arrive asynchronously, so the callbacks fill the rows in place, and onViewClicked dials whatever
 * value is held at tap time. The refresh layout is configured, but both of its gestures are
 * switched off.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.kaiguan;
import com.obrorex.daijiaxs.hao.http.api.lianxi;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

// 安全中心
public final class AnquanActivity extends BaseActivity {

    @BindView(R.id.mDizhi)
    TextView mDizhi;
    @BindView(R.id.mChephone)
    TextView mChephone;
    @BindView(R.id.mBaojing)
    LinearLayout mBaojing;
    @BindView(R.id.mQiangxian)
    LinearLayout mQiangxian;
    @BindView(R.id.mChexian)
    LinearLayout mChexian;
    @BindView(R.id.mKefu)
    LinearLayout mKefu;
    @BindView(R.id.mPhone)
    TextView mPhone;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Starts the screen with an empty Bundle, since the activity reads no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, AnquanActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("安全中心");
        // The right slot gets empty text, and its click handler below does nothing, so only the
        // left image acts, closing the screen.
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
        // The @BindView fields must be set by the time super.onCreate returns, because setRefresh
        // and the setText calls below dereference them.
        setRefresh();
        call();
        mDizhi.setText(UserCache.getInstance().getAddress());
        // Shows the cached value first; kaiguan in onResume may replace it once its reply arrives.
        mChephone.setText(Shuju.chexian);
        // Registration comes after the views are filled, and onDestroy unregisters before
        // super.onDestroy, so no location event is delivered during the base teardown.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_anquan;
    }

    /**
     * Holds the service number set by call(). It stays empty until that request succeeds, and taps
     * on the service rows are ignored while it is empty.
     */
    String kefu = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the insurance number is fetched again each
        // time the screen comes back to the front.
        kaiguan();
    }

    /**
     * Keeps the current text when the event has no location or an empty address, and skips the
     * update once mDizhi has been nulled by unbind.
     */
    @Subscribe
    public void onLocationChange(LocationEvent locationEvent) {
        if (locationEvent.location !=null ) {
            final String address = locationEvent.location.getAddress();
            if (!TextUtils.isEmpty(address)) {
                if (mDizhi != null) {
                    // Removes the first match of the province from the address, e.g. "广东省深圳市南山区"
                    // with province "广东省" becomes "深圳市南山区". replaceFirst treats the province as a
                    // regex, and a null province becomes the text "null".
                    mDizhi.setText(address.replaceFirst(locationEvent.location.getProvince() + "", ""));
                }
            }
        }
    }



    //调取客服电话
    public void call() {
        ((PostRequest)EasyHttp.post(this)
                .api(new lianxi()))
                .request(new HttpCallback<HttpData<lianxi.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<lianxi.Bean> result) {
                        if (result.isSuccess()) {
                            // Each getter runs in its own try, so a null data object or a throwing
                            // getter leaves that value as an empty string instead of failing the
                            // callback.
                            String p="",z="";
                            try {
                                p=result.getData().getPingtai();
                                if(TextUtils.isEmpty(p)){
                                    p="";
                                }
                            }catch (Exception e){}
                            try {
                                z=result.getData().getZongtai();
                                if(TextUtils.isEmpty(z)){
                                    z="";
                                }
                            }catch (Exception e){}
                            // The displayed and dialled service number is the pingtai value, or ""
                            // when it was missing.
                            kefu = p;//代驾客服
                            mPhone.setText(kefu);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                        // On failure only the exception message is toasted, and kefu keeps its
                        // previous value.
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    //查询开关配置，获取车险电话
    private void kaiguan() {
        ((PostRequest) EasyHttp.post(this)
                .api(new kaiguan())
        )
                .request(new HttpCallback<HttpData<kaiguan.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<kaiguan.Bean> result) {
                        if (result.isSuccess()) {
                            // Checks every link of the chain, so a null data, app or mobile value
                            // falls through to the fixed number below.
                            if( result.getData()!=null &&result.getData().getApp()!=null && result.getData().getApp().getFzr_mobile()!=null){
                                Shuju.chexian = result.getData().getApp().getFzr_mobile();//车险
                            }else{
                                Shuju.chexian = "95511";
                            }
                            // Shuju.chexian is static, so the new value also stays for other code
                            // and for the next onCreate of this screen.
                            mChephone.setText(Shuju.chexian);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Turns off both pull gestures and stops the content from moving with the header. If either
     * action is ever started, the listeners only finish it after 1000 ms.
     */
    private void setRefresh() {
        //不允许刷新和加载更多
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        //下拉时内容不跟随移动
        mRefresh.setEnableHeaderTranslationContent(false);
        //主题颜色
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
     * Two rows share each number: mChephone and mChexian dial Shuju.chexian, and mKefu and mPhone
     * dial kefu. mBaojing and mQiangxian dial fixed numbers. A tap that comes before a request
     * returns uses the value held at that moment.
     */
    @OnClick({R.id.mBaojing, R.id.mChephone, R.id.mChexian, R.id.mPhone, R.id.mQiangxian,R.id.mKefu})
    public void onViewClicked(View view) {
       switch (view.getId()){
           case R.id.mBaojing://报警
               AppUtils.callPhoneZhenShi(this, "110");
               break;
           case R.id.mKefu://客服
               if (!TextUtils.isEmpty(kefu)) {
                   AppUtils.callPhoneZhenShi(this, "" + kefu);
               }
               break;
           case R.id.mChephone://车险
               AppUtils.callPhoneZhenShi(this, Shuju.chexian);
               break;
           case R.id.mChexian://车险
               AppUtils.callPhoneZhenShi(this, Shuju.chexian);
               break;
           case R.id.mPhone://客服
               if (!TextUtils.isEmpty(kefu)) {
                   AppUtils.callPhoneZhenShi(this, "" + kefu);
               }
               break;
           case R.id.mQiangxian://救援
               AppUtils.callPhoneZhenShi(this, "122");
               break;
       }
    }

}
