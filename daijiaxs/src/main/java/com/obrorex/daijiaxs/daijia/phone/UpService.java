/*
 * Holds the track-point logic for a driving order inside an Android service that can be started
 * but not bound. filterPos takes GPS points one at a time, screens out jumps against a moving
 * reference point and moves accepted points into mListPoint. uploadTrackPoints turns a list of
 * points into a JSON payload and posts it with EasyHttp. The two notification builders show upload
 * progress and completion. The filter keeps its state across calls in weight1, weight2, the two
 * temp lists and w1Count, and the notification builders need notificationManager, which onCreate
 * sets.
 */
package com.obrorex.daijiaxs.daijia.phone;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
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
import com.obrorex.daijiaxs.hao.http.api.upHuiji;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.LifecycleService;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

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
 * Extends EasyHttp's LifecycleService so that EasyHttp.post(this) can take the service itself as
 * the request's lifecycle owner.
 */
public class UpService extends LifecycleService implements OnHttpListener<Object> {

    public static boolean fw = true;

    public static String oid="";

    /**
     * Both notification builders register and post to this one channel id.
     */
    private static final String NOTIFY_CHANNEL_ID = "up";

    private static final CharSequence CHANNEL_NAME = "up_channel";

    private NotificationManager notificationManager;

    private TraceLocation posTraceLocation;
    /**
     * Stays true until the first point handed to filterPos seeds weight1.
     */
    private Boolean isFirst= true;
    /**
     * Blend factors for moving a reference point: new = old * oldWeight + point * newWeight. With
     * 0 and 1, a reference at lat 30.0 and a point at 30.1 gives 30.0*0 + 30.1*1 = 30.1, so the
     * reference jumps straight to the newest accepted point.
     */
    double oldWeight = 0;
    double newWeight = 1;
    /**
     * Points that filterPos has released as part of the trusted route, appended group by group in
     * arrival order.
     */
    private ArrayList<Point> mListPoint = new ArrayList<Point>();
    /**
     * Reference for the trusted route; the empty Point is overwritten on the first call, and later
     * this field may take over the weight2 object.
     */
    private Point weight1 = new Point();
    /**
     * Null while no candidate group exists; otherwise the moving head of a group of points that
     * jumped too far from weight1.
     */
    private Point weight2;
    /**
     * Integer arithmetic: 9*60 = 540, and 540/16 = 33 (33.75 truncated), i.e. about 119 km/h;
     * filterPos multiplies elapsed seconds by it to get the largest believable move.
     */
    int CAR_MAX_SPEED = 9*60/16;//车辆最大速度120km/h 单位:m/s
    int CAR_SPEED = 22;//车辆速度79km/h 单位:m/s
    /**
     * w1TempList holds accepted points not yet flushed to mListPoint; w2TempList holds the current
     * candidate group.
     */
    private List<Point> w1TempList = new ArrayList<>();
    private List<Point> w2TempList = new ArrayList<>();
    /**
     * Counts every point ever added to w1TempList, the first one included.
     */
    private int w1Count = 0;
    private int posCount = 0;
    private int beginPos = 0;
    /**
     * Text trace of the branches taken in the latest filterPos call; it is reset at the start of
     * each call.
     */
    private String filterString;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * Builds one JSON object per point, in list order, from its lat/lng and props, then posts the
     * whole array together with on through the upHuiji request. Each point must have a non-null
     * props map, since every field is read through getProps().get.
     */
    private void uploadTrackPoints(ArrayList<Point> list,String on) throws JSONException {
        JSONArray jsonArray=new JSONArray();

            for(int i=0;i<list.size();i++){
                JSONObject jsonObject  =  new  JSONObject();
                jsonObject.put("longitude", list.get(i).getLng());
                jsonObject.put("latitude", list.get(i).getLat());
                // Prepending "" turns a missing prop into the text "null" rather than leaving the
                // key out.
                jsonObject.put("create_time", ""+list.get(i).getProps().get("createTimes"));
                jsonObject.put("loc_name", ""+list.get(i).getProps().get("locName"));
                jsonObject.put("loc_status", ""+list.get(i).getProps().get("locStatus"));
                jsonObject.put("wait_time", ""+list.get(i).getProps().get("waitTimes"));
                // The first point has no predecessor, so the "@@@" placeholder inside driveInfo
                // becomes 0.
                if(i==0){
                    if(list.get(i).getProps().get("driveInfo")!=null){
                        String s1 =""+list.get(i).getProps().get("driveInfo");
                        s1 = s1.replace("@@@", "0");
                        jsonObject.put("drive_info", s1);
                    }

                }else{
                    if(list.get(i).getProps().get("driveInfo")!=null){

                        String s1 = ""+list.get(i).getProps().get("driveInfo");
                        float distance=-1;
                        if(i-1>=0){

                                // Straight-line metres from the previous point in the list; floor
                                // then int cast, so 123.7 m is written into drive_info as "123".
                                distance = AMapUtils.calculateLineDistance(new LatLng(list.get(i-1).getLat(), list.get(i-1).getLng()), new LatLng( list.get(i).getLat(),list.get(i).getLng()));
                        }
                        int i2b= (int) Math.floor(distance);

                        s1 = s1.replace("@@@", i2b+"");
                        jsonObject.put("drive_info",s1);
                    }

                }

                // Each array element is the object's JSON text with every quote turned into
                // backslash-quote, stored as a string.
                jsonArray.put(jsonObject.toString().replace("\"","\\\""));

                Log.d("@@@@@@@@jingweidu",list.get(i).getProps().get("createTimes")+"\n"+
                        list.get(i).getProps().get("locName")+"\n"+
                        list.get(i).getProps().get("locStatus")+"\n"+
                        list.get(i).getProps().get("waitTimes")+"\n"+
                        list.get(i).getProps().get("driveInfo"));

            }
            // JSONArray.toString escapes those strings again, so {"a":1} shows up as
            // "{\\\"a\\\":1}". Replacing each run of three backslashes with one gives
            // ["{\"a\":1}"], an array of JSON-encoded object strings.
            String p_JsonArray =   jsonArray.toString().replace("\\\\\\","\\");
            ((PostRequest)EasyHttp.post(this).api(new upHuiji(on,p_JsonArray)))
                    .request(new HttpCallback<HttpData<upHuiji.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<upHuiji.Bean> result) {
                            // The cached up value is cleared only when the server reports success;
                            // on failure the empty onFail leaves the cache as it was.
                            if(result.isSuccess()){
                                UserCache.getInstance().setUp("");
                            }

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
    }
    /**
     * Builds the same per-point JSON and escaped array text as uploadTrackPoints, also logging
     * each point's speed. It puts uid, token and city from UserCache, plus on as order_id and the
     * payload as content, into a parameter map, and logs the payload when Config.debuggable is
     * set.
     */
    private void uploadTrackPoints111(ArrayList<Point> list,String on) throws JSONException {
        HashMap parameters= new HashMap<>();
        parameters.put("uid", UserCache.getInstance().getUid());
        parameters.put("token", UserCache.getInstance().getToken());
        parameters.put("city", UserCache.getInstance().getCity());
        parameters.put("order_id", on);
        JSONArray jsonArray=new JSONArray();


            for(int i=0;i<list.size();i++){
                JSONObject jsonObject  =  new  JSONObject();
                jsonObject.put("longitude", list.get(i).getLng());
                jsonObject.put("latitude", list.get(i).getLat());
                jsonObject.put("create_time", ""+list.get(i).getProps().get("createTimes"));
                jsonObject.put("loc_name", ""+list.get(i).getProps().get("locName"));
                jsonObject.put("loc_status", ""+list.get(i).getProps().get("locStatus"));
                jsonObject.put("wait_time", ""+list.get(i).getProps().get("waitTimes"));
                if(i==0){
                    if(list.get(i).getProps().get("driveInfo")!=null){
                        String s1 =""+list.get(i).getProps().get("driveInfo");
                        s1 = s1.replace("@@@", "0");
                        jsonObject.put("drive_info", s1);
                    }

                }else{
                    if(list.get(i).getProps().get("driveInfo")!=null){

                        String s1 = ""+list.get(i).getProps().get("driveInfo");
                        float distance=-1;
                        if(i-1>=0){
                            distance = AMapUtils.calculateLineDistance(new LatLng(list.get(i-1).getLat(), list.get(i-1).getLng()), new LatLng( list.get(i).getLat(),list.get(i).getLng()));
                        }
                        int i2b= (int) Math.floor(distance);

                        s1 = s1.replace("@@@", i2b+"");
                        jsonObject.put("drive_info",s1);
                    }

                }

                jsonArray.put(jsonObject.toString().replace("\"","\\\""));

                Log.d("@@@@@@@@jingweidu",list.get(i).getProps().get("createTimes")+"\n"+
                        list.get(i).getProps().get("locName")+"\n"+
                        list.get(i).getProps().get("locStatus")+"\n"+
                        list.get(i).getProps().get("waitTimes")+"\n"+
                        list.get(i).getProps().get("driveInfo")+"\n"+
                        "SD:   " + list.get(i).getSpeed());

            }
            String p_JsonArray =   jsonArray.toString().replace("\\\\\\","\\");
            if(Config.debuggable)Hao.e("轨迹打点上传^",p_JsonArray);
            parameters.put("content", p_JsonArray);

    }
    /**
     * title must be a decimal integer string: Integer.parseInt turns it into the notification id
     * and throws NumberFormatException otherwise. On API 26 and up it registers the channel and
     * posts through it; below 26 it builds a channel-less notification whose alerts are set per
     * notification.
     */
    private void createNotificationChannel(String title) {


        if (Build.VERSION.SDK_INT >= 26) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel =

                    new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, importance);

            // VISIBILITY_PRIVATE shows the notification on a secure lock screen with its content
            // hidden.
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            notificationChannel.enableLights(true);

            notificationChannel.enableVibration(true);

            // Android reads this as a 100 ms wait, then 200 ms on and 300 ms off.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});

            notificationChannel.setShowBadge(true);

            // 暂不声明系统通知默认铃声

            notificationChannel.setSound(null, null);

            // Registering an existing channel id again is allowed by Android, so calling this on
            // every notification does not fail.
            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification;

            NotificationCompat.Builder builder;

            builder = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID);
            // With the same id reused, a repost updates the notification silently instead of
            // alerting again.
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
            builder.setTicker(getResources().getString(R.string.app_name));

