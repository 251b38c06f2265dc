/*
 * Saves the picture shown in an ImageView as a new JPEG entry in the shared external image store,
 * then announces it with a broadcast. It returns false when there is no drawable, when the store
 * refuses the new entry, or when writing fails with IOException.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.IOException;
import java.io.OutputStream;

public class SaveJpg {
    public static boolean SaveJpg(ImageView imageView) {
        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                return false;
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // Inserting creates the store entry first; the bitmap bytes are then streamed into the
            // returned content URI.
            Uri insertUri = imageView.getContext().getContentResolver().insert(uri, values);
            if (insertUri == null) {
                return false;
            }

            OutputStream outStream = imageView.getContext().getContentResolver().openOutputStream(insertUri);
            // The drawable must be a BitmapDrawable, or the cast throws ClassCastException, which
            // the IOException catch does not handle; quality 100 asks for the least lossy JPEG.
            try {
                ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, outStream);
                outStream.flush();
            } finally {
                outStream.close();
            }

            // tell the gallery about the new picture
            Intent intent = new Intent("com.android.camera.NEW_PICTURE");
            intent.setData(insertUri);
            imageView.getContext().sendBroadcast(intent);

            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
