/*
 * Cleans a stream of AMap track Points by speed and jump distance, builds an upload form from kept
 * points, and posts status notifications from an Android Service. filterPos keeps two runs of
 * points: an accepted run anchored at weight1, and a candidate run anchored at weight2 that starts
 * after a jump. When a run grows long enough, filterPos moves its pending points into mListPoint,
 * and all of this state persists across calls on the same instance. uploadTrackPoints reads each
 * Point's props map (createTimes, locName, locStatus, waitTimes, driveInfo). onCreate must run
 * before either notification method, because both use the NotificationManager it fetches.
 */
package com.obrorex.daijiaxs.daijia.phone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.utils.Hao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that returns no binder from onBind; onStartCommand only returns the base class result,
 * so starting it begins no work by itself.
 */
public class Ups extends Service {
    /**
     * Both notification methods register and post under this one channel id on Android O and
     * later.
     */
    private static final String NOTIFY_CHANNEL_ID = "up";
    private static final CharSequence CHANNEL_NAME = "up" + "_channel";
    /**
     * Assigned in onCreate and null until then.
     */
    private NotificationManager notificationManager;

    public static boolean fw = true;
    public static String oid = "";

    private TraceLocation posTraceLocation;
    /**
     * Stays true until filterPos sees its first point, which seeds weight1 without any speed or
     * distance check.
     */
    private Boolean isFirst = true;
    /**
     * Rebuilt from scratch at the start of each filterPos call, so it holds only the decision
     * trace for the latest point.
     */
    private String filterString;
    //老权重
    double oldWeightRatio = 0;
    //新权重
    double newWeightRatio = 1;

    /**
     * filterPos reads this as metres per second for the accepted run: allowed distance = 33 ×
     * elapsed whole seconds since weight1.
     */
    int CAR_MAX_SPEED = 33;
    int CAR_SPEED = 22;

    /**
     * Anchor of the accepted run, holding the position, time, speed and props of the last point
     * that passed the distance check.
     */
    private Point weight1;
    /**
     * Null while there is no candidate run; set when a point lands farther from weight1 than the
     * speed limit allows.
     */
    private Point weight2;
    /**
     * Accepted points waiting to be flushed into mListPoint.
     */
    private List<Point> w1TempList;
    /**
     * Points of the current candidate run; cleared when the run is confirmed or replaced by a new
     * jump.
     */
    private List<Point> w2TempList;
    /**
     * Counts every point ever added to w1TempList on this instance; clearing the list does not
     * reset it.
     */
    private int w1Count;
    private int posCount;
    private int beginPos;

    //回放轨迹采集点
    private ArrayList<Point> mListPoint = new ArrayList<Point>();

