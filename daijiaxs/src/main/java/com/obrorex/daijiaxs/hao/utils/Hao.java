package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logging of the driver's actions: logcat lines, and the per-channel journal files ("hao" work
 * state and uploads, "dan" order offers, "out" fence) in the content folder.
 */
public class Hao {

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "null" : msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg == null ? "null" : msg);
    }

    /** The line with the current time in front: "yyyy-MM-dd HH:mm:ss text". */
    public static String biaoti(String text) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " " + text;
    }

    /** As biaoti, followed by the driver's last known position and address. */
    public static String biaotiwz(String text) {
        UserCache cache = UserCache.getInstance();
        return biaoti(text) + " @" + cache.getLng() + "," + cache.getLat() + " " + cache.getAddress();
    }

    /**
     * Writes the line to logcat and, for type 1, also to the channel's journal file
     * (content folder/channel.txt): appended on a new line, or replacing the file when append is
     * false.
     */
    public static void updateContent(String channel, int type, String content, boolean append) {
        Log.i(channel, content == null ? "null" : content);
        if (type != 1) {
            return;
        }
        File file = new File(FileManager.getContentFolderPath(), channel + ".txt");
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Lowercase hex MD5 of the text, "" for empty text. */
    public static String md5(String text) {
        return gj.md5(text);
    }

    /** The version name of the APK file at path, or "" when it can't be read. */
    public static String getApkVersion(Context context, String path) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * Records the host the driver's company serves the app from in host.abc under the SD path,
     * the file gj.getMyHost() reads: appended as a new line, or replacing it when append is false.
     */
    public static void rHost(String host, boolean append) {
        File file = new File(FileManager.getSDPath(), "host.abc");
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(host + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
