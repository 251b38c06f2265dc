/*
 * Displays HTML content in a WebView, selected by the id passed to start, and lets the back key
 * step through the WebView's history. initView reads the ID and NAME extras, sets up the WebView
 * and calls getData. Id -9 opens a live page under AppConstant.PORTAL, and id -5 builds a numbered
 * list from a tutorial request. Any other id loads one platform text returned as HTML. Results are
 * handled on the main thread, and MyWebViewClient resizes images after each load and keeps web
 * links inside the view.
 */
package com.obrorex.kuaizi.module.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NormalInfoActivity1 extends ToolbarActivity {

    @BindView(R.id.tvContent)
    WebView tvContent;

    /**
     * Puts the id and name into the ID and NAME extras that initView reads; no new-task flag is
     * set, so the context should be an Activity.
     */
    public static void start(Context context, int id, String name) {
        Intent intent = new Intent();
        intent.setClass(context, NormalInfoActivity1.class);
        intent.putExtra("NAME", name);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    int id;
    String name;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Without an ID extra the id is -1, which requests a platform text with state -1.
        id = getIntent().getIntExtra("ID", -1);
        name = getIntent().getStringExtra("NAME");
        setCenterTitle(name == null ? "" : name);
        tvContent.setWebViewClient(new MyWebViewClient());
        setupWebView();
        getData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first walks the WebView's history, which matters for the -9 portal page where links
        // are followed in place. The activity finishes only when there is nothing to go back to.
        // Returning true consumes the key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tvContent != null && tvContent.canGoBack()) {
                tvContent.goBack();
            } else {
                finish();
            }
            return true;

        }

        // Keys other than back are reported as not handled here.
        return false;
    }

    @Override
    public String getCenterTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite1;
    }

    /**
     * Picks the content source from id, and each branch returns so that only one load starts. For
     * example, id 8 posts empty uid and token with state 8, while id 4 posts the cached
     * credentials with state 4.
     */
    void getData() {
        if (id == -9) {
            // The portal page is loaded straight by URL, with no uid or token and no request
            // through Api.
            tvContent.loadUrl(AppConstant.PORTAL + "index/index/index");
            return;
        }
        if (id == -5) {
            HashMap<String, Object> map = new HashMap();
            map.put("uid", UserCache.getInstance().getUid());
            map.put("token", UserCache.getInstance().getToken());
            // isEmpty treats null and "" alike, so city is always sent as a string.
            if (TextUtils.isEmpty(UserCache.getInstance().getCity())) {
                map.put("city", "");
            } else {
                map.put("city", UserCache.getInstance().getCity());
            }

            Api.service().jiaocheng(map)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CoreObserve<String>() {
                        @Override
                        public void success(String result) {
                            try {
                                JSONObject o1 = new JSONObject(result);
                                String code = o1.getString("code");
                                String data = o1.getString("data");
                                // Other codes load nothing and keep the current page.
                                if (code.equals("200")) {
                                    JSONObject o2 = new JSONObject(data);
                                    JSONArray o3 = o2.getJSONArray("jiaocheng");
                                    String contentData = "";
                                    // Each entry becomes its 1-based number, a full-width colon,
                                    // the title, a line break, the content and another break;
                                    // entries A/x and B/y give "1：A<br/>x<br/>2：B<br/>y<br/>".
                                    for (int i = 0; i < o3.length(); i++) {
                                        JSONObject info = o3.getJSONObject(i);
                                        String title = info.getString("title");
                                        String conteng = info.getString("content");
                                        contentData += (i + 1) + "：" + title + "<br/>" + conteng + "<br/>";
                                    }
                                    // Relative URLs in the assembled HTML resolve against
                                    // AppConstant.CONTENT.
                                    tvContent.loadDataWithBaseURL(AppConstant.CONTENT, contentData, "text/html", "utf-8", null);
                                }
                            } catch (Exception e) {
                                // JSON that fails to parse or lacks a key clears the view to an
                                // empty page.
                                tvContent.loadDataWithBaseURL(AppConstant.CONTENT, "", "text/html", "utf-8", null);
                            }
                        }

                        @Override
                        public void fail(Throwable throwable) {


                        }
                    });
            return;
        }

        HashMap<String, Object> map = new HashMap();
        // Ids 7 and 8 skip the cached login and send empty credentials.
        if (id == 7 || id == 8) {
            map.put("uid", "");
            map.put("token", "");
        } else {
            map.put("uid", UserCache.getInstance().getUid());
            map.put("token", UserCache.getInstance().getToken());
        }

        if (TextUtils.isEmpty(UserCache.getInstance().getCity())) {
            map.put("city", "");
        } else {
            map.put("city", UserCache.getInstance().getCity());
        }

        map.put("state", id);
        Api.service().getPlatformMsg(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, HashMap<String, String>>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, HashMap<String, String>>> response) {
                        // The HTML is read from data["content"]["content"]. A missing outer map
                        // throws inside the try and yields an empty page. An unsuccessful response
                        // shows its message as a toast.
                        if (response.isSuccess() && response.getData() != null) {
                            try {
                                tvContent.loadDataWithBaseURL(AppConstant.CONTENT, response.getData().get("content").get("content"), "text/html", "utf-8", null);
                            } catch (Exception e) {
                                tvContent.loadDataWithBaseURL(AppConstant.CONTENT, "", "text/html", "utf-8", null);
                            }

                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable throwable) {


                    }
                });
    }

    // Modify some webviewsettings

    private void setupWebView() {
        tvContent.setHorizontalFadingEdgeEnabled(false);
        tvContent.setVerticalFadingEdgeEnabled(false);
        tvContent.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = tvContent.getSettings();
        // Needed for imgReset, which runs its code through a javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // Serves any cached copy, even an expired one, and goes to the network only on a cache
        // miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * webView中图片的缩放和位置调整
     */
    private void imgReset() {
        // Called after each page finishes, when the img elements exist; maxWidth 100% with auto
        // height scales wide images down to the view and keeps their proportions.
        tvContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebScheme(url)) {
                view.loadUrl(url);
            }
            return true;
        }

        private boolean isWebScheme(String url) {
            String scheme = url == null ? null : Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
    }
}
