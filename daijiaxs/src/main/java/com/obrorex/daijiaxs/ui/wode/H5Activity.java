/*
 * Shows an HTML page in a WebView, chosen by the integer passed as extra "a" through open().
 * onCreate clears the app's cache directories and installs a WebViewClient that keeps navigation
 * inside the view and resizes images after each load. It then configures the WebView and calls
 * getData, which either loads a fixed portal URL or posts the id with a city to the h5 API and
 * renders the returned HTML string. onStart sets the bar title from the "title" extra and makes
 * the left button finish the activity.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.h5;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;

public final class H5Activity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tvContent)
    WebView tvContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        try {
            clearallcache(H5Activity.this);
        }catch (Exception e){

        }
        // Order matters here: the client must be installed before the first load so that
        // onPageFinished runs imgReset for it, and JavaScript must be enabled before content
        // arrives because imgReset injects a javascript: URL.
        tvContent.setWebViewClient(new MyWebViewClient());
        configureWebView();
        getData();
    }








    /**
     * 进程名
     *
     * @param context
     * @return null for failed
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);
        // Returns the name of the running process whose pid equals this process's pid. Returns
        // null when the context is null or no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    public static void clearallcache(Context context) {
        // Removes the internal cache directory with all its contents. The external cache directory
        // is removed too, but only when external storage is mounted.
        deletedir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
            deletedir(context.getExternalCacheDir());
    }

    private static boolean deletedir(java.io.File dir) {
        // Works depth-first: every child is removed before its directory, since File.delete()
        // fails on a non-empty directory. The first child that fails stops the walk and returns
        // false, leaving the rest in place. A plain file skips the loop and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deletedir(new java.io.File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }


    /**
     * The values -9 and -10 load the portal's pages (Config.PORTAL_URL) directly and send no
     * request. Any other value posts to the h5 API. getInt returns 0 when "a" is absent.
     */
    private void getData() {
        if (getIntent().getExtras().getInt("a") == -9) {
            tvContent.loadUrl(Config.PORTAL_URL + "index/index/index");
            return;
        }
        if (getIntent().getExtras().getInt("a") == -10) {
            tvContent.loadUrl(Config.PORTAL_URL + "index/index/index?id=15");
            return;
        }
        // Works out a city id. With Config.useShifu, both branches read the cached city; otherwise
        // Config.dancityid is used. Either way, an empty value falls back to Config.morencity.
        String cityId = "";
        if (Config.useShifu) {
            if (UserCache.getInstance().getDuo()) {
                cityId = UserCache.getInstance().getCity();
            } else {
                cityId = UserCache.getInstance().getCity();
            }
            if (TextUtils.isEmpty(cityId)) {
                cityId = Config.morencity;
            }
        } else {
            cityId = Config.dancityid;
            if (TextUtils.isEmpty(cityId)) {
                cityId = Config.morencity;
            }
        }
        // Only page id 7 sends the computed cityId; every other id sends the cached city as it is,
        // without the fallback. For example, open(7, ...) with no cached city posts
        // Config.morencity, while open(3, ...) posts whatever the cache holds.
        int i = getIntent().getExtras().getInt("a");
        EasyHttp.post(this)
                .api(new h5("" + i, i == 7 ? cityId : UserCache.getInstance().getCity()))
                .request(new HttpCallback<HttpData<h5.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<h5.Bean> result) {
                        if (result.isSuccess()) {
                            try {
                                // The base URL is Config.IMGYuming(), so relative links and image
                                // paths in the returned HTML resolve against it. Any exception
                                // while reading the nested content, such as a missing data object,
                                // loads an empty page instead. A non-success result leaves the
                                // view untouched.
                                tvContent.loadDataWithBaseURL("" + Config.IMGYuming(), result.getData().getContent().getContent(), "text/html", "utf-8", null);
                            } catch (Exception e) {
                                tvContent.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                            }
                        }
                    }
                });
    }

    private void configureWebView() {
        // Hides the fading edges and the horizontal scrollbar. JavaScript is enabled both for the
        // pages' own scripts and for the script that imgReset injects.
        tvContent.setHorizontalFadingEdgeEnabled(false);
        tvContent.setVerticalFadingEdgeEnabled(false);
        tvContent.setHorizontalScrollBarEnabled(false);
        WebSettings settings = tvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        //设置WebView缓存
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * 让Webview中的图片自适应
     */
    private void imgReset() {
        // Runs inside the loaded page: it caps every img at the WebView's width and sets its
        // height to auto, so each image keeps its aspect ratio when shrunk.
        tvContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private void setRefresh() {
        // Pull-to-refresh and load-more are both disabled, so the layout only supplies its
        // colours. The listeners just end any triggered animation after 1000 ms.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        //刷新时背景不跟随内容移动
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色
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
     * getData reads "a" to choose the page, and onStart reads "title" for the bar.
     */
    public static void open(int id	, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("a", id);
        bundle.putString("title", title);
        ActivityUtils.startActivity(bundle, H5Activity.class);
    }


    @Override
    protected void onStart() {
        super.onStart();
        setTitle("" + getIntent().getExtras().getString("title"));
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

    @Override
    protected int getContentViewId() {
        return R.layout.activity_h5;
    }


    /**
     * WebViewClient
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //页面加载完毕之后，注入js实现图片根据宽度自适应
            imgReset();
        }
    }

}
