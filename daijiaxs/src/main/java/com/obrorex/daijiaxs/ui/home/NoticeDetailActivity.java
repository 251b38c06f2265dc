/*
 * Shows one notice. onCreate reads the id passed by open, deletes the app's cache directories,
 * sets up the WebView, then calls getData. Its callback sets the title and loads the notice's HTML
 * into the WebView. After each page finishes loading, a script scales images down to the page
 * width. noticeTitle is shared with onStart, so when the screen is shown again it keeps the title
 * already fetched.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getMessDetail;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;

public final class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.webview)
    WebView webView;

    String id = "";
    private String noticeTitle = "消息详情";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        setRefresh();

        // Assumes the activity was started through open(), which always puts the "id" extra.
        id = getIntent().getExtras().getString("id");
        // Any exception from deleting the cache is ignored, so setup continues even if some files
        // could not be removed.
        try {
            clearallcache(this);
        } catch (Exception e) {
        }
        //Web view 的客户端
        webView.setWebViewClient(new MyWebViewClient());
        // The client and settings are applied before getData, so the fetched HTML loads with
        // JavaScript enabled and images resized.
        initWebView();

        getData();
    }

    private void initWebView() {
        webView.setHorizontalFadingEdgeEnabled(false);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        // With LOAD_CACHE_ELSE_NETWORK, cached resources are used even if expired, and the network
        // is used only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置允许访问文件数据
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    private void imgReset() {
        // Caps every img at 100% of its container's width with automatic height, so wide images
        // shrink and keep their aspect ratio.
        webView.loadUrl("javascript:(function(){" +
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
            //Web view 完成加载之后，进行图片大小的重置
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Opens links inside this WebView instead of handing them to another app; returning
            // true marks the URL as handled here.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * The external cache is cleared only when external storage is mounted.
     */
    public static void clearallcache(Context context) {
        deletedir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deletedir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first and returns false at the first child that fails, leaving the rest in
     * place. For cache/a/b.txt, b.txt is deleted, then a, then cache itself, so the directory
     * passed in is removed as well. A plain file goes straight to delete().
     */
    private static boolean deletedir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deletedir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new getMessDetail("" + id))
                .request(new HttpCallback<HttpData<getMessDetail.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getMessDetail.Bean> t) {
                        if (t.isSuccess()) {

                            // The title is updated only when mesg is not null.
                            if (t.getData().getMesg() != null) {
                                noticeTitle = t.getData().getMesg().getTitle();
                                setTitle(noticeTitle);
                            }

                            // A null mesg or content throws here, and the catch then loads an
                            // empty page.
                            try {
                                // Relative image and link URLs in the notice HTML are resolved
                                // against the base URL from Config.IMGYuming().
                                webView.loadDataWithBaseURL("" + Config.IMGYuming(), t.getData().getMesg().getContent(), "text/html", "utf-8", null);
                            } catch (Exception e) {
                                webView.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                            }
                        }
                    }
                });
    }

    private void setRefresh() {
        // Both gestures are disabled, so the listeners below only close their animations and never
        // load anything.
        mRefresh.setEnableRefresh(false);//关闭下拉刷新功能
        mRefresh.setEnableLoadMore(false);//关闭上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//设置下拉刷新顶部view是否自动随内容移动
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是文字颜色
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

    public static void open(String id) {
        Bundle bundle = new Bundle();
        // Stored under "id", the key onCreate reads back.
        bundle.putString("id", id);
        ActivityUtils.startActivity(bundle, NoticeDetailActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; shows the fixed title until getData has set the notice title.
        setTitle(noticeTitle);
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
        // This layout must contain the mRefresh, tvContent and webview ids that the binding looks
        // up.
        return R.layout.activity_xxxq;
    }
}
