/*
 * Filters a time-ordered run of track points, dropping jumps by comparing each point with one of
 * two smoothed center points. guolv clears mListPoint and feeds each point to filterPos in list
 * order. filterPos keeps its state across calls in isFirst, weight1, weight2, the two buffers and
 * w1Count, so points must arrive in time order. Kept points reach mListPoint in batches, and
 * filterString holds a text trace of the latest decision. A point's time comes from its
 * "createTimes" prop, parsed as yyyy-MM-dd HH:mm:ss.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;
import com.amap.api.track.query.entity.Point;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Suanfa {
    /**
     * Smoothing weights: a new center is old * 0.2 + point * 0.8. For example, an old lat of 38.0
     * and a point lat of 38.1 give 38.08.
     */
    public double a1=0.2;
    public double a2=0.8;
    public ArrayList<Point> mListPoint = new ArrayList<>();
    public String filterString;
    /**
     * Meters per second, multiplied by whole seconds to get the jump limit from weight1; 10 s
     * allows 250 m. CAR_SPEED, at 16, gives the stricter limit used against weight2.
     */
    public int CAR_MAX_SPEED = 25;
    public int CAR_SPEED = 16;
    public Boolean isFirst = true;  //是否第一次定位
    public Point weight1 = new Point();    // 中心点1
    /**
     * Null while no jump is pending; otherwise the candidate center that is collecting points
     * after a jump from weight1.
     */
    public Point weight2;   // 中心点2
    public TraceLocation posTraceLocation;  //定位点
    public List<Point> w1TempList = new ArrayList<>();   // 中心点1 前几个缓存数据 temperary
    public List<Point> w2TempList = new ArrayList<>();   // 中心点2 前几个缓存数据 temperary
    /**
     * Counts points merged into center 1. It is not reset when weight2 replaces weight1, so it
     * keeps counting across promotions.
     */
    public int w1Count = 0;  //点1 数量
    public int posCount = 0;  //总定位点个数
    public int beginPos = 0;

    /**
     * Returns epoch milliseconds, or 0 when the text does not parse; the exception is only
     * printed.
     */
    public long stringToLong(String date, String pattern) {
        Date date2 = null;
        try {
            date2 = stringToDate(date, pattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(date2 == null) {
            return 0;
        } else {
            return dateToLong(date2);
        }
    }

    public long dateToLong(Date date) {
        return date.getTime();
    }

    public Date stringToDate(String date, String pattern) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.parse(date);
    }
    /**
     * Returns the same list object it was given; the points that survive filtering are left in
     * mListPoint.
     */
    ArrayList<Point> guolv(ArrayList<Point> aa){
        double minspeed ;
        double maxspeed;

        if (aa.size() > 1) {
            minspeed =aa.get(0).getSpeed();
            maxspeed = aa.get(0).getSpeed();
        } else {
            minspeed = 0;
            maxspeed = 0;
        }

        for (int i = 0; i < aa.size(); i++) {
            if (minspeed > aa.get(i).getSpeed()) {
                minspeed = aa.get(i).getSpeed();
            }
            if (maxspeed < aa.get(i).getSpeed()) {
                maxspeed = aa.get(i).getSpeed();
            }
        }
        // Only mListPoint is cleared. The centers and buffers keep their state, so a second call
        // continues from where the previous one ended.
        mListPoint.clear();
        for (int i = 0; i < aa.size(); i++) {
            if(aa.get(i).getLat()==38.185947&&aa.get(i).getLng()==116.129844){
                Log.e("@","@");
            }
            filterPos(aa.get(i));
        }
       return aa;
    }

    /**
     * Returns true for the first point and whenever a buffer was flushed or promoted; otherwise
     * returns false.
     */
    public Boolean filterPos(Point point) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Reset on every call, so it only describes the current point.
        filterString = point.getProps().get("createTimes") + "开始虑点\r\n";

        // The first point seeds weight1 and w1TempList even when its speed is zero, because the
        // speed check comes after this block.
        if (isFirst) {
            //定位点，如果是第一次定位，则将这个定位点放到中心点1
            isFirst = false;
            weight1.setLat(point.getLat());
            weight1.setLng(point.getLng());
            weight1.setTime( stringToLong(point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
            weight1.setSpeed(point.getSpeed());
            weight1.setProps(point.getProps());
            filterString = filterString + "第一次定位\r\n";
            w1TempList.add(point);
            w1Count += 1;
            return true;
        }

        filterString = filterString + "非第一次定位\r\n";

        //删除速度为0的点
        if (point.getSpeed() < 0.1) {
            // Returns before any state changes, so a stationary point never moves a center or
            // grows a buffer.
            return false;
        }

        if (weight2 == null) {
            // 如果中心点2为空，则先处理中心点1
            filterString = filterString + "weight2 == null\r\n";
            // Integer division truncates to whole seconds, measured from the last point merged
            // into weight1. For example, 12:00:00 to 12:00:10 gives 10 s and a MaxDistance of 250
            // m; an earlier timestamp gives a negative limit.
            long intervalInSecs = (stringToLong(point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") - weight1.getTime()) / 1000;         //定位之间的时间差
            long MaxDistance = intervalInSecs * CAR_MAX_SPEED;           //根据定位时间差，计算两个定位之间最大距离(超过这个值认为是飞点)

            float distance = AMapUtils.calculateLineDistance(new LatLng(weight1.getLat(),weight1.getLng()), new LatLng(point.getLat(),point.getLng()));         //定位点之间距离

            filterString = filterString + "distance = " + distance + ",MaxDistance =" + MaxDistance + "\r\n";

            // A jump leaves weight1 untouched and starts a candidate center at this point. The
            // point itself is not kept yet.
            if (distance > MaxDistance) {
                // 定位点到中心点1是飞点
                filterString = filterString + "distance > MaxDistance\r\n";
                weight2 = new Point();

                weight2.setLat(point.getLat());
                weight2.setLng(point.getLng());
                weight2.setTime(stringToLong(point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight2.setSpeed(point.getSpeed());

                // 将备用中心点2缓存添加第一个数据
                weight2.setProps(point.getProps());
                w2TempList.add(weight2);
                return false;
            } else {
                filterString = filterString + "distance < MaxDistance\r\n";
                //不是飞点 ：将定位点加入中心点1
                w1TempList.add(point);

                w1Count += 1;

                // 计算中心点1坐标
                weight1.setLat(weight1.getLat() * a1 + point.getLat() * a2);
                weight1.setLng(weight1.getLng() * a1 + point.getLng() * a2);
                weight1.setTime(stringToLong( point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight1.setSpeed(point.getSpeed());
                weight1.setProps(point.getProps());

                // The seed makes the first flush happen at the fourth point; after each clear,
                // every fourth accepted point flushes again. Points still buffered when input ends
                // never reach mListPoint.
                if (w1TempList.size() > 3) {
                    // d1缓存队列有过滤掉前3个飞点之后的定位点 ： 则保存中心点1缓存到mListPoint
                    filterString = filterString + "d1TempList.size() > 3\r\n";

                    mListPoint.addAll(w1TempList);
                    w1TempList.clear();
                    return true;
                } else {
                    // d1缓存队里不足3个点：不保存
                    filterString = filterString + "d1TempList.size() < 3\r\n";
                    return false;
                }
            }
        } else {
            // 如果中心点2不为空，则先处理中心点2
            filterString = filterString + "weight2 != null\r\n";
            // 作当前定位点 到 中心点2 是否飞点判断
            long intervalInSecs2 = (stringToLong( point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss") - weight2.getTime()) / 1000;  //当前时间 - 中心点2 时间戳 /1000 转秒 = 定位点与中心点2的时间间隔
            // Distance is checked only against weight2, and CAR_SPEED makes it stricter: 10 s
            // allows 160 m.
            long MaxDistance2 = intervalInSecs2 * CAR_SPEED;          //两个定位之间的最大距离（超过这个值认为是飞点）

            LatLng p3 = new LatLng(weight2.getLat(), weight2.getLng());
            float distance2 = AMapUtils.calculateLineDistance(p3, new LatLng(point.getLat(),point.getLng()));        //当前定位点  与 中心点2 之间距离


            filterString = filterString + "distance= " + distance2 + ",MaxDistance = " + MaxDistance2 + "\r\n";

            // A jump from the candidate as well discards the candidate and restarts it at this
            // point; center 1 and its buffer are unaffected.
            if (distance2 > MaxDistance2) {
                //是飞点
                filterString = filterString + "distance > MaxDistance\r\n";
                // 备用中心点缓存队列清空
                w2TempList.clear();

                weight2 = new Point();
                weight2.setLat(point.getLat());
                weight2.setLng(point.getLng());
                weight2.setTime(stringToLong(point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight2.setSpeed(point.getSpeed());
                weight2.setProps(point.getProps());

                w2TempList.add(weight2);
                return false;
            } else {
                //不是飞点 ：将定位点加入中心点2
                filterString = filterString + "distance < MaxDistance\r\n";
                w2TempList.add(point);

                // 计算中心点2坐标
                weight2.setLat(weight2.getLat() * a1 + point.getLat() * a2);
                weight2.setLng(weight2.getLng() * a1 + point.getLng() * a2);
                weight2.setTime(stringToLong(point.getProps().get("createTimes"), "yyyy-MM-dd HH:mm:ss"));
                weight2.setSpeed(point.getSpeed());
                weight2.setProps(point.getProps());

                // Five consistent candidate points, counting its seed, make the candidate the real
                // track. w1TempList is flushed only if center 1 ever gathered more than 4 points,
                // and the candidate's own buffered points are cleared without being kept.
                if (w2TempList.size()> 4) {
                    filterString = filterString + "w2TempList.size()> 4\r\n";
                    if (w1Count > 4) {
                        // 将中央点1队列保存（已排除了前4的飞点）
                        filterString = filterString + "w1Count > 4\r\n";
                        mListPoint.addAll(w1TempList);
                        w1TempList.clear();
                    } else {
                        // 不保存中心点1队列
                        filterString = filterString + "w1Count < 4\r\n";

                        w1TempList.clear();
                    }
                    // 将备用中心点2队列的清空
                    w2TempList.clear();

                    // 将中心点2的数据移到中心点1
                    weight1 = weight2;
                    weight2 = null;
                     return true;
                } else {
                    // 中心点2缓存队列不足5个点（默认变成飞点）则不保存
                    filterString = filterString + "w2TempList.size() > 4\r\n";
                    return false;
                }
            }
        }
    }


}
