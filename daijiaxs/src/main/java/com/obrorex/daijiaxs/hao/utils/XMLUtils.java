/*
 * Stores small string values in one XML file per key. Each file is named by the MD5 hex of the app
 * name joined with the key, so the key itself never appears in the file name. saveKm and readKm
 * keep a km/outkm pair in the external storage root. saveWaidatas, readWaidatas and their Xs
 * variants keep a single wai value in FileManager's content folder, and the Xs variants hash the
 * key plus "xs", so they use a separate file. Every save rewrites the whole file, each reader
 * returns when it meets the closing alldata tag, and errors are printed rather than thrown.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Xml;

import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class XMLUtils {


    /**
     * Returns the lowercase hex of the MD5 digest of the key's bytes in the platform default
     * charset, with two digits per byte. A byte 0x0a gives "a" from toHexString and is padded to
     * "0a", so a successful digest yields 32 characters. A null or empty key gives "".
     */
    static String md5(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(key.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Writes <alldata><data><km/><outkm/></data></alldata>, replacing any earlier file for the
     * key. km + "" writes a null argument as the text null rather than failing.
     */
    public static void saveKm(String key, String km, String outkm) {
        String name = CoreApp.getCoreApp().getResources().getString(R.string.app_name);
        String ENCODING = "utf-8";
        FileOutputStream fos = null;
        try {
            // 文件路径，文件名，存放
            File file = new File(Environment.getExternalStorageDirectory(), md5(name + key) + ".xml");
            fos = new FileOutputStream(file);
            // 创建xml数据文件
            XmlSerializer xmlSerializer = Xml.newSerializer();
            xmlSerializer.setOutput(fos, ENCODING);
            // 开始创建xml文档
            xmlSerializer.startDocument(ENCODING, true);
            xmlSerializer.startTag(null, "alldata");

            xmlSerializer.startTag(null, "data");

            xmlSerializer.startTag(null, "km");
            xmlSerializer.text(km + "");
            xmlSerializer.endTag(null, "km");

            xmlSerializer.startTag(null, "outkm");
            xmlSerializer.text(outkm + "");
            xmlSerializer.endTag(null, "outkm");

            xmlSerializer.endTag(null, "data");

            xmlSerializer.endTag(null, "alldata");
            xmlSerializer.endDocument();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns {km, outkm} at the closing alldata tag. If the file is missing or unreadable, or the
     * document ends early, it returns whatever was parsed so far, with empty strings for the rest.
     */
    public static String[] readKm(String key) {
        String km = "";
        String outkm = "";
        String[] kms = new String[]{km, outkm};
        String ENCODING = "utf-8";
        FileInputStream fis = null;
        String name = CoreApp.getCoreApp().getResources().getString(R.string.app_name);
        try {
            File file = new File(Environment.getExternalStorageDirectory(), md5(name + key) + ".xml");
            fis = new FileInputStream(file);
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(fis, ENCODING);
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events such as the document start; the equals calls
                // put the literal first, so a null name causes no error.
                String tagName = pullParser.getName();
                switch (eventType) {
                    // 开始元素事件
                    case XmlPullParser.START_TAG:
                        if ("alldata".equals(tagName)) {
                        } else if ("km".equals(tagName)) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, so the next() below moves past that tag.
                            km = pullParser.nextText();
                        } else if ("outkm".equals(tagName)) {
                            outkm = pullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("alldata".equals(tagName)) {
                            kms[0] = km;
                            kms[1] = outkm;
                            return kms;
                        }
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, including the early return inside the loop.
            close(fis);
        }

        // 未读到结束标签或出错时，返回已读取的值
        return new String[]{km, outkm};
    }

    /**
     * Writes <alldata><data><wai>value</wai></data></alldata> to the key's file, replacing earlier
     * contents. Wailicheng stores its whole JSON list this way, and it writes an empty value to
     * clear the list.
     */
    public static void saveWaidatas(String key, String km) {
        String name = CoreApp.getCoreApp().getResources().getString(R.string.app_name);
        String ENCODING = "utf-8";
        FileOutputStream fos = null;
        try {
            // 文件路径，文件名，存放
            File file = new File(FileManager.getContentFolderPath()  + File.separator+ md5(name + key) + ".xml");
            fos = new FileOutputStream(file);
            // 创建xml数据文件
            XmlSerializer xmlSerializer = Xml.newSerializer();
            xmlSerializer.setOutput(fos, ENCODING);
            // 开始创建xml文档
            xmlSerializer.startDocument(ENCODING, true);
            xmlSerializer.startTag(null, "alldata");

            xmlSerializer.startTag(null, "data");

            xmlSerializer.startTag(null, "wai");
            xmlSerializer.text(km + "");
            xmlSerializer.endTag(null, "wai");

            xmlSerializer.endTag(null, "data");

            xmlSerializer.endTag(null, "alldata");
            xmlSerializer.endDocument();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same layout as saveWaidatas, but the hash input is the key plus "xs", so it writes a file
     * that readWaidatas never reads. Only readXsWaidatas reads it back.
     */
    public static void saveXsWaidatas(String key, String km) {
        String name = CoreApp.getCoreApp().getResources().getString(R.string.app_name);
        String ENCODING = "utf-8";
        FileOutputStream fos = null;
        try {
            // 文件路径，文件名，存放
            File file = new File(FileManager.getContentFolderPath()  + File.separator+ md5(name + key+"xs") + ".xml");
            fos = new FileOutputStream(file);
            // 创建xml数据文件
            XmlSerializer xmlSerializer = Xml.newSerializer();
            xmlSerializer.setOutput(fos, ENCODING);
            // 开始创建xml文档
            xmlSerializer.startDocument(ENCODING, true);
            xmlSerializer.startTag(null, "alldata");

            xmlSerializer.startTag(null, "data");

            xmlSerializer.startTag(null, "wai");
            xmlSerializer.text(km + "");
            xmlSerializer.endTag(null, "wai");

            xmlSerializer.endTag(null, "data");

            xmlSerializer.endTag(null, "alldata");
            xmlSerializer.endDocument();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the wai text at the closing alldata tag. A missing file, a parse error or a
     * truncated document gives "", even if wai was already read.
     */
    public static String readWaidatas(String key) {
        String km = "";
        String ENCODING = "utf-8";
        FileInputStream fis = null;
        String name = CoreApp.getCoreApp().getResources().getString(R.string.app_name);
        try {
            File file = new File(FileManager.getContentFolderPath()  + File.separator+ md5(name + key) + ".xml");
            fis = new FileInputStream(file);
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(fis, ENCODING);
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = pullParser.getName();
                switch (eventType) {
                    // 开始元素事件
                    case XmlPullParser.START_TAG:
                        if ("alldata".equals(tagName)) {
                        } else if ("wai".equals(tagName)) {
                            km = pullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("alldata".equals(tagName)) {
                            return km;
                        }
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(fis);
        }

        return "";
    }
    /**
     * Reads the file written by saveXsWaidatas, with the same empty-string fallback as
     * readWaidatas.
     */
    public static String readXsWaidatas(String key) {
        String km = "";
        String ENCODING = "utf-8";
        FileInputStream fis = null;
        String name = CoreApp.getCoreApp().getResources().getString(R.string.app_name);
        try {
            File file = new File(FileManager.getContentFolderPath()  + File.separator+ md5(name + key+"xs") + ".xml");
            fis = new FileInputStream(file);
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(fis, ENCODING);
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = pullParser.getName();
                switch (eventType) {
                    // 开始元素事件
                    case XmlPullParser.START_TAG:
                        if ("alldata".equals(tagName)) {
                        } else if ("wai".equals(tagName)) {
                            km = pullParser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("alldata".equals(tagName)) {
                            return km;
                        }
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(fis);
        }

        return "";
    }

    /** Closes a stream that a read opened, if it did; a failing close is only printed. */
    private static void close(FileInputStream fis) {
        if (fis != null) {
            try {
                fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
