/*
 * Stand-in for RichText (com.zzhoujay.richtext): loads an image of the text in the background,
 * from an http(s) URL or a file, and shows it scaled to the TextView's width once it is there.
 */
package com.zzhoujay.richtext.ig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageLoadNotify;

import java.io.InputStream;
import java.net.URL;

public class DefaultImageGetter {
    private volatile boolean recycled;
    private volatile ImageLoadNotify notify;

    /** Returns an empty drawable at once; it takes the image's size and picture when loaded. */
    public Drawable getDrawable(final ImageHolder holder, RichTextConfig config, final TextView textView) {
        final Holder drawable = new Holder();
        final String source = holder.getSource();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(source);
                if (bitmap == null || recycled) {
                    return;
                }
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        drawable.show(new BitmapDrawable(textView.getResources(), bitmap), textView);
                        ImageLoadNotify n = notify;
                        if (n != null) {
                            n.done(holder);
                        }
                    }
                });
            }
        }).start();
        return drawable;
    }

    /** Images that finish loading after this are not shown. */
    public void recycle() {
        recycled = true;
    }

    public void registerImageLoadNotify(ImageLoadNotify imageLoadNotify) {
        notify = imageLoadNotify;
    }

    private static Bitmap load(String source) {
        if (source == null) {
            return null;
        }
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                try (InputStream in = new URL(source).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(source.startsWith("file:") ? Uri.parse(source).getPath() : source);
        } catch (Exception e) {
            return null;
        }
    }

    /** Draws the loaded image, or nothing before that. */
    private static class Holder extends Drawable {
        private Drawable image;

        void show(Drawable loaded, TextView textView) {
            int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            int w = loaded.getIntrinsicWidth();
            int h = loaded.getIntrinsicHeight();
            if (max > 0 && w > max) {
                h = h * max / w;
                w = max;
            }
            loaded.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
            image = loaded;
            // Sets the text again so that its layout makes room for the new size.
            textView.setText(textView.getText());
        }

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
