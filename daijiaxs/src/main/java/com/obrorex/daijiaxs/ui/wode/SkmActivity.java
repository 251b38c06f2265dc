/*
 * Lets the user pick or replace two payment QR code images and saves the chosen file paths to
 * UserCache. onCreate reads the cached paths and keeps a copy of each to compare against later.
 * Tapping an image either offers to view or replace it (see) or opens the Matisse picker directly
 * (sele). The picker reports back to onActivityResult under request code 11 or 12, and that code
 * decides which path field and ImageView are updated. Nothing reaches UserCache until btCommit is
 * tapped, and then only the paths that differ from the values read in onCreate are written.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.utils.FileUtil;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.UriUtils;
import com.flyco.roundview.RoundTextView;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.lxj.matisse.listener.OnCheckedListener;
import com.lxj.matisse.listener.OnSelectedListener;

import java.io.File;
import java.util.List;

public class SkmActivity extends BaseActivity{



    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    @BindView(R.id.mWx)
    ImageView mWx;
    @BindView(R.id.mZfb)
    ImageView mZfb;
    /**
     * Current path for each code, updated by onActivityResult; an empty string means no image is
     * set, and the tap handlers then go straight to the picker.
     */
    String wxskm = "";
    String zfbskm = "";
    /**
     * Values as read from UserCache in onCreate; btCommit compares against them so an unchanged
     * path is not written back.
     */
    String oldwxskm = "";
    String oldzfbskm = "";
    /**
     * Kept in a field so see() can refuse to open a second dialog while one is still showing.
     */
    UIAlertDialog alertDialog;

    public static void open(){
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle,SkmActivity.class);
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_skm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // oldwxskm equals wxskm at this point, so the two emptiness checks below test the same
        // values they load.
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
        oldwxskm = wxskm;
        oldzfbskm = zfbskm;
        if(!TextUtils.isEmpty(oldwxskm))
        ImageUtil.loadskm(this,wxskm,mWx);
        if(!TextUtils.isEmpty(zfbskm))
        ImageUtil.loadskm(this,zfbskm,mZfb);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a two-button dialog for an image that already exists: one button opens
     * PhotoViewActivity with the path, the other reopens the picker with the same request code, so
     * the new pick lands in the same branch of onActivityResult.
     */
    private void see(final String pic, final int code) {

        // Returns early if the previous dialog is still visible, so rapid taps don't stack
        // dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
         alertDialog = new UIAlertDialog.DividerIOSBuilder(this)
                .setBackgroundColor(0xffffffff)
                .setTitle("提示")
                .setMessage("请选择对应操作？")
                .setNegativeButton("查看图片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PhotoViewActivity.open(pic);
                    }
                })
                .setPositiveButton("修改图片", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        sele(1, code, true);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }




    /**
     * Code 11 is tied to mWx/wxskm and 12 to mZfb/zfbskm, and onActivityResult switches on the
     * same numbers, so the two places must change together.
     */
    @OnClick({R.id.btCommit, R.id.mWx, R.id.mZfb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mWx:
                if(!TextUtils.isEmpty(wxskm)){
                    see(wxskm ,11);
                }else{
                    sele(1, 11, true);
                }

                break;

            case R.id.mZfb:
                if(!TextUtils.isEmpty(zfbskm)){
                    see(zfbskm,12);
                }else{
                    sele(1, 12, true);
                }
                break;
            case R.id.btCommit:

                // Writes only the changed paths, then finishes; with no changes nothing is written
                // and the screen just closes.
                if (!oldwxskm.equals(wxskm)) {
                    UserCache.getInstance().setWxSkm(wxskm);
                }
                if (!oldzfbskm.equals(zfbskm)) {
                    UserCache.getInstance().setZfbSkm(zfbskm);
                }

                finish();
                break;
        }
    }

    /**
     * Opens the Matisse image picker for up to size images. The result returns to onActivityResult
     * with code as the request code.
     */
    private void sele(int size, int code, boolean isUseOrgin) {
        Matisse
                .from(SkmActivity.this)
                .choose(MimeType.ofImage())
                .capture(true)
                .capture(false, CaptureMode.Image)
                .maxSelectable(size)

                .theme(R.style.Matisse_Dracula)
                .setOnSelectedListener(new OnSelectedListener() {
                    // Both listeners only log; the real result arrives through onActivityResult.
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
                        Log.d("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(false)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.d("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                })
                .forResult(code);
    }

    /**
     * Get the Bitmap of specified file.
     *
     * @param filePath The path of file.
     * @return the Bitmap
     */
    public static Bitmap getBitmap(final String filePath) {
        // Returns null for a null or blank path without touching the file system; otherwise the
        // result of BitmapFactory.decodeFile, which is null if the file can't be decoded.
        return isSpace(filePath) ? null : BitmapFactory.decodeFile(filePath);
    }
    /**
     * True for null, "" or all-whitespace input. For example "  " gives true and " a" gives false
     * at the first non-whitespace character.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 11:
                // With no result intent nothing was returned, and the current path and image are
                // kept.
                if (data == null) {
                    return;
                }
                File file;
                String uc = Matisse.obtainCropResult(data);
                List<Uri> uris = Matisse.obtainSelectUriResult(data);
                String ca = Matisse.obtainCaptureImageResult(data);
                // Sources are checked in a fixed order: crop result, then gallery selection, then
                // camera capture. If none is present the method returns with no change.
                if (uc != null) {
                    file = new File(uc);
                    Log.d("TTTTTT", uc);
                    Log.d("TTTTTT", file.getPath());
                    wxskm = file.getPath();
                } else if (uris != null) {
                    // A gallery pick is resolved to a real path, decoded and re-saved under a new
                    // name of current millis plus "djwx.jpg", so repeated picks don't overwrite
                    // each other's files.
                    file = FileUtil.bitmapToFile(getBitmap(UriUtils.getRealPathFromURI(this, uris.get(0))), System.currentTimeMillis() + "djwx.jpg");
                    Log.d("TTTTTT", uris.get(0).toString());
                    Log.d("TTTTTT", file.getPath());
                    wxskm = file.getPath();
                } else if (ca != null) {
                    file = new File(ca);
                    Log.d("TTTTTT", ca);
                    Log.d("TTTTTT", file.getPath());
                    wxskm = file.getPath();
                } else {
                    return;
                }
                // Only the preview and wxskm change here; UserCache is updated later by btCommit.
                Glide.with(getApplicationContext()).load(file.getPath()).into(mWx);
                break;
            case 12:
                if (data == null) {
                    return;
                }
                File file2;
                String  crop2File = Matisse.obtainCropResult(data);
                String capture2Path = Matisse.obtainCaptureImageResult(data);
                List<Uri> uriList1 = Matisse.obtainSelectUriResult(data);
                // Same order and handling as case 11, but the re-saved gallery file ends in
                // "djzfb.jpg" and the result goes to zfbskm and mZfb.
                if (crop2File != null) {
                    file2 = new File(crop2File);
                    Log.e("TTTTTT", crop2File);
                    Log.e("TTTTTT", file2.getPath());
                    zfbskm = file2.getPath();
                } else if (uriList1 != null) {
                    file2 = FileUtil.bitmapToFile(getBitmap(UriUtils.getRealPathFromURI(this, uriList1.get(0))), System.currentTimeMillis()+"djzfb.jpg");
                    Log.e("TTTTTT", uriList1.get(0).toString());
                    Log.e("TTTTTT", file2.getPath());
                    zfbskm = file2.getPath();
                } else if (capture2Path != null) {
                    file2 = new File(capture2Path);
                    Log.e("TTTTTT", capture2Path);
                    Log.e("TTTTTT", file2.getPath());
                    zfbskm = file2.getPath();
                } else {
                    return;
                }
                Glide.with(getApplicationContext()).load(file2.getPath()).into(mZfb);
                break;
        }
    }

    /**
     * Runs on every start. The left image closes the screen without saving, so unsaved picks are
     * dropped, and the right click listener does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
