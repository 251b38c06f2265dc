/*
 * Lets the user pick, compress and upload a payment QR code image. On start it shows any code
 * already on file. Picking an image through the album picker stores its path and shows a preview,
 * and the toolbar's 提交 action starts the upload chain. compressPic runs on a new thread and hands
 * the compressed file to handler, which calls uploadQrCode. The server path it returns goes to
 * submit, which registers the code and then finishes the activity; path is the state shared by the
 * picker and the submit action.
 */
package com.obrorex.kuaizi.module.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.ImageBean;
import com.obrorex.kuaizi.utils.ImageUtil;
import com.obrorex.kuaizi.utils.Luban;
import com.obrorex.kuaizi.utils.PermissionsUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.yanzhenjie.album.Album;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WithdrawQrCodeActivity extends ToolbarActivity {
    @BindView(R.id.btUpload)
    ImageView btUpload;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRight("提交");
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // path stays null until the picker returns an image, so submitting without one
                // only shows a toast.
                if (path == null) {
                    ToastUtils.toast("请选择图片");
                } else {
                    compressPic();
                }
            }
        });
        checkCode();
    }

    void checkCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        Api.service().getImage(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, ImageBean>>>() {

                    @Override
                    public void success(BaseResponse<HashMap<String, ImageBean>> response) {
                        if (response.isSuccess()) {
                            // An existing code is shown only when status is 2; its URL is
                            // AppConstant.QRCODE followed by the shoukuan value.
                            if (response.getData().get("user").getStatus() == 2) {
                                ImageUtil.load(WithdrawQrCodeActivity.this,
                                        AppConstant.QRCODE + response.getData().get("user").getShoukuan(), btUpload);
                            }
                        } else {
                            showShortToast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        showShortToast("提交错误" + e.getMessage());
                    }
                });
    }



    String path;

    /**
     * Created on the activity's main thread with no explicit looper, so handleMessage runs there,
     * and uploadQrCode starts on the main thread even though compression ran on a worker thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message without a File, including a null result from compression, starts no
            // upload.
            if (msg.obj != null) {
                if (msg.obj instanceof File) {
                    uploadQrCode((File) msg.obj);
                }
            }
        }
    };

    //  压缩上传
    void compressPic() {
        // Compression runs off the main thread, and its result comes back through handler instead
        // of calling uploadQrCode here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Write-storage permission is checked before the file at path is read and
                // compressed; a refusal only shows a toast.
                PermissionsUtils.getInstance().checkPermissions(WithdrawQrCodeActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionsUtils.IPermissionsResult() {
                            @Override
                            public void passPermissons() {
                                File file = new File(path);
                                File newFile = Luban.get(WithdrawQrCodeActivity.this)
                                        .thirdCompress(file);
                                Message msg = Message.obtain();
                                msg.obj = newFile;
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void forbitPermissons() {
                                ToastUtils.toast("请授予权限");
                            }
                        });
            }
        }).start();
    }

    //    上传二维码
    void uploadQrCode(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("lujing", "qingjia");
        Api.service().uploadPhoto(params, part)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, String>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, String>> response) {
                        if (response.isSuccess()) {
                            // The server's stored location for the upload comes from the "data"
                            // key and becomes the url sent by submit; an unsuccessful response
                            // ends the chain without a message.
                            String path = response.getData().get("data");
                            submit(path);
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });

    }

    private void submit(String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        params.put("url", url);
        // lujing is "shoukuan" here, unlike "qingjia" on the upload request.
        params.put("lujing", "shoukuan");
        Api.service().commitQRCode(params)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            ToastUtils.toast("上传成功");
                            // Finishing returns to the previous screen; WithdrawActivity reads the
                            // QR status again in its onResume.
                            finish();
                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }


                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    @OnClick(R.id.btUpload)
    public void onViewClicked() {
        // With single choice, result holds one entry, so index 0 is the picked image; the camera
        // option lets the user take a new photo instead.
        Album.image(this) // Image selection.
                .singleChoice()
                .columnCount(3)
                .camera(true)
                .onResult(result -> {
                    // Replaces any earlier pick; only the last chosen path is compressed and
                    // uploaded.
                    path = result.get(0).getPath();
                    ImageUtil.load(WithdrawQrCodeActivity.this, result.get(0).getPath(), btUpload);
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getCenterTitle() {
        return "收款码";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_qr_code;
    }
}
