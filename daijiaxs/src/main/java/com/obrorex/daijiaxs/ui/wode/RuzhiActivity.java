/*
 * Hosts a WebView that loads the URL from its start extras once a location check reports location
 * is on; otherwise it shows a dialog leading to the app's permission settings. On create it
 * empties the app's cache directories, applies WebView settings, and installs a client that keeps
 * link clicks inside the WebView and resizes images after each page load. A chrome client allows
 * geolocation only for the origin of the start URL and turns the page's file-input requests into a
 * system image picker. onActivityResult hands the picked URI to whichever of two pending callbacks
 * is set, then clears it; the right title button repeats the location check and load.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.service.LuyinTools;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public final class RuzhiActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tvContent)
    WebView tvContent;

    /**
     * Set to true when the location check passes and the page is loaded, and to false when it does
     * not.
     */
    boolean jiazai = false;

    /**
     * Passed to the permission settings screen when the location check reports location off.
     */
    String[] locationPermissiondw = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ruzhi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        setRefresh();
        // Cache clearing runs before any page load, and any exception is swallowed so that a
        // failure here does not stop the screen from opening.
        try {
            clearallcache(RuzhiActivity.this);
        } catch (Exception e) {

        }

        // The client is installed before the first load, so the initial page already has link
        // handling and image resizing.
        tvContent.setWebViewClient(new MyWebViewClient());
        configureWebView();

        tvContent.setWebChromeClient(new WebChromeClient() {

            @Override

            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // Allows geolocation only for the origin of the page passed to open(url), and the
                // last argument asks WebView not to remember the answer.
                callback.invoke(origin, isStartOrigin(origin), false);

                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }
            //以下方法都是用于选择文件并上传图片

            private void openFileChooser(ValueCallback<Uri> valueCallback) {

                mUploadCallbackBelow = valueCallback;

                takePhoto();

            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

                openFileChooser(valueCallback);

            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

                openFileChooser(valueCallback);

            }

            // Returning true tells WebView that the app now owns the callback. The callback must
            // then be answered once, which chooseAbove does, before the page can open another
            // chooser.
            @Override

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                Log.e("FileChooser", "运行方法 onShowFileChooser");

                mUploadCallbackAboveL = valueCallback;

                takePhoto();

                return true;

            }



        });

        // The page is loaded only through the location check in getData, never directly in
        // onCreate.
        getData();


    }

    /**
     * Pending callbacks from the page's file input; onActivityResult checks this single-URI
     * callback before the array one.
     */
    private ValueCallback<Uri> mUploadCallbackBelow;

    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Planned file under the public Pictures directory, rebuilt on each takePhoto call. It is
     * passed to the page only when the picker reports success but returns no Intent.
     */
    private Uri imageUri;
    /**
     * Ties the picker's result back to the branch in onActivityResult.
     */
    private int REQUEST_CODE = 1234;


    private void takePhoto() {

        // Path made of the external storage root, the Pictures directory name and a trailing
        // separator.
        String SDState = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;

        // Name is IMG_ followed by year, month and day, an underscore, then the 12-hour hour,
        // minute and second, and .jpg.
        String photoName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        imageUri = Uri.fromFile(new File(SDState + photoName));



        Intent i = new Intent(Intent.ACTION_GET_CONTENT);

        i.addCategory(Intent.CATEGORY_OPENABLE);

        i.setType("image/*");

        Intent chooserIntent = Intent.createChooser(i,"Image Chooser");

        startActivityForResult(chooserIntent, REQUEST_CODE);

    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // Results for any other request code are ignored here.
        if (requestCode == REQUEST_CODE) {

            // If neither callback is pending, there is nothing to answer, so the user only sees an
            // error toast.
            if (mUploadCallbackBelow != null) {

                chooseBelow(resultCode, intent);

            } else if (mUploadCallbackAboveL != null) {

                chooseAbove(resultCode, intent);

            } else {

                ToastUtils.show("发生错误,请重试");

            }



        }

    }



    private void chooseBelow(int resultCode, Intent intent) {

        Log.e("FileChooser", "返回调用方法--chooseBelow");

        // On success, a media scan for imageUri is broadcast first. Then the Intent's data URI is
        // passed on, or null if the Intent has none; with no Intent at all, imageUri is passed
        // instead.
        if (RESULT_OK == resultCode) {

            updatePhotos();

            if (intent != null) {

                Uri result = intent.getData();

                if (result != null) {

                    Log.e("FileChooser", "系统返回URI：" + result.toString());

                    mUploadCallbackBelow.onReceiveValue(result);

                } else {

                    mUploadCallbackBelow.onReceiveValue(null);

                }

            } else {

                Log.e("FileChooser", "自定义结果：" + imageUri.toString());

                mUploadCallbackBelow.onReceiveValue(imageUri);

            }

        } else {

            // A cancel passes null so the page's file input is reset and can open the chooser
            // again.
            mUploadCallbackBelow.onReceiveValue(null);

        }

        // Clearing the callback lets the next request store a fresh one and stops a later result
        // from reusing this spent callback.
        mUploadCallbackBelow = null;

    }



    private void chooseAbove(int resultCode, Intent intent) {

        Log.e("FileChooser", "返回调用方法--chooseAbove");

        if (RESULT_OK == resultCode) {

            updatePhotos();

            if (intent != null) {

                Uri result = intent.getData();

                if (result != null) {

                    // The single URI is wrapped in a one-element array for the array callback, so
                    // the logging loop below runs exactly once.
                    Uri[] results = new Uri[]{result};

                    for (int i = 0; i < results.length; i++) {

                        Log.e("FileChooser", "系统返回URI：" + results[i].toString());

                    }

                    mUploadCallbackAboveL.onReceiveValue(results);

                } else {

                    mUploadCallbackAboveL.onReceiveValue(null);

                }

            } else {

                Log.e("FileChooser", "自定义结果：" + imageUri.toString());

                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});

            }

        } else {

            mUploadCallbackAboveL.onReceiveValue(null);

        }

        mUploadCallbackAboveL = null;

    }



    /**
     * Asks the media scanner to index imageUri; any exception from building or sending the
     * broadcast is ignored.
     */
    private void updatePhotos() {

        try {

            String action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE;

            Intent intent = new Intent();

            intent.setAction(action);

            intent.setData(imageUri);//imageUri是上面图片uri;

            sendBroadcast(intent);

        }catch (Exception e){

        }

    }

    /*
     * 清除应用缓存目录
     */
    public static void clearallcache(Context context) {
        // Removes the internal cache directory together with its contents, and does the same for
        // the external one only when external storage is mounted. Both delete results are ignored.
        deletedir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deletedir(context.getExternalCacheDir());
        }
    }

    /*
     * 递归删除目录及其中的文件，传入文件时直接删除该文件
     */
    private static boolean deletedir(File dir) {
        // Deletion is depth-first: children go before their directory, and the walk stops at the
        // first failure. For a cache holding a/b.txt, the order is b.txt, then a, then the cache
        // directory; a plain file skips the loop and is deleted directly.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Compares the start URL extra with the asked origin: scheme and host ignoring letter case,
     * and port exactly. Two values that differ only in the case of the host match. One giving port
     * 8080 against one giving no port, which Uri reports as -1, does not. A missing extra or
     * origin returns false.
     */
    private boolean isStartOrigin(String origin) {
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        if (url == null || origin == null) {
            return false;
        }
        Uri start = Uri.parse(url);
        Uri asked = Uri.parse(origin);
        return start.getScheme() != null && start.getScheme().equalsIgnoreCase(asked.getScheme())
                && start.getHost() != null && start.getHost().equalsIgnoreCase(asked.getHost())
                && start.getPort() == asked.getPort();
    }

    /**
     * The location check answers through a callback. When location is on, the start URL is loaded;
     * when it is off, a one-button dialog opens the permission settings and the page stays
     * unloaded. If the check itself throws, the URL is loaded without it.
     */
    private void getData() {
        try {
            LuyinTools.jianchalocation(RuzhiActivity.this, new LuyinTools.LocCallback() {
                @Override
                public void onResult(boolean isOpen) {
                    if (isOpen) {
                        jiazai = true;
                        tvContent.loadUrl(getIntent().getExtras().getString("url"));
                    } else {
                        jiazai = false;
                        new AlertDialog.Builder(RuzhiActivity.this)
                                .setTitle("提示")
                                .setMessage("需要获取定位权限")
                                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        XXPermissions.startPermissionActivity(RuzhiActivity.this, locationPermissiondw);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                    }
                }
            });
        } catch (Exception e) {
            tvContent.loadUrl(getIntent().getExtras().getString("url"));
        }
    }

    /**
     * Same check as getData, except that no dialog is shown when location is off.
     */
    private void getData1() {
        try {
            LuyinTools.jianchalocation(RuzhiActivity.this, new LuyinTools.LocCallback() {
                @Override
                public void onResult(boolean isOpen) {
                    if (isOpen) {
                        jiazai = true;
                        tvContent.loadUrl(getIntent().getExtras().getString("url"));
                    } else {
                        jiazai = false;
                    }
                }
            });
        } catch (Exception e) {
            tvContent.loadUrl(getIntent().getExtras().getString("url"));
        }
    }

    /**
     * JavaScript, DOM storage and database storage are on for the page. The geolocation flag is
     * needed in addition to the chrome client's answer before the page can get a position.
     */
    private void configureWebView() {
        tvContent.setHorizontalFadingEdgeEnabled(false);
        tvContent.setVerticalFadingEdgeEnabled(false);
        tvContent.setHorizontalScrollBarEnabled(false);
        WebSettings settings = tvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
    }

    //页面加载完执行
    private void imgReset() {
        // Injects a script that caps every img at its container's width and sets height to auto so
        // each keeps its aspect ratio.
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every clicked link is loaded in this same WebView, and returning true marks the
            // navigation as handled here.
            view.loadUrl(url);
            //在这里执行点击链接后的操作
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //在页面加载结束时调整图片尺寸
            imgReset();
        }
    }

    /**
     * Same setup as the permission screen: both gestures are off, and the listeners only end their
     * animation after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//下拉的时候整体内容是否跟着移动
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * The url extra stored here is what getData, getData1 and isStartOrigin read back.
     */
    public static void open(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityUtils.startActivity(bundle, RuzhiActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("入职申请");
        // The right button repeats the location check and load, so each tap while location is off
        // can show another dialog.
        setRight("刷新");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }
}
