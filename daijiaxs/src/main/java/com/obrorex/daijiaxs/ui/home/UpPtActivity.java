/*
 * Lets the user pick or shoot up to six photos for one order, shows a preview of each, and uploads
 * them one after another to a Tencent COS bucket. Which photo slots appear and are required is set
 * by the boolean flags in Shuju.paizhaoini (indexes 0–5). Tapping a slot opens the Matisse picker
 * with a request code; onActivityResult maps that code back to a path field and its preview. The
 * OK button checks the required paths, then passes them in fixed order to shangchuan(int, List,
 * String). That method uploads each non-empty path and, after the last slot, marks the order
 * uploaded in UserCache and closes. cosxmlTask is shared by both upload methods and lets only one
 * upload run at a time; the "oid" extra and initCos must both be set up in onCreate before any
 * upload starts.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.cos.CosServiceFactory;
import com.obrorex.daijiaxs.hao.http.api.getMessList;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.GifSizeFilter;
import com.obrorex.daijiaxs.hao.utils.HClickListener;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.view.ZhengRadiuImageView;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.listener.OnCheckedListener;
import com.lxj.matisse.listener.OnSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.bucket.PutBucketRequest;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final  class UpPtActivity extends BaseActivity {

    /**
     * Views come in pairs: each LinearLayout container is shown or hidden from one flag in
     * Shuju.paizhaoini, and the ZhengRadiuImageView inside it is both the tap target that opens
     * the picker and the place the chosen photo is previewed.
     */
    @BindView(R.id.mLZipai)
    LinearLayout mLZipai;
    @BindView(R.id.mZipai)
    ZhengRadiuImageView mZipai;
    @BindView(R.id.mLRenche)
    LinearLayout mLRenche;
    @BindView(R.id.mRenche)
    ZhengRadiuImageView mRenche;
    @BindView(R.id.mLChezuo)
    LinearLayout mLChezuo;
    @BindView(R.id.mChezuo)
    ZhengRadiuImageView mChezuo;
    @BindView(R.id.mLCheyou)
    LinearLayout mLCheyou;
    @BindView(R.id.mCheyou)
    ZhengRadiuImageView mCheyou;
    @BindView(R.id.mLCheqian)
    LinearLayout mLCheqian;
    @BindView(R.id.mCheqian)
    ZhengRadiuImageView mCheqian;
    @BindView(R.id.mLChehou)
    LinearLayout mLChehou;
    @BindView(R.id.mChehou)
    ZhengRadiuImageView mChehou;
    @BindView(R.id.mOk)
    RoundTextView mOk;

    /**
     * Created once in initCos; both shangchuan overloads start their uploads through it, so
     * initCos must run before any upload.
     */
    private TransferManager transferManager;
    /**
     * Non-null only while an upload is in flight. Both shangchuan overloads return early when it
     * is set, and every success and failure callback resets it to null so the next upload can
     * start.
     */
    private COSXMLUploadTask cosxmlTask;
    /**
     * Configured in setRefresh with pull-to-refresh and load-more both switched off.
     */
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_uppt;
    }

    /**
     * Set by the addBucket callbacks: true when bucket creation returned HTTP 200 or the service
     * reported that the bucket already exists; false on a client error or a non-200 success.
     */
    boolean cos=false;

    //存储桶的地域、桶名和 appid，桶名为 name-appid
    String region="ap-nanjing";
    /**
     * name and appid are joined as name + "-" + appid to form the bucket name in addBucket and in
     * both upload methods, e.g. "bucket-" followed by the appid value.
     */
    String name="bucket";
    String appid="YOUR_APPID";
    // COS 访问密钥
    String secretId="YOUR_SECRET_ID";
    /**
     * Passed, with the region, to CosServiceFactory to build the COS services used for the bucket
     * request and the uploads.
     */
    String secretKey="YOUR_SECRET_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // getExtras() is only non-null when the activity was launched with a Bundle, as open()
        // does; started without one, this line throws before any view is wired.
        oid= getIntent().getExtras().getString("oid");
        // Must run before the OK button can be tapped, because the upload methods call
        // transferManager.upload.
        initCos();




        // Each pass sets all six containers from indexes 0–5, so the array needs at least six
        // entries or indexing throws. Index 0 drives mLZipai, 1 mLRenche, 2 mLChezuo, 3 mLCheyou,
        // 4 mLCheqian, 5 mLChehou; the same order is used in the OK checks and the upload list.
        for (int i = 0; i < Shuju.paizhaoini.length; i++) {
            if (Shuju.paizhaoini[0]) {
                mLZipai.setVisibility(View.VISIBLE);
            } else {
                mLZipai.setVisibility(View.GONE);
            }
            if (Shuju.paizhaoini[1]) {
                mLRenche.setVisibility(View.VISIBLE);
            } else {
                mLRenche.setVisibility(View.GONE);
            }

            if (Shuju.paizhaoini[2]) {
                mLChezuo.setVisibility(View.VISIBLE);
            } else {
                mLChezuo.setVisibility(View.GONE);
            }
            if (Shuju.paizhaoini[3]) {
                mLCheyou.setVisibility(View.VISIBLE);
            } else {
                mLCheyou.setVisibility(View.GONE);
            }

            if (Shuju.paizhaoini[4]) {
                mLCheqian.setVisibility(View.VISIBLE);
            } else {
                mLCheqian.setVisibility(View.GONE);
            }

            if (Shuju.paizhaoini[5]) {
                mLChehou.setVisibility(View.VISIBLE);
            } else {
                mLChehou.setVisibility(View.GONE);
            }
        }

        // Each slot opens the picker for one image (type 1 selects CaptureMode.Image, no crop)
        // with its own request code 1011–1016; onActivityResult uses that code to know which path
        // field and preview to fill.
        mZipai.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View view) {
                sele(1, 1011, 1, false);
            }
        });

        mRenche.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View view) {
                sele(1, 1012, 1, false);
            }
        });

        mChezuo.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View view) {
                sele(1, 1013, 1, false);
            }
        });
        mCheyou.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View view) {
                sele(1, 1014, 1, false);
            }
        });
        mCheqian.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View view) {
                sele(1, 1015, 1, false);
            }
        });
        mChehou.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View view) {
                sele(1, 1016, 1, false);
            }
        });
        // Validation and start of the upload. Each check only applies when the slot's flag is
        // true; the first required slot whose path is still "" shows its toast and stops the
        // click, so no upload starts until every required photo is present.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < Shuju.paizhaoini.length; i++) {
                    if (Shuju.paizhaoini[0] && TextUtils.isEmpty(pathss1zipai)) {
                        ToastUtils.show("请拍摄自拍照片");
                        return;
                    }
                    if (Shuju.paizhaoini[1] && TextUtils.isEmpty(pathss1renche)) {
                        ToastUtils.show("请拍摄人车照片");
                        return;
                    }

                    if (Shuju.paizhaoini[2] && TextUtils.isEmpty(pathss1chezuo)) {
                        ToastUtils.show("请拍摄车身左侧照片");
                        return;
                    }
                    if (Shuju.paizhaoini[3] && TextUtils.isEmpty(pathss1cheyou)) {
                        ToastUtils.show("请拍摄车身右侧照片");
                        return;
                    }

                    if (Shuju.paizhaoini[4] && TextUtils.isEmpty(pathss1cheqian)) {
                        ToastUtils.show("请拍摄车前照片");
                        return;
                    }

                    if (Shuju.paizhaoini[5] && TextUtils.isEmpty(pathss1chehou)) {
                        ToastUtils.show("请拍摄车后照片");
                        return;
                    }
                }

                // The list order fixes the remote file name: index 0 becomes zishen.jpg, 1
                // renche.jpg, 2 cheshenzuo.jpg, 3 cheshenyou.jpg, 4 cheqian.jpg, 5 chehou.jpg.
                // Slots that were not required may hold "" and are skipped during upload.
                List<String> list = new ArrayList<>();
                list.add(pathss1zipai);
                list.add(pathss1renche);
                list.add(pathss1chezuo);
                list.add(pathss1cheyou);
                list.add(pathss1cheqian);
                list.add(pathss1chehou);

                // Always starts from index 0, so pressing OK again after a failed upload sends
                // every non-empty slot again from the first one.
                shangchuan(0, list, oid);

            }
        });
    }

    /**
     * Builds the COS service from the factory with the access keys, wraps it in a TransferManager
     * that uses the default TransferConfig, then requests the bucket asynchronously through
     * addBucket.
     */
    private void initCos() {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 https 请求
                .builder();

        //网络层
        CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(this, secretId, secretKey, false);
        //使用默认的 TransferConfig
        TransferConfig transferConfig = new TransferConfig.Builder().build();
        //存储
        transferManager = new TransferManager(cosXmlService, transferConfig);
        //添加桶
        addBucket();
    }


