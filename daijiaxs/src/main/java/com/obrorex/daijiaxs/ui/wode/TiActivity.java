/*
 * Withdrawal screen. On each resume it loads the balance, whether a payment QR code has been
 * uploaded, and an HTML notice shown in a WebView. A TextWatcher on the amount field trims leading
 * zeros and keeps at most two decimal places. Submitting checks in turn that an amount was
 * entered, that the upload flag is set and that the amount isn't zero, then posts the withdrawal
 * with the button disabled until the response comes back. A successful response closes the screen.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.gerenzhongxin;
import com.obrorex.daijiaxs.hao.http.api.getma;
import com.obrorex.daijiaxs.hao.http.api.h5;
import com.obrorex.daijiaxs.hao.http.api.tixian;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.EditUtils;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class TiActivity extends BaseActivity {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btSetQrCode)
    LinearLayout btSetQrCode;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    /**
     * Withdrawal amount input; its text, after the watcher's clean-up, is what commit() sends.
     */
    @BindView(R.id.etPhone1)
    EditText etAmount;
    @BindView(R.id.tvContent)
    WebView tvContent;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * Set only by the getma response in getData; while it is false, the commit button shows a
     * toast instead of submitting.
     */
    Boolean isUpload = false;

    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, TiActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ti;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        tvContent.setWebViewClient(new MyWebViewClient());
        configureWebView();

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                Log.e("@@@@",s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A leading dot is removed entirely. For example ".5" becomes "5", because replace
                // drops every dot in the text.
                if (s.toString().startsWith(".")) {
                    // setText re-runs this watcher on the new text, so later rules see the cleaned
                    // value on that pass.
                    etAmount.setText(etAmount.getText().toString().replace(".", ""));
                }
                if (s.toString().startsWith("00")) {
                    // Deletes one character from the Editable itself, so "00" becomes "0" and
                    // "007" becomes "07"; the next rule then strips the rest.
                    s.delete(0, 1);
                }

                // A leading zero with no dot and some non-zero digit has its leading zeros
                // stripped, e.g. "05" becomes "5". "0" and "000" are left alone.
                if (s.toString().startsWith("0")
                        && !s.toString().contains(".")
                        && !s.toString().replace("0", "").equals("")) {
                    etAmount.setText(s.toString().replaceFirst("^0+", ""));
                    etAmount.setSelection(etAmount.getText().toString().length());
                }

                String content = s.toString();
                if (content.contains(".")) {
                    // Keeps at most two digits after the dot. For "1.234" the index is 1+3=4,
                    // which is less than length 5, so the text becomes "1.23". "1.2" gives index
                    // 4, which is not less than 3, so it is unchanged.
                    int index = content.indexOf(".")+3;
                    if (index < content.length()) {
                        content = content.substring(0,index);
                        etAmount.setText(content);
                        etAmount.setSelection(content.length());
                    }

                    if (content.endsWith("."))
                        return;
                }
                else {
                    // Without a dot, a leading zero is dropped when more digits follow. For
                    // example "05" becomes "5", while "0" alone stays.
                    if (s.toString().startsWith("0")
                            && s.toString().length() > 1) {
                        etAmount.setText(s.toString().substring(1));
                        etAmount.setSelection(etAmount.getText().toString().length());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, so coming back from another screen, such as
        // TixianQrCodeActivity opened below, re-reads the upload status and balance.
        getData();
    }

    private void getData() {
        EasyHttp.post(this)
                .api(new gerenzhongxin())
                .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<gerenzhongxin.Bean> result) {
                        if (result.isSuccess()) {
                            // Shows the member's money followed by the unit "元". A failed or
                            // non-success response leaves the earlier text in place.
                            tvMoney.setText( result.getData().getMember()
                                    .getMoney() + "元");
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });

        EasyHttp.post(this)
                .api(new getma())
                .request(new HttpCallback<HttpData<getma.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getma.Bean> result) {
                        if(result.isSuccess()){
                            // A shoukuan value of "1" clears the flag and shows the upload prompt.
                            // Any other value sets the flag and shows the uploaded message.
                            if(result.getData().getUser().getShoukuan().equals("1")){
                                isUpload = false;
                                tvPhone.setText("请添加提现账户收款二维码");
                            }
                            else{
                                isUpload = true;
                                tvPhone.setText("您已上传收款二维码");
                            }
                        }else{
                            showShortToast(result.getMsg());
                        }
                    }
                });
        EasyHttp.post(this)
                .api(new h5("13"))
                .request(new HttpCallback<HttpData<h5.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<h5.Bean> result) {
                        if(result.isSuccess()){
                            try {
                                // Relative links in the HTML resolve against the base from
                                // Config.IMGYuming(). If reading the nested content throws, an
                                // empty page is loaded instead.
                                tvContent.loadDataWithBaseURL("" + Config.IMGYuming(), result.getData().getContent().getContent(), "text/html", "utf-8", null);
                            }catch (Exception e){
                                tvContent.loadDataWithBaseURL("" ,"","text/html", "utf-8", null);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }
    private void configureWebView() {


        // Removes edge fading and the horizontal scrollbar, so the notice shows as plain text.
        // Wide images are handled by imgReset after loading.
        tvContent.setHorizontalFadingEdgeEnabled(false);
        tvContent.setVerticalFadingEdgeEnabled(false);
        tvContent.setHorizontalScrollBarEnabled(false);


        WebSettings webSettings = tvContent.getSettings();

        //使用javascript
        webSettings.setJavaScriptEnabled(true);
        //设置是否显示缩放操作按钮
        webSettings.setDisplayZoomControls(false);
        // Uses cached content whenever it exists, even if it is stale, and goes to the network
        // only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置webview中是否能打开本地保存的文件
        webSettings.setAllowFileAccess(true);
        //使用js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置webview中图片获取模式，此设置为自动加载网络图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");



    }
    /**
     * Keeps every navigation inside this WebView and resizes images after each page load.
     */
    private class MyWebViewClient extends WebViewClient {

        //设置webview重定向

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps link clicks out of an external
            // browser.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load, including pages reached through links, so every page
            // gets the image resize.
            imgReset();

        }
    }

    /**
     * 自动重置网页中的img标签
     */
    private void imgReset() {
        // Injected JavaScript that caps each img at the page width and sets its height to auto,
        // which keeps the aspect ratio.
        tvContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    @OnClick({R.id.btCommit, R.id.btSetQrCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btSetQrCode:
                TixianQrCodeActivity.open();
                break;
            case R.id.btCommit:
                // The checks run in order: empty amount, then the upload flag, then a zero value.
                // Only an input that passes all three reaches commit().
                if(EditUtils.isEmpty(etAmount)){
                    ToastUtils.show("请输入提现金额");
                }else{
                    if (!isUpload) {
                        ToastUtils.show("请上传收款二维码");
                    } else {
                        try {
                            // A zero amount such as "0.00" parses to 0, so the field is reset to
                            // "0" and nothing is sent. An input with no dot uses integer parsing
                            // instead.
                            if (etAmount.getText().toString().contains(".")) {
                                if (Float.parseFloat(etAmount.getText().toString()) == 0) {
                                    etAmount.setText("0");
                                    etAmount.setSelection(etAmount.getText().length());
                                    return;
                                }
                            }
                            else {
                                if (Integer.parseInt(etAmount.getText().toString()) == 0) {
                                    etAmount.setText("0");
                                    etAmount.setSelection(etAmount.getText().length());
                                    return;
                                }
                            }

                        }
                        catch (Exception e) {

                        }
                        commit();
                    }
                }


                break;
        }
    }

    void commit() {
        // Disabled to block duplicate submissions. onFail and a non-success response re-enable
        // it; a successful response finishes the activity.
        btCommit.setEnabled(false);
        // Sends the amount string as typed; the response is only checked for success and its
        // message.
        EasyHttp.post(this)
                .api(new tixian(EditUtils.string(etAmount)))
                .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<gerenzhongxin.Bean> result) {
                        if (result.isSuccess()) {
                            ToastUtils.show("申请提现成功，请等待审核");
                            finish();
                        } else {
                            ToastUtils.show(result.getMsg());
                            btCommit.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show(e.getMessage());
                        btCommit.setEnabled(true);
                    }
                });
    }

    /**
     * Pull-to-refresh and load-more are both disabled, so the layout does not scroll its header.
     * If either listener fires, it only ends the animation after 1000 ms.
     */
    private void setRefresh() {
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

}
