/*
 * Shows a QR code built from a referral link, with the app logo laid over it, and lets the user
 * long-press the commit button to save a snapshot of the share panel as a JPEG in DCIM/Camera.
 * onCreate picks the label used in saved file names, turns off the refresh gestures and calls
 * getData. getData reuses the link cached in Shuju.sjtuilink, or else fetches it with the
 * gerenzhongxin request and caches it before drawing the code. Saving renders mSharePic into its
 * drawing cache, waits 100 ms on a handler, writes the bitmap, then asks the media scanner to
 * index the file. The title bar's right action opens SijiZhanjiActivity, and the rules text opens
 * an H5 page.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.gerenzhongxin;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.ZXingUtils;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 推荐司机
 */
public final class SijiTuiActivity extends BaseActivity {
    /**
     * Prefix of the saved file name. onCreate replaces it with the account's aname when
     * Config.useShifu is set, or with the app_name string otherwise.
     */
    String name = "daijia";

    @BindView(R.id.mGuize)
    TextView mGuize;
    @BindView(R.id.mPic)
    ImageView mPic;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mSharePic)
    LinearLayout mSharePic;
    /**
     * Created during construction on the main thread, so the delayed snapshot also runs on the
     * main thread, where reading the view's cache is allowed.
     */
    private Handler mHandler = new Handler();

    String imgurl = "";
    String gonghzonghao = "";
    String xiaochengxu = "";
    boolean xcx = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        if (Shuju.zhutui == 1) {
            xcx = true;
        } else {
            xcx = false;
        }

        setRefresh();
        getData();

        if (Config.useShifu) {
            name = UserCache.getInstance().getAname();
        } else {
            name = getResources().getString(R.string.app_name);
        }
        // A long press, not a tap, starts the save; returning true consumes the event, so no
        // ordinary click follows.
        btCommit.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                save(mSharePic);
                return true;
            }
        });


        mGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the H5 page with type 9; the right action on SijiZhanjiActivity opens the
                // same page.
                H5Activity.open(9, "推广规则");

            }
        });
    }


    /**
     * The argument is ignored; initView always snapshots mSharePic.
     */
    public void save(View sssssss) {
        initView();

    }

    private void initView() {
        // Enabling and building the cache first makes getDrawingCache return the panel as drawn,
        // and the 100 ms delay gives the view time to draw before the bitmap is read.
        mSharePic.setDrawingCacheEnabled(true);
        mSharePic.buildDrawingCache();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap1 = mSharePic.getDrawingCache();
                // With name daijia and a clock reading of 123 this gives daijiatgsj123.jpg, so
                // each save writes a new file. destroyDrawingCache runs right after, so
                // savePicture must finish using the bitmap before it returns.
                savePicture(bitmap1, name + "tgsj" + System.currentTimeMillis() + ".jpg");
                mSharePic.destroyDrawingCache();
            }
        }, 100);
    }

    /**
     * 保存到本地
     *
     * @param bitmap1
     */
    public void savePicture(Bitmap bitmap1, String uniqueName) {
        String p = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath();
        // Target is the public DCIM/Camera directory on external storage. If mkdirs cannot create
        // it, opening the stream below throws FileNotFoundException, which is caught as an
        // IOException.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath()
                + File.separator + "Camera";
        OutputStream fout = null;

        Log.i("xing", "savePicture: ------------------------");
        // A null bitmap ends the save with only a log line: no toast and no file.
        if (null == bitmap1) {
            Log.i("xing", "savePicture: ------------------图片为空------");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        File imageFile = new File(file, uniqueName);
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            fout = new BufferedOutputStream(new FileOutputStream(imageFile));
            // JPEG at quality 90 out of 100.
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IO failure the finally block still runs and then the method returns, so
            // neither the success toast nor the media scan happens.
            return;
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show();
        try {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile)));
        } catch (Exception e) {
        }
    }

    private void getData() {
        // A null or empty cached link triggers a request; otherwise the cached link is drawn at
        // once with no network call.
        if (TextUtils.isEmpty(Shuju.sjtuilink)) {

            EasyHttp.post(SijiTuiActivity.this)
                    .api(new gerenzhongxin())
                    .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {


                        @Override
                        public void onSucceed(HttpData<gerenzhongxin.Bean> data) {
                            // Only a successful response with a non-empty member url is cached and
                            // drawn. An empty url leaves the QR image blank and the cache empty,
                            // so the next visit requests the link again.
                            if (data.isSuccess()) {
                                gerenzhongxin.Bean bean = data.getData();
                                String url = bean.getMember().getUrl();
                                if (!TextUtils.isEmpty(url)) {
                                    Shuju.sjtuilink = url;
                                    creatPic();
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Request failures show the exception message as a toast.
                            ToastUtils.show(e.getMessage());
                        }
                    });
        } else {
            creatPic();
        }


    }

    /**
     * Builds a 247 by 247 QR bitmap from Shuju.sjtuilink and lays the ic_logo bitmap over it. Both
     * calls in getData happen only once the link is non-empty.
     */
    void creatPic() {
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo,
                null);
        Bitmap codeBitmap = ZXingUtils.createQRImage(Shuju.sjtuilink, 247, 247);
        Bitmap logoBitmap = ZXingUtils.addLogo(codeBitmap, mBitmap);
        mPic.setImageBitmap(logoBitmap);
    }

    private void setRefresh() {
        // Both gestures are disabled. The listeners below only end their animation after 1000 ms
        // and load nothing.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false); //是否下拉Header的时候向下平移列表或者Content 默认为true
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置主题颜色

        //刷新 和加载监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlyout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlyout) {

                mRefresh.finishLoadMore(1000);
            }
        });
    }


    public static void open() {
        // Starts with an empty extras bundle; the screen reads no input.
        ActivityUtils.startActivity(new Bundle(), SijiTuiActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is set in onStart, so it is applied again each time the activity becomes
        // visible.
        setTitle("推广司机");
        setRight("推广说明");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SijiZhanjiActivity.open();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sijitui;
    }

}
