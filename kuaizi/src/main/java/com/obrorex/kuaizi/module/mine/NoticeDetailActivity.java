/*
 * Shows one message in full. The id from the ID extra is posted with uid, token and city to
 * getNoticeInfo, and on success the "mesg" entry supplies the toolbar title and the HTML body.
 * RichText renders the body into the tvContent TextView, with AppConstant.CONTENT put in front of
 * every image source before loading. An unsuccessful response shows the server message as a toast.
 */
package com.obrorex.kuaizi.module.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.NoticeInfoResult;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageLoadNotify;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NoticeDetailActivity extends ToolbarActivity {


    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.tvContent)
    TextView tvContent;

    int id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without an ID extra the request is made with id 0.
        id = getIntent().getIntExtra("ID", 0);
        getData();
    }

    void getData() {

        HashMap<String, Object> map = new HashMap();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("id", id);
        Api.service().getNoticeInfo(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, NoticeInfoResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, NoticeInfoResult>> response) {
                        if (response.isSuccess()) {

                            // Without "mesg" the toolbar keeps the default title from
                            // getCenterTitle, and the content stays empty.
                            if (response.getData().get("mesg") != null) {
                                setCenterTitle(response.getData().get("mesg").getTitle());

                                // Relative image paths are resolved against the content host
                                RichText.fromHtml(response.getData().get("mesg").getContent()).imageGetter(new DefaultImageGetter() {
                                    @Override
                                    public Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
                                        // The prefix is added to every source without checking; an
                                        // image written as "/upload/a.png" is fetched from
                                        // AppConstant.CONTENT + "/upload/a.png", so the content is
                                        // expected to hold paths relative to that base.
                                        holder.setSource(AppConstant.CONTENT + holder.getSource());
                                        return super.getDrawable(holder, config, textView);
                                    }

                                    @Override
                                    public void recycle() {
                                    }

                                    @Override
                                    public void registerImageLoadNotify(ImageLoadNotify imageLoadNotify) {
                                    }
                                }).into(tvContent);
                            }
                        } else {
                            // Shown when isSuccess is false; the title then stays at the default
                            // from getCenterTitle.
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable throwable) {


                    }
                });
    }

    @Override
    public String getCenterTitle() {
        // Default title, shown until a loaded message replaces it.
        return "消息详情";
    }

    @Override
    protected int getLayout() {
        // The layout must contain both a tvContent TextView and a webview WebView, since the
        // binding requires each.
        return R.layout.activity_notice_detail;
    }
}
