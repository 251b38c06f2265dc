package com.obrorex.daijiaxs.hao.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lxj.matisse.filter.Filter;

import java.io.InputStream;
import java.util.Locale;

/**
 * Picker rule for GIFs: at least minWidth x minHeight pixels and at most maxSize bytes. Other
 * images and videos pass.
 */
public class GifSizeFilter extends Filter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    public String filter(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null && uri.getPath() != null && uri.getPath().toLowerCase(Locale.ROOT).endsWith(".gif")) {
            type = "image/gif";
        }
        if (!"image/gif".equals(type)) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth < minWidth || options.outHeight < minHeight) {
                return "GIF图片尺寸不能小于" + minWidth + "x" + minHeight;
            }
            long size;
            try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r")) {
                size = fd == null ? -1 : fd.getLength();
            }
            if (size > maxSize) {
                return "GIF图片不能超过" + (maxSize / 1024 / 1024) + "M";
            }
        } catch (Exception e) {
            return "无法读取该GIF图片";
        }
        return null;
    }
}