    /**
     * weight2 is left null so the first jump seen by filterPos takes the weight2 == null branch.
     */
    public Ups() {
        weight1 = new Point();
        w1TempList = new ArrayList<>();
        w2TempList = new ArrayList<>();
        w1Count = 0;
        posCount = 0;
        beginPos = 0;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 轨迹点上传
     *
     * @throws JSONException
     */
    private void uploadTrackPoints(ArrayList<Point> ponitlist, String orderid) throws JSONException {
        HashMap mapForm = new HashMap<>();
        mapForm.put("uid", UserCache.getInstance().getUid());
        mapForm.put("token", UserCache.getInstance().getToken());
        mapForm.put("city", UserCache.getInstance().getCity());
        mapForm.put("order_id", orderid);

        // Each point becomes a string element holding its JSON text, not a nested object.
        JSONArray jsonArr = new JSONArray();
        for (int i = 0; i < ponitlist.size(); i++) {
            JSONObject json = new JSONObject();
            json.put("longitude", ponitlist.get(i).getLng());
            json.put("latitude", ponitlist.get(i).getLat());
            json.put("create_time", "" + ponitlist.get(i).getProps().get("createTimes"));
            json.put("loc_name", "" + ponitlist.get(i).getProps().get("locName"));
            json.put("loc_status", "" + ponitlist.get(i).getProps().get("locStatus"));
            json.put("wait_time", "" + ponitlist.get(i).getProps().get("waitTimes"));

            // The "@@@" placeholder in driveInfo is replaced by whole metres from the previous
            // point, or "0" for the first point, which has none; for example a distance of 12.7 m
            // becomes "12".
            if (i == 0) {
                if (ponitlist.get(i).getProps().get("driveInfo") != null)
                    json.put("drive_info", "" + ponitlist.get(i).getProps().get("driveInfo")
                            .replace("@@@", "0"));
            } else {
                if (ponitlist.get(i).getProps().get("driveInfo") != null) {
                    float d = AMapUtils.calculateLineDistance(new LatLng(ponitlist.get(i - 1).getLat(),
                            ponitlist.get(i - 1).getLng()), new LatLng(ponitlist.get(i).getLat(), ponitlist.get(i).getLng()));
                    json.put("drive_info", "" + ponitlist.get(i).getProps().get("driveInfo")
                            .replace("@@@", "" + (int) Math.floor(d)));
                }
            }
            // Quotes are escaped here, and JSONArray.toString escapes again, which the replace
            // after the loop undoes.
            jsonArr.put(json.toString().replace("\"", "\\\""));

            Log.d("@@@@@@@@jingweidu",
                    ponitlist.get(i).getProps().get("createTimes") + "\n" +
                    ponitlist.get(i).getProps().get("locName") + "\n" +
                    ponitlist.get(i).getProps().get("locStatus") + "\n" +
                            ponitlist.get(i).getProps().get("waitTimes") + "\n" +
                            ponitlist.get(i).getProps().get("driveInfo") +
                            "\nSD:   " +
                            ponitlist.get(i).getSpeed());
        }
        String trace = jsonArr.toString();

        // After serialization each inner quote appears as three backslashes and a quote, and
        // collapsing three backslashes to one leaves \" behind. An element {"a":"1"} therefore
        // ends up as "{\"a\":\"1\"}" in content.
        trace = trace.replace("\\\\\\", "\\");
        // The whole trace string is logged only in debuggable builds.
        if (Config.debuggable) {
            Hao.e("轨迹打点上传^", trace);
        }
        mapForm.put("content", trace);
    }

    /**
     * Posts the "uploading" notification under the id parsed from notifyId. A non-numeric notifyId
     * throws NumberFormatException, and posting again with the same id replaces the earlier
     * notification.
     */
    private void createNotificationChannel(String notifyId){
        // Channels exist only from Android O; older systems build the notification without one and
        // set priority and defaults on the notification itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            //小红点颜色
            notificationChannel.enableLights(true);
            // 设置通知出现时震动
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            //小红点颜色
            notificationChannel.setShowBadge(true);
            //但是没语音
            notificationChannel.setSound(null, null);
            //注册通道，注册后除非卸载再安装否则不改变
            notificationManager.createNotificationChannel(notificationChannel);
            // setOnlyAlertOnce makes a repost under the same id update the shown notification
            // without vibrating again.
            Notification notification = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setTicker(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.app_name)+"数据上传中")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(Integer.parseInt(notifyId), notification);
        } else {
            // DEFAULT_ALL enables the default sound, vibration and lights here, whereas the O
            // channel has its sound set to null.
            Notification notification = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setContentTitle( getResources().getString(R.string.app_name)).setDefaults(Notification.DEFAULT_ALL).setTicker(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.app_name)+"数据上传中").setShowWhen(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(Integer.parseInt(notifyId), notification);
        }
    }

    /**
     * Same as createNotificationChannel but with "upload complete" text and the fixed id 999999,
     * so each completion replaces the previous completion notice.
     */
    private void createNotificationChannel1(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            //小红点颜色
            notificationChannel.enableLights(true);
            // 设置通知出现时震动
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});
            //小红点颜色
            notificationChannel.setShowBadge(true);
            //但是没语音
            notificationChannel.setSound(null, null);
            //注册通道，注册后除非卸载再安装否则不改变
            notificationManager.createNotificationChannel(notificationChannel);
            Notification notification = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID)
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setTicker(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.app_name)+"数据上传完成")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setShowWhen(true)
                    .setWhen(System.currentTimeMillis())
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(999999, notification);
        } else {
            Notification notification = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_logo).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo))
                    .setContentTitle( getResources().getString(R.string.app_name)).setDefaults(Notification.DEFAULT_ALL).setTicker(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.app_name)+"数据上传完成").setShowWhen(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(999999, notification);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fetched once here; the notification methods dereference it, so they must not run before
        // onCreate.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns epoch milliseconds, or 0 when parsing fails, because the ParseException is only
     * printed. In filterPos an unparseable current createTimes gives 0 − anchorTime, a negative
     * elapsed time and a negative limit, so the point always counts as a jump.
     */
    public static long stringToLong(String strTime, String formatType) {
        Date date = null; // String类型转成date类型
        try {
            date = stringToDate(strTime, formatType);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Builds a new formatter per call with the default locale, so no SimpleDateFormat instance is
     * shared between callers.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }

    /**
     * Returns true for the very first point and whenever a run is flushed or confirmed, and false
     * when the point is dropped or only held in a pending list. Points reach mListPoint only
     * through the w1TempList flushes.
     */
    private Boolean filterPos(Point point) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        float distance;

        filterString = point.getProps().get("createTimes") + "开始虑点\r\n";
        // The first point is accepted unconditionally and becomes the accepted-run anchor.
        if (isFirst) {
            isFirst = false;
            weight1.setLat(point.getLat());
            weight1.setLng(point.getLng());
            weight1.setTime(stringToLong(
                    point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
            weight1.setSpeed(point.getSpeed());
            weight1.setProps(point.getProps());
            filterString = filterString + "第一次定位\r\n";
            w1TempList.add(point);
            w1Count += 1;
            return true;
        } else {
            filterString = filterString + "非第一次定位\r\n";
            float speed = point.getSpeed();
            //过滤掉速度小于0.5
            if (speed < 0.5) {
                return false;
            } else {
                if (weight2 == null) {
                    filterString = filterString + "weight2 == null\r\n";
                    // Elapsed time is truncated to whole seconds, so two points within the same
                    // second give time 0, a limit of 0 m, and any movement counts as a jump.
                    long time = (stringToLong(
                            point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") -
                            weight1.getTime()) / 1000;
                    // Example: 10 s after weight1, the limit is 33 × 10 = 330 m.
                    long startPointWeight = CAR_MAX_SPEED;
                    long maxDistance = startPointWeight * time;
                    distance = AMapUtils.calculateLineDistance(new LatLng(weight1.getLat(),
                            weight1.getLng()), new LatLng(point.getLat(), point.getLng()));
                    filterString = filterString + "distance = " + distance +
                            ",MaxDistance =" + maxDistance + "\r\n";
                    // The point starts a candidate run anchored at itself and is not added to
                    // w1TempList, so weight1 keeps its old position.
                    if (distance > maxDistance) {
                        filterString = filterString + "distance > MaxDistance\r\n";
                        weight2 = new Point();
                        weight2.setLat(point.getLat());
                        weight2.setLng(point.getLng());
                        weight2.setTime(stringToLong(
                                point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                        weight2.setSpeed(point.getSpeed());
                        weight2.setProps(point.getProps());
                        w2TempList.add(weight2);
                        return false;
                    } else {
                        filterString = filterString + "distance < MaxDistance\r\n";
                        w1TempList.add(point);
                        w1Count += 1;
                        // With oldWeightRatio 0 and newWeightRatio 1, the anchor takes the new
                        // point's coordinates exactly: lat = old × 0 + new × 1.
                        weight1.setLat(weight1.getLat() * oldWeightRatio +
                                point.getLat() * newWeightRatio);
                        weight1.setLng(weight1.getLng() * oldWeightRatio +
                                point.getLng() * newWeightRatio);
                        weight1.setTime(stringToLong(
                                point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                        weight1.setSpeed(point.getSpeed());
                        weight1.setProps(point.getProps());
                        // The first point plus three accepted points make size 4, which triggers a
                        // flush; after clearing, the next flush needs four more points.
                        if (w1TempList.size() > 3){
                            filterString = filterString + "d1TempList.size() > 3\r\n";
                            mListPoint.addAll(w1TempList);
                            w1TempList.clear();
                            return true;
                        } else {
                            filterString = filterString + "d1TempList.size() < 3\r\n";
                            return false;
                        }
                    }
                } else {
                    filterString = filterString + "weight2 != null\r\n";
                    long maxDistance;
                    // The candidate run uses a tighter 16 m/s, so 10 s after weight2 the limit is
                    // 160 m.
                    long startPointWeight = 16;
                    long time = (stringToLong(
                            point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") -
                            weight2.getTime()) / 1000;
                    maxDistance = startPointWeight * time;
                    distance = AMapUtils.calculateLineDistance(new LatLng(weight2.getLat(),
                            weight2.getLng()), new LatLng(point.getLat(), point.getLng()));
                    filterString = filterString + "distance= " + distance + ",MaxDistance = " + maxDistance
                            + "\r\n";
                    // Another jump discards the current candidate run and restarts it at this
                    // point, while the accepted run and its pending points stay as they are.
                    if (distance > maxDistance) {
                        filterString = filterString + "distance > MaxDistance\r\n";
                        w2TempList.clear();
                        weight2 = new Point();
                        weight2.setLat(point.getLat());
                        weight2.setLng(point.getLng());
                        weight2.setTime(stringToLong(
                                point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                        weight2.setSpeed(point.getSpeed());
                        weight2.setProps(point.getProps());
                        w2TempList.add(weight2);
                        return false;
                    } else {
                        filterString = filterString + "distance < MaxDistance\r\n";
                        w2TempList.add(point);
                        weight2.setLat(weight2.getLat() * oldWeightRatio +
                                 point.getLat() * newWeightRatio);
                        weight2.setLng(weight2.getLng() * oldWeightRatio +
                                point.getLng() * newWeightRatio);
                        weight2.setTime(stringToLong(
                                point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                        weight2.setSpeed(point.getSpeed());
                        weight2.setProps(point.getProps());
                        // A candidate run reaching five points (the seed plus four) is confirmed;
                        // its own points are cleared here rather than moved into mListPoint.
                        if (w2TempList.size() > 4) {
                            filterString = filterString + "w2TempList.size()> 4\r\n";
                            // Pending accepted points are kept only if more than four points were
                            // ever accepted on this instance; otherwise they are discarded.
                            if (w1Count > 4) {
                                filterString = filterString + "w1Count > 4\r\n";
                                mListPoint.addAll(w1TempList);
                                w1TempList.clear();
                            } else {
                                filterString = filterString + "w1Count < 4\r\n";
                                w1TempList.clear();
                            }
                            w2TempList.clear();
                            // weight1 now refers to the same Point object as the confirmed
                            // candidate anchor. Resetting weight2 to null makes the next point be
                            // checked against weight1 at 33 m/s.
                            weight1 = weight2;
                            weight2 = null;
                            return true;
                        } else {
                            filterString = filterString + "w2TempList.size() > 4\r\n";
                            return false;
                        }
                    }
                }
            }
        }
    }
}
