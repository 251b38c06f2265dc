package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrorex.daijiaxs.R;

/**
 * Picture loading through Glide. The model is a URL or file path, or a drawable resource id; the
 * placeholder shows while loading and stays when the picture can't be had.
 */
public class ImageUtil {

    public static void load(Context context, Object model, int placeholder, ImageView view) {
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(view);
    }

    /** A driver's head picture. */
    public static void loadsj(Context context, Object model, ImageView view) {
        load(context, model, R.mipmap.touxiang, view);
    }

    /** A customer's head picture. */
    public static void loadyh(Context context, Object model, ImageView view) {
        load(context, model, R.mipmap.yonghu, view);
    }

    /** The signed-in driver's own head picture. */
    public static void loadwd(Context context, Object model, ImageView view) {
        load(context, model, R.mipmap.touxiang, view);
    }

    /** A payment QR code picture. */
    public static void loadskm(Context context, Object model, ImageView view) {
        load(context, model, R.mipmap.zanwu, view);
    }

    /** A picture picked for upload. */
    public static void loadsc(Context context, Object model, ImageView view) {
        load(context, model, R.mipmap.sc, view);
    }
}
