/*
 * Shows an invitation QR code with the app logo drawn over it, inside a shareable layout that the
 * user can save to the gallery as a JPEG. onCreate disables pull gestures and builds the QR
 * through getData and creatPic. The save button snapshots mSharePic through its drawing cache
 * after a short delay on the main-thread handler. savePicture writes the snapshot to DCIM/Camera
 * and broadcasts a media scan. The QR link is built from UserCache values, with the base URL and
 * designation chosen by Config.useShifu.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.utils.ZXingUtils;
import com.obrorex.daijiaxs.hao.view.ZhengImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class XiaoduiYaoqingActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.mPic)
    ZhengImageView mPic;
    @BindView(R.id.mSave)
    TextView mSave;
    @BindView(R.id.mSharePic)
    LinearLayout mSharePic;
    /**
     * Prefix of the saved file name, which becomes "daijiatgsj" followed by the current
     * milliseconds and ".jpg".
     */
    String name="daijia";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        getData();

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The save handler always snapshots mSharePic through initView; the view passed to
                // save is not used.
                save(mSharePic);
            }
        });
    }

    public void save(View view) {
        initView();
    }

    private void initView() {
        // The cache is enabled and built before the delayed read; after saving it is destroyed,
        // and the next save builds it again.
        mSharePic.setDrawingCacheEnabled(true);
        mSharePic.buildDrawingCache();
        // The read waits 100 ms and runs on the handler's looper, so the bitmap is taken and
        // written on the main thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = mSharePic.getDrawingCache();
                savePicture(bmp, name + "tgsj" + System.currentTimeMillis() + ".jpg");
                mSharePic.destroyDrawingCache();
            }
        }, 100);
    }

    /**
     * Created with the activity, so it uses the looper of the thread that builds the activity.
     */
    private Handler mHandler = new Handler();

    public void savePicture(Bitmap bm, String fileName) {
        // The file goes to the Camera folder under the public DCIM directory on external storage.
        String directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "Camera";
        Log.i("xing", "savePicture: ------------------------");

        // With no snapshot bitmap, nothing is written and no toast is shown.
        if (bm == null) {
            Log.i("xing", "savePicture: ------------------图片为空------");
            return;
        }
        File foder = new File(directory);
        if (!foder.exists()) {
            foder.mkdirs();
        }
        File myCaptureFile = new File(foder, fileName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            // The file is compressed to JPEG at quality 90, and finally closes the stream even if
            // compress or flush throws.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show();
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + myCaptureFile);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (Exception e) {

        }
    }


    void creatPic() {
        // 生成二维码
        String URL;
        // useShifu selects the base URL and designation from UserCache; otherwise Config constants
        // supply them. city and did come from UserCache in both cases.
        if (Config.useShifu) {
            URL = UserCache.getInstance().getUrl() + "/index/index/ruzhi?designation=" + UserCache.getInstance().getDES() + "&city=" + UserCache.getInstance().getCity() + "&did=" + UserCache.getInstance().getUid();
        } else {
            URL = Config.IMAGE_URL + "/index/index/ruzhi?designation=" + Config.designation + "&city=" + UserCache.getInstance().getCity() + "&did=" + UserCache.getInstance().getUid();

        }
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo, null);
        // The QR is rendered at 247 by 247 pixels, and addLogo then places the decoded app logo on
        // it before it is shown in mPic.
        Bitmap qr = ZXingUtils.createQRImage(URL, 247, 247);
        Bitmap img = ZXingUtils.addLogo(qr, mBitmap);
        mPic.setImageBitmap(img);
    }


    private void getData() {
        creatPic();
    }



    private void setRefresh() {
        // 设置刷新监听器
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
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




    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiaoduiyaoqing;
    }

    /**
     * No extras are needed; the QR is built from cached user data.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, XiaoduiYaoqingActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title is left blank and the left image closes the screen.
        setTitle("");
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
