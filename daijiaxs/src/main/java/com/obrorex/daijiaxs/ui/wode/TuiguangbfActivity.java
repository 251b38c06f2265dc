/*
 * Shows a promotion QR code loaded from the tuijian API and saves that image to storage on a long
 * press. onCreate picks the starting code from Shuju.zhutui, then getData fills gonghzonghao and
 * xiaochengxu asynchronously, sets the static Config.qiehuanpic and loads imgurl into mPic with
 * Glide. The mQiehuan click reads the same three fields and the flag. Until the response arrives,
 * both strings are empty and the flag keeps whatever value the last write left, which may come
 * from TuiguangOldActivity.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.tuijian;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.SaveJpg;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Reduced variant of TuiguangOldActivity. It shows only the promo code image, and a long press
 * saves that image alone through SaveJpg.
 */
public final class TuiguangbfActivity extends BaseActivity {


    @BindView(R.id.mPic)
    ImageView mPic;
    @BindView(R.id.mQiehuan)
    TextView mQiehuan;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * URL most recently chosen for mPic, built from one of the two fields below by the prefix
     * rule; empty until getData or a toggle sets it.
     */
    String imgurl = "";
    /**
     * Raw 公众号 code value from the server, used as the image URL with no host prefix.
     */
    String gonghzonghao = "";
    /**
     * Raw 小程序 code value from the server, which may be a relative path that needs
     * Config.IMGYuming() in front.
     */
    String xiaochengxu = "";
    /**
     * Selection flag: true means the 小程序 code. onCreate sets it from Shuju.zhutui, and only the
     * mQiehuan click flips it.
     */
    boolean xcx = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Shuju.zhutui == 1 starts on the 小程序 code. Unlike the old screen, no label is set here.
        // getData sets it only when Config.qiehuanpic is true; otherwise the toggle sets it.
        if (Shuju.zhutui == 1) {
            xcx = true;
        } else {
            xcx = false;

        }
        setRefresh();
        // The request starts before the listeners are attached; this is harmless because its
        // callback runs later, after onCreate has returned.
        getData();
        // Works only when Config.qiehuanpic is set. Relative 小程序 paths get Config.IMGYuming()
        // prepended, and 公众号 values are used as is.
        mQiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.qiehuanpic) {
                    // The flag is flipped first and the URL is derived from the new value. For
                    // example, with xcx false and xiaochengxu "qr/1.png", a click sets xcx true
                    // and imgurl to Config.IMGYuming() + "qr/1.png".
                    xcx = !xcx;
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
                    Glide.with(TuiguangbfActivity.this).load(imgurl).into(mPic);
                }
            }
        });
        // Unlike the old screen, nothing is hidden and there is no delay, because only the image
        // itself is saved, not a drawing of the whole card.
        mPic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saves the ImageView's current content; the toast reports SaveJpg's boolean
                // result.
                boolean saved = SaveJpg.SaveJpg(mPic);
                if (saved) {
                    ToastUtils.show("图片保存成功");
                } else {
                    ToastUtils.show("图片保存失败");
                }
                // Returning true marks the long press as consumed.
                return true;
            }
        });
    }

    /**
     * Unlike TuiguangOldActivity, Config.qiehuanpic here depends only on getSijicode, whatever
     * Shuju.zhutui is. null, "" or "1" disable switching.
     */
    private void getData() {
        EasyHttp.post(this)
                .api(new tuijian())
                .request(new HttpCallback<HttpData<tuijian.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<tuijian.Bean> result) {
                        if (result.isSuccess()) {
                            // When arr is null, the fields, the flag and the shown image all keep
                            // their previous state, and no message is shown.
                            if (result.getData().getArr() != null) {
                                // For example, a sijicode of "1" or "" sets the flag false, while
                                // "qr/2.png" sets it true, even if minicode is empty.
                                if (result.getData().getArr().getSijicode() != null && !result.getData().getArr().getSijicode().equals("1") && !result.getData().getArr().getSijicode().equals("")) {
                                    Config.qiehuanpic = true;
                                } else {
                                    Config.qiehuanpic = false;
                                }
                                // "1" keeps the previous gonghzonghao. Any non-null minicode is
                                // stored, including "".
                                if (result.getData().getArr().getSijicode() != null && !result.getData().getArr().getSijicode().equals("1")) {
                                    gonghzonghao = result.getData().getArr().getSijicode();
                                }
                                if (result.getData().getArr().getMinicode() != null) {
                                    xiaochengxu = result.getData().getArr().getMinicode();
                                }
                                // Same prefix rule as the toggle: a minicode of "qr/1.png" becomes
                                // Config.IMGYuming() + "qr/1.png", while a value that already
                                // starts with Config.IMGHTTP is used unchanged.
                                if (xcx) {
                                    if (xiaochengxu.startsWith(Config.IMGHTTP)) {
                                        imgurl = xiaochengxu;
                                    } else {
                                        imgurl = Config.IMGYuming() + xiaochengxu;
                                    }

                                } else {
                                    imgurl = gonghzonghao;
                                }
                                Glide.with(TuiguangbfActivity.this).load(imgurl).into(mPic);
                                // Only the label and imgurl change here; the image was loaded just
                                // above.
                                if (Config.qiehuanpic) {
                                    // Writing the label only here means that when switching is
                                    // off, mQiehuan keeps its layout text, whatever code is shown.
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
                            // Only responses the server marks unsuccessful reach this branch, and
                            // its message is shown as a toast.
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Refresh and load-more are disabled. The listeners only end an animation after 1000 ms.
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

    /**
     * No extras are put in the bundle, and this screen reads none.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), TuiguangbfActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart rather than onCreate, so the title bar is applied again each time the
        // screen comes back to the foreground.
        setTitle("推广二维码");
        // An empty right title plus a no-op listener leave the right action without effect.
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

    @Override
    protected int getContentViewId() {
        // The layout must contain views with the mPic, mQiehuan and mRefresh ids, because the
        // @BindView fields above are bound to them.
        return R.layout.activity_tuijianbf;
    }
}
