/*
 * Shows one driver's profile: name, distance, order count, years of service, status icon, avatar
 * and, when present, a phone number with a call button. onCreate sets up the refresh layout with
 * both gestures disabled. It then sets the visibility of the phone row from the Shuju.seePhone
 * flag and calls getData, which posts the "sid" extra to the sijiinfo endpoint. The success
 * callback fills the views from the returned member; an unsuccessful response leaves the layout
 * defaults in place. open() is the entry point that supplies "sid".
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.sijiinfo;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.ImageViewPlus;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 司机详情
 */
public final  class SijiDetailActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mName)
    TextView mName;//姓名
    @BindView(R.id.mJvli)
    TextView mJvli;//距离
    @BindView(R.id.mPhone)
    TextView mPhone;//电话
    @BindView(R.id.mCall)
    ImageView mCall;//拨打电话
    @BindView(R.id.mZongjia)
    TextView mZongjia;//总接单量
    @BindView(R.id.mNianixan)
    TextView mNianixan;//年限
    @BindView(R.id.mZhuangtai)
    ImageView mZhuangtai;//司机状态
    @BindView(R.id.mTouxiang)
    ImageViewPlus mTouxiang;//司机头像
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mAll)
    LinearLayout mAll;
    @BindView(R.id.mLphone)
    LinearLayout mLphone;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_sjdetail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // This static flag alone decides whether the phone row shows. Whether the member has an
        // account separately decides whether the call icon inside the row appears.
        if (Shuju.seePhone){
            mLphone.setVisibility(View.VISIBLE);
        }else{
            mLphone.setVisibility(View.GONE);

        }
        getData();
    }

    private void getData(){
        // Kept final because the callback compares it with the logged-in user's uid to choose
        // between the real name and the nickname.
        final String uid = getIntent().getExtras().getString("sid");
        EasyHttp.post(this).api(new sijiinfo(uid))
                .request(new HttpCallback<HttpData<sijiinfo.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<sijiinfo.Bean> result) {
                        if (result.isSuccess()){
                            // The payload and member are used without a null check, so a
                            // successful response is expected to contain both.
                            sijiinfo.Bean.MemberBean info = result.getData().getMember();
                            // An empty nickname falls back to the real name as it is; only the
                            // branches below pass through nonNullStrName.
                            if (TextUtils.isEmpty(info.getNicheng())){
                                mName.setText(info.getName());
                            }else{
                                // the driver viewing their own profile sees their real name
                                if (uid.equals(""+ UserCache.getInstance().getUid())){
                                    mName.setText(StringUtils.nonNullStrName(info.getName()));
                                }else{
                                    mName.setText(StringUtils.nonNullStrName(info.getNicheng()));
                                }

                            }
                            // setScale with RoundingMode.DOWN truncates rather than rounds: 3.456
                            // becomes "3.45" and 0.5 becomes "0.50", shown as 【距您3.45km】.
                            mJvli.setText("【距您"+new BigDecimal(info.getJvni()).setScale(2, RoundingMode.DOWN).toString()+"km】");

                            // A value that already starts with Config.IMGHTTP is used in full; any
                            // other value is prefixed with Config.IMGYuming().
                            if (info.getHead().startsWith(Config.IMGHTTP)){
                                ImageUtil.loadsj(SijiDetailActivity.this,info.getHead(),mTouxiang);
                            }else{
                                ImageUtil.loadsj(SijiDetailActivity.this,Config.IMGYuming()+info.getHead(),mTouxiang);
                            }
                            // States 1 to 5 each have their own icon and 6 and 7 share one. State
                            // 0 or any other value leaves the icon unchanged.
                            switch (info.getState()){
                                case 1:
                                    mZhuangtai.setImageResource(R.mipmap.kxz);
                                    break;
                                case 2:
                                    mZhuangtai.setImageResource(R.mipmap.pdz);
                                    break;
                                case 3:
                                    mZhuangtai.setImageResource(R.mipmap.yjd);
                                    break;
                                case 4:
                                    mZhuangtai.setImageResource(R.mipmap.fwz);
                                    break;
                                case 5:
                                    mZhuangtai.setImageResource(R.mipmap.ddz);
                                    break;
                                case 6:
                                    mZhuangtai.setImageResource(R.mipmap.lixianzhong);
                                    break;
                                case 7:
                                    mZhuangtai.setImageResource(R.mipmap.lixianzhong);
                                    break;
                                case 0:
                                    break;


                            }


                            mZongjia.setText("总接单量："+info.getFinish()+"单");
                            // A null years value shows as 0, e.g. "代驾年限：0年".
                            mNianixan.setText("代驾年限："+(info.getNianxian()==null?"0":info.getNianxian())+"年");

                            // The call icon appears only for a non-null, non-empty account.
                            // Otherwise it is hidden and no listener is attached.
                            if (info.getAccount()!=null&&!info.getAccount().isEmpty()){
                                mCall.setVisibility(View.VISIBLE);
                                mPhone.setText(""+info.getAccount());
                                mCall.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // Checks again at click time, though info is the same
                                        // object that was captured when the listener was set.
                                        if (info!=null){
                                            if (info.getAccount()!=null){
                                                AppUtils.callPhoneSiji(SijiDetailActivity.this,info.getAccount());
                                            }
                                        }
                                    }
                                });
                            }else{
                                mCall.setVisibility(View.GONE);
                            }




                        }
                    }
                });

    }


    private void setRefresh() {
        // Both gestures are off. The listeners below only close the spinner after 1000 ms and load
        // nothing.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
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
     * Stores the driver id under the "sid" key that getData reads.
     */
    public static void open(String sid) {
        Bundle bundle = new Bundle();
        bundle.putString("sid",sid);
        ActivityUtils.startActivity(bundle, SijiDetailActivity.class);

    }



    @Override
    protected void onStart() {
        super.onStart();
        // Reapplied on every onStart; the left image finishes the screen.
        setTitle("司机详情");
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
