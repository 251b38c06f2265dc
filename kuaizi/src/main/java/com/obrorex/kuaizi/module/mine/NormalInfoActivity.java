/*
 * Shows one page of HTML text in a WebView, chosen by the integer id passed to start. initView
 * reads the id and title from the intent, configures the WebView and calls getData. getData picks
 * one of two server requests by id and loads the returned HTML with AppConstant.CONTENT as the
 * base URL. Responses are observed on the main thread, so the WebView is only touched there. After
 * each page finishes, MyWebViewClient injects a script that fits images to the screen width, and
 * it keeps http and https links inside the same view.
 */
package com.obrorex.kuaizi.module.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

public class NormalInfoActivity extends ToolbarActivity {

    @BindView(R.id.tvContent)
    WebView tvContent;

    /**
     * Packs id and name into the ID and NAME extras that initView reads back; no new-task flag is
     * set, so context should be an Activity.
     */
    public static void start(Context context, int id, String name) {
        Intent intent = new Intent();
        intent.setClass(context, NormalInfoActivity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("ID", id);
        context.startActivity(intent);
    }

    int id;
    String name;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing ID extra gives -1, which falls through to the platform message request with
        // state -1.
        id = getIntent().getIntExtra("ID", -1);
        name = getIntent().getStringExtra("NAME");
        setCenterTitle(name == null ? "" : name);
        tvContent.setWebViewClient(new MyWebViewClient());
        setupWebView();
        getData();
    }

    @Override
    public String getCenterTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_invite;
    }

    /**
     * Builds the request for the current id and returns after starting it, so only one load
     * begins. Id -5 fetches a list of title and content entries and joins them into one HTML
     * string. Any other id asks for a single platform text with the id sent as state. For example,
     * id 3 sends the cached uid and token with state 3, while ids 7 and 8 send empty credentials.
     */
    void getData() {

        if (id == -5) {
            HashMap<String, Object> map = new HashMap();
            map.put("uid", UserCache.getInstance().getUid());
            map.put("token", UserCache.getInstance().getToken());
            // TextUtils.isEmpty covers both null and "", so the city key is always sent as a
            // string.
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
                                // Only code "200" loads content; any other code leaves the WebView
                                // as it was.
                                if (code.equals("200")) {
                                    JSONObject o2 = new JSONObject(data);
                                    JSONArray o3 = o2.getJSONArray("jiaocheng");
                                    String contentData = "";
                                    // Entries are numbered from 1 and joined with <br/> tags; two
                                    // entries A/x and B/y give "1：A<br/>x<br/>2：B<br/>y<br/>", and
                                    // an empty array gives an empty page.
                                    for (int i = 0; i < o3.length(); i++) {
                                        JSONObject info = o3.getJSONObject(i);
                                        String title = info.getString("title");
                                        String conteng = info.getString("content");
                                        contentData += (i + 1) + "：" + title + "<br/>" + conteng + "<br/>";
                                    }
                                    // The base URL lets relative links and image paths in the
                                    // server HTML resolve against AppConstant.CONTENT.
                                    tvContent.loadDataWithBaseURL(AppConstant.CONTENT, contentData, "text/html", "utf-8", null);
                                }
                            } catch (Exception e) {
                                // Malformed JSON or a missing key lands here and clears the view
                                // to an empty page.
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
        // Ids 7 and 8 are requested with empty uid and token, so they load without the cached
        // login.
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
                        // The HTML sits at data["content"]["content"]; a missing outer map makes
                        // the lookup throw, and the catch then loads an empty page. An
                        // unsuccessful response shows the server message as a toast.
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
        // JavaScript must stay on, since imgReset works by loading a javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even if it has expired, and the network only
        // when nothing is cached.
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
        // Runs from onPageFinished, when the img elements already exist; maxWidth 100% with auto
        // height shrinks wide images to the view width and keeps their aspect ratio.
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

        /**
         * Always returning true means the WebView never navigates on its own: http and https links
         * are reloaded in this view, and other schemes such as mailto or tel are ignored.
         */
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
