/*
 * Stores the logged-in driver's profile, session, location and per-order trip values, mostly as
 * key/value entries in SPHelper, behind one shared instance. Many keys are built from other cached
 * values such as getUid(), getDES(), getPhone() or Config fields. Those values must be set before
 * the scoped entries are written or read, and changing them switches which stored entry a later
 * read finds. A separate path keeps small text payloads as files under FileManager.getPicPath(),
 * encrypted with Aes on write and decoded by prefix on read. Payment QR images are copied into the
 * download folder, and clear() resets the identity and session entries on logout.
 */
package com.obrorex.daijiaxs.config;

import android.text.TextUtils;

import com.obrorex.daijiaxs.hao.utils.Aes;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.utils.MyMD5;
import com.obrorex.daijiaxs.hao.utils.SPHelper;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class UserCache {
    /**
     * Created eagerly when the class loads and returned by getInstance(). The methods reach
     * sibling values through this instance, so the only state not kept in SPHelper is the isBusy
     * and workState fields.
     */
    private static UserCache userManager = new UserCache();

    /**
     * The storage key is the MD5 of uid + designation + phone + key. Designation comes from
     * getDES() when Config.useShifu is set, otherwise from Config.designation. For example, uid 7,
     * designation "A", phone "138" and key "k" hash "7A138k". A null uid or phone is appended as
     * the text "null". The stored value is "phone@time".
     */
    public void setXunihao(String key, String phone, long time) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(UserCache.getInstance().getUid() + "");
        String des = "";
        if (Config.useShifu) {
            des = UserCache.getInstance().getDES();
        } else {
            des = Config.designation;
        }
        stringBuffer.append(des + "");
        stringBuffer.append(UserCache.getInstance().getPhone() + "");
        stringBuffer.append(key);
        String md5Key = Hao.md5(stringBuffer.toString());
        SPHelper.getInstance().putString(md5Key, phone + "@" + time);
    }

    /**
     * This must build exactly the same composite string as setXunihao, or it looks under a
     * different hash. It returns the raw "phone@time" text, so splitting it is left to the caller.
     */
    public String getXunihao(String key) {

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(UserCache.getInstance().getUid() + "");
        String des = "";
        if (Config.useShifu) {
            des = UserCache.getInstance().getDES();
        } else {
            des = Config.designation;
        }
        stringBuffer.append(des + "");
        stringBuffer.append(UserCache.getInstance().getPhone() + "");
        stringBuffer.append(key);
        String md5Key = Hao.md5(stringBuffer.toString());
        return SPHelper.getInstance().getString(md5Key);
    }

    /**
     * One global slot that is not scoped by user or designation, so each call replaces the
     * previous order id.
     */
    public void setOid(String key) {
        SPHelper.getInstance().putString("Orid", key);
    }

    public String getOid() {
        return SPHelper.getInstance().getString("Orid");
    }

    public void setDaoda(String key, boolean daoda) {
        // The key is designation + "dd" + key, so flags saved under one designation are not seen
        // after getDES() changes.
        SPHelper.getInstance().putBoolean(UserCache.getInstance().getDES() + "dd" + key, daoda);
    }

    public boolean isDaoda(String key) {
        return SPHelper.getInstance().getBoolean(UserCache.getInstance().getDES() + "dd" + key, false);
    }

    public void setHMoni(boolean daoda) {
        SPHelper.getInstance().putBoolean("hmn", daoda);
    }

    public boolean getHMoni() {
        // Defaults to true when nothing has been stored under "hmn".
        return SPHelper.getInstance().getBoolean("hmn", true);
    }

    public static UserCache getInstance() {
        return userManager;
    }

    public void setNum(Integer num) {
        SPHelper.getInstance().putInt("qnum", num);
    }

    public Integer getNum() {
        return SPHelper.getInstance().getQInt("qnum");
    }

    public void setUid(Integer uid) {
        SPHelper.getInstance().putInt(UID, uid);
    }

    public Integer getUid() {
        return SPHelper.getInstance().getInt(UID);
    }

    public void setToken(String token) {
        SPHelper.getInstance().putString(TOKEN, token);
    }

    public String getToken() {
        return SPHelper.getInstance().getString(TOKEN);
    }

    //判断是否登录
    public boolean isLogin() {
        // A uid of -1 counts as logged out because clear() stores -1. Each getUid() call reads
        // SPHelper again.
        if (getUid() != null && getUid() != -1) {
            return true;
        } else {
            return false;
        }
    }

    public Float getSD() {
        String string = SPHelper.getInstance().getString("SD");
        // A missing value reads as 0. A stored non-numeric string makes Float.parseFloat throw
        // NumberFormatException.
        return string == null ? 0F : Float.parseFloat(string);
    }

    public void setSD(Float sd) {
        // Stores the value as text so that null can be written; getSD() then reads the null back
        // as 0.
        String string = sd == null ? null : sd.toString();
        SPHelper.getInstance().putString("SD", string);
    }

    public Float getJD() {
        String string = SPHelper.getInstance().getString("JD");
        return string == null ? 0F : Float.parseFloat(string);
    }

    public void setJD(Float sd) {
        String string = sd == null ? null : sd.toString();
        SPHelper.getInstance().putString("JD", string);
    }

    public Double getLat() {
        String string = SPHelper.getInstance().getString(LAT);
        // Same text round-trip as getSD, with Double; after clear() writes null this returns 0.0.
        return string == null ? 0D : Double.parseDouble(string);
    }

    public void setLat(Double sd) {
        String string = sd == null ? null : sd.toString();
        SPHelper.getInstance().putString(LAT, string);
    }

    public Double getLng() {
        String string = SPHelper.getInstance().getString(LNG);
        return string == null ? 0D : Double.parseDouble(string);
    }

    public void setLng(Double sd) {
        String string = sd == null ? null : sd.toString();
        SPHelper.getInstance().putString(LNG, string);
    }

    //设置地址
    public void setAddress(String address) {
        SPHelper.getInstance().putString(ADDRESS, address);
    }

    public void setSpeed(String speed) {
        SPHelper.getInstance().putString("speeds", speed);
    }

    // stored speed is multiplied by 3.6 (m/s to km/h); negative values give "0"
    public String getSpeed() {
        // The preference is read twice; a null result becomes "" and then "0" below.
        String string = SPHelper.getInstance().getString("speeds") == null ? "" : SPHelper.getInstance().getString("speeds");
        if (TextUtils.isEmpty(string)) {
            string = "0";
        }
        try {
            if (Float.parseFloat(string) >= 0) {
                // The float cast trims double noise from the multiplication. For a stored "1.1",
                // 1.1f * 3.6 is about 3.9600000858, which narrows to the float 3.96, giving "3.96"
                // instead of a long double string.
                double parseDouble = Float.parseFloat(string) * 3.6;
                String floatText = "" + (float) parseDouble;
                string = "" + Double.parseDouble(floatText);
            } else {
                string = "0";
            }
        } catch (Exception e) {

        }
        return string;
    }

    /**
     * Returns the stored speed without the 3.6 factor or the negative check; only empty or missing
     * becomes "0".
     */
    public String getSpeedm() {
        String string = SPHelper.getInstance().getString("speeds") == null ? "" : SPHelper.getInstance().getString("speeds");
        if (TextUtils.isEmpty(string)) {
            string = "0";
        }
        return string;
    }

    //获取地址信息
    public String getAddress() {
        // Never returns null; a missing address becomes "".
        return SPHelper.getInstance().getString(ADDRESS) == null ? "" : SPHelper.getInstance().getString(ADDRESS);
    }

    //设置地址
    public void setAddress1(String address) {
        SPHelper.getInstance().putString(ADDRESS1, address);
    }

    //获取地址信息
    public String getAddress1() {
        return SPHelper.getInstance().getString(ADDRESS1) == null ? "" : SPHelper.getInstance().getString(ADDRESS1);
    }

    public void setLog(boolean log) {
        SPHelper.getInstance().putBoolean(HAO, log);
    }

    public boolean getLog() {
        // Defaults to false when the flag was never written.
        return SPHelper.getInstance().getBoolean(HAO, false);
    }

    public void setShinei(String shinei) {
        SPHelper.getInstance().putString("shinei", shinei);
    }

    public String getShinei() {
        // Writes use putString but reads go through getFwString, so the returned text depends on
        // that SPHelper method rather than a plain getString.
        return SPHelper.getInstance().getFwString("shinei");
    }

    /**
     * These constants are the preference key names. Renaming one orphans anything already stored
     * under the old name.
     */
    private static String ADDRESS = "ADDRESS";
    private static String ADDRESS1 = "ADDRESS1";
    private static String UID = "uid";
    private static String TOKEN = "TOKEN";
    private static String FT = "First";
    private static String DT = "DengTime";
    private static String OT = "OnlineTime";
    private static String NT = "NowTime";
    private static String XST = "XingshiTime";
    private static String TRID = "trid";
    private static String TID = "tid";
    private static String WXSKM = "wxskm";
    private static String ZFBSKM = "zfbskm";
    private static String NAME = "NAME";
    private static String HEAD = "HEAD";
    private static String HAO = "haohao";
    private static String LAT = "LAT";
    private static String LNG = "LNG";
    private static String STATE = "STATE";
    private static String DUANKOU = "DUANKOU";
    private static String YDUANKOU = "YDUANKOU";
    private static String Up = "upload";
    private static String AppName = "aname";
    private static String Url = "posturl";
    private static String Port = "port";
    private static String WSS = "wsurl";
    private static String Cid = "cid";
    private static String DES = "designation";
    private static String ImageUrl = "imgurl";
    private static String liu = "liu";

    public void setName(String name) {
        SPHelper.getInstance().putString(NAME, name);
    }

    //获取名字
    public String getName() {
        return SPHelper.getInstance().getString(NAME);
    }

    //设置呢称
    public void setNc(String nc) {
        SPHelper.getInstance().putString("nc", nc);
    }

    public String getNc() {
        return SPHelper.getInstance().getString("nc");
    }

    //设置手机号
    public void setPhone(String phone) {
        SPHelper.getInstance().putString("PHONE", phone);
    }

    //获取手机号
    public String getPhone() {
        return SPHelper.getInstance().getString("PHONE");
    }

    public String getMoneyUrl(String fileName) {
        // The file name is the MD5 of designation + fileName, inside a directory named fileName,
        // so each designation keeps its own file. The path is picPath/fileName/md5.d.
        String md5Name = MyMD5.getMD5String(UserCache.getInstance().getDES() + fileName);
        return readMoneyUrl(fileName, md5Name);
    }

    public void setMoneyUrl(String fileName, String str) {
        String md5Name = MyMD5.getMD5String(UserCache.getInstance().getDES() + fileName);
        writeMoneyUrl(fileName, md5Name, str, false);
    }

    public void delUrl(String fileName) {

        // This must derive the same path as getMoneyUrl and setMoneyUrl. A missing parent
        // directory is created first. The boolean from File.delete is ignored, so deleting a
        // missing file does nothing visible.
        String md5Name = MyMD5.getMD5String(UserCache.getInstance().getDES() + fileName);
        String filePath = FileManager.getPicPath() + File.separator + fileName + File.separator + md5Name + ".d";
        File file = new File(filePath);

        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.delete();
    }

    /**
     * Reads the whole file with each line followed by "\n". A missing file is created empty and
     * yields "". An IOException is printed and leaves whatever was read so far.
     */
    public static String readMoneyUrl(String fileName, String md5Name) {
        String str;
        String filePath = FileManager.getPicPath() + File.separator + fileName + File.separator + md5Name + ".d";
        File file = new File(filePath);
        str = "";
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                InputStream inputStream = new FileInputStream(file);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String line = "";
                str = "";
                while ((line = reader.readLine()) != null) {
                    str += line + "\n";
                }
                inputStream.close();
            } else {
                file.createNewFile();
                str = "";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(str)) {
            // Text that already starts with the fixed prefix is returned as is, apart from the
            // final trim.
            if (str.startsWith("555E5E355C852355")) {

            } else if (str.startsWith("@@")) {
                // "@@" marks the fallback form that writeMoneyUrl writes when its output lacks the
                // prefix; only the first "@@" is removed.
                str = str.replaceFirst("@@", "");
            } else {
                //无规则
                str = "555E5E355C852355" + str;
                try {
                    str = Aes.aesDecrypt(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // The trim removes the trailing "\n" added by the read loop, along with any surrounding
        // whitespace.
        return str.trim();
    }

    // the key prefix is stripped from the encrypted text; anything else is stored with "@@" in front
    public static boolean writeMoneyUrl(String fileName, String md5Name, String content, boolean append) {
        boolean isSuccess = true;
        try {
            // If encryption throws, content stays as the plain input and falls into the "@@"
            // branch below. readMoneyUrl then strips only the marker and returns the plain text.
            content = Aes.aesEncrypt(content, "555E5E355C852355");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (content.startsWith("555E5E355C852355")) {
            content = content.replaceFirst("555E5E355C852355", "");
        } else {
            content = "@@" + content;
        }

        String filePath = FileManager.getPicPath() + File.separator + fileName + File.separator + md5Name + ".d";
        File file = new File(filePath);
        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // setMoneyUrl passes append=false, so the file is overwritten. With append=true the
            // new content is written after a platform line separator.
            FileWriter fileWriter = new FileWriter(file, append);
            if (append) {
                content = System.getProperty("line.separator") + content;
            }
            fileWriter.write(content);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            // Only an IOException while creating or writing the file makes this return false;
            // encryption failures still return true.
            isSuccess = false;
            e.printStackTrace();
        }
        return isSuccess;
    }


    /**
     * Both fields live only in this instance and are never written to SPHelper, so they are null
     * after a restart until set again.
     */
    private Boolean isBusy;
    Integer workState;

    public void setCity(String city) {
        SPHelper.getInstance().putString("CITY", city);
    }

    public String getCity() {
        return SPHelper.getInstance().getString("CITY");
    }

    public void setYCity(String city) {
        SPHelper.getInstance().putString("YYCITY", city);
    }

    public String getYCity() {
        return SPHelper.getInstance().getString("YYCITY");
    }

    public void setCity1(String city) {
        SPHelper.getInstance().putString("CITY1", city);
    }

    public String getCity1() {
        return SPHelper.getInstance().getString("CITY1");
    }

    public String getHead() {
        // Returns "" instead of null when no head value is stored.
        return SPHelper.getInstance().getString(HEAD) == null ? "" : SPHelper.getInstance().getString(HEAD);
    }

    public void setHead(String head) {
        SPHelper.getInstance().putString(HEAD, head);
    }


    public String getGonghao() {
        return SPHelper.getInstance().getString("GONGH") == null ? "" : SPHelper.getInstance().getString("GONGH");
    }

    public void setGonghao(String gonghao) {
        SPHelper.getInstance().putString("GONGH", gonghao);
    }


    public String getDuankou() {
        return SPHelper.getInstance().getString(DUANKOU);
    }

    public void setDuankou(String duankou) {
        SPHelper.getInstance().putString(DUANKOU, duankou);
    }


    public String getYDuankou() {
        return SPHelper.getInstance().getString(YDUANKOU);
    }

    public void setYDuankou(String duankou) {
        SPHelper.getInstance().putString(YDUANKOU, duankou);
    }


    public String getZuobiao() {
        // Empty string when unset, so callers can test emptiness without a null check.
        return SPHelper.getInstance().getString("zuobiao") == null ? "" : SPHelper.getInstance().getString("zuobiao");
    }

    public void setZuobiao(String zuobiao) {
        SPHelper.getInstance().putString("zuobiao", zuobiao);
    }


    public String getZuobiaoName() {
        return SPHelper.getInstance().getString("zuobiaoname") == null ? "" : SPHelper.getInstance().getString("zuobiaoname");
    }

    public void setZuobiaoName(String name) {
        SPHelper.getInstance().putString("zuobiaoname", name);
    }


    public String getWss() {
        return SPHelper.getInstance().getString("WSS");
    }

    public void setWss(String wss) {
        SPHelper.getInstance().putString("WSS", wss);
    }

    public String getYWss() {
        return SPHelper.getInstance().getString("YWSS");
    }

    public void setYWss(String wss) {
        SPHelper.getInstance().putString("YWSS", wss);
    }

    /**
     * Returns the in-memory value given to setWorkState, which is null until that method is
     * called.
     */
    public Integer getWorkState() {
        SPHelper.getInstance().getInt(STATE);
        return workState;
    }

    public void setWorkState(Integer workState) {
        this.workState = workState;
    }

    public Boolean isBusy() {
        return isBusy;
    }

    public void setBusy(Boolean isBusy) {
        this.isBusy = isBusy;
    }

    public void doNothing() {

    }

    //清空全部用户信息
    public void clear() {
        // uid is set to -1 rather than null so that isLogin() reports false. setTrID(0L) must run
        // before setPhone(null), because the trid key includes the current phone; in the other
        // order the reset would go to a different key. Designation-scoped and per-order entries
        // such as the daoda, uppt and orqi keys are not touched here.
        setToken(null);
        setLng(null);
        setLat(null);
        setUid(-1);
        setName(null);
        setNc(null);
        setTrID(0L);
        setPhone(null);
        setWss(null);
        setUrl(null);
        setWSSUrl(null);
        setCity("");
        setDES("");
        setUp("");
        setCurrState("");
    }

    public void setOnLineTime(int time) {
        SPHelper.getInstance().putInt(OT, time);
    }

    public Integer getOnLineTime() {
        return SPHelper.getInstance().getInts(OT);
    }

    public void setNowTime(String time) {
        SPHelper.getInstance().putString(NT, time);
    }

    public String getNowTime() {
        return SPHelper.getInstance().getString(NT);
    }

    //设置延时时间
    public void setDengTime(String k, Integer time) {
        SPHelper.getInstance().putInt(k, time);
    }

    //获取延时时间
    public Integer getDengTime(String k) {
        // A stored -1 reads as 0. The key k is used exactly as given, with no prefix, so it shares
        // the namespace with every other key.
        if (SPHelper.getInstance().getInt(k) == -1) {
            return 0;
        }
        return SPHelper.getInstance().getInt(k);
    }

    //设置行使时间
    public void setXingshiTime(String k, Integer time) {
        // Prefixed with "xingshi" so it cannot collide with getDengTime for the same k; the nei
        // and wai pairs below use their own prefixes in the same way.
        SPHelper.getInstance().putInt("xingshi" + k, time);
    }

    //获取行使时间
    public Integer getXingshiTime(String k) {
        if (SPHelper.getInstance().getInt("xingshi" + k) == -1) {
            return 0;
        }
        return SPHelper.getInstance().getInt("xingshi" + k);
    }


    public void setNeiTime(String k, Integer time) {
        SPHelper.getInstance().putInt("nei" + k, time);
    }

    public Integer getNeiTime(String k) {
        if (SPHelper.getInstance().getInt("nei" + k) == -1) {
            return 0;
        }
        return SPHelper.getInstance().getInt("nei" + k);
    }

    public void setWaiTime(String k, Integer time) {
        SPHelper.getInstance().putInt("wai" + k, time);
    }

    public Integer getWaiTime(String k) {
        if (SPHelper.getInstance().getInt("wai" + k) == -1) {
            return 0;
        }
        return SPHelper.getInstance().getInt("wai" + k);
    }

    public void setFirst(boolean first) {
        SPHelper.getInstance().putBoolean(FT, first);
    }

    public boolean getFirst() {
        // Defaults to true, so a fresh install reads true until setFirst(false) is called.
        return SPHelper.getInstance().getBoolean(FT, true);
    }

    public void setFMoni(boolean moni) {
        SPHelper.getInstance().putBoolean("fmn", moni);
    }

    public boolean getFMoni() {
        // Defaults to true when "fmn" was never written.
        return SPHelper.getInstance().getBoolean("fmn", true);
    }

    //设置上传状态
    public void setUpphoto(String k, boolean uploaded) {
        // The key is "uppt" + k + designation, so upload flags are separate per designation.
        SPHelper.getInstance().putBoolean("uppt" + k + UserCache.getInstance().getDES(), uploaded);
    }

    //获得photo上传状态
    public boolean getUpphoto(String k) {
        return SPHelper.getInstance().getBoolean("uppt" + k + UserCache.getInstance().getDES(), false);
    }


    public void setWait(String k, boolean wait) {
        // Uses k directly as the key, so callers must keep it distinct from the other keys in this
        // class.
        SPHelper.getInstance().putBoolean(k, wait);
    }

    public boolean getWait(String k) {
        return SPHelper.getInstance().getBoolean(k, false);
    }

    public void setStartTime(String id, String time) {
        SPHelper.getInstance().putString("st" + id, time);
    }

    public String getStartTime(String id) {
        return SPHelper.getInstance().getString("st" + id);
    }

    public void setDangqianId(Integer id) {
        SPHelper.getInstance().putInt("dangqianid", id);
    }

    public Integer getDangqianId() {
        return SPHelper.getInstance().getInt("dangqianid");
    }

    public void bindTx(Integer id, boolean isbind) {
        // Unlike bindTxNew, this also records id as the current "dangqianid".
        SPHelper.getInstance().putInt("dangqianid", id);
        SPHelper.getInstance().putBoolean("bindtx" + id, isbind);
    }

    public void bindTxNew(Integer id, boolean isbind) {
        SPHelper.getInstance().putBoolean("bindtx" + id, isbind);
    }

    public boolean getIdisTx(String id) {
        // The id is a String here but an Integer when written. Both concatenate to the same text,
        // so "bindtx" + 7 and "bindtx" + "7" name the same entry.
        return SPHelper.getInstance().getBoolean("bindtx" + id, false);
    }

    public void setChaochuMax(Integer id, boolean isbind) {
        // Scoped by the current phone; the flag reads false for another phone or before one is
        // set.
        SPHelper.getInstance().putBoolean("chaomax" + UserCache.getInstance().getPhone() + id, isbind);
    }

    public boolean getChaochuMax(String id) {
        return SPHelper.getInstance().getBoolean("chaomax" + UserCache.getInstance().getPhone() + id, false);
    }

    public void setWailicheng(String id, String wailicheng) {
        SPHelper.getInstance().putString("wailichengs" + id, wailicheng);
    }

    public String getWailicheng(String id) {
        // Both missing and empty values come back as "0".
        if (TextUtils.isEmpty(SPHelper.getInstance().getString("wailichengs" + id))) {
            return "0";
        }
        return SPHelper.getInstance().getString("wailichengs" + id);
    }

    public void setUp(String up) {
        SPHelper.getInstance().putString(Up, up);
    }

    public String getUp() {
        return SPHelper.getInstance().getString(Up);
    }

    public void setCityCode(String cityCode) {
        SPHelper.getInstance().putString("citycode", cityCode);
    }

    public String getCityCode() {
        return SPHelper.getInstance().getString("citycode") == null ? "" : SPHelper.getInstance().getString("citycode");
    }

    public void setChengshi(String chengshi) {
        SPHelper.getInstance().putString("cityname", chengshi);
    }

    public String getChengshi() {
        return SPHelper.getInstance().getString("cityname") == null ? "" : SPHelper.getInstance().getString("cityname");
    }

    public void setXingji(String xingji) {
        SPHelper.getInstance().putString("xjxj", xingji);
    }

    public String getXingji() {
        return SPHelper.getInstance().getString("xjxj") == null ? "" : SPHelper.getInstance().getString("xjxj");
    }

    //设置微信二维码
    public void setWxSkm(String a_cutwx) {
        // Copies the image at a_cutwx over wx.png in the download folder. A missing source makes
        // fileCopy return false, and nothing changes. A copy failure is printed, not thrown.
        try {
            String path = FileManager.getDownloadFolderPath() + File.separator + "wx.png";
            fileCopy(a_cutwx,path);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public String getWxSkm() {
        return path(0);
    }
    /**
     * Copies in 1 KB chunks and overwrites des. It returns false without touching des when src is
     * missing. The nested finally closes the output first and still closes the input if that close
     * throws. The destination directory must already exist, or FileOutputStream throws.
     */
    public static boolean fileCopy(String src, String des) throws IOException {
        if (!fileExists(src)) {
            return false;
        }
        FileInputStream input = new FileInputStream(new File(src));
        FileOutputStream output = null;
        try {
            byte[] buf = new byte[1024];
            output = new FileOutputStream(new File(des));
            int i = -1;
            while ((i = input.read(buf)) != -1) {
                output.write(buf, 0, i);
            }
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } finally {
                input.close();
            }
        }
        return true;
    }
    public static boolean fileExists(String strFile) {
        File f = new File(strFile);
        if (f.exists()) {
            return true;
        } else {
            return false;
        }
    }

    // 0 selects wx.png, anything else zfb.png; returns "" when the file is missing
    String path(int type) {
        String downloadFolder = FileManager.getDownloadFolderPath();
        String fileName = downloadFolder + File.separator + "wx.png";
        if (type != 0) {
            fileName = downloadFolder + File.separator + "zfb.png";
        }
        File targetFile = new File(fileName);
        // Creating the download folder here lets a later setWxSkm or setZfbSkm copy into it.
        if (!targetFile.getParentFile().exists()) {
            targetFile.getParentFile().mkdirs();
        }
        if (!targetFile.exists()) {
            return "";
        }
        // Returns the absolute text of the path built above, not a URI.
        fileName = targetFile.getPath();
        return fileName;
    }

    //设置支付宝二维码
    public void setZfbSkm(String a_cutwx) {
        try {
            String path = FileManager.getDownloadFolderPath() + File.separator + "zfb.png";
            fileCopy(a_cutwx,path);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public String getZfbSkm() {
        return path(1);
    }

    public void setTID(String tid) {
        SPHelper.getInstance().putString(TID, tid);
    }

    public String getTID() {
        return SPHelper.getInstance().getString(TID) == null ? "" : SPHelper.getInstance().getString(TID);
    }


    public void setTrID(long trid) {
        // The key is Config.serviceId + phone + "trid". With serviceId "s" and phone "138" it is
        // "s138trid", so a phone change switches to a different slot.
        SPHelper.getInstance().putLong(Config.serviceId + getPhone() + TRID, trid);
    }

    public long getTrID() {
        long trid = SPHelper.getInstance().getLong(Config.serviceId + getPhone() + TRID);
        if (trid == 0) {
            return 0l;
        }
        return trid;
    }

    public void setXiang(long time) {
        SPHelper.getInstance().putLong("xiangtime", time);
    }

    public long getXiang() {
        // Zero or negative values, including never-set values read as 0, fall back to a default of
        // 30000.
        if (SPHelper.getInstance().getLong("xiangtime") <= 0) {
            return 30000;
        }
        return SPHelper.getInstance().getLong("xiangtime");
    }

    public void setUrl(String url) {
        SPHelper.getInstance().putString(Url, url);
    }

    public String getUrl() {
        return SPHelper.getInstance().getString(Url) == null ? "" : SPHelper.getInstance().getString(Url);
    }

    public void setPort(String port) {
        SPHelper.getInstance().putString(Port, port);
    }

    public String getPort() {
        return SPHelper.getInstance().getString(Port) == null ? "" : SPHelper.getInstance().getString(Port);
    }

    public void setWSSUrl(String url) {
        SPHelper.getInstance().putString(WSS, url);
    }

    public String getWSSUrl() {
        return SPHelper.getInstance().getString(WSS) == null ? "" : SPHelper.getInstance().getString(WSS);
    }

    //设置Cid
    public void setCid(String cid) {
        SPHelper.getInstance().putString(Cid, cid);
    }

    //获取Cid
    public String getCid() {
        return SPHelper.getInstance().getString(Cid) == null ? "" : SPHelper.getInstance().getString(Cid);
    }

    public void setDES(String des) {
        SPHelper.getInstance().putString(DES, des);
    }

    public String getDES() {
        // Returns "" when unset. Because so many keys include the designation, entries written
        // before login use "" in that position.
        return SPHelper.getInstance().getString(DES) == null ? "" : SPHelper.getInstance().getString(DES);
    }

    public void setImageUrl(String url) {
        SPHelper.getInstance().putString(ImageUrl, url);
    }

    public String getImageUrl() {
        return SPHelper.getInstance().getString(ImageUrl) == null ? "" : SPHelper.getInstance().getString(ImageUrl);
    }

    public void setAname(String name) {
        SPHelper.getInstance().putString(AppName, name);
    }

    public String getAname() {
        return SPHelper.getInstance().getString(AppName) == null ? "" : SPHelper.getInstance().getString(AppName);
    }

    public void setLiu(boolean daoda) {
        SPHelper.getInstance().putBoolean(liu, daoda);
    }

    public boolean getLiu() {
        return SPHelper.getInstance().getBoolean(liu, false);
    }

    public void setDuo(boolean duo) {
        SPHelper.getInstance().putBoolean("danduo", duo);
    }

    public boolean getDuo() {
        return SPHelper.getInstance().getBoolean("danduo", false);
    }

    public void setOrderQidian(String orderId, String qidian) {
        // An empty id or "-1" is ignored and nothing is stored.
        if (TextUtils.isEmpty(orderId) || orderId.equals("-1")) {

        } else {
            SPHelper.getInstance().putString("orqi" + orderId, qidian);
        }
    }

    public String getOrderQidian(String orderId) {
        // Returns "" for an ignored id or when no start point was saved.
        if (TextUtils.isEmpty(orderId) || orderId.equals("-1")) {
        } else {
            if (SPHelper.getInstance().getString("orqi" + orderId) == null) {
            } else {
                return SPHelper.getInstance().getString("orqi" + orderId);
            }
        }
        return "";
    }

    public void setOrderChufaKm(String orderId, String km) {
        if (TextUtils.isEmpty(orderId) || orderId.equals("-1")) {

        } else {
            SPHelper.getInstance().putString("orqikm" + orderId, km);
        }
    }

    public String getOrderChufaKm(String orderId) {
        // Same id guard as the setter, but the default is "0" rather than "".
        if (TextUtils.isEmpty(orderId) || orderId.equals("-1")) {
        } else {
            if (SPHelper.getInstance().getString("orqikm" + orderId) == null) {
            } else {
                return SPHelper.getInstance().getString("orqikm" + orderId);
            }
        }
        return "0";
    }

    public void setOrderChufaTime(String orderId, long time) {
        if (TextUtils.isEmpty(orderId) || orderId.equals("-1")) {

        } else {
            SPHelper.getInstance().putLong("orqitime" + orderId, time);
        }
    }

    public long getOrderChufaTime(String orderId) {
        // Returns 0 for an empty or "-1" id; otherwise it returns whatever SPHelper gives for the
        // key.
        if (TextUtils.isEmpty(orderId) || orderId.equals("-1")) {
        } else {
            return SPHelper.getInstance().getLong("orqitime" + orderId);
        }
        return 0;
    }

    public void setPhoneState(int state) {
        // Stored as text; getPhoneState returns "1" when nothing is stored.
        SPHelper.getInstance().putString("phonesstate", state + "");
    }
    public String getPhoneState() {
        return SPHelper.getInstance().getString("phonesstate") == null ? "1" : SPHelper.getInstance().getString("phonesstate");
    }

    public void setCurrState(String state) {
        SPHelper.getInstance().putString("mystate", state);
    }

    public String getCurrState() {
        // The "1" default applies only when SPHelper returns null. clear() stores "" here, not
        // null.
        return SPHelper.getInstance().getString("mystate") == null ? "1" : SPHelper.getInstance().getString("mystate");
    }
}