private void addBucket(){
    // A separate service instance, built with the region and the keys, is used only for the bucket
    // creation request.
    CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(this,region,secretId,secretKey,true);
    String bucket = name+"-"+appid;
    PutBucketRequest putBucketRequest = new PutBucketRequest(bucket);
    // Asynchronous: onCreate continues before this answers, and the result only changes the cos
    // flag.
    cosXmlService.putBucketAsync(putBucketRequest, new CosXmlResultListener() {
        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            Log.e("JJJJJJ000",result.httpCode+"code"+"\n"+result.httpMessage);
            if(result.httpCode==200){
                cos=true;
            }else{
                cos=false;
            }
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
            if (clientException != null) {
                clientException.printStackTrace();
                Log.e("JJJJJJ111",clientException.errorCode+"code"+"\n"+clientException.getMessage());
                cos=false;
            } else {
                String message=serviceException.getMessage();
                // A service error saying the bucket already exists counts as success, since the
                // bucket is then usable; any other service error is only logged and leaves cos
                // unchanged.
                if(message.contains("BucketAlreadyOwnedByYou")||message.contains("BucketAlreadyExists")){
                    cos=true;
                }else{
                    Log.e("JJJJJJ222",serviceException.getMessage());
                }
            }
        }
    });
}
    /**
     * Uploads a single file to "<prefix>/<oid>/zishen.jpg"; on success it marks the order in
     * UserCache and closes the screen, on failure it shows and reports the error. It is a no-op
     * while another upload is running.
     */
    public void shangchuan(File file,String oid) {
        // file.getPath() runs before any check, so a null file throws here.
        Log.e("@@@@@@@lujing",file.getPath());

        if(cosxmlTask==null){
            if (TextUtils.isEmpty(oid)) {
                ToastUtils.show("未找到文件夹");
                return;
            }
            // The prefix is UserCache's getDES() when Config.useShifu is true, otherwise
            // Config.designation. With prefix "d" and oid "123" the key is "d/123/zishen.jpg",
            // since File.separator is "/" on Android.
            String wenjian=(Config.useShifu?UserCache.getInstance().getDES():Config.designation)+File.separator+oid+File.separator+"zishen.jpg";

            String bucket = name+"-"+appid;
            String srcPath = file.getPath();
            String cosPath = wenjian;//桶内位置

            // The returned task is stored at once so the guard in both overloads sees an upload in
            // progress until a result callback clears it.
            cosxmlTask = transferManager.upload(bucket, cosPath, srcPath, null);
            //设置任务状态回调
            cosxmlTask.setTransferStateListener(new TransferStateListener() {
                @Override
                public void onStateChanged(TransferState state) {
                }
            });

            //设置上传进度回调
            cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                @Override
                public void onProgress(long complete, long target) {
                }
            });

            //设置返回结果回调
            cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                @Override
                public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                    // Cleared before finish() so the guard does not block while the activity
                    // closes.
                    cosxmlTask=null;
                    ToastUtils.show("已上传");
                            UserCache.getInstance().setUpphoto(UpPtActivity.this.oid, true);
                            finish();

                }

                @Override
                public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                    String msc1="";
                    String msc2="";
                    // The client and service errors are checked separately and either part may be
                    // empty. A service-only failure with message M shows "--M", and a client-only
                    // failure shows "<code>\t<message>--".
                    if (clientException != null) {
                        clientException.printStackTrace();
                        Log.e("EEEEEE1111",clientException.errorCode+"\t"+clientException.getMessage());
                        msc1=clientException.errorCode+"\t"+clientException.getMessage();
                    }
                    if (serviceException != null) {
                        serviceException.printStackTrace();
                        Log.e("EEEEEE2222",serviceException.getMessage()+"\t");
                        msc2=serviceException.getMessage();
                    }
                    ToastUtils.show(msc1+"--"+msc2);
                    cosxmlTask=null;
                    // Besides the toast, the failure text is sent through Hao.updateContent with
                    // the label built by Hao.biaoti; the screen stays open so the user can retry.
                    Hao.updateContent("hao", 1,Hao.biaoti("录音"+msc1+"--"+msc2), true);
                }
            });

        }

    }

    /**
     * Index (0–5) of the slot being uploaded. It is shared between the recursive skip path and the
     * success callback, which reads it to decide what comes next.
     */
    int cu=0;

    /**
     * Uploads the six paths one after another: an empty slot is skipped by recursing with the next
     * index, a non-empty slot starts an upload, and its success callback moves on. Example with
     * ["a","","","d","",""]: upload a at 0; on success cu=1, skip 1 and 2, upload d at 3; on
     * success cu=4, skip 4, reach 5 empty with cu>=5 and finish. lists must hold six entries.
     */
    public void shangchuan(int cu,List<String> lists,String oid) {
        // While an upload is in flight, another tap on OK is ignored, so two chains never run
        // together.
        if(cosxmlTask!=null){
            return;
        }
        this.cu=cu;
// When the last slot (5) is empty there is nothing more to upload, so the order is marked done
// here instead of in an upload callback.
if(TextUtils.isEmpty(lists.get(cu))){
    if(this.cu>=5){
        ToastUtils.show("已上传");
        UserCache.getInstance().setUpphoto(UpPtActivity.this.oid, true);
        finish();
        return;
    }else{
        this.cu++;
        // The recursion goes at most five levels deep, because each call moves cu one step closer
        // to 5.
        shangchuan(this.cu,lists,oid);
    }
}else{
    Log.e("@@@@@@@lujing",lists.get(cu));

    if(cosxmlTask==null){
        // With no order id the chain stops before any upload; cu keeps the current index, but the
        // next OK tap starts again from 0.
        if (TextUtils.isEmpty(oid)) {
            ToastUtils.show("未找到文件夹");
            return;
        }
        // Remote file name chosen by slot index, matching the order the OK handler built the list
        // in.
        String wen="";
        if(cu==0){
            wen="zishen.jpg";
        }else if(cu==1){
            wen="renche.jpg";
        }else if(cu==2){
            wen="cheshenzuo.jpg";
        }else if(cu==3){
            wen="cheshenyou.jpg";
        }else if(cu==4){
            wen="cheqian.jpg";
        }else if(cu==5){
            wen="chehou.jpg";
        }
        // Same key layout as the single-file overload, e.g. prefix "d", oid "123", slot 3 gives
        // "d/123/cheshenyou.jpg".
        String wenjian=(Config.useShifu?UserCache.getInstance().getDES():Config.designation)+File.separator+oid+File.separator+wen;

        String bucket = name+"-"+appid;
        String srcPath = lists.get(cu);
        String cosPath = wenjian;//桶内位置

        cosxmlTask = transferManager.upload(bucket, cosPath, srcPath, null);
        //设置任务状态回调
        cosxmlTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
            }
        });

        //设置上传进度回调
        cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
            }
        });

        //设置返回结果回调
        cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                cosxmlTask=null;
               // Reads the field, not the parameter. Only one upload runs at a time, so the field
               // still holds the index of the file that just finished; at 5 the chain ends,
               // otherwise it advances and recurses.
               if(UpPtActivity.this.cu==5){
                   ToastUtils.show("已上传");
                   UserCache.getInstance().setUpphoto(UpPtActivity.this.oid, true);
                   finish();
               }else{
                   UpPtActivity.this.cu++;
                   shangchuan(UpPtActivity.this.cu,lists,UpPtActivity.this.oid);
               }


            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                String msc1="";
                String msc2="";
                if (clientException != null) {
                    clientException.printStackTrace();
                    Log.e("EEEEEE1111",clientException.errorCode+"\t"+clientException.getMessage());
                    msc1=clientException.errorCode+"\t"+clientException.getMessage();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                    Log.e("EEEEEE2222",serviceException.getMessage()+"\t");
                    msc2=serviceException.getMessage();
                }
                // A failure ends the chain at the failed slot; cosxmlTask is cleared so pressing
                // OK again restarts from index 0.
                ToastUtils.show(msc1+"--"+msc2);
                cosxmlTask=null;
                Hao.updateContent("hao", 1,Hao.biaoti("自拍"+msc1+"--"+msc2), true);
            }
        });

    }
}

    }

    /**
     * Opens Matisse in capture mode. type 0 allows images and video, 1 images only, anything else
     * video only. Both listeners only log. forResult(value) makes the result arrive in
     * onActivityResult with requestCode equal to value.
     */
    private void sele(int maxSelectable, int value, int type, boolean isCrop) {
        Matisse.from(this)
                .jumpCapture()
                .capture(true, type == 0 ? CaptureMode.All : (type == 1 ? CaptureMode.Image : CaptureMode.Video))
                .maxSelectable(maxSelectable)//照片或视频选择个数
                .theme(R.style.Matisse_Dracula)
                .isCrop(isCrop)//是否裁剪
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(false)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(value);
    }

    /**
     * Posts the getMessList request. The success callback calls isSuccess() and drops the result,
     * so nothing on the screen changes.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new getMessList())
                .request(new HttpCallback<HttpData<getMessList.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getMessList.Bean> data) {
                        data.isSuccess();
                    }
                });
    }

    /**
     * Local path of the photo chosen for each slot. "" means nothing chosen yet, which is what the
     * OK handler checks with TextUtils.isEmpty.
     */
    String pathss1zipai = "";
    String pathss1renche = "";
    String pathss1chezuo = "";
    String pathss1cheyou = "";
    String pathss1cheqian = "";
    String pathss1chehou = "";
    /**
     * Every request code 1011–1016 follows the same steps and differs only in which path field and
     * preview it fills. A null Intent (picker dismissed) returns at once; resultCode is not
     * checked. The file is taken from the first non-null result in this order: crop, selected URI,
     * captured image, captured video. If none gives a file, the slot keeps its old path.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File files = null;
        switch (requestCode) {
            case 1011:
                if (data == null) {
                    return;
                }
                String cropImagePath;
                List<Uri> uriList;
                String capturePath1;
                String imagePathx;
                cropImagePath = Matisse.obtainCropResult(data);
                uriList = Matisse.obtainSelectUriResult(data);
                capturePath1 = Matisse.obtainCaptureImageResult(data);
                imagePathx = Matisse.obtainCaptureVideoResult(data);
                if (cropImagePath != null) {
                    files = new File(cropImagePath);
                } else if (uriList != null) {
                    // Only the first selected URI is used, which matches maxSelectable 1 in sele.
                    // The URI is turned into a filesystem path through MediaStore; a null path
                    // leaves files null and the slot unchanged.
                    String realPath = getFilePathFromContentUri(uriList.get(0), getContentResolver());
                    files = realPath != null ? new File(realPath) : null;
                } else if (capturePath1 != null) {
                    files = new File(capturePath1);
                } else if (imagePathx != null) {
                    files = new File(imagePathx);
                    Log.e("TTTTTT67", imagePathx);
                    Log.e("TTTTTT67", files.getPath());

                }
                if (files != null) {
                    // Storing the path is what lets the OK check pass for this slot; Glide loads
                    // the same path into the preview.
                    pathss1zipai = files.getPath();
                    Glide.with(this).load(files.getPath()).into(mZipai);
                }

                break;
            case 1012:
                if (data == null) {
                    return;
                }
                String cropImagePath1;
                List<Uri> uriList1;
                String capturePath11;
                String imagePathx1;
                cropImagePath1 = Matisse.obtainCropResult(data);
                uriList1 = Matisse.obtainSelectUriResult(data);
                capturePath11 = Matisse.obtainCaptureImageResult(data);
                imagePathx1 = Matisse.obtainCaptureVideoResult(data);
                if (cropImagePath1 != null) {
                    files = new File(cropImagePath1);
                } else if (uriList1 != null) {
                    String realPath = getFilePathFromContentUri(uriList1.get(0), getContentResolver());
                    files = realPath != null ? new File(realPath) : null;
                } else if (capturePath11 != null) {
                    files = new File(capturePath11);
                } else if (imagePathx1 != null) {
                    files = new File(imagePathx1);
                    Log.e("TTTTTT67", imagePathx1);
                    Log.e("TTTTTT67", files.getPath());

                }
                if (files != null) {
                    // Same steps as case 1011, filling pathss1renche and the mRenche preview.
                    pathss1renche = files.getPath();
                    Glide.with(this).load(files.getPath()).into(mRenche);
                }

                break;
            case 1013:

                if (data == null) {
                    return;
                }
                String cropImagePath2;
                List<Uri> uriList2;
                String capturePath12;
                String imagePathx2;
                cropImagePath2 = Matisse.obtainCropResult(data);
                uriList2 = Matisse.obtainSelectUriResult(data);
                capturePath12 = Matisse.obtainCaptureImageResult(data);
                imagePathx2 = Matisse.obtainCaptureVideoResult(data);
                if (cropImagePath2 != null) {
                    files = new File(cropImagePath2);
                } else if (uriList2 != null) {
                    String realPath = getFilePathFromContentUri(uriList2.get(0), getContentResolver());
                    files = realPath != null ? new File(realPath) : null;
                } else if (capturePath12 != null) {
                    files = new File(capturePath12);
                } else if (imagePathx2 != null) {
                    files = new File(imagePathx2);
                    Log.e("TTTTTT67", imagePathx2);
                    Log.e("TTTTTT67", files.getPath());

                }
                if (files != null) {
                    // Same steps as case 1011, filling pathss1chezuo and the mChezuo preview.
                    pathss1chezuo = files.getPath();
                    Glide.with(this).load(files.getPath()).into(mChezuo);
                }

                break;
            case 1014:


                if (data == null) {
                    return;
                }
                String cropImagePath3;
                List<Uri> uriList3;
                String capturePath13;
                String imagePathx3;
                cropImagePath3 = Matisse.obtainCropResult(data);
                uriList3 = Matisse.obtainSelectUriResult(data);
                capturePath13 = Matisse.obtainCaptureImageResult(data);
                imagePathx3 = Matisse.obtainCaptureVideoResult(data);
                if (cropImagePath3 != null) {
                    files = new File(cropImagePath3);
                } else if (uriList3 != null) {
                    String realPath = getFilePathFromContentUri(uriList3.get(0), getContentResolver());
                    files = realPath != null ? new File(realPath) : null;
                } else if (capturePath13 != null) {
                    files = new File(capturePath13);
                } else if (imagePathx3 != null) {
                    files = new File(imagePathx3);
                    Log.e("TTTTTT67", imagePathx3);
                    Log.e("TTTTTT67", files.getPath());

                }
                if (files != null) {
                    // Same steps as case 1011, filling pathss1cheyou and the mCheyou preview.
                    pathss1cheyou = files.getPath();
                    Glide.with(this).load(files.getPath()).into(mCheyou);
                }

                break;
            case 1015:
                if (data == null) {
                    return;
                }
                String cropImagePath4;
                List<Uri> uriList4;
                String capturePath14;
                String imagePathx4;
                cropImagePath4 = Matisse.obtainCropResult(data);
                uriList4 = Matisse.obtainSelectUriResult(data);
                capturePath14 = Matisse.obtainCaptureImageResult(data);
                imagePathx4 = Matisse.obtainCaptureVideoResult(data);
                if (cropImagePath4 != null) {
                    files = new File(cropImagePath4);
                } else if (uriList4 != null) {
                    String realPath = getFilePathFromContentUri(uriList4.get(0), getContentResolver());
                    files = realPath != null ? new File(realPath) : null;
                } else if (capturePath14 != null) {
                    files = new File(capturePath14);
                } else if (imagePathx4 != null) {
                    files = new File(imagePathx4);
                    Log.e("TTTTTT67", imagePathx4);
                    Log.e("TTTTTT67", files.getPath());

                }
                if (files != null) {
                    // Same steps as case 1011, filling pathss1cheqian and the mCheqian preview.
                    pathss1cheqian = files.getPath();
                    Glide.with(this).load(files.getPath()).into(mCheqian);
                }
                break;
            case 1016:

                if (data == null) {
                    return;
                }
                String cropImagePath5;
                List<Uri> uriList5;
                String capturePath15;
                String imagePathx5;
                cropImagePath5 = Matisse.obtainCropResult(data);
                uriList5 = Matisse.obtainSelectUriResult(data);
                capturePath15 = Matisse.obtainCaptureImageResult(data);
                imagePathx5 = Matisse.obtainCaptureVideoResult(data);
                if (cropImagePath5 != null) {
                    files = new File(cropImagePath5);
                } else if (uriList5 != null) {
                    String realPath = getFilePathFromContentUri(uriList5.get(0), getContentResolver());
                    files = realPath != null ? new File(realPath) : null;
                } else if (capturePath15 != null) {
                    files = new File(capturePath15);
                } else if (imagePathx5 != null) {
                    files = new File(imagePathx5);
                    Log.e("TTTTTT67", imagePathx5);
                    Log.e("TTTTTT67", files.getPath());

                }
                if (files != null) {
                    // Same steps as case 1011, filling pathss1chehou and the mChehou preview.
                    pathss1chehou = files.getPath();
                    Glide.with(this).load(files.getPath()).into(mChehou);
                }
        }

    }

    /**
     * Queries the content resolver for MediaStore's DATA column on the given URI, reads it from
     * the first row and closes the cursor before returning. Despite the parameter name, it is used
     * here for image URIs.
     */
    public static String getFilePathFromContentUri(Uri selectedVideoUri, ContentResolver contentResolver) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = contentResolver.query(selectedVideoUri, filePathColumn, null, null, null);
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }






    /**
     * Turns off both pull-to-refresh and load-more, so the layout only wraps the content. The
     * listeners would end any gesture after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);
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
     * Order id, read from the "oid" extra in onCreate. It is used in every upload key and as the
     * key for setUpphoto.
     */
    String oid="";
    /**
     * Starts this screen with the order id under the key "oid", which onCreate reads back.
     */
    public static void open(String oid) {
        Bundle bundle=new Bundle();
        bundle.putString("oid",oid);
        ActivityUtils.startActivity(bundle,UpPtActivity.class);
    }

    /**
     * Runs on every start, so the title, the empty right text and the click handlers are set again
     * each time; the left image closes the screen and the right click does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("上传照片");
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
