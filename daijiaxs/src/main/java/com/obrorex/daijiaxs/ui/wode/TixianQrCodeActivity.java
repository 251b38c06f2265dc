/*
 * Lets the user pick an image, compresses it, uploads it and then saves the value the server
 * returns, closing the screen once both requests succeed. onCreate sets up the refresh layout,
 * loads any image already stored on the server into btUpload and makes btCommit start the upload
 * chain. Picking an image sets the shared path field. btCommit stops while path is null; otherwise
 * compressPic compresses on a worker thread and hands the resulting File to handler, which calls
 * uploadQrCode and, on success, submit. Each step continues only on a successful response, so a
 * failure at any point leaves the screen open.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getma;
import com.obrorex.daijiaxs.hao.http.api.upShoukuanma;
import com.obrorex.daijiaxs.hao.http.api.upshoukuan;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.Luban;
import com.obrorex.daijiaxs.hao.utils.PermissionsUtils;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnUpdateListener;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.album.Album;

import java.io.File;

import okhttp3.Call;

public final class TixianQrCodeActivity extends BaseActivity {


    @BindView(R.id.btUpload)
    ImageView btUpload;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.mAll)
    RelativeLayout mAll;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Local path of the picked image; null until the picker returns, and each new pick replaces
     * it, so commit always sends the latest choice.
     */
    String path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        getData();
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a picked image there is nothing to compress, so the user is prompted to
                // choose one and the chain stops here.
                if (path == null) {
                    ToastUtils.show("请选择图片");
                    return;
                }
                compressPic();
            }
        });

    }

    /**
     * Compression runs off the main thread; the permission check also runs on this worker thread,
     * and when it passes, the compressed file reaches the main thread only through handler.
     */
    void compressPic() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PermissionsUtils.getInstance().checkPermissions(TixianQrCodeActivity.this, new
                        String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsUtils.IPermissionsResult
                        () {
                    @Override
                    public void passPermissons() {
                        final File file = new File(path);
                        // The compressed file, not the original at path, is the one passed on for
                        // upload.
                        File comFile = Luban.get(TixianQrCodeActivity.this).thirdCompress(file);
                        Message message = Message.obtain();
                        message.obj = comFile;
                        handler.sendMessage(message);
                    }

                    @Override
                    public void forbitPermissons() {
                        ToastUtils.show("请授予权限");
                    }
                });

            }
        }).start();
    }


    // Receives the compressed file and uploads it on the main thread
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // These two checks make a null or non-File payload a silent no-op, with no upload and
            // no toast, for example when compression yields nothing.
            if (msg.obj != null) {
                if (msg.obj instanceof File) {
                    File file = (File) msg.obj;
                    uploadQrCode(file);
                }
            }
        }
    };

    /**
     * First of two requests: posts the file with the fixed tag "qingjia". On success, the server's
     * returned string goes to submit; on failure a toast is shown and the chain stops.
     */
    void uploadQrCode(File file) {
        EasyHttp.post(TixianQrCodeActivity.this)
                .api(new upShoukuanma("qingjia", file))
                .request(new OnUpdateListener<HttpData<upShoukuanma.Bean>>() {
                    @Override
                    public void onSucceed(HttpData<upShoukuanma.Bean> result) {
                        if (result.isSuccess()) {
                            // The value is nested two levels deep: the response's data object
                            // carries its own data string, and that string is what submit saves.
                            final String shoukuan = result.getData().getData();

                            submit(shoukuan);
                        }
                    }


                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onEnd(Call call) {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFail(Exception e) {
                        ToastUtils.show("上传失败");
                    }
                });
    }

    /**
     * Second request: sends the value from uploadQrCode with the fixed key "shoukuan". The screen
     * closes only when the server reports success, so a rejected save keeps the user here to
     * retry.
     */
    private void submit(String shoukuan) {
        EasyHttp.post(this)
                .api(new upshoukuan(shoukuan, "shoukuan"))
                .request(new HttpCallback<HttpData<upshoukuan.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<upshoukuan.Bean> result) {

                        if (result.isSuccess()) {
                            ToastUtils.show("上传成功");
                            finish();
                        }
                    }
                });
    }


    /**
     * Opens a single-choice picker with a three-column grid and a camera option. The first and
     * only result sets path and previews the image in btUpload, replacing whatever getData loaded.
     */
    @OnClick(R.id.btUpload)
    public void onViewClicked() {

        Album.image(this) // Image selection.
                .singleChoice()
                .columnCount(3)
                .camera(true)
                .onResult(result -> {
                    path = result.get(0).getPath();
                    ImageUtil.loadsc(TixianQrCodeActivity.this, result.get(0).getPath(), btUpload);
                })
                .start();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Loads the user's stored image into btUpload only when the user's status equals 2; any other
     * status keeps the layout's default image.
     */
    private void getData() {
        EasyHttp.post(TixianQrCodeActivity.this)
                .api(new getma())
                .request(new HttpCallback<HttpData<getma.Bean>>(TixianQrCodeActivity.this) {
                    @Override
                    public void onSucceed(HttpData<getma.Bean> result) {
                        if (result.isSuccess()) {
                            if (result.getData().getUser().getStatus() == 2) {
                                // A value that already starts with Config.IMGHTTP is used as a
                                // full address; any other value is prefixed with
                                // Config.IMGYuming(), so "a.png" is loaded from IMGYuming() +
                                // "a.png".
                                if (result.getData().getUser().getShoukuan().startsWith(Config.IMGHTTP))
                                    ImageUtil.load(TixianQrCodeActivity.this, result.getData().getUser().getShoukuan(), R.mipmap.sc, btUpload);
                                else
                                    ImageUtil.load(TixianQrCodeActivity.this, Config.IMGYuming() + result.getData().getUser().getShoukuan(), R.mipmap.sc, btUpload);
                            }
                        } else {
                            // A failed response shows the server's message, and the image in
                            // btUpload stays unchanged.
                            showShortToast(result.getMsg());
                        }
                    }
                });
    }


    /**
     * Pull-to-refresh and load-more are both switched off, so the listeners below matter only if
     * either is re-enabled; each would just end its animation after 1000 ms without reloading
     * anything.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);// 设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_txqr;
    }

    /**
     * Starts the screen with an empty Bundle, so the activity reads no extras.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), TixianQrCodeActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Title and bar buttons are reset on every start; the right button gets a blank label and
        // an empty handler, and the left image closes the screen.
        setTitle("收款码");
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
}
