/*
 * Builds a promotion screen: it fills the user's name, phone, app name and avatar from UserCache,
 * requests two code images through the tuijian API and shows one of them in mPic. The fields xcx,
 * imgurl, xiaochengxu and gonghzonghao are shared between the request callback and the mQiehuan
 * click listener. The static Config.qiehuanpic is set by the callback and decides whether that
 * listener may switch images. onCreate sets xcx from Shuju.zhutui before getData runs, so the
 * response picks the matching image. A long press on mChang hides mQiehuan, snapshots mSharePic
 * after a short delay and writes it as a JPEG under DCIM/Camera, then shows mQiehuan again.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.tuijian;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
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

public final class TuiguangOldActivity extends BaseActivity {

    @BindView(R.id.mGuize)
    TextView mGuize;
    @BindView(R.id.mNamePhone)
    TextView mNamePhone;
    @BindView(R.id.mAppname)
    TextView mAppname;
    @BindView(R.id.mTouxiang)
    CircleImageView mTouxiang;
    @BindView(R.id.mPic)
    ImageView mPic;
    @BindView(R.id.mChang)
    ImageView mChang;
    @BindView(R.id.mQiehuan)
    TextView mQiehuan;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mSharePic)
    LinearLayout mSharePic;


    /**
     * Prefix of the saved file name; onCreate replaces it with the cached aname or the app_name
     * string, so this default only lasts until then.
     */
    String name = "daijia";
    /**
     * Created on the thread that builds the activity, so the delayed snapshot in initView runs
     * there, on the UI thread.
     */
    private Handler mHandler = new Handler();

    /**
     * URL last chosen for mPic; used as is if it starts with Config.IMGHTTP, otherwise built as
     * Config.IMGYuming() plus the stored path.
     */
    String imgurl = "";
    /**
     * sijicode from the response, kept unless it is null or "1"; loaded as is, without any host
     * prefix.
     */
    String gonghzonghao = "";
    /**
     * minicode from the response, kept whenever it is non-null; it may be a relative path that
     * gets prefixed before loading.
     */
    String xiaochengxu = "";
    /**
     * True selects the xiaochengxu image and false the gonghzonghao one; each allowed tap on
     * mQiehuan flips it.
     */
    boolean xcx = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so binding must have happened inside the
        // base class's onCreate.
        super.onCreate(savedInstanceState);
        no();
        // Shuju.zhutui picks the starting image: 1 starts on xiaochengxu and any other value on
        // gonghzonghao. The label is set before any data arrives.
        if (Shuju.zhutui == 1) {
            xcx = true;
            mQiehuan.setText("小程序推广码");
        } else {
            xcx = false;
            mQiehuan.setText("公众号推广码");
        }
        setRefresh();
        // Asynchronous: mPic stays empty until the callback loads imgurl, and the listeners below
        // are attached before the request returns.
        getData();
        mQiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only getData's callback writes Config.qiehuanpic, so a tap before the response
                // uses whatever value it last held, possibly one set on an earlier screen.
                if (Config.qiehuanpic) {
                    xcx = !xcx;
                    if (xcx) {
                        mQiehuan.setText("小程序推广码");
                        // Example: xiaochengxu "a/b.png" without the Config.IMGHTTP prefix becomes
                        // Config.IMGYuming() + "a/b.png"; a full URL is used unchanged.
                        if (xiaochengxu.startsWith(Config.IMGHTTP)) {
                            imgurl = xiaochengxu;
                        } else {
                            imgurl = Config.IMGYuming() + xiaochengxu;
                        }
                    } else {
                        mQiehuan.setText("公众号推广码");
                        imgurl = gonghzonghao;
                    }
                    Glide.with(TuiguangOldActivity.this).load(imgurl).into(mPic);
                }
            }
        });
        mChang.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //保存图片
                mQiehuan.setVisibility(View.INVISIBLE);
                // mQiehuan has just been hidden so it is left out of the snapshot. savePicture
                // makes it visible again on the null-bitmap, IOException and success paths.
                save(mSharePic);
                // Returning true consumes the long press.
                return true;
            }
        });
        // Config.useShifu chooses between the cached aname and the app_name string; the same value
        // labels the screen and prefixes the saved file name.
        if (Config.useShifu) {
            mAppname.setText(UserCache.getInstance().getAname());
            name = UserCache.getInstance().getAname();
        } else {
            mAppname.setText(getResources().getString(R.string.app_name));
            name = getResources().getString(R.string.app_name);
        }
        mNamePhone.setText(UserCache.getInstance().getName() + " " + UserCache.getInstance().getPhone());
        // head must be non-null, since startsWith is called on it. A value without the
        // Config.IMGHTTP prefix is treated as a path under Config.IMGYuming().
        String head = UserCache.getInstance().getHead();
        RequestOptions options = new RequestOptions()
                //加载成功之前占位图
                .placeholder(R.mipmap.ic_logo)
                //地址为空时的占位图
                .fallback(R.mipmap.ic_logo)
                //使用错误占位
                .error(R.mipmap.ic_logo);
        if (head.startsWith(Config.IMGHTTP)) {
            ImageUtil.loadsj(this, "" + head, mTouxiang);
        } else {
            ImageUtil.loadsj(this, Config.IMGYuming() + head, mTouxiang);
        }
        mGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5Activity.open(10, "推广规则");
            }
        });
    }

    /**
     * Delegates to initView, which captures mSharePic.
     */
    public void save(View view) {
        initView();
    }

    /**
     * Builds mSharePic's drawing cache, reads it 100 ms later through mHandler, then frees it.
     * Example: name "daijia" at millis 12345 gives the file "daijiatg12345.jpg", so names differ
     * per millisecond.
     */
    private void initView() {
        mSharePic.setDrawingCacheEnabled(true);
        mSharePic.buildDrawingCache();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = mSharePic.getDrawingCache();
                savePicture(bitmap, name + "tg" + System.currentTimeMillis() + ".jpg");
                // Destroying the cache recycles its bitmap, so this call must stay after
                // savePicture has finished compressing it.
                mSharePic.destroyDrawingCache();
            }
        }, 100);

    }

    /**
     * Writes bm as a JPEG into the Camera folder under the public DCIM directory, creating the
     * folder when it is absent. A null bm or an IOException returns early without the success
     * toast; both paths still restore mQiehuan.
     */
    public void savePicture(Bitmap bm, String fileName) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "Camera";
        Log.i("xing", "savePicture: ------------------------");
        if (bm == null) {
            Log.i("xing", "savePicture: ------------------图片为空------");
            mQiehuan.setVisibility(View.VISIBLE);
            return;
        }
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(dirFile, fileName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            // The inner finally closes the stream even when compress or flush throws; the
            // IOException then reaches the outer catch.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                // Quality 90 on the 0–100 JPEG scale.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            mQiehuan.setVisibility(View.VISIBLE);
            return;
        }
        Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show();
        mQiehuan.setVisibility(View.VISIBLE);
        try {
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myCaptureFile));
            sendBroadcast(intentBc);
        } catch (Exception e) {
        }
    }

    /**
     * Posts the tuijian request bound to this activity. On success it stores both codes, decides
     * Config.qiehuanpic, picks imgurl from xcx and loads it. A failed result only shows its
     * message, and a null arr leaves every field unchanged.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new tuijian())
                .request(new HttpCallback<HttpData<tuijian.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<tuijian.Bean> result) {
                        if (result.isSuccess()) {
                            if (result.getData().getArr() != null) {
                                // Switching is allowed only if the code for the other mode exists.
                                // With zhutui 1, which starts on xiaochengxu, sijicode must be
                                // non-null, not "1" and not empty; otherwise minicode is checked
                                // the same way. Example: zhutui 1 with sijicode "1" disables the
                                // toggle.
                                if (Shuju.zhutui == 1) {
                                    if (result.getData().getArr().getSijicode() != null && !result.getData().getArr().getSijicode().equals("1") && !result.getData().getArr().getSijicode().equals("")) {
                                        Config.qiehuanpic = true;
                                    } else {
                                        Config.qiehuanpic = false;
                                    }

                                } else {
                                    if (result.getData().getArr().getMinicode() != null && !result.getData().getArr().getMinicode().equals("1") && !result.getData().getArr().getMinicode().equals("")) {
                                        Config.qiehuanpic = true;
                                    } else {
                                        Config.qiehuanpic = false;
                                    }
                                }
                                // Unlike the check above, an empty sijicode is still stored; a
                                // null or "1" leaves gonghzonghao as it was.
                                if (result.getData().getArr().getSijicode() != null && !result.getData().getArr().getSijicode().equals("1")) {
                                    gonghzonghao = result.getData().getArr().getSijicode();
                                }
                                if (result.getData().getArr().getMinicode() != null) {
                                    xiaochengxu = result.getData().getArr().getMinicode();
                                }
                                // Same selection as in the tap listener, applied to the first
                                // load.
                                if (xcx) {
                                    if (xiaochengxu.startsWith(Config.IMGHTTP)) {
                                        imgurl = xiaochengxu;
                                    } else {
                                        imgurl = Config.IMGYuming() + xiaochengxu;
                                    }
                                } else {
                                    imgurl = gonghzonghao;
                                }
                                Glide.with(TuiguangOldActivity.this).load(imgurl).into(mPic);
                                // When switching is allowed, sets the label to match xcx; imgurl
                                // is recomputed by the same rule after mPic has started loading.
                                if (Config.qiehuanpic) {
                                    if (xcx) {
                                        mQiehuan.setText("小程序推广码");
                                        if (xiaochengxu.startsWith(Config.IMGHTTP)) {
                                            imgurl = xiaochengxu;
                                        } else {
                                            imgurl = Config.IMGYuming() + xiaochengxu;
                                        }
                                    } else {
                                        mQiehuan.setText("公众号推广码");
                                        imgurl = gonghzonghao;
                                    }
                                }
                            }
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Both pull gestures are disabled. If one were triggered anyway, its listener would only end
     * the animation after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        //刷新头监听
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        //加载底监听
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    public static void open() {
        // Starts the screen with an empty Bundle.
        ActivityUtils.startActivity(new Bundle(), TuiguangOldActivity.class);
    }

    @Override
    protected void onStart() {
        // Runs on every start, so the title, the right-hand text and both listeners are applied
        // again whenever the screen returns.
        super.onStart();
        setTitle("推广用户");
        setRight("推广说明");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhanjiOldActivity.open();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every id that TuiguangOldActivity_ViewBinding looks up.
        return R.layout.activity_tuijianold;
    }
}
