/*
 * Screen where the user enters a phone number, picks an address, a driver count and a departure
 * delay, then posts a dispatch request and forwards each returned message over the
 * DriverLocationManager connection. onCreate wires the click handlers. getBalanceTypeList and
 * getTimeList store the picks in sijinum and time, and onActivityResult fills weizhi, lat and lng
 * from the address picker; the confirm handler reads all of these when it builds the wopaidan
 * request. getData fetches HTML into the data field at startup, so the mBikan popup can show it
 * without a second request. Call-log reading is gated by READ_CALL_LOG through PermissionsUtils,
 * which relies on onRequestPermissionsResult being forwarded to it.
 */
package com.obrorex.daijiaxs.ui.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.daijia.bean.BalanceTypeResult;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.h5;
import com.obrorex.daijiaxs.hao.http.api.wopaidan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.PermissionsUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.obrorex.daijiaxs.hao.view.WoPaiDlg;
import com.obrorex.daijiaxs.ui.home.baodan.putong;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WoPaidanActivity extends BaseActivity {
    private static final String TAG = putong.class.getSimpleName();
    private DialogUi dialogUi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wopaidan;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // dialogUi must exist before getContentCallLog runs, because that method shows the
        // recent-number list through it.
        dialogUi = new DialogUi(this);
        setRefresh();
        // Type 0 only caches the HTML in data and shows nothing, so the popup can later open at
        // once from the cache.
        getData(0);
        mSijiNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBalanceTypeList();
            }
        });
        mTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTimeList();
            }
        });
        mDizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current weizhi, lat and lng to XuanzedizhiActivity. Request code 10 is
                // the one onActivityResult matches.
                Bundle bnd = new Bundle();

                bnd.putString("name", weizhi);
                bnd.putString("lat", lat);
                bnd.putString("lng", lng);
                Intent intent = new Intent(WoPaidanActivity.this, XuanzedizhiActivity.class);
                intent.putExtras(bnd);
                startActivityForResult(intent, 10);
            }
        });
        mBikan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Data is still empty when the prefetch has not finished or failed; getData(1)
                // then fetches again and opens the popup when the response arrives, otherwise the
                // cached HTML is shown right away.
                if (TextUtils.isEmpty(data)) {
                    getData(1);
                } else {
                    View vv = LayoutInflater.from(WoPaidanActivity.this).inflate(R.layout.bikan, null);
                    WebView tvm = vv.findViewById(R.id.tvContent);
                    tvm.setWebViewClient(new MyWebViewClient());
                    initWebSettings(tvm);
                    try {
                        // The base URL from Config.IMGYuming() lets relative links and images in
                        // the HTML resolve against it; if loading throws, an empty page is loaded
                        // instead.
                        tvm.loadDataWithBaseURL(Config.IMGYuming() + "", data, "text/html", "utf-8", null);
                    } catch (Exception e) {
                        tvm.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                    }
                    //处理popWindow 显示内容
                    TextView zxqk = vv.findViewById(R.id.mZhidao);

                    mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(WoPaidanActivity.this)
                            .setView(vv)
                            .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setBgDarkAlpha(0.7f)//控制亮度
                            .create()
                            .showAtLocation(mAll, Gravity.CENTER, 0, 0);
                    // mCustomPopWindow is a field, so this listener closes whichever popup was
                    // built last.
                    zxqk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCustomPopWindow != null) {
                                mCustomPopWindow.dissmiss();
                            }
                        }
                    });
                }
            }
        });
        mPhoneTxl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a granted READ_CALL_LOG reaches getContentCallLog; a denial does nothing
                // and shows no message.
                PermissionsUtils.getInstance().checkPermissions(WoPaidanActivity.this, permissionList, new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        getContentCallLog();
                    }

                    @Override
                    public void forbitPermissons() {

                    }
                });

            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks phone, then address, then driver count, stopping at the first empty field
                // with its own toast.
                if (TextUtils.isEmpty(mPhone.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(mDizhi.getText().toString())) {
                    ToastUtils.show("请选择派单地址");
                    return;
                }
                if (TextUtils.isEmpty(mSijiNum.getText().toString())) {
                    ToastUtils.show("请选择派单司机数量");
                    return;
                }
                AlertDlg dlg = new AlertDlg("确认要派单吗？", WoPaidanActivity.this);
                dlg.setOnYes((dialog) -> {

                    // The response messages are sent over the long connection, so while it is down
                    // the dialog closes with a toast and no request is posted.
                    if (!DriverLocationManager.getInstance().lianjie()) {
                        ToastUtils.show("长链接已断开正在重连...请重试");
                        dialog.dismiss();
                        return;
                    }
                    long systemTime = System.currentTimeMillis();
                    long sijichuxindate = 0;
                    // time is a delay in minutes from getTimeList, turned into epoch seconds.
                    // Example: time 30 and a clock of 1,000,000 ms give (1,000,000 + 1,800,000) /
                    // 1000 = 2,800 s; time 0 gives the current second.
                    if (time == 0) {
                        sijichuxindate = System.currentTimeMillis() / 1000;
                    } else {
                        sijichuxindate = (systemTime + time * 60 * 1000) / 1000;
                    }
                    // Arguments in order: phone text, sijinum as a string, address text, "lng,lat"
                    // with longitude first, and the departure second.
                    EasyHttp.post(WoPaidanActivity.this)
                            .api(new wopaidan(mPhone.getText().toString(), "" + sijinum, mDizhi.getText().toString(), lng + "," + lat, "" + sijichuxindate))
                            .request(new HttpCallback<String>(WoPaidanActivity.this) {
                                @Override
                                public void onSucceed(String data) {
                                    try {
                                        JSONObject json = new JSONObject(data);
                                        String s = json.getString("code");
                                        String msg = json.getString("msg");
                                        // On code "200" the data field is parsed as a JSON array
                                        // and each element is sent as a string over the connection
                                        // before the toast and finish. Any other code shows msg
                                        // and keeps the screen open; a parse error shows the
                                        // exception message.
                                        if (s.equals("200")) {
                                            String strData = json.getString("data");
                                            JSONArray json1 = new JSONArray(strData);
                                            for (int i = 0; i < json1.length(); i++) {
                                                JSONObject message = (JSONObject) json1.get(i);
                                                DriverLocationManager.getInstance().sendMessage(message.toString());
                                                Log.e("@@@@@@", message.toString());
                                            }
                                            ToastUtils.show(msg + "");
                                            finish();
                                        } else {
                                            ToastUtils.show(json.getString("msg"));
                                        }
                                    } catch (Exception e) {
                                        ToastUtils.show(e.getMessage());
                                    }

                                }

                            });
                    // Runs right after the request is posted, without waiting for the response.
                    dialog.dismiss();
                });
                dlg.show();
            }
        });

    }

    /**
     * Builds three driver-count options with ids 1 to 3. onCommit gets a 0-based position, so
     * sijinum is pos + 1; picking the third entry, pos 2, sets 3.
     */
    void getBalanceTypeList() {
        List<String> labels = new ArrayList<>();
        labels.add("一位代驾");
        labels.add("两位代驾");
        labels.add("三位代驾");
        List<BalanceTypeResult> result = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            result.add(new BalanceTypeResult(i + 1, labels.get(i) + "", null));//id从1开始
        }
        WoPaiDlg dlg = new WoPaiDlg(this, result);
        dlg.setOnCommit(new WoPaiDlg.OnCommit() {
            @Override
            public void onCommit(int pos) {
                mSijiNum.setText(labels.get(pos) + "");
                sijinum = pos + 1;
            }
        });
        new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .asCustom(dlg)
                .show();
    }

    /**
     * Delay in minutes chosen in getTimeList, read by the confirm handler; 0 means leave now and
     * is also the value before any pick.
     */
    int time = 0;

    /**
     * Unlike the count list, ids here are minute delays (0, 15, 30, 45, 60) and time takes the id,
     * not the position: pos 4 sets time to 60.
     */
    void getTimeList() {
        List<String> labels = new ArrayList<>();
        labels.add("现在出发");
        labels.add("15分钟后");
        labels.add("30分钟后");
        labels.add("45分钟后");
        labels.add("一小时后");
        // id 为延后的分钟数
        List<BalanceTypeResult> result = new ArrayList<>();
        result.add(new BalanceTypeResult(0, labels.get(0) + "", null));
        result.add(new BalanceTypeResult(15, labels.get(1) + "", null));
        result.add(new BalanceTypeResult(30, labels.get(2) + "", null));
        result.add(new BalanceTypeResult(45, labels.get(3) + "", null));
        result.add(new BalanceTypeResult(60, labels.get(4) + "", null));
        WoPaiDlg dlg = new WoPaiDlg(this, result);
        dlg.setOnCommit(new WoPaiDlg.OnCommit() {
            @Override
            public void onCommit(int pos) {
                mTime.setText(result.get(pos).getName() + "");
                time = result.get(pos).getId();
            }
        });
        new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .asCustom(dlg)
                .show();
    }

    /**
     * Type 0 only stores the content in data; type 1 also shows it in the popup. A response that
     * is not isSuccess changes nothing.
     */
    private void getData(int type) {
        EasyHttp.post(this)
                .api(new h5("12"))
                .request(new HttpCallback<HttpData<h5.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<h5.Bean> data) {
                        if (data.isSuccess()) {
                            try {
                                // If this nested read throws, data keeps its previous value, so
                                // with type 1 the popup may open with empty content.
                                WoPaidanActivity.this.data = data.getData().getContent().getContent();
                            } catch (Exception e) {
                            }
                            if (type == 1) {
                                View vv = LayoutInflater.from(WoPaidanActivity.this).inflate(R.layout.bikan, null);
                                WebView tvm = vv.findViewById(R.id.tvContent);
                                tvm.setWebViewClient(new MyWebViewClient());
                                initWebSettings(tvm);
                                try {
                                    tvm.loadDataWithBaseURL(Config.IMGYuming() + "", WoPaidanActivity.this.data, "text/html", "utf-8", null);
                                } catch (Exception e) {
                                    tvm.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                                }
                                //处理popWindow 显示内容
                                TextView zxqk = vv.findViewById(R.id.mZhidao);

                                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(WoPaidanActivity.this)
                                        .setView(vv)
                                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setBgDarkAlpha(0.7f)//控制亮度
                                        .create()
                                        .showAtLocation(mAll, Gravity.CENTER, 0, 0);
                                zxqk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mCustomPopWindow != null) {
                                            mCustomPopWindow.dissmiss();
                                        }
                                    }
                                });
                            }

                        }
                    }
                });
    }

    /**
     * Only request code 10 with a non-null intent is handled. lat and lng are overwritten from the
     * result in every such case, but mDizhi text changes only when the returned address is
     * non-empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && data != null) {
            weizhi = data.getStringExtra("dizhi");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            if (!TextUtils.isEmpty(weizhi)) {
                mDizhi.setText(weizhi + "");
            }
        }
    }

    CustomPopWindow mCustomPopWindow;

    @BindView(R.id.mPhone)
    EditText mPhone;
    @BindView(R.id.mDizhi)
    TextView mDizhi;
    @BindView(R.id.mPhoneTxl)
    TextView mPhoneTxl;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mSijiNum)
    TextView mSijiNum;
    @BindView(R.id.mOk)
    RoundTextView mOk;
    @BindView(R.id.mBikan)
    TextView mBikan;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * HTML fetched by getData; empty until a fetch succeeds, which is how the mBikan handler
     * decides whether to fetch again.
     */
    String data = "";

    /**
     * sijinum starts at 1. weizhi, lat and lng start empty and are set from the picker result.
     */
    int sijinum = 1;
    String weizhi = "", lat = "", lng = "";

    /**
     * Rescales images once each page finishes, and keeps link navigation inside the same WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(view);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps the link in this WebView rather than
            // leaving it to the system.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * JavaScript must be on for imgReset's javascript: URL to run. LOAD_CACHE_ELSE_NETWORK uses a
     * cached copy even when it is stale, going to the network only when nothing is cached.
     */
    private void initWebSettings(WebView webView) {
        webView.setHorizontalFadingEdgeEnabled(false);
        webView.setVerticalFadingEdgeEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
//设置webView的缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * The injected script sets every img to max-width 100% with auto height, so images fit the
     * popup width and keep their aspect ratio.
     */
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "   img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private String[] permissionList = new String[]{Manifest.permission.READ_CALL_LOG};

    /**
     * Forwarding lets PermissionsUtils call passPermissons or forbitPermissons once the system
     * permission dialog returns.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private Uri callUri = CallLog.Calls.CONTENT_URI;
    private String[] columns = {CallLog.Calls.CACHED_NAME  // 通话记录的联系人
            , CallLog.Calls.NUMBER   // 通话记录的电话号码
            , CallLog.Calls.DATE   // 通话记录的日期
            , CallLog.Calls.DURATION  // 通话时长
            , CallLog.Calls.TYPE};  // 通话类型
    private ArrayList<String> phones = new ArrayList<>();

    /**
     * Reads the call log in CallLog's default order, newest first, and collects up to five
     * numbers. Numbers are not deduplicated, so one called twice appears twice. phones is cleared
     * first so each tap starts fresh. Picking an entry fills mPhone and puts the cursor after the
     * last character.
     */
    private void getContentCallLog() {
        Cursor cursor = getContentResolver().query(callUri, columns, null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
        Log.i(TAG, "cursor count:" + cursor.getCount());
        phones.clear();
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));    // 获取通话记录联系人
            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));    // 获取通话记录联系人手机号
            long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));    //  获取通话日期
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dateLong));
            String time = new SimpleDateFormat("HH:mm").format(new Date(dateLong));
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));    // 获取通话时长，值为多少秒
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));     // 获取通话类型：1.呼入 2.呼出 3.未接

            String dateToday = new SimpleDateFormat("dd").format(new Date());
            String datePhone = new SimpleDateFormat("dd").format(new Date(dateLong));
            Log.i(TAG, "Call log: \nname: " + name + "\nphone number: " + number + "\n");
            phones.add(number);
            // Stops after the fifth number; a shorter log gives fewer entries, and an empty log
            // still opens the dialog with an empty list.
            if (phones.size() >= 5) {
                break;
            }
        }
        dialogUi.showRecentCallLog(phones, tel -> {
            mPhone.setText(tel);
            mPhone.setSelection(tel.length());
            dialogUi.dismiss();
        });
    }

    /**
     * Pull-to-refresh and load-more are both disabled, so these listeners only end the animation
     * after 1000 ms if either is ever triggered.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);//禁用加载更多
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
     * The title bar is set again each time the screen becomes visible. The right button opens
     * WoPaiListActivity; the left one closes this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("我要派单");
        setRight("我派的单");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WoPaiListActivity.open();
            }
        });
    }

    /**
     * Static entry point that starts this screen with an empty Bundle.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), WoPaidanActivity.class);
    }

}
