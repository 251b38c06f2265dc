/*
 * Keeps a per-order history of waiting (state 0) and driving (state 1) timestamps as a JSON list
 * stored through XMLUtils, keyed by the current order id from UserCache. setWaiTimeStart and
 * setWaiTime add records, and clear wipes them. getWailicheng collapses repeated states, then asks
 * TrackTools for the track of each wait-to-drive interval. It returns how many such intervals it
 * requested. Distances arrive later and asynchronously as XSWaiEvent posts, and the optional
 * service distance from the order's departure time arrives as an FWWaiEvent.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.WaiBean;
import com.obrorex.daijiaxs.daijia.event.FWWaiEvent;
import com.obrorex.daijiaxs.daijia.event.XSWaiEvent;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XingShiWailicheng {
    /**
     * Single shared instance; getInstance always returns this object after refreshing the static
     * fields.
     */
    public static XingShiWailicheng to = new XingShiWailicheng();
    static SharedPreferences sp;
    static String KEY = "KEY_WAI_XS";

    private XingShiWailicheng() {
    }

    /**
     * Each call rebinds sp and KEY to the order id current at that moment, so clear does nothing
     * until getInstance has run at least once.
     */
    public static XingShiWailicheng getInstance() {
        sp = CoreApp.getCoreApp().getSharedPreferences("SP_XS_WAI_List", Context.MODE_PRIVATE);
        KEY = "KEY_WAI_XS" + UserCache.getInstance().getDangqianId();
        return to;
    }

    /**
     * 存状态！0----开始等待  1----开始行驶
     */
    public static void setWaiTimeStart(int state, long time) {
        // Reads the whole stored list, inserts the new record at index 0 so it sorts before every
        // existing record, and writes the list back as JSON.
        WaiBean beanOt = new WaiBean();
        beanOt.setState(state);
        beanOt.setTime(time);

        List<WaiBean> lis = new ArrayList<>();
        //取出来

        String jsonlis = XMLUtils.readXsWaidatas("" + UserCache.getInstance().getDangqianId());

        // A missing or empty stored string leaves the list empty, so the first call stores a
        // one-element list.
        if (!TextUtils.isEmpty(jsonlis)) {
            lis = new Gson().fromJson(jsonlis, new TypeToken<List<WaiBean>>() {
            }.getType());
        }
        //加入一条
        lis.add(0, beanOt);
        //存回去
        String json = new Gson().toJson(lis);
        XMLUtils.saveXsWaidatas("" + UserCache.getInstance().getDangqianId(), json);
    }

    /**
     * 存状态！0----开始等待  1----开始行驶
     */
    public static void setWaiTime(int state, long time) {
        // Same read-modify-write as setWaiTimeStart, but appends, so records keep the order in
        // which this method was called.
        WaiBean beanOt = new WaiBean();
        beanOt.setState(state);
        beanOt.setTime(time);

        List<WaiBean> lis = new ArrayList<>();
        //取出来

        String jsonlis = XMLUtils.readXsWaidatas("" + UserCache.getInstance().getDangqianId());
        if (!TextUtils.isEmpty(jsonlis)) {
            lis = new Gson().fromJson(jsonlis, new TypeToken<List<WaiBean>>() {
            }.getType());
        }
        //加入一条
        lis.add(beanOt);
        //存回去
        String json = new Gson().toJson(lis);

        XMLUtils.saveXsWaidatas("" + UserCache.getInstance().getDangqianId(), json);
    }

    /**
     * Removes the preferences key for the current order and overwrites the stored list with an
     * empty string, which later reads treat as an empty list.
     */
    public static void clear() {
        if (sp != null) {
            sp.edit().remove("KEY_WAI_XS" + UserCache.getInstance().getDangqianId()).apply();
            XMLUtils.saveXsWaidatas("" + UserCache.getInstance().getDangqianId(), "");
        }
    }

    /**
     * Shared by getWailicheng and jisuan; it counts the wait-to-drive intervals for which a track
     * query was started.
     */
    static int segmentCount = 0;

    public static String getWailicheng() {


        List<WaiBean> lis = new ArrayList<>();
        //取出来

        String jsonlis = XMLUtils.readXsWaidatas("" + UserCache.getInstance().getDangqianId());

        if (!TextUtils.isEmpty(jsonlis)) {
            lis = new Gson().fromJson(jsonlis, new TypeToken<List<WaiBean>>() {
            }.getType());
        }
        // A synthetic driving record at the current time closes a wait that is still open, so that
        // wait is measured up to now.
        WaiBean bean = new WaiBean();
        bean.setState(1);
        bean.setTime(System.currentTimeMillis());
        lis.add(bean);


        if (lis == null || lis.size() == 0) {
            return "0";
        }

        // The synthetic record is taken off during duplicate marking so it can never be marked,
        // and it is re-added afterwards.
        WaiBean waiBeanlast = lis.get(lis.size() - 1);
        lis.remove(lis.size() - 1);

        // When a record has the same state as the one before it, the later record gets del 0. For
        // example, 0@t1, 0@t2, 1@t3 marks t2, leaving 0@t1, 1@t3.
        for (int x = 0; x < lis.size(); x++) {
            if (x < lis.size() - 1) {
                if (lis.get(x).getState() == lis.get(x + 1).getState()) {
                    lis.get(x + 1).setDel(0);
                }
            }
        }
        lis.add(waiBeanlast);

        // Only records whose del is not 0 are kept for pairing.
        List<WaiBean> lislishi = new ArrayList<>();
        for (int x = 0; x < lis.size(); x++) {
            if (lis.get(x).getDel() != 0) {
                lislishi.add(lis.get(x));
            }
        }
        //如果允许开始使用精准计费 且已经产生第一个服务距离，就去传服务距离

        if (Shuju.usemayijifei && lislishi.size() > 1) {
            long time = lislishi.get(1).getTime();
            getFirstTimeKm(time);
        }
        // The counter is reset here so each call counts only its own intervals. For example, 0@t1,
        // 1@t3, 0@t4, 1@now yields the pairs (t1,t3) and (t4,now) and returns "2".
        segmentCount = 0;
        for (int n = 0; n < lislishi.size(); n++) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (n != lislishi.size() - 1) {
                if (lislishi.get(n).getState() != 1) {
                    if (lislishi.get(n).getState() == 0) {
                        // Only a 0 immediately followed by a 1 forms an interval; a 1 followed by
                        // anything is skipped.
                        if (lislishi.get(n + 1).getState() == 1) {  //这才是有意义的  从 0 到 1
                            segmentCount++;
                            TrackTools.getInstance();
                            // The request is asynchronous, so the returned count reflects requests
                            // started, not distances received; each request later posts exactly
                            // one XSWaiEvent.
                            TrackTools.getGuijidianXsWai(1, lislishi.get(n).getTime(),
                                    lislishi.get(n + 1).getTime(),
                                    -1, 0, new TrackTools.GuijidianCallbackXsWai() {
                                        @Override
                                        public void onOk(ArrayList<Point> guijiPoint, double juli) {
                                            // The distance string is recomputed by Lisan from the
                                            // expanded point list rather than taken from the
                                            // callback's juli value.
                                            ArrayList<Point> guijidian = Lisan.getInstance().getAllPoints(guijiPoint);
                                            String juliString = Lisan.getInstance().getJuli(guijidian);

                                            EventBus.getDefault().post(new XSWaiEvent(juliString + "", guijidian, ""));
                                        }

                                        @Override
                                        public void onShibai(String eror) {
                                            // On failure the event still carries "0" and an empty
                                            // point list, so listeners get one event per interval
                                            // either way.
                                            ToastUtils.show(eror);
                                            EventBus.getDefault().post(new XSWaiEvent("0", new ArrayList<>(),""));
                                        }
                                    });
                        }
                    }
                }


            }

        }


        return segmentCount + "";
    }

    /**
     * Runs the same pairing loop over the given list, but without duplicate filtering or resetting
     * segmentCount, so its count adds to any earlier total.
     */
    static void jisuan(List<WaiBean> lis) {
        for (int n = 0; n < lis.size(); n++) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (n != lis.size() - 1) {
                if (lis.get(n).getState() != 1) {
                    if (lis.get(n).getState() == 0) {
                        if (lis.get(n + 1).getState() == 1) {  //这才是有意义的  从 0 到 1
                            segmentCount++;
                            TrackTools.getInstance();
                            TrackTools.getGuijidianXsWai(1, lis.get(n).getTime(),
                                    lis.get(n + 1).getTime(),
                                    -1, 0, new TrackTools.GuijidianCallbackXsWai() {
                                        @Override
                                        public void onOk(ArrayList<Point> guijiPoint, double juli) {
                                            ArrayList<Point> guijidian = Lisan.getInstance().getAllPoints(guijiPoint);
                                            String juliString = Lisan.getInstance().getJuli(guijidian);

                                            EventBus.getDefault().post(new XSWaiEvent(juliString + "", guijidian, ""));
                                        }

                                        @Override
                                        public void onShibai(String eror) {
                                            ToastUtils.show(eror);
                                            EventBus.getDefault().post(new XSWaiEvent("0", new ArrayList<>(),""));
                                        }
                                    });
                        }
                    }
                }


            }

        }
    }


    //获取服务距离
    public static void getFirstTimeKm(long timexs) {

        // The id is made into a string first; an empty id or "-1" skips the query entirely.
        String dqid = "" + UserCache.getInstance().getDangqianId();
        if (!TextUtils.isEmpty(dqid) && !dqid.equals("-1")) {
            long first = UserCache.getInstance().getOrderChufaTime(dqid);
            // A departure time of 1000 ms or less is treated as not recorded, so no
            // service-distance query is made.
            if (first > 1000) {
                TrackTools.getInstance();
                TrackTools.getGuijidianFirstWeilan(1, first, timexs,
                        -1, 0, new TrackTools.GuijidianCallbackFirstWeilan() {
                            @Override
                            public void onOk(ArrayList<Point> guijiPoint, double juli) {
                                ArrayList<Point> guijidian = Lisan.getInstance().getAllPoints(guijiPoint);
                                String juliString = Lisan.getInstance().getJuli(guijidian);

                                EventBus.getDefault().post(new FWWaiEvent(juliString + "", guijidian));

                            }

                            @Override
                            public void onShibai(String eror) {
                                ToastUtils.show(eror);
                                // A failed query posts "-1" as the distance, which differs from
                                // the "0" used by the waiting-interval events.
                                EventBus.getDefault().post(new FWWaiEvent("-1", new ArrayList<>()));
                            }
                        });
            }
        }

    }
}
