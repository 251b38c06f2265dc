/*
 * Shows the user's points balance, the next star level with its upgrade cost, and a per-day crown
 * exchange, above an HTML description rendered in a WebView. onCreate wipes the cache directories,
 * configures the WebView, then getData sends two POST requests: one loads the description HTML,
 * the other fills the point and level views and wires both exchange buttons. Duihuan posts an
 * exchange with its type plus the shared fields st, ed and day, which the crown popup's two date
 * pickers write. On success it re-runs getData so the screen shows the new balance. The crown
 * confirm button only fires once both date fields show text.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.h5;
import com.obrorex.daijiaxs.hao.http.api.jifenduihuan;
import com.obrorex.daijiaxs.hao.http.api.mdjf;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StringUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DuihuanActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mJifen)
    TextView mJifen;
    @BindView(R.id.btXingji)
    RoundTextView btXingji;
    @BindView(R.id.btHuangguan)
    RoundTextView btHuangguan;
    @BindView(R.id.tvXingji)
    TextView tvXingji;
    @BindView(R.id.tvhuangguan)
    TextView tvhuangguan;
    @BindView(R.id.mXingji)
    TextView mXingji;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.tvContent)
    WebView tvContent;
    /**
     * Holds the most recently shown crown popup; each tap on the crown button builds and stores a
     * new one.
     */
    CustomPopWindow mCustomPopWindow;

    int type = 0;
    /**
     * Start and end dates as yyyy-MM-dd strings; the date pickers write them and Duihuan sends
     * them, so they must be set before a crown exchange.
     */
    String st = "";
    String ed = "";
    /**
     * Whole days between st and ed as text, written only by the picker callbacks and sent by
     * Duihuan.
     */
    String day = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // Cache clearing runs before the WebView loads anything, and any failure is swallowed so
        // the screen still opens.
        try {
            clearallcache(this);
        } catch (Exception e) {
        }
        // The client is set before any load so that the first page already gets the image
        // rescaling in onPageFinished.
        tvContent.setWebViewClient(new MyWebViewClient());
        initWebSettings();
        getData();
    }

    /**
     * Empties the app's internal cache directory and, only when external storage is mounted, the
     * external cache directory as well.
     */
    public static void clearallcache(Context context) {
        deletedir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deletedir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first: each child, file or subdirectory, is removed before its parent, and the
     * first child that fails to delete stops the walk and returns false, leaving the parent in
     * place. A plain file skips the loop and is deleted directly.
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
        // Request for the description page; the "11" argument selects which content the server
        // returns.
        EasyHttp.post(this).api(new h5("11")).request(new HttpCallback<HttpData<h5.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<h5.Bean> data) {
                if(data.isSuccess()){
                    try {
                        // The base URL lets relative links and image paths in the HTML resolve
                        // against the configured image host. If any step of the nested data chain
                        // throws, the catch loads an empty page instead.
                        tvContent.loadDataWithBaseURL(Config.IMGYuming()+ "", data.getData().getContent().getContent(), "text/html", "utf-8", null);
                    }catch (Exception e){
                        tvContent.loadDataWithBaseURL("", "", "text/html", "utf-8", null);
                    }
                }
            }
        });
        // Second request: points, level and prices. Both buttons get their listeners only here, so
        // they do nothing until this request has succeeded once.
        EasyHttp.post(this).api(new jifenduihuan()).request(new HttpCallback<HttpData<jifenduihuan.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<jifenduihuan.Bean> data) {
                if(data.isSuccess()){
                    mJifen.setText("" + data.getData().getJifen().getJifen());
                    tvXingji.setText(data.getData().getXiao().getXiao_xing() + "积分");
                    if (TextUtils.isEmpty(data.getData().getXiao().getXiao_huang())) {
                        // With no crown price the label is exactly "积分/天"; the crown button tests
                        // for that exact text to tell that the price has not loaded.
                        tvhuangguan.setText("积分/天");
                    } else {
                        tvhuangguan.setText(data.getData().getXiao().getXiao_huang() + "积分/天");
                    }
                    btXingji.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type 2 is the star upgrade; it sends whatever st, ed and day
                            // currently hold.
                            Duihuan(2);
                        }
                    });
                    try {
                        // The integral field holds the current star level as text. Parsing throws
                        // for non-numeric text, and the catch then shows the raw value.
                        int xj = Integer.parseInt(data.getData().getJifen().getIntegral());
                        // Level 5 is treated as the top: the label shows level 5, and the button
                        // is disabled and greyed. Any other level shows the next one, e.g. 3 shows
                        // level 4 with the gold button enabled.
                        if (xj == 5) {
                            mXingji.setText(StringUtil.intToChinese(xj) + "星级");
                            btXingji.setEnabled(false);
                            btXingji.getDelegate().setBackgroundColor(Color.GRAY);
                        } else {
                            mXingji.setText(StringUtil.intToChinese(xj + 1) + "星级");
                            btXingji.setEnabled(true);
                            btXingji.getDelegate().setBackgroundColor(Color.parseColor("#FFE0C17E"));
                        }
                        // When set, the xia price replaces the xiao_xing price written above; when
                        // it is empty the label reads "未设置".
                        String xing = data.getData().getXiao().getXiao_xing_xia();
                        if(TextUtils.isEmpty(xing)){
                            tvXingji.setText("未设置");
                        }else {
                            if (xj == 8) {
                                tvXingji.setText(xing + "积分");
                            } else {
                                tvXingji.setText(xing + "积分");
                            }
                        }
                    } catch (Exception e) {
                        mXingji.setText(data.getData().getJifen().getIntegral() + "星级");
                        tvXingji.setText(data.getData().getXiao().getXiao_xing() + "积分");
                    }
                    btHuangguan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The price has not loaded yet, so the fetch is retried and the user
                            // is asked to tap again.
                            if (tvhuangguan.getText().toString().equals("积分/天")) {
                                getData();
                                ToastUtils.show("数据获取中...请重试");
                            } else {
                                // Builds a fresh popup on each tap; tvText copies the price text
                                // from the main screen.
                                View contentView = LayoutInflater.from(DuihuanActivity.this).inflate(R.layout.huangguanduihuan, null);
                                TextView tvText = contentView.findViewById(R.id.mText);
                                TextView mStart = contentView.findViewById(R.id.mStart);
                                TextView mEnd = contentView.findViewById(R.id.mEnd);
                                TextView mDay = contentView.findViewById(R.id.mDay);
                                RoundTextView btDuihuan = contentView.findViewById(R.id.btDuihuan);
                                tvText.setText(tvhuangguan.getText().toString());
                                mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(DuihuanActivity.this)
                                        .setView(contentView)
                                        .enableBackgroundDark(true)
                                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        .setBgDarkAlpha(0.7f)
                                        .create()
                                        .showAtLocation(mAll, Gravity.CENTER, 0, 0);
                                // Confirm needs both date fields filled; type 3 is the crown
                                // exchange.
                                btDuihuan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mStart.getText().toString().isEmpty()) {
                                            return;
                                        }
                                        if (mEnd.getText().toString().isEmpty()) {
                                            return;
                                        }
                                        Duihuan(3);
                                    }
                                });
                                Calendar now = Calendar.getInstance();
                                SimpleDateFormat linsf = new SimpleDateFormat("yyyy-MM-dd");
                                // Both st and ed reset to today each time the popup opens, so the
                                // end picker is bounded from today even if no start is chosen.
                                st = linsf.format(now.getTime());
                                ed = linsf.format(new java.util.Date());
                                mStart.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar sn = Calendar.getInstance();//起始时间
                                        Calendar en = Calendar.getInstance();
                                        // Calendar months are zero-based, so month 1 here is
                                        // February; this is the upper bound of the picker range.
                                        en.set(2100, 1, 1);//结束时间
                                        final TimePickerView tme = new TimePickerBuilder(DuihuanActivity.this, new OnTimeSelectListener() {
                                            @Override
                                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                                SimpleDateFormat linsf = new SimpleDateFormat("yyyy-MM-dd");
                                                st = linsf.format(date);
                                                mStart.setText(st);
                                                // getDates returns null for text it cannot parse,
                                                // and these calls sit outside the try.
                                                long time1 = getDates(st).getTime();
                                                long time2 = getDates(ed).getTime();
                                                long diff;
                                                try {
                                                    diff = new Date(time2).getTime() - new Date(
                                                            time1).getTime();
                                                    // Integer day count: two dates three days apart
                                                    // differ by 259,200,000 ms, which divided by
                                                    // 86,400,000 gives 3.
                                                    diff = diff / (1000 * 60 * 60 * 24);
                                                    // A start after the current end gives a negative
                                                    // count. The end field is cleared, which blocks
                                                    // confirm until a new end is picked, and day keeps
                                                    // its old value.
                                                    if (diff < 0) {
                                                        mDay.setText("天");
                                                        mEnd.setText("");
                                                    } else {
                                                        mDay.setText(diff + "天");
                                                        day = diff + "";
                                                    }

                                                } catch (Exception e) {
                                                }
                                            }
                                        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                                                .setCancelText("取消")//取消按钮文字
                                                .setSubmitText("确定")//确认按钮文字
                                                .setTitleSize(20)//标题文字大小
                                                .setTitleText("")//标题文字
                                                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                                                .isCyclic(true)//是否循环滚动
                                                .setTitleColor(Color.BLACK)//标题文字颜色
                                                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                                                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                                                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                                                .setBgColor(0xFFFAFAFA)//滚轮背景颜色
                                                .setDate(sn)// 默认选中的时间
                                                .setRangDate(sn, en)//起始终止年月日设定
                                                .setLabel("年", "月", "日", "", "", "")//年月日标签
                                                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                                                .isDialog(true)//是否显示为对话框样式
                                                .build();
                                        tme.show();
                                    }
                                });
                                mEnd.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar now = Calendar.getInstance();
                                        Calendar sn = Calendar.getInstance();
                                        // The end picker's earliest date is one day after the
                                        // chosen start, so a picked end gives at least 1 day. With
                                        // st empty, the range starts today.
                                        if (!TextUtils.isEmpty(st)) {
                                            sn.setTime(getDates(st));
                                            sn.add(Calendar.DATE, 1);//起始时间
                                        }
                                        Calendar en = Calendar.getInstance();
                                        en.set(2100, 1, 1);//结束时间
                                        final TimePickerView tme = new TimePickerBuilder(DuihuanActivity.this, new OnTimeSelectListener() {
                                            @Override
                                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                                SimpleDateFormat linsf = new SimpleDateFormat("yyyy-MM-dd");
                                                ed = linsf.format(date);
                                                mEnd.setText(ed);
                                                long time1 = getDates(st).getTime();
                                                long time2 = getDates(ed).getTime();
                                                long diff;
                                                try {
                                                    diff = new Date(time2).getTime() - new Date(
                                                            time1).getTime();
                                                    // Same division from milliseconds to days as the
                                                    // start picker. There is no negative check because
                                                    // the range already keeps picked ends after the
                                                    // start.
                                                    diff = diff / (1000 * 60 * 60 * 24);
                                                    mDay.setText(diff + "天");
                                                    day = diff + "";
                                                } catch (Exception e) {
                                                }
                                            }
                                        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                                                .setCancelText("取消")//取消按钮文字
                                                .setSubmitText("确定")//确认按钮文字
                                                .setTitleSize(20)//标题文字大小
                                                .setTitleText("")//标题文字
                                                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                                                .isCyclic(true)//是否循环滚动
                                                .setTitleColor(Color.BLACK)//标题文字颜色
                                                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                                                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                                                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                                                .setBgColor(0xFFFAFAFA)//滚轮背景颜色
                                                .setDate(now)// 默认选中的时间
                                                .setRangDate(sn, en)//起始终止年月日设定
                                                .setLabel("年", "月", "日", "", "", "")//年月日标签
                                                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                                                .isDialog(true)//是否显示为对话框样式
                                                .build();
                                        tme.show();
                                    }
                                });
                            }
                        }
                    });
                }else {
                    // On failure the server message is shown, and the buttons keep any listeners
                    // set by an earlier success.
                    ToastUtils.show(data.getMsg());
                }
            }
        });
    }

    /**
     * Parses a yyyy-MM-dd string and returns null instead of throwing when the text cannot be
     * parsed, e.g. an empty string.
     */
    public Date getDates(String date) {
        try {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
                    "yyyy-MM-dd");
            return sdf.parse(date);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Sends an exchange of the given type with the shared date fields. The server message is
     * always shown, and only a success reloads data through getData so balance and level update.
     */
    private void Duihuan(int type) {
        EasyHttp.post(this).api(new mdjf(type+"", st+"", ed+"", day+"")).request(new HttpCallback<HttpData<mdjf.Bean>>(DuihuanActivity.this) {
            @Override
            public void onSucceed(HttpData<mdjf.Bean> data) {
                ToastUtils.show(data.getMsg());
                if(data.isSuccess()){
                    getData();
                }
            }
        });
    }

    /**
     * Both pull gestures are disabled, so the layout serves only as a container. If either is
     * re-enabled, its listener ends the gesture after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//全局设置主题颜色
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
     * JavaScript must be on for imgReset's injected script to run. LOAD_CACHE_ELSE_NETWORK uses
     * cached resources whenever present, even if stale.
     */
    private void initWebSettings() {
        tvContent.setHorizontalFadingEdgeEnabled(false);
        tvContent.setVerticalFadingEdgeEnabled(false);
        tvContent.setHorizontalScrollBarEnabled(false);
        WebSettings settings = tvContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);//自动加载图片
        settings.setDefaultTextEncodingName("utf-8");//设置默认编码

    }

    /**
     * Keeps every navigation inside tvContent and rescales images once each page finishes loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here stops the system from handing links to
            // another app.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Injects a script that caps each img at the page width and sets its height to auto so it
     * keeps its aspect ratio; wide images then fit the WebView.
     */
    private void imgReset() {
        tvContent
                .loadUrl("javascript:(function(){"
                        + "var objs = document.getElementsByTagName('img'); "
                        + "for(var i=0;i<objs.length;i++)  "
                        + "{"
                        + "var img = objs[i];       "
                        + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                        + "}" + "})()");
    }

    /**
     * Starts this screen with an empty bundle, so it receives no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, DuihuanActivity.class);
    }

    /**
     * Title, right text and both click listeners are reapplied each time the activity becomes
     * visible. The right action opens the points detail screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("积分兑换");
        setRight("积分明细");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JifenMingxiActivity.open();
            }
        });
    }

    /**
     * Layout resource for this screen, returned through the base class hook.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_duihuan;
    }
}
