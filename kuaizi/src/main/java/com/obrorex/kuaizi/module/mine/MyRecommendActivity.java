/*
 * Shows a referral screen: it requests the user's recommend data with the cached uid, token and
 * city, loads a code image into ivCode, fills three summary counters and gives the user list to a
 * MyRecommendAdapter. The image address in imgurl is state shared across the class. getData sets
 * it from the response, the tvRecommend click handler rebuilds it when the xcx flag flips, and the
 * WeChat share popup sends that same address as the webpage link. api must be created and
 * registered in initView before any popup button is pressed.
 */
package com.obrorex.kuaizi.module.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.mine.adapter.MyRecommendAdapter;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.RecommendResult;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class MyRecommendActivity extends ToolbarActivity {

    @BindView(R.id.iv_qr_code)
    ImageView ivCode;
    @BindView(R.id.iv_mini_code)
    ImageView ivMiniCode;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_driver)
    TextView tvDriver;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_recommend)
    RoundTextView tvRecommend;//切换
    @BindView(R.id.btn_recommend)
    RoundTextView btnRecommend;//分享
    @BindView(R.id.mAll)
    LinearLayout mAll;
    /**
     * Holds the share popup so the popup's button listener can dismiss it; it is reassigned on
     * every btnRecommend click.
     */
    CustomPopWindow mCustomPopWindow1;
    /**
     * WeChat API handle, created and registered in initView; both share cases send through it.
     */
    private IWXAPI api;
    /**
     * Address shown in ivCode and sent as the shared link; it stays empty until getData's success
     * path or the toggle sets it.
     */
    String imgurl="";
    /**
     * Chooses which stored code is shown: true uses APP_SERVER plus xiaochengxu, false uses
     * gonghzonghao unprefixed; starts true.
     */
    boolean xcx=true;
    /**
     * Filled from the response only when qiehuanpic is set, and it keeps its previous value when
     * that response field is null.
     */
    String gonghzonghao="";
    String xiaochengxu="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        rvRecommend.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Must run before any share click, because the popup listener calls api.sendReq with no
        // null check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        adapter = new MyRecommendAdapter(this);
        rvRecommend.setAdapter(adapter);
        // Called after the adapter is attached, because its success callback calls
        // adapter.setList.
        getData();

        btnRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new popup layout is inflated on each click, and its four buttons are wired
                // through handleLogic1 before the popup is built.
                View contentView1 = LayoutInflater.from(MyRecommendActivity.this).inflate(R.layout.fenxiang, null);
                //处理popWindow 显示内容
                handleLogic1(contentView1);
                //创建并显示popWindow
                mCustomPopWindow1 = new CustomPopWindow.PopupWindowBuilder(MyRecommendActivity.this)
                        .setView(contentView1)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)//显示大小
                        .setBgDarkAlpha(0.7f)//控制亮度
                        .create()
                        .showAtLocation(mAll, Gravity.BOTTOM, 0, 0);//弹出的位置
            }
        });

        // Visibility follows the flag's value at the moment initView runs.
        if (AppConstant.iswufenxiang){
            btnRecommend.setVisibility(View.GONE);
        }else{
            btnRecommend.setVisibility(View.VISIBLE);
        }
        tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle acts only when qiehuanpic is set; otherwise the click does nothing.
                // Each click flips xcx: true to false switches imgurl to gonghzonghao with no
                // server prefix, and the next click restores APP_SERVER plus xiaochengxu and
                // reloads the image.
                if (AppConstant.qiehuanpic){
                    xcx=!xcx;
                    if (xcx){
                        tvRecommend.setText("小程序推广码");
                        imgurl=AppConstant.APP_SERVER+xiaochengxu;
                    }else{
                        tvRecommend.setText("公众号推广码");
                        imgurl=gonghzonghao;
                    }
                    Glide.with(MyRecommendActivity.this).load(imgurl).into(ivCode);
                }

            }
        });

    }
        /**
         * Attaches one shared listener to the popup's mSave, mWx, mWxQ and mClose views. The
         * listener first dismisses the popup. For mWx and mWxQ it then builds a WeChat webpage
         * message that links to imgurl, uses the app name as title and description, and carries a
         * 200x200 thumbnail; the two cases differ only in scene. mSave and mClose only dismiss.
         * Any exception while building or sending is printed, and the share is dropped.
         */
        private void handleLogic1(View contentView) {
            //弹窗按钮点击事件
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked against null because the field is assigned only after handleLogic1
                    // has already wired this listener.
                    if (mCustomPopWindow1 != null) {
                        mCustomPopWindow1.dissmiss();
                    }
                    switch (v.getId()) {
                        case R.id.mSave:
                            break;
                        case R.id.mWx:
                            try{
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = imgurl;
                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = getResources().getString(R.string.app_name);
                                msg.description = getResources().getString(R.string.app_name);
                                Drawable mdrawable =getApplicationContext().getResources().getDrawable(R.drawable.share_img_bg);
                                Bitmap bmp = RoundedDrawable.drawableToBitmap(mdrawable).copy(Bitmap.Config.ARGB_8888, false);
                                // bmp is a copy, since the drawable's own bitmap is the cached
                                // resource's. Thumbnail is 200x200, then JPEG-encoded at quality
                                // 100; bmpToByteArray recycles thumbBmp.
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                                bmp.recycle();
                                msg.thumbData = bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                // The transaction id is the current time in milliseconds, so
                                // requests sent in different milliseconds get distinct ids.
                                req.transaction = String.valueOf(System.currentTimeMillis());
                                req.message = msg;
                                // WXSceneSession sends to a chat; the mWxQ case below is the same
                                // code except that it uses WXSceneTimeline.
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                                api.sendReq(req);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            break;
                        case R.id.mWxQ:

                            try{
                                WXWebpageObject webpage = new WXWebpageObject();
                                webpage.webpageUrl = imgurl;

                                WXMediaMessage msg = new WXMediaMessage(webpage);
                                msg.title = getResources().getString(R.string.app_name);
                                msg.description = getResources().getString(R.string.app_name);
                                Drawable mdrawable =getApplicationContext().getResources().getDrawable(R.drawable.share_img_bg);
                                Bitmap bmp = RoundedDrawable.drawableToBitmap(mdrawable).copy(Bitmap.Config.ARGB_8888, false);
                                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
                                bmp.recycle();
                                msg.thumbData = bmpToByteArray(thumbBmp, true);

                                SendMessageToWX.Req req = new SendMessageToWX.Req();
                                req.transaction = String.valueOf(System.currentTimeMillis());
                                req.message = msg;
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                                api.sendReq(req);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            break;
                        case R.id.mClose:
                            break;
                        default:
                            break;
                    }
                }
            };

            View mSave = contentView.findViewById(R.id.mSave);
            mSave.setOnClickListener(listener);
            View mWx = contentView.findViewById(R.id.mWx);
            mWx.setOnClickListener(listener);
            View mWxQ = contentView.findViewById(R.id.mWxQ);
            mWxQ.setOnClickListener(listener);
            View mClose = contentView.findViewById(R.id.mClose);
            mClose.setOnClickListener(listener);
        }
    /**
     * Encodes the bitmap as JPEG at quality 100 into memory and returns the bytes. When
     * needRecycle is true, the bitmap is recycled right after compress, so the caller must not
     * touch it afterwards. A failure while closing the stream is only printed, because the bytes
     * were already copied out.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Created in initView before getData runs; getData's success path feeds it.
     */
    private MyRecommendAdapter adapter;

    /**
     * Sends uid, token and city from UserCache. The request runs on the io scheduler, results are
     * delivered on the main thread, and bindToLifecycle ties the subscription to the activity. A
     * failed response shows its message as a toast, and transport errors reach the empty fail.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getRecommendData(map).compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<RecommendResult>>() {
                    @Override
                    public void success(BaseResponse<RecommendResult> data) {
                        if (data.isSuccess()) {
                            if (data.getData().getArr() != null) {
                                // With qiehuanpic set, both codes are stored and xcx picks the one
                                // shown, using the same rule as the toggle. Without qiehuanpic,
                                // sijicode is preferred when it is non-empty, otherwise minicode,
                                // and both are prefixed with APP_SERVER.
                                if (AppConstant.qiehuanpic){
                                    if (data.getData().getArr().getSijicode() != null) {
                                        gonghzonghao=   data.getData().getArr().getSijicode();
                                    }
                                    if (data.getData().getArr().getMinicode() != null) {
                                        xiaochengxu=   data.getData().getArr().getMinicode();
                                    }
                                    if (xcx){
                                        imgurl=AppConstant.APP_SERVER+xiaochengxu;
                                    }else{
                                        imgurl=gonghzonghao;
                                    }
                                    Glide.with(MyRecommendActivity.this).load(imgurl).into(ivCode);
                                }else{
                                    // Example: sijicode "" falls to the else branch, so imgurl
                                    // becomes APP_SERVER plus minicode.
                                    if (data.getData().getArr().getSijicode() != null&&!TextUtils.isEmpty(data.getData().getArr().getSijicode())) {
                                        imgurl=AppConstant.APP_SERVER+data.getData().getArr().getSijicode();
                                        Glide.with(MyRecommendActivity.this).load(AppConstant.APP_SERVER+data.getData().getArr().getSijicode()).into(ivCode);
                                    }else{
                                        imgurl=AppConstant.APP_SERVER+data.getData().getArr().getMinicode();
                                        Glide.with(MyRecommendActivity.this).load(AppConstant.APP_SERVER+data.getData().getArr().getMinicode()).into(ivCode);
                                    }
                                }

                                // Truncates zonge to one decimal. For 12.37: times 10 is 123.7,
                                // floor gives 123.0, divided by 10 gives 12.3. Negative values
                                // move down, so -1.25 becomes -1.3. String.valueOf on a double
                                // shows 12 as "12.0".
                                tvTotal.setText(String.valueOf(Math.floor(data.getData().getArr().getZonge()*10)/10));
                                tvCustom.setText(String.valueOf(data.getData().getArr().getTjkhzs()));
                                tvDriver.setText(String.valueOf(data.getData().getArr().getTjsjzs()));
                            }
                            if (data.getData().getUser() != null) {
                                // An empty user list leaves the adapter's current list as it was
                                // instead of clearing it.
                                if (!data.getData().getUser().isEmpty()) {
                                    adapter.setList(data.getData().getUser());
                                }
                            }
                        } else {
                            ToastUtils.toast(data.getMsg());
                        }
                    }

                    // Transport errors are ignored, so the screen keeps whatever it showed before.
                    @Override
                    public void fail(Throwable e) {
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_recommend;
    }

    @Override
    public String getCenterTitle() {
        return "推荐奖励";
    }
}
