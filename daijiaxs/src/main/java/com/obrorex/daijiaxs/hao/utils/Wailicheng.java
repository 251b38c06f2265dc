/*
 * Keeps a per-user JSON list of WaiBean state/time marks in the XML store and turns it into
 * asynchronous track-distance queries. setWaiTimeStart adds a mark at the front of the stored list
 * and setWaiTime adds one at the end. getWailicheng reads the list back and drops repeated states.
 * It then starts one TrackTools query for each state-0 mark directly followed by a state-1 mark.
 * Distances arrive later as WaiEvent posts on the default EventBus, and the method itself returns
 * only the number of pairs. prefs is set only by getInstance, so clear and the empty-list cleanup
 * do not touch the preferences until getInstance has run.
 */
package com.obrorex.daijiaxs.hao.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.track.query.entity.Point;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.bean.WaiBean;
import com.obrorex.daijiaxs.daijia.event.WaiEvent;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Wailicheng {

    private Wailicheng() {
    }

    /**
     * Rebinds prefs and KEY to the current user id on every call, then returns the one shared
     * instance.
     */
    public static Wailicheng getInstance() {
        prefs = CoreApp.getCoreApp().getSharedPreferences("SP_WAI_List", Context.MODE_PRIVATE);
        KEY = "KEY_WAI" + UserCache.getInstance().getDangqianId();
        return to;
    }

    public static Wailicheng to = new Wailicheng();
    static SharedPreferences prefs;
    static String KEY = "KEY_WAI";

    /**
     * Set when a pair goes to the first query variant and cleared by that query's callback. While
     * it is set, further pairs use the second variant.
     */
    static boolean trackBusy1 = false;
    static boolean trackBusy2 = false;

    /**
     * Number of 0→1 pairs found by the latest run of either distance method; each run resets it
     * before counting.
     */
    static int segmentCount = 0;

    /**
     * Reads the current id's list, inserts the new mark at index 0 and writes the whole list back.
     * An empty store starts a fresh list.
     */
    public static void setWaiTimeStart(int state, long time) {
        WaiBean waiBean = new WaiBean();
        waiBean.setState(state);
        waiBean.setTime(time);
        List<WaiBean> waiBeanList = new ArrayList<>();
        String lisan = XMLUtils.readWaidatas("" + UserCache.getInstance().getDangqianId());
        if (!TextUtils.isEmpty(lisan)) {
            waiBeanList = new Gson().fromJson(lisan, new TypeToken<List<WaiBean>>() {
            }.getType());
        }
        waiBeanList.add(0, waiBean);
        String json = new Gson().toJson(waiBeanList);
        XMLUtils.saveWaidatas("" + UserCache.getInstance().getDangqianId(), json);
    }

    /**
     * Same read-modify-write as setWaiTimeStart, but the mark is appended at the end.
     */
    public static void setWaiTime(int state, long time) {
        WaiBean waiBean = new WaiBean();
        waiBean.setState(state);
        waiBean.setTime(time);
        List<WaiBean> waiBeanList = new ArrayList<>();
        String lisan = XMLUtils.readWaidatas("" + UserCache.getInstance().getDangqianId());
        if (!TextUtils.isEmpty(lisan)) {
            waiBeanList = new Gson().fromJson(lisan, new TypeToken<List<WaiBean>>() {
            }.getType());
        }
        waiBeanList.add(waiBean);
        String json = new Gson().toJson(waiBeanList);
        XMLUtils.saveWaidatas("" + UserCache.getInstance().getDangqianId(), json);
    }

    /**
     * mList is passed on only in the failure event of the first query variant, while km goes into
     * every event posted.
     */
    public static String getWailicheng(ArrayList<Point> mList, String km) {

        List<WaiBean> beanList = new ArrayList<>();

        String json = XMLUtils.readWaidatas("" + UserCache.getInstance().getDangqianId());
        if (!TextUtils.isEmpty(json)) {
            beanList = new Gson().fromJson(json, new TypeToken<List<WaiBean>>() {
            }.getType());

            try {
                // An exception here is swallowed, so it cannot stop the distance work.
                Hao.updateContent("out", 1, Hao.biaotiwz(json + "-" + UserCache.getInstance().getOid() + "-" + UserCache.getInstance().getDangqianId()), true);
            } catch (Exception e) {
            }

        }

        // With nothing stored, the preference entry is removed and "0" is returned without any
        // WaiEvent, unlike the zero-pair case below.
        if (beanList == null || beanList.size() == 0) {
            if (prefs != null) {
                prefs.edit().remove("KEY_WAI" + UserCache.getInstance().getDangqianId()).apply();
            }
            return "0";
        }

        // The last mark is held aside so the duplicate pass never marks it. It is re-added
        // afterwards whatever its state.
        WaiBean waiBean = beanList.get(beanList.size() - 1);

        beanList.remove(beanList.size() - 1);

        // Sets del to 0 on each mark whose state equals its predecessor's, so only the first of a
        // run stays. Example: stored states 0,0,1,1,0 leave 0,0,1,1 here, and indexes 1 and 3 are
        // marked. With the held-back 0 re-added, the kept list is 0,1,0, provided the other marks
        // carry a non-zero del.
        for (int i = 0; i < beanList.size(); i++) {
            if (i < beanList.size() - 1) {
                if (beanList.get(i).getState() == beanList.get(i + 1).getState()) {

                    beanList.get(i + 1).setDel(0);
                }
            }
        }

        beanList.add(waiBean);

        List<WaiBean> beans = new ArrayList<>();

        for (int j = 0; j < beanList.size(); j++) {
            if (beanList.get(j).getDel() != 0) {
                beans.add(beanList.get(j));
            }
        }

        segmentCount = 0;
        for (int i = 0; i < beans.size(); i++) {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // The test reduces to a state-0 mark directly followed by a state-1 mark, and the last
            // mark never starts a pair. In the 0,1,0 example only the first two marks qualify, so
            // one query covers the span between their times.
            if (i != beans.size() - 1 && beans.get(i).getState() != 1 && beans.get(i).getState() == 0 && beans.get(i + 1).getState() == 1) {
                segmentCount++;
                // The first variant is used when it is free and marks itself busy. While it stays
                // busy, later pairs in this loop or in later calls go to the second variant.
                if (!trackBusy1) {
                    trackBusy1 = true;
                    TrackTools.getGuijidianWai(1, beans.get(i).getTime(), beans.get(i + 1).getTime(), -1, 0, new TrackTools.GuijidianCallbackWai() {
                        @Override
                        public void onOk(ArrayList<Point> listPoints, double jincang) {
                            trackBusy1 = false;
                            // The points are passed through Lisan before the distance string is
                            // taken, and both are posted with km.
                            ArrayList<Point> pList = Lisan.getAllPoints(listPoints);
                            String slicheng = Lisan.getJuli(pList);
                            EventBus.getDefault().post(new WaiEvent("" + slicheng, pList, km));
                        }

                        @Override
                        public void onShibai(String string) {
                            trackBusy1 = false;
                            // This variant's failure posts "-0" with the caller's mList and shows
                            // the message in a toast.
                            EventBus.getDefault().post(new WaiEvent("-0", mList, km));
                            ToastUtils.show("." + string + ".");
                        }
                    });
                } else {
                    TrackTools.getGuijidianWai1(1, beans.get(i).getTime(), beans.get(i + 1).getTime(), -1, 0, new TrackTools.GuijidianCallbackWai1() {
                        @Override
                        public void onOk(ArrayList<Point> listPoints, double jincang) {
                            trackBusy2 = false;
                            ArrayList<Point> pList = Lisan.getAllPoints(listPoints);
                            String slicheng = Lisan.getJuli(pList);
                            EventBus.getDefault().post(new WaiEvent("" + slicheng, pList, km));
                        }

                        @Override
                        public void onShibai(String string) {
                            trackBusy2 = false;
                            ToastUtils.show(string);
                            // This variant's failure posts "-0" with an empty point list instead
                            // of mList.
                            EventBus.getDefault().post(new WaiEvent("-0", new ArrayList<Point>(), km));
                        }
                    });
                }
            }

        }

        // When marks exist but no 0→1 pair does, a single "0" event with no points is posted.
        if (segmentCount == 0) {
            EventBus.getDefault().post(new WaiEvent("0", new ArrayList<Point>(), km));
        }

        // Counts the queries started, as a string; the distances themselves come only through the
        // events.
        return "" + segmentCount;
    }

    /**
     * Runs the same steps as getWailicheng on a JSON list passed in rather than the stored one. An
     * empty argument still removes the stored preference entry.
     */
    public static String getWailichengDebug(ArrayList<Point> mList, String km, String json) {

        List<WaiBean> beanList = new ArrayList<>();

        if (!TextUtils.isEmpty(json)) {
            beanList = new Gson().fromJson(json, new TypeToken<List<WaiBean>>() {
            }.getType());
            try {
                Hao.updateContent("out", 1, Hao.biaotiwz(json + "-" + UserCache.getInstance().getOid() + "-" + UserCache.getInstance().getDangqianId()), true);
            } catch (Exception e) {
            }
        }

        if (beanList == null || beanList.size() == 0) {
            if (prefs != null) {
                prefs.edit().remove("KEY_WAI" + UserCache.getInstance().getDangqianId()).apply();
            }
            return "0";
        }

        WaiBean waiBean = beanList.get(beanList.size() - 1);

        beanList.remove(beanList.size() - 1);

        for (int i = 0; i < beanList.size(); i++) {
            if (i < beanList.size() - 1) {
                if (beanList.get(i).getState() == beanList.get(i + 1).getState()) {
                    beanList.get(i + 1).setDel(0);
                }
            }
        }

        beanList.add(waiBean);

        List<WaiBean> beans = new ArrayList<>();

        for (int j = 0; j < beanList.size(); j++) {
            if (beanList.get(j).getDel() != 0) {
                beans.add(beanList.get(j));
            }
        }

        segmentCount = 0;

        for (int i = 0; i < beans.size(); i++) {

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            if (i != beans.size() - 1 && beans.get(i).getState() != 1 && beans.get(i).getState() == 0 && beans.get(i + 1).getState() == 1) {
                segmentCount++;
                if (!trackBusy1) {
                    trackBusy1 = true;
                    TrackTools.getGuijidianWai(1, beans.get(i).getTime(), beans.get(i + 1).getTime(), -1, 0, new TrackTools.GuijidianCallbackWai() {
                        @Override
                        public void onOk(ArrayList<Point> listPoints, double jincang) {
                            trackBusy1 = false;
                            ArrayList<Point> pList = Lisan.getAllPoints(listPoints);
                            String slicheng = Lisan.getJuli(pList);
                            EventBus.getDefault().post(new WaiEvent("" + slicheng, pList, km));
                        }

                        @Override
                        public void onShibai(String string) {
                            trackBusy1 = false;
                            EventBus.getDefault().post(new WaiEvent("-0", mList, km));
                            ToastUtils.show("." + string + ".");
                        }
                    });
                } else {
                    TrackTools.getGuijidianWai1(1, beans.get(i).getTime(), beans.get(i + 1).getTime(), -1, 0, new TrackTools.GuijidianCallbackWai1() {
                        @Override
                        public void onOk(ArrayList<Point> listPoints, double jincang) {
                            trackBusy2 = false;
                            ArrayList<Point> pList = Lisan.getAllPoints(listPoints);
                            String slicheng = Lisan.getJuli(pList);
                            EventBus.getDefault().post(new WaiEvent("" + slicheng, pList, km));
                        }

                        @Override
                        public void onShibai(String string) {
                            trackBusy2 = false;
                            ToastUtils.show(string);
                            EventBus.getDefault().post(new WaiEvent("-0", new ArrayList<Point>(), km));
                        }
                    });
                }
            }
        }

        if (segmentCount == 0) {
            EventBus.getDefault().post(new WaiEvent("0", new ArrayList<Point>(), km));
        }

        return "" + segmentCount;
    }

    /**
     * Does nothing until getInstance has set prefs. After that it removes the preference entry and
     * stores an empty string, which the list readers treat as no marks.
     */
    public static void clear() {
        if (prefs != null) {
            prefs.edit().remove("KEY_WAI" + UserCache.getInstance().getDangqianId()).apply();
            XMLUtils.saveWaidatas("" + UserCache.getInstance().getDangqianId(), "");
        }
    }
}
