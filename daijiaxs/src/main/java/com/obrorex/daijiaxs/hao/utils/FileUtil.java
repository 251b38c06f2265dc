package com.obrorex.daijiaxs.hao.utils;

import android.graphics.Bitmap;

import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Writes the bitmap as a JPEG named fileName into the picture folder and returns that file.
     * With a null bitmap, or when writing fails, the file returned doesn't exist.
     */
    public static File bitmapToFile(Bitmap bitmap, String fileName) {
        File file = new File(FileManager.getPicPath(), fileName);
        if (bitmap == null) {
            return file;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }
}
