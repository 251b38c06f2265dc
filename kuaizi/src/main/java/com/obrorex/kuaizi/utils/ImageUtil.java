package com.obrorex.kuaizi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obrorex.kuaizi.R;

/** Pictures by URL through Glide, with a placeholder while loading or when there is none. */
public class ImageUtil {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.mipmap.zhanwei002).error(R.mipmap.zhanwei002).into(view);
    }
}
