/*
 * Shows the signed-in user's name, phone and avatar, and a QR code with a logo for one of several
 * entries fetched from the server. onCreate starts one request; its callback fills the shared list
 * and shows entry 0. The left and right buttons then step the shared position field and call
 * setData, which wraps past either end. creatPic draws the chosen entry's code, or shows the mTe
 * text when the entry has no image.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.model.HttpDataTx;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerTx;
import com.obrorex.daijiaxs.hao.http.txapi.gongpai;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.ZXingUtils;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class GongpaiActivity extends BaseActivity {

    @BindView(R.id.mPic)
    ImageView mPic;
    @BindView(R.id.mSharePic)
    LinearLayout mSharePic;
    String name = "daijia";
    @BindView(R.id.mQiehuan)
    TextView mQiehuan;
    @BindView(R.id.mNamePhone)
    TextView mNamePhone;
    @BindView(R.id.mTouxiang)
    CircleImageView mTouxiang;
    @BindView(R.id.mQiehuanzuo)
    TextView mQiehuanzuo;
    @BindView(R.id.mQiehuanyou)
    TextView mQiehuanyou;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    /**
     * Entries from the last successful request. setData and creatPic read it by index, and getData
     * clears it before each request.
     */
    List<gongpai.Bean> list = new ArrayList<>();
    @BindView(R.id.mTe)
    TextView mTe;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        no();

        setRefresh();
        getData();

        mQiehuanzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is changed before setData is called, so setData's wrap-around can
                // reset it and later clicks continue from the wrapped value.
                position--;
                setData(position);
            }
        });
        mQiehuanyou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position++;
                setData(position);
            }
        });

        // The head value is used as given when it starts with Config.IMGHTTP; otherwise
        // Config.IMGYuming() is put in front of it.
        mNamePhone.setText(UserCache.getInstance().getName() + " " + UserCache.getInstance().getPhone());
        String head = UserCache.getInstance().getHead();
        if (head.startsWith(Config.IMGHTTP)) {
            ImageUtil.loadsj(this, "" + head, mTouxiang);
        } else {
            ImageUtil.loadsj(this, Config.IMGYuming() + head, mTouxiang);
        }

    }

    private void getData() {

        // Clearing happens when the request is sent, so the list stays empty until a reply arrives
        // or if the request fails.
        list.clear();
        EasyHttp.post(this)
                .api(new gongpai("" + UserCache.getInstance().getUid()))
                .handler(new RequestHandlerTx(CoreApp.getCoreApp()))
                .request(new HttpCallback<HttpDataTx<List<gongpai.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpDataTx<List<gongpai.Bean>> result) {
                        if (result != null) {
                            if (result.getCode() == 200) {
                                try {
                                    // If the reply carries no data, addAll throws a
                                    // NullPointerException, and the catch below shows it as a
                                    // toast.
                                    list.addAll(result.getData());
                                    // Resets the shared field to match the first entry shown.
                                    position = 0;
                                    setData(0);
                                } catch (Exception e) {
                                    ToastUtils.show(".." + e);
                                }

                            } else {
                                ToastUtils.show(result.getMsg());
                            }
                        } else
                            ToastUtils.show("数据为空");
                    }

                });

    }

    /**
     * Index of the entry shown now. It is read and changed by the click handlers and by setData's
     * wrap-around.
     */
    int position = 0;

    /**
     * Wraps an out-of-range index. With 3 entries, -1 becomes 2 and 3 becomes 0; each wrap stores
     * the new index in the field and calls again. With an empty list nothing is shown or changed.
     */
    void setData(int position) {
        if (position >= 0) {
            if (list.size() > position) {
                mQiehuan.setText("" + list.get(position).getName());
                creatPic(position);
            } else {
                if (list.size() > 0) {
                    this.position = 0;
                    setData(this.position);
                }

            }
        } else {
            if (list.size() > 0) {
                this.position = list.size() - 1;
                setData(this.position);
            }
        }
    }

    void creatPic(int position) {
        // Concatenation turns a null image into the text "null", which is why the check below
        // tests for that string as well as for empty.
        String info = "" + list.get(position).getImage();
        if (!TextUtils.isEmpty(info) && !info.equals("null")) {
            int h = 520;
            int w = 520;
            // The app logo is placed over a 520 by 520 QR code that encodes the entry's image
            // string.
            Bitmap log = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo, null);
            Bitmap qrImage = ZXingUtils.createQRImage(info, w, h);
            Bitmap bm = ZXingUtils.addLogo(qrImage, log);
            mPic.setImageBitmap(bm);
            mTe.setVisibility(View.GONE);
            hideDialog();
        } else {
            mTe.setVisibility(View.VISIBLE);
            // Resource id 0 clears the previous entry's code so it does not stay on screen next to
            // the mTe notice.
            mPic.setImageResource(0);
            hideDialog();
        }
    }

    /**
     * Both pull gestures are turned off, so the two listeners only end the animation after 1000 ms
     * if they ever run.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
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


    /**
     * Starts the screen with an empty Bundle; the screen reads nothing from it.
     */
    public static void open() {
        ActivityUtils.startActivity(new Bundle(), GongpaiActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gongpai;
    }

    /**
     * Title and button handlers are set again each time the screen starts. The left icon closes
     * the screen, and the right handler does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("工牌码");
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
