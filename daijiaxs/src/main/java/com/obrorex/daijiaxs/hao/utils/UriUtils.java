/*
 * Copies a content URI's bytes into a new file in shared storage and returns that file's path.
 * getRealPathFromURI hands off to getFilePathFromURI, which names the copy after the URI's last
 * path segment. The URI copy reads the content through the context's ContentResolver and passes it
 * to the stream-to-stream copy. Failures come back only as a null path or false; they are never
 * thrown.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 用法:
 * String path = UriUtils.getRealPathFromURI(context, uri);
 */
public class UriUtils {

    /**
     * Destination folder for copies made by getFilePathFromURI: the shared storage's root. It does
     * not depend on the context.
     */
    private static String TEMP_DIR_PATH = Environment.getExternalStorageDirectory().getPath();
    private static final int BUFFER_SIZE = 2048;

    public static String getRealPathFromURI(Context context, Uri uri) {
        return getFilePathFromURI(context, uri);
    }

    /**
     * Copies the URI's content to TEMP_DIR_PATH/<last path segment>.jpg and returns that path.
     * ".jpg" is appended whatever the source type. A failed copy gives null.
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        String fileName = getFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            File copyFile = new File(TEMP_DIR_PATH + File.separator + fileName +".jpg");
            return copy(context, uri, copyFile) ? copyFile.getAbsolutePath() : null;
        }
        return null;
    }

    /**
     * Takes what follows the last '/' of the URI path, so "/external/images/media/42" gives "42"
     * and the copy becomes <storage root>/42.jpg. A null URI or a path without '/' gives null. A
     * path ending in '/' gives an empty name, which the caller treats as a failure.
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    public static boolean copy(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            if (inputStream == null) return false;
            OutputStream outputStream = new FileOutputStream(dstFile);
            copy(inputStream, outputStream);
            // The stream copy has already closed both streams through its buffered wrappers, so
            // these closes repeat that.
            inputStream.close();
            outputStream.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Moves at most BUFFER_SIZE bytes per pass and returns the total, which the URI copy ignores.
     * Both streams are closed even when a read or write throws, and a failing close is printed
     * rather than thrown.
     */
    public static int copy(InputStream input, OutputStream output)
            throws Exception, IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

}
