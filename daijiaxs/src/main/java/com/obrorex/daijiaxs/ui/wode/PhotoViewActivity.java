/*
 * Full-screen viewer for one image URL passed as the "imageUrl" extra, with a save action.
 * onCreate loads the URL into a PhotoView through Glide with memory and disk caching off, and a
 * tap on the photo goes back. The save button calls saveImgToGallery. That method downloads the
 * image on an IO thread, copies it into a folder on external storage and asks the media scanner to
 * index it. It then reports success or failure with a toast on the main thread.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class PhotoViewActivity extends BaseActivity {

    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.photo_view)
    PhotoView photoView;


    /**
     * Set once in onCreate from the intent extras; an empty value makes the save button do
     * nothing.
     */
    private String imageUrl;

    /*
     * 初始化View
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        ViewCompat.setTransitionName(photoView, "shareImageView");

        // getExtras() is null when no extras were sent, so this screen is meant to be started
        // through open(imageUrl), which always adds the bundle.
        imageUrl = getIntent().getExtras().getString("imageUrl");
        Glide
                .with(this)
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(photoView);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    saveImgToGallery(getApplicationContext(), imageUrl);
                }
            }

        });

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Any caller thread will do: the blocking download and the file copy run on Schedulers.io(),
     * and the toasts on the main thread. Any exception thrown inside the emitter lambda, including
     * from the download or the file streams, reaches the error consumer and shows the failure
     * toast.
     */
    public void  saveImgToGallery(Context context, String url)
    {
        Observable.create((ObservableEmitter<Object> e) ->
        {
            // Glide's download future blocks until the file is available locally, which is why
            // this runs on the IO scheduler.
            File source = Glide.with(context).download(url).submit().get();
            //获得存储卡的路径
            String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
            //创建 Renwu/Image 文件夹
            File downloads = new File(sdCard + "/Renwu/Image");
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // shows up when the output stream is opened.
            if (!downloads.exists())
                downloads.mkdirs();

            FileInputStream fis = new FileInputStream(source);

            // The name "rw" + current milliseconds + ".jpg" keeps successive saves from
            // overwriting each other.
            String relName = "rw" + System.currentTimeMillis() + ".jpg";

            //创建图片文件
            File f = new File(downloads, relName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(f);

                // Copies in 8 KB chunks until read returns -1 at end of file.
                byte[] b = new byte[8192];
                int i = 0;
                while ((i = fis.read(b)) != -1) {
                    fos.write(b, 0, i);
                }

                fos.flush();
            } finally {
                //关闭流
                fis.close();
                if (fos != null) {
                    fos.close();
                }
            }

            //刷新相册
            String fName = f.getAbsolutePath();
            // For a .jpg path this gives "jpg", which MimeTypeMap maps to image/jpeg for the scan.
            String extension = MimeTypeMap.getFileExtensionFromUrl(fName);
            String mimeTypes = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

            // Asks the media scanner to index the new file so gallery apps can list it; no
            // completion callback is passed.
            MediaScannerConnection.scanFile(context, new String[]{fName},
                    new String[]{mimeTypes}, null);

            // Emitting the file triggers the success toast; the subscriber needs no onComplete.
            e.onNext(f);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((o) ->{
                    ToastUtils.show("保存图片成功");

                }, (Throwable e) ->             {
                        ToastUtils.show("保存失败");

                }
                );
    }


    /**
     * Puts the URL under the "imageUrl" key that onCreate reads, then starts the activity.
     */
    public static void open(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);
        ActivityUtils.startActivity(bundle, PhotoViewActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 设置标题
     */
    @Override
    protected void onStart() {
        // Runs on every start: clears the title and right text, makes the left image finish the
        // screen and leaves the right click empty.
        super.onStart();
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

    /*加载布局*/
    @Override
    protected int getContentViewId() {
        return R.layout.activity_photoview;
    }
}