            builder.setContentText(getResources().getString(R.string.app_name)+"数据上传中");
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setShowWhen(true);
            builder.setWhen(System.currentTimeMillis());
            notification = builder.build();
            // OR keeps the flags the builder already set and adds dismissal on tap.
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

            // Posting with the same numeric title replaces the earlier notification that has that
            // id.
            notificationManager.notify(Integer.parseInt(title), notification);

        } else {

            Notification notification;

            NotificationCompat.Builder builder;

            // Pre-26 builder with no channel id, since channels do not exist there.
            builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
            builder.setContentTitle(getResources().getString(R.string.app_name));
            // DEFAULT_ALL turns on the system's default sound, vibration and lights for this
            // notification.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setTicker(getResources().getString(R.string.app_name));

            builder.setContentText(getResources().getString(R.string.app_name)+"数据上传中");
            builder.setShowWhen(true);
            // 1 is NotificationCompat.PRIORITY_HIGH; before API 26 priority is set per
            // notification rather than per channel.
            builder.setPriority(0x00000001);
            builder.setWhen(System.currentTimeMillis());

            builder.setAutoCancel(true);

            notification = builder.build();
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

            notificationManager.notify(Integer.parseInt(title), notification);
        }

    }
    /**
     * Same as createNotificationChannel, but the text says the upload is complete and the id is
     * fixed.
     */
    private void createNotificationChannel1() {


        if (Build.VERSION.SDK_INT >= 26) {

            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel notificationChannel =

                    new NotificationChannel(NOTIFY_CHANNEL_ID, CHANNEL_NAME, importance);

            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            notificationChannel.enableLights(true);

            notificationChannel.enableVibration(true);

            notificationChannel.setVibrationPattern(new long[]{100, 200, 300});

            notificationChannel.setShowBadge(true);

            // 暂不声明系统通知默认铃声

            notificationChannel.setSound(null, null);

            notificationManager.createNotificationChannel(notificationChannel);

            Notification notification;

            NotificationCompat.Builder builder;

            builder = new NotificationCompat.Builder(this, NOTIFY_CHANNEL_ID);
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
            builder.setTicker(getResources().getString(R.string.app_name));

            builder.setContentText(getResources().getString(R.string.app_name)+"数据上传完成");
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setShowWhen(true);
            builder.setWhen(System.currentTimeMillis());
            notification = builder.build();
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

            // The fixed id 999999 makes each completion notice replace the previous one; a
            // progress notice with title "999999" would share that slot.
            notificationManager.notify(999999, notification);

        } else {

            Notification notification;

            NotificationCompat.Builder builder;

            builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.mipmap.ic_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setTicker(getResources().getString(R.string.app_name));

            builder.setContentText(getResources().getString(R.string.app_name)+"数据上传完成");
            builder.setShowWhen(true);
            builder.setPriority(0x00000001);
            builder.setWhen(System.currentTimeMillis());

            builder.setAutoCancel(true);

            notification = builder.build();
            notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;

            notificationManager.notify(999999, notification);
        }

    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Every notification method uses this manager, so they can only run after onCreate.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service only runs when started.
        return null;
    }
    /**
     * OnHttpListener callbacks that the service supplies as the listener for its requests; both do
     * nothing.
     */
    @Override
    public void onSucceed(Object info) {
    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("devtag@@@@",  "UUUUPPPPP");

    }
    /**
     * Returns epoch milliseconds for strTime in formatType, or 0 when parsing throws. In filterPos
     * a 0 makes the elapsed time to a reference hugely negative or hugely positive, so the point
     * is treated as a jump or accepted.
     */
    public static long stringToLong(String strTime, String formatType) {
        Date date = null;
        try {
            date = stringToDate(strTime, formatType); // String类型转成date类型
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date);
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Builds a new SimpleDateFormat in the default locale on each call. On unparseable text it
     * throws ParseException instead of returning null.
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }



    /**
     * Returns true when the point's call moved points toward the trusted route or seeded the
     * filter, and false when the point was dropped, held back or started a candidate group. Points
     * near weight1 collect in w1TempList. A point too far away opens a candidate group under
     * weight2, and while that group exists, points are checked against weight2 only. Points must
     * carry "createTimes" as "yyyy-MM-dd HH:mm:ss".
     */
    private Boolean filterPos(Point point){
        SimpleDateFormat TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        filterString = point.getProps().get("createTimes") + "开始虑点\r\n";
        Boolean retb = null;
        // The first point is always accepted: it seeds weight1 and counts as the first entry of
        // w1TempList.
        if (isFirst){
            isFirst = false;
            weight1.setLat(point.getLat());
            weight1.setLng(point.getLng());
            weight1.setTime(stringToLong(point.getProps().get("createTimes"),"yyyy-MM-dd HH:mm:ss" ));
            weight1.setSpeed(point.getSpeed());
            weight1.setProps(point.getProps());
            filterString = filterString+"第一次定位\r\n";
            w1TempList.add(point);
            w1Count ++;
            retb = true;
        }else {
            filterString = filterString+"非第一次定位\r\n";
            // Points slower than 0.5 are dropped before any state changes.
            if (point.getSpeed() < 0.5 )return false;
            if (weight2 == null){
                filterString = filterString+"weight2 == null\r\n";
                    // Elapsed whole seconds since weight1 times 33. For example, 10 s later allows
                    // 330 m. A point stamped earlier than weight1 gives a negative limit and
                    // always counts as a jump.
                    long MaxDistance = ((stringToLong(point.getProps().get("createTimes"),"yyyy-MM-dd HH:mm:ss" ) - weight1.getTime()) / 1000) * CAR_MAX_SPEED;
                    float distance = AMapUtils.calculateLineDistance(new LatLng(weight1.getLat(), weight1.getLng()), new LatLng( point.getLat(),point.getLng()));
                    filterString = filterString+"distance = "+distance+",MaxDistance ="+MaxDistance+"\r\n";
                    // A jump does not discard the point; it becomes the head of a candidate group
                    // kept apart from the trusted route.
                    if (distance > MaxDistance){
                        filterString = filterString+"distance > MaxDistance\r\n";
                        weight2 = new Point();
                        weight2.setLat(point.getLat());
                        weight2.setLng(point.getLng());
                        weight2.setTime(stringToLong(point.getProps().get("createTimes"),"yyyy-MM-dd HH:mm:ss" ));
                        weight2.setSpeed(point.getSpeed());
                        weight2.setProps(point.getProps());
                        w2TempList.add(weight2);
                        retb =  false;
                    }else {
                        filterString = filterString+"distance < MaxDistance\r\n";
                        w1TempList.add(point);
                        w1Count ++;
                        // With oldWeight 0 and newWeight 1, weight1 moves onto this point and its
                        // time becomes the point's time.
                        weight1.setLat(weight1.getLat() * oldWeight + point.getLat() * newWeight);
                        weight1.setLng(weight1.getLng() * oldWeight + point.getLng() * newWeight);
                        weight1.setTime(stringToLong(point.getProps().get("createTimes"),"yyyy-MM-dd HH:mm:ss" ));
                        weight1.setSpeed(point.getSpeed());
                        weight1.setProps(point.getProps());
                        // The first point plus three accepted points is more than 3, so flushes
                        // happen once w1TempList holds four points. Because the list is cleared
                        // each time, later flushes also come every four accepted points.
                        if(w1TempList.size()>3){
                            filterString = filterString+"d1TempList.size() > 3\r\n";
                            mListPoint.addAll(w1TempList);
                            w1TempList.clear();
                            retb = true;
                        }else{
                            filterString = filterString+"d1TempList.size() < 3\r\n";
                            retb = false;
                        }
                    }
            }else {
                filterString = filterString+"weight2 != null\r\n";
                // A candidate group may move at most 16 m per elapsed second: 10 s allows 160 m, a
                // stricter limit than the 33 m/s used against weight1.
                long MaxDistance = ((stringToLong(point.getProps().get("createTimes"),"yyyy-MM-dd HH:mm:ss" ) - weight2.getTime()) / 1000)* 16;
                float distance = AMapUtils.calculateLineDistance(new LatLng(weight2.getLat(), weight2.getLng()), new LatLng( point.getLat(),point.getLng()));
                filterString = filterString+"distance= "+distance+",MaxDistance = "+MaxDistance+"\r\n";
                // A point too far from the candidate head throws the group away and starts a new
                // one at this point.
                if (distance > MaxDistance){
                    filterString = filterString+"distance > MaxDistance\r\n";
                    w2TempList.clear();
                    //如果在规定时间内无法返回前面的正常路线组，那么应该重新做起点
                    weight2 = new Point();
                    weight2.setLat(point.getLat());
                    weight2.setLng(point.getLng());
                    weight2.setTime(stringToLong(point.getProps().get("createTimes"),"yyyy-MM-dd HH:mm:ss" ));
                    weight2.setSpeed(point.getSpeed());
                    weight2.setProps(point.getProps());
                    w2TempList.add(weight2);
                    retb = false;
                }else {
                    filterString = filterString+"distance < MaxDistance\r\n";
                    //满足条件就认为是正常路线组
                    w2TempList.add(point);
                    weight2.setLat(weight2.getLat() * oldWeight + point.getLat() * newWeight);
                    weight2.setLng(weight2.getLng() * oldWeight + point.getLng() * newWeight);
                    weight2.setTime(stringToLong(point.getProps().get("createTimes"),"yyyy-MM-dd HH:mm:ss" ));
                    weight2.setSpeed(point.getSpeed());
                    weight2.setProps(point.getProps());
                    // On the fifth point the candidate group becomes the new route. Pending
                    // w1TempList points are kept only when w1Count is above 4, and the group's own
                    // points are cleared rather than added to mListPoint.
                    if(w2TempList.size() > 4){
                        filterString = filterString+"w2TempList.size()> 4\r\n";
                        // w1Count is never reset, so once four points in total have been accepted,
                        // this branch is always taken and w1TempList is emptied into mListPoint.
                        if(w1Count > 4) {
                            filterString = filterString+"w1Count > 4\r\n";
                            mListPoint.addAll(w1TempList);
                            w1TempList.clear();
                        } else {
                            filterString = filterString+"w1Count < 4\r\n";
                            w1TempList.clear();
                        }
                        w2TempList.clear();
                        // The candidate head becomes the new weight1, and weight2 returns to null,
                        // so the next far point opens a fresh group.
                        weight1 = weight2;
                        weight2 = null;
                        retb = true;
                    }else{
                        filterString = filterString+"w2TempList.size() > 4\r\n";
                        retb = false;
                    }

                }
            }
        }
        // retb is set on every path that reaches here, so the Boolean is never null.
        return retb;
    }
}
