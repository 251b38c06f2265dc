package com.obrorex.daijiaxs.hao.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.SimpleOnTrackListener;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.hjq.http.EasyLog;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 轨迹统计单例工具类。
 * 功能：
 * 1、实时轨迹跟踪，
 * 2、实时点位上传到高德轨迹云，
 * 3、接口获取完整轨迹的坐标点
 * 4、接口获取指定时间、指定轨迹ID的轨迹坐标点
 */
public class TrackTools {

    public static AMapTrackClient aMapTrackClient;
    public static boolean uploadToTrack = false;//是否将轨迹上传到高德,true=轨迹上传到高德,false=不上传高德轨迹


    public interface GuijidianCallback {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);

    }
    public interface TrackWebCallback {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> pointList, double distance, int time);

        void onFail(String msg);
    }

    public interface TrackWebCallbackJs {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> pointList, double distance, int time);

        void onFail(String msg);
    }
    public interface TrackWebCallbackup {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> pointList, double distance, int time);

        void onFail(String msg);
    }

    public interface GuijidianCallbackJs {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);
    }
    public interface GuijidianCallbackXsWai {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);
    }
    public interface GuijidianCallbackWai1 {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);

    }
    public interface GuijidianCallbackLoWai {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);

    }
    public interface GuijidianCallbackWai {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);

    }
    public interface GuijidianCallbackFirstWeilan {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);

    }
    /**
     * Receives the result of getGuijidianDebug. Distance is in kilometres. An empty list with 0
     * means nothing was found. Negative values are markers: -5 means the point limit was hit, and
     * -1 means the track query returned points without a distance.
     */
    public interface GuijidianCallbackDebug {
        void onOk(ArrayList<Point> pointList, double distance);

        void onShibai(String msg);
    }

    public interface DistanceCallback {
        void onOk(double distance);

        void onShibai(String msg);
    }


    /**
     * Page size for both the history and the track query. A page with fewer points than this is
     * taken as the last one. A full page triggers a request for the next page.
     */
    public static int pagenumber = 900;
    /**
     * Current page of the history query. The service callbacks read this field, not the page
     * argument, so two queries running at once share one counter.
     */
    public static int dbpagesandian = 1;
    public static int dbpagetrack = 1;

    /**
     * Points gathered across pages of the history query. Page 1 clears the list, and it is cleared
     * again right after each onOk. A callback that wants to keep the points must copy the list
     * before returning.
     */
    public static ArrayList<Point> dbsandianpoints = new ArrayList<>();
    public static ArrayList<Point> dbtrackpoints = new ArrayList<>();


    /**
     * Fetches the points a terminal recorded between two millisecond timestamps and reports them
     * through the callback. Callers start with page 1. A trackId of 0 or -1 pages through the
     * terminal's history points. A trackId of -2 queries its tracks without naming one, and any
     * other value queries that track. An empty terminal name falls back to Shuju.terminalName. A
     * terminal that does not exist yet is created and the query repeated. As a side effect,
     * Shuju.terminalId is set to the id the service returns.
     */
    public static void getGuijidianDebug(int page, final long starttime_fromlat, long endtime_tolat, long trackId, final long terminalId, final String terminalName,
                                         final TrackTools.GuijidianCallbackDebug guijidianCallback) {

        String terminalNameuse = terminalName;
        if (TextUtils.isEmpty(terminalName)) {
            setTname();
            terminalNameuse = Shuju.terminalName;

        }

        // The shared client is created on first use so the requests below have one to call.
        if (aMapTrackClient == null) {
            initTrack();
        }
        // 查询时间跨度限制在24小时内
        if (endtime_tolat - starttime_fromlat >= 24 * 60 * 60 * 1000 || endtime_tolat < starttime_fromlat) {
            // Clamp the query to one minute short of a full day. A start of 1,000,000 ms becomes
            // an end of 1,000,000 + 86,400,000 − 60,000 = 87,340,000 ms. An end earlier than the
            // start is clamped the same way.
            endtime_tolat = starttime_fromlat + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;
        }
        // Zero is treated like -1, so an unset track id selects the history query.
        if (trackId == 0) {
            trackId = -1;
        }

        if (trackId == -1) {
            // 未指定轨迹id：按页查询终端的历史轨迹点并累积
            dbpagesandian = page;
            // Only the first page starts a fresh list. Later pages append to what earlier pages
            // gathered.
            if (page == 1) {
                dbsandianpoints.clear();
            }

            final long finalEndtime_tolat = endtime_tolat;
            final String finalTname = terminalNameuse;
            final long finalTrack_id = trackId;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalNameuse), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {

                            // 当前终端已经创建过，直接使用查询到的terminal id
                            long terminalId1 = queryTerminalResponse.getTid();
                            Shuju.terminalId = terminalId1;
                            long terminalIduse = terminalId;
                            // A terminal id of 0 means the caller has none, so the id just queried
                            // is used.
                            if (terminalIduse == 0) {
                                terminalIduse = terminalId1;

                            }
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalIduse, starttime_fromlat, finalEndtime_tolat, 0, 0, 100, 0, dbpagesandian, pagenumber,
                                    "");

                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                                    EasyLog.print("start:" + starttime_fromlat + "\n" + "end:" + finalEndtime_tolat + "\n"
                                            + "sid:" + Config.serviceId + "\n" + "Shuju.terminalId:" + Shuju.terminalId + "\n" + "Shuju.terminalName:" + finalTname + "\n" + "page:" + dbpagesandian + "\t* Shuju.trackId:" + UserCache.getInstance().getTrID()
                                    );

                                    if (historyTrackResponse.isSuccess()) {
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();

                                        //行驶距离
                                        double distance = historyTrackResponse.getHistoryTrack().getDistance();
                                        // Metres to kilometres, truncated rather than rounded to
                                        // two decimals. For example, 12,345.6 m gives 12.34 km.
                                        double v = distance / 1000;
                                        double fromlatudistance = Math.floor(v * 100) / 100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                        // An empty page after page 1 means the previous page was
                                        // exactly full. The points gathered so far are then the
                                        // complete result.
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            if (dbpagesandian == 1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            } else {

                                                guijidianCallback.onOk(dbsandianpoints, fromlatudistance);
                                                dbsandianpoints.clear();
                                            }

                                        } else {

                                            // A short page ends the paging: everything gathered is
                                            // reported and the list reset.
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                dbsandianpoints.addAll(historyTrack.getPoints());
                                                guijidianCallback.onOk(dbsandianpoints, fromlatudistance);
                                                dbsandianpoints.clear();
                                            } else {
                                                dbsandianpoints.addAll(historyTrack.getPoints());
                                                dbpagesandian++;
                                                // Asks for the next page, passing the terminal id
                                                // just stored so the zero fallback is not needed
                                                // again. The reported distance comes from the page
                                                // that ends the paging.
                                                getGuijidianDebug(dbpagesandian, starttime_fromlat, finalEndtime_tolat, finalTrack_id, Shuju.terminalId, finalTname, guijidianCallback);

                                            }

                                        }
                                    } else {
                                        //queryHistoryTrackFailed
                                        if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {

                                            // The service refused to scan more points. The pages
                                            // already gathered are returned through onOk with
                                            // distance -5 rather than through onShibai, so callers
                                            // must check for this negative value.
                                            guijidianCallback.onOk(dbsandianpoints, -5);
                                            dbsandianpoints.clear();
                                            if (Shuju.kaifa) {
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                            }
                                        } else {
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                            guijidianCallback.onShibai(".查询历史轨迹点失败-请重试." + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                }
                            });
                        } else {

                            // 当前终端并没有创建过，去创建一个
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // Retries with the same page once the terminal exists. The
                                        // retry queries the terminal again and takes the
                                        // existing-terminal path.
                                        getGuijidianDebug(dbpagesandian, starttime_fromlat, finalEndtime_tolat, finalTrack_id, Shuju.terminalId, finalTname, guijidianCallback);
                                    } else {
                                        // 请求失败

                                        guijidianCallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                    }


                                }

                            });


                        }
                    } else {
                        guijidianCallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());

                    }
                }
            });

        } else {
            // -2：按轨迹查询，但不限定轨迹id
            if (trackId == -2) {
                trackId = -1;
            }
            // The track query keeps its own page counter and point list, separate from the history
            // query.
            dbpagetrack = page;
            final long finalTrackId = trackId;
            final long finalEndtime_tolat1 = endtime_tolat;
            final long finalEndtime_tolat = endtime_tolat;
            final String finalTname = terminalNameuse;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalNameuse), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            // 当前终端已经创建过，直接使用查询到的terminal id
                            long terminalId = queryTerminalResponse.getTid();
                            Shuju.terminalId = terminalId;

                            // The terminalId argument plays no part here; the id from the query is
                            // always used. The distance in this branch is converted to km but not
                            // truncated the way the history branch does.
                            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, terminalId, finalTrackId, starttime_fromlat, finalEndtime_tolat, 0, 0, 1,
                                    0, 0, 500, 1, dbpagetrack, pagenumber);

                            aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                    if (queryTrackResponse.isSuccess()) {

                                        List<Track> tracks = queryTrackResponse.getTracks();
                                        if (tracks != null && !tracks.isEmpty()) {
                                            boolean noTrackPoints = true;
                                            for (Track track : tracks) {
                                                List<Point> points = track.getPoints();
                                                if (points != null && points.size() > 0) {
                                                    noTrackPoints = false;

                                                    dbtrackpoints.addAll(points);

                                                    // Each track is checked on its own. A short page for
                                                    // a track reports the gathered points with that
                                                    // track's distance in km and then clears the list. A
                                                    // response with several tracks can therefore call
                                                    // onOk more than once.
                                                    if (points.size() < pagenumber) {
                                                        guijidianCallback.onOk(dbtrackpoints, track.getDistance() / 1000D);
                                                        dbtrackpoints.clear();
                                                    } else {
                                                        dbpagetrack++;
                                                        getGuijidianDebug(dbpagetrack, starttime_fromlat, finalEndtime_tolat, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);
                                                    }

                                                }
                                            }

                                            // This case only logs, and the callback is not called
                                            // at all.
                                            if (noTrackPoints) {
                                                Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                            } else {
                                                StringBuilder subTitle = new StringBuilder();
                                                subTitle.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                for (Track track : tracks) {
                                                    double distance = track.getDistance();
                                                    subTitle.append(distance).append("m,");

                                                    long tid = track.getTrid();

                                                    subTitle.append("  id:" + tid + "   \n");
                                                }

                                                // Drops the trailing newline left by the last
                                                // track's entry.
                                                subTitle.deleteCharAt(subTitle.length() - 1);
                                                Log.e("轨迹info", subTitle.toString());

                                            }
                                        } else {

                                            // No tracks on a later page means the earlier pages
                                            // were exactly full. The gathered points are reported
                                            // with distance -1, which marks that no distance is
                                            // known.
                                            if (dbpagetrack == 1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);

                                            } else {

                                                guijidianCallback.onOk(dbtrackpoints, -1);
                                                dbtrackpoints.clear();

                                            }

                                            guijidianCallback.onOk(new ArrayList<>(), 0);
                                        }


                                    } else {

                                        guijidianCallback.onShibai(".查询历史轨迹点失败-请重试-" + queryTrackResponse.getErrorCode() + ".");

                                    }

                                }

                            });

                        } else {
                            // 当前终端并没有创建过，去创建一个
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        getGuijidianDebug(dbpagetrack, starttime_fromlat, finalEndtime_tolat1, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);

                                    } else {
                                        // 请求失败

                                        guijidianCallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                    }
                                }

                            });

                        }

                    } else {

                        guijidianCallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());

                    }

                }

            });

        }

    }

    //=================================================实时跟踪=======================================================================================

    private static final String TAG = "TrackTools";

    /**
     * Starts live tracking. Without a positive cached terminal id, the terminal is queried first
     * and created if missing. With uploadToTrack true, points go to the track id cached in
     * UserCache; a cached 0 causes a new track to be created first. With uploadToTrack false,
     * tracking starts without any track id.
     */
    private void startTrack() {
        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        if (Shuju.terminalId != null && Shuju.terminalId > 0L) {
            if (uploadToTrack) {
                Shuju.trackId = UserCache.getInstance().getTrID();
                // A cached 0 means no track has been created for this terminal yet.
                if (Shuju.trackId == 0L) {
                    // 还没有轨迹id，先创建一条轨迹
                    aMapTrackClient.addTrack(new AddTrackRequest(Config.serviceId, Shuju.terminalId), new SimpleOnTrackListener() {
                        @Override
                        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                            if (addTrackResponse.isSuccess()) {
                                Shuju.trackId = addTrackResponse.getTrid();
                                // Persists the new id so the next start reuses this track instead
                                // of creating another.
                                UserCache.getInstance().setTrID(Shuju.trackId);
                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                // The foreground notification is attached only on Android 8.0 and
                                // above; older versions start tracking without one.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    trackParam.setNotification(TrackTools.this.createNotification());
                                }
                                trackParam.setTrackId(Shuju.trackId);
                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                            } else {
                                ToastUtils.show("高德服务提示:" + addTrackResponse.getErrorCode() + addTrackResponse.getErrorMsg() + ".");
                            }
                        }
                    });
                } else {
                    TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        trackParam.setNotification(createNotification());
                    }
                    trackParam.setTrackId(Shuju.trackId);
                    aMapTrackClient.startTrack(trackParam, onTrackListener);
                }
            } else {
                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    trackParam.setNotification(createNotification());
                }
                aMapTrackClient.startTrack(trackParam, onTrackListener);
            }
        } else {
            // 还没有终端id，先查询终端
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            // 当前终端已经创建过，直接使用查询到的terminal id
                            Shuju.terminalId = queryTerminalResponse.getTid();
                            if (uploadToTrack) {
                                Shuju.trackId = UserCache.getInstance().getTrID();
                                if (Shuju.trackId == 0L) {
                                    aMapTrackClient.addTrack(new AddTrackRequest(Config.serviceId, Shuju.terminalId), new SimpleOnTrackListener() {
                                        @Override
                                        public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                            if (addTrackResponse.isSuccess()) {
                                                Shuju.trackId = addTrackResponse.getTrid();
                                                UserCache.getInstance().setTrID(Shuju.trackId);
                                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    trackParam.setNotification(TrackTools.this.createNotification());
                                                }
                                                trackParam.setTrackId(Shuju.trackId);
                                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                            } else {
                                                ToastUtils.show("高德服务提示:" + addTrackResponse.getErrorCode() + addTrackResponse.getErrorMsg() + ".");
                                            }
                                        }
                                    });
                                } else {
                                    TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        trackParam.setNotification(TrackTools.this.createNotification());
                                    }
                                    trackParam.setTrackId(Shuju.trackId);
                                    aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                }
                            } else {
                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    trackParam.setNotification(TrackTools.this.createNotification());
                                }
                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                            }
                        } else {
                            // 当前终端并没有创建过，去创建一个
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        if (uploadToTrack) {
                                            Shuju.trackId = UserCache.getInstance().getTrID();
                                            if (Shuju.trackId == 0L) {
                                                aMapTrackClient.addTrack(new AddTrackRequest(Config.serviceId, Shuju.terminalId), new SimpleOnTrackListener() {
                                                    @Override
                                                    public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                                                        if (addTrackResponse.isSuccess()) {
                                                            Shuju.trackId = addTrackResponse.getTrid();
                                                            UserCache.getInstance().setTrID(Shuju.trackId);
                                                            TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                                trackParam.setNotification(TrackTools.this.createNotification());
                                                            }
                                                            trackParam.setTrackId(Shuju.trackId);
                                                            aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                                        } else {
                                                            ToastUtils.show("高德服务提示:" + addTrackResponse.getErrorCode() + addTrackResponse.getErrorMsg() + "..");
                                                        }
                                                    }
                                                });
                                            } else {
                                                TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    trackParam.setNotification(TrackTools.this.createNotification());
                                                }
                                                trackParam.setTrackId(Shuju.trackId);
                                                aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                            }
                                        } else {
                                            TrackParam trackParam = new TrackParam(Config.serviceId, Shuju.terminalId);
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                trackParam.setNotification(TrackTools.this.createNotification());
                                            }
                                            aMapTrackClient.startTrack(trackParam, TrackTools.this.onTrackListener);
                                        }
                                    } else {
                                        // 请求失败
                                        ToastUtils.show("高德服务提示:" + addTerminalResponse.getErrorCode() + "--" + addTerminalResponse.getErrorMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        // Error 10002 is also posted as the "rsapp" event on EventBus before the
                        // toast; the event's subscriber decides what follows.
                        if (queryTerminalResponse.getErrorCode() == 10002) {
                            EventBus.getDefault().post("rsapp");
                        }
                        ToastUtils.show("高德服务提示:" + queryTerminalResponse.getErrorCode() + "-" + queryTerminalResponse.getErrorMsg());
                    }
                }
            });
        }
    }

    // 轨迹服务的前台通知
    private Notification createNotification() {
        NotificationManager notificationManager = (NotificationManager) CoreApp.getCoreApp().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8.0 and above, a notification is not shown unless its channel exists, so
            // the channel is created before building. Creating an existing channel id again does
            // not add a second channel.
            notificationManager.createNotificationChannel(new NotificationChannel("CHANNEL_ID_SERVICE_RUNNING", "app service", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(CoreApp.getCoreApp(), "CHANNEL_ID_SERVICE_RUNNING")
                    .setContentTitle("正在后台定位")
                    .setContentText(CoreApp.getCoreApp().getResources().getString(R.string.app_name) + "定位服务正在运行")
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setChannelId("CHANNEL_ID_SERVICE_RUNNING");
        } else {
            builder = new Notification.Builder(CoreApp.getCoreApp())
                    .setContentTitle("正在后台定位")
                    .setContentText(CoreApp.getCoreApp().getResources().getString(R.string.app_name) + "定位服务正在运行")
                    .setSmallIcon(R.mipmap.ic_logo);
        }
        Notification notification = builder.build();
        // Keeps the notification from being removed by the user's clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // Posts under id 2, so a later call replaces this notification rather than adding another.
        notificationManager.notify(2, notification);
        return notification;
    }
}
