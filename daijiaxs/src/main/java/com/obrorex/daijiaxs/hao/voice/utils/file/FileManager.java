package com.obrorex.daijiaxs.hao.voice.utils.file;

import android.content.Context;

import com.obrorex.daijiaxs.CoreApp;

import java.io.File;

/**
 * The app's folders, all under its own external files folder (no storage permission needed), or
 * under its internal files folder when there is no external storage. Each folder is made when
 * asked for.
 */
public class FileManager {

    /** The root of the app's files. */
    public static String getSDPath() {
        Context context = CoreApp.getCoreApp();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return folder(root).getPath();
    }

    /** Cache files; may be deleted as a whole. */
    public static String getCacheFolderPath() {
        return folder(new File(getSDPath(), "cache")).getPath();
    }

    /** Per-order records and journals. */
    public static String getContentFolderPath() {
        return folder(new File(getSDPath(), "content")).getPath();
    }

    /** Downloads: the update APK and the payment QR codes. */
    public static String getDownloadFolderPath() {
        return folder(new File(getSDPath(), "download")).getPath();
    }

    /** Pictures and the kept amount files. */
    public static String getPicPath() {
        return folder(new File(getSDPath(), "pic")).getPath();
    }

    /** Recordings, one folder per order; ends with a separator. */
    public static String getAudioFolderPath() {
        return folder(new File(getSDPath(), "audio")).getPath() + File.separator;
    }

    /** Downloaded resources such as the map style files; ends with a separator. */
    public static String getZiyuanPath() {
        return folder(new File(getSDPath(), "ziyuan")).getPath() + File.separator;
    }

    private static File folder(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
