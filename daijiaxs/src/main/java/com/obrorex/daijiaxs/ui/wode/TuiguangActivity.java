/*
 * Shows the user's promotion card: app or account label, the user's name and phone, avatar, and
 * one of two promotion images fetched with a tuijianxin POST request. onCreate picks the starting
 * mode xcx from Shuju.zhutui, wires the listeners and calls getData. getData fills gonghzonghao
 * and xiaochengxu and sets the static Config.qiehuanpic, which decides whether mQiehuan may switch
 * images. A long press on mChang hides mQiehuan, snapshots mSharePic through its drawing cache 100
 * ms later, and writes it as a JPEG under DCIM/Camera; savePicture then makes mQiehuan visible
 * again.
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
import com.obrorex.daijiaxs.hao.http.api.tuijianxin;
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

/**
 * Promotion screen; the nine annotated view fields are filled by TuiguangActivity_ViewBinding.
 */
public final class TuiguangActivity extends BaseActivity {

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
     * Starts as "daijia" and is replaced in onCreate by the Aname or app_name; it is used only as
     * the prefix of the saved file name.
     */
    String name="daijia";
    /**
     * The no-argument Handler uses the Looper of the thread building the activity, so the snapshot
     * runnable runs on the main thread and may touch views.
     */
    private Handler mHandler = new Handler();
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Shuju.zhutui == 1 starts in xcx mode (xiaochengxu image); any other value starts on
        // gonghzonghao, and the label matches the mode.
        if(Shuju.zhutui==1){
           xcx=true;
           mQiehuan.setText("小程序推广码");
        }else {
            xcx=false;
            mQiehuan.setText("公众号推广码");
        }
        setRefresh();
        getData();
        mQiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Config.qiehuanpic is set only by getData. Because it is static, a value left by
                // an earlier instance also applies here.
                if (!Config.qiehuanpic) return;//如果没有设置就不能切换
                xcx=!xcx;
                if (xcx){
                    mQiehuan.setText("小程序推广码");
                    // A xiaochengxu value already starting with Config.IMGHTTP is used as it is;
                    // any other value is treated as a relative path and gets Config.IMGYuming() in
                    // front. gonghzonghao is never prefixed.
                    if (xiaochengxu.startsWith(Config.IMGHTTP)){
                        imgurl=xiaochengxu;
                    }else {
                        imgurl= Config.IMGYuming()+xiaochengxu;
                    }
                }else {
                    mQiehuan.setText("公众号推广码");
                    imgurl=gonghzonghao;
                }
                Glide.with(TuiguangActivity.this).load(imgurl).into(mPic);//图片
            }
        });
        mChang.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Hidden so the switch label is not captured in the snapshot. savePicture makes it
                // visible again on a null bitmap, on IOException and on success.
                mQiehuan.setVisibility(View.INVISIBLE);
                save(mSharePic);
                // Returning true consumes the long press, so no click is delivered afterwards.
                return true;
            }
        });
        // Config.useShifu chooses both the label shown and the file-name prefix kept in name.
        if (Config.useShifu){
            //跟师傅
            mAppname.setText(UserCache.getInstance().getAname());
            name=UserCache.getInstance().getAname();
        }else {
            mAppname.setText(getResources().getString(R.string.app_name));
            name=getResources().getString(R.string.app_name);
        }
        mNamePhone.setText(UserCache.getInstance().getName()+" "+UserCache.getInstance().getPhone());
        //头像
        String head=UserCache.getInstance().getHead();
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_logo).fallback(R.mipmap.ic_logo).error(R.mipmap.ic_logo);
        Config.getInstance();
        // A head path without the Config.IMGHTTP prefix is loaded as relative, with
        // Config.IMGYuming() in front.
        if (head.startsWith(Config.IMGHTTP)){
            ImageUtil.loadsj(this, ""+head, mTouxiang);
        }else {
            ImageUtil.loadsj(this, Config.IMGYuming()+head, mTouxiang);
        }
        //推广规则
        mGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5Activity.open(10,"推广规则");
            }
        });
    }

    //保存图片
    public void save(View view) {
        initView();
    }

    private void initView() {
        //打开图片缓存
        mSharePic.setDrawingCacheEnabled(true);
        mSharePic.buildDrawingCache();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取视图的缓存图片
                Bitmap bitmap = mSharePic.getDrawingCache();
                //传到保存图片方法中
                savePicture(bitmap, name+"tg"+System.currentTimeMillis()+".jpg");
                //关闭视图的缓存图片，避免内存开销
                mSharePic.destroyDrawingCache();
            }
        }, 100);
    }

    //保存图片到手机
    public void savePicture(Bitmap bm, String fileName) {
        // Target folder is Camera inside the public DCIM directory of external storage; it is
        // created below if missing.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "Camera";
        Log.i("xing", "savePicture: ------------------------");
        // A null cache bitmap gives no toast; it only restores the switch label and returns.
        if (bm == null) {
            Log.i("xing", "savePicture: ------------------图片为空------");
            mQiehuan.setVisibility(View.VISIBLE);
            return;
        }
        File foder = new File(path);
        if (!foder.exists()) {
            foder.mkdirs();//创建目录
        }
        File myCaptureFile = new File(foder, fileName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            // The inner finally closes the stream even if compress or flush throws. Any
            // IOException from creating, opening, writing or closing reaches the catch, which
            // shows the failure toast and returns before the gallery broadcast.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            try {
                // JPEG quality 90 on the 0–100 scale.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, bos);//保存图片到文件资源中
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            mQiehuan.setVisibility(View.VISIBLE);
            Toast.makeText(this, "保存失败!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show();
        mQiehuan.setVisibility(View.VISIBLE);
        // 通知图库更新
        try {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myCaptureFile)));
        } catch (Exception e) {}
    }



    /**
     * true shows xiaochengxu and false shows gonghzonghao; onCreate overwrites this from
     * Shuju.zhutui before any use.
     */
    boolean xcx=true;//刚进来第一个显示的是哪个
    String imgurl="";//当前显示的图片地址
    /**
     * Both image sources stay empty until a successful getData response fills them.
     */
    String gonghzonghao="";
    String xiaochengxu="";
    /**
     * Posts the tuijianxin request. On success it stores both image codes, decides whether
     * switching is allowed, and loads the image for the current mode into mPic.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new tuijianxin())
                .request(new HttpCallback<HttpData<tuijianxin.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<tuijianxin.Bean> data) {
                        if (data.isSuccess()) {
                            if (data.getData() != null){//数据
                                // Switching is allowed only if the code for the image not shown
                                // first is usable, meaning non-null, not "1" and not empty. When
                                // zhutui is 1 that code is sijicode, otherwise minicode.
                                if (Shuju.zhutui==1){
                                    if (data.getData().getSijicode()!=null&&!data.getData().getSijicode().equals("1")&&!data.getData().getSijicode().equals("")){
                                        Config.qiehuanpic=true;
                                    }else {
                                        Config.qiehuanpic=false;
                                    }
                                }else {
                                    if (data.getData().getMinicode()!=null&&!data.getData().getMinicode().equals("1")&&!data.getData().getMinicode().equals("")){
                                        Config.qiehuanpic=true;
                                    }else {
                                        Config.qiehuanpic=false;
                                    }
                                }

                                // A sijicode of "1" is ignored, so gonghzonghao keeps its earlier
                                // value (empty on first load). minicode is copied whenever it is
                                // non-null, even "1" or "".
                                if (data.getData().getSijicode()!=null&&!data.getData().getSijicode().equals("1")){
                                    gonghzonghao=data.getData().getSijicode();
                                }
                                if (data.getData().getMinicode()!=null){
                                    xiaochengxu=data.getData().getMinicode();
                                }

                                if (xcx==true){
                                    if (xiaochengxu.startsWith(Config.IMGHTTP)){
                                        imgurl=xiaochengxu;
                                    }else {
                                        imgurl= Config.IMGYuming()+xiaochengxu;
                                    }
                                }else {
                                    imgurl=gonghzonghao;
                                }
                                Glide.with(TuiguangActivity.this).load(imgurl).into(mPic);//图片
                                // The label is rewritten only when switching is allowed; otherwise
                                // it keeps the text set in onCreate. imgurl ends with the same
                                // value computed just above.
                                if (Config.qiehuanpic){
                                    if (xcx==true){
                                        mQiehuan.setText("小程序推广码");
                                        if (xiaochengxu.startsWith(Config.IMGHTTP)){
                                            imgurl=xiaochengxu;
                                        }else {
                                            imgurl= Config.IMGYuming()+xiaochengxu;
                                        }
                                    }else {
                                        mQiehuan.setText("公众号推广码");
                                        imgurl=gonghzonghao;
                                    }
                                }
                            }
                        } else {
                            // A response that is not a success shows the server's message and
                            // leaves the images unchanged.
                            ToastUtils.show(data.getMsg());
                        }
                    }
                });
    }

    /**
     * Pull-to-refresh and load-more are both turned off. If either is ever triggered, the
     * listeners only end the animation after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//设置全局主题颜色
        //正在刷新事件
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        //加载更多事件
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tuijian;
    }

    /**
     * Runs on every start: sets the title and right-hand text, makes the left image close the
     * screen, and makes the right text open ZhanjiActivity.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("推广用户");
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
                ZhanjiActivity.open();
            }
        });
    }

    /**
     * Starts the screen with an empty Bundle, so it takes no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();

        ActivityUtils.startActivity(bundle, TuiguangActivity.class);
    }
}
