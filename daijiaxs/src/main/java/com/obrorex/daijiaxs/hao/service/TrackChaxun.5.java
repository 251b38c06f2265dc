package com.obrorex.daijiaxs.hao.service;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalRequest;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.HistoryTrackRequest;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.SimpleOnTrackListener;
import com.hjq.http.EasyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs AMapTrackClient track queries and gathers paged results in the shared lists jssandianpoints
 * and jstrackpoints across asynchronous callbacks. Overlapping queries on one instance would mix
 * their points. Callers must set pagenumber and both lists before querying, because the lists are
 * cleared and appended without null checks.
 */
public class TrackChaxun {

    public AMapTrackClient aMapTrackClient;
    public ArrayList<Point> jssandianpoints;
    public int jspagesandian;
    public int jspagetrack;
    public int pagenumber;
    public ArrayList<Point> jstrackpoints;


    /**
     * 根据设置的时间段，查询道路途经的gps点
     *
     * @param tmpend        结束时间，超出开始时间1天或早于开始时间时，改为开始时间后1天减1分钟
     * @param trackId       0或-1时按时间段查询历史轨迹点，否则按轨迹ID查询
     */
    public void getGuijidianJsDebug(int jspagesandian, long start, long tmpend, long trackId, long tidd,String tname, GuijidianCallbackJs callback) {
        long end=tmpend;
        if (aMapTrackClient == null) {
            initTrack();
        }
        // The window is clamped to under one day: if it spans 86400000 ms (24 h) or more, or ends
        // before it starts, end becomes start plus 23 h 59 min. For example, start 0 and end
        // 90000000 gives end 86340000.
        if ((end - start) >= 86400000 || end < start) {
            end = start + 86400000 - 60 * 1000;
        }
        // A trackId of 0 is treated like -1; both select the time-window query below.
        if (trackId == 0) {
            trackId = -1;
        }
        if (trackId == -1) {
            //按时间段查询历史轨迹点
            this.jspagesandian = jspagesandian;
            // Page 1 starts a new collection. Later pages append to what earlier pages gathered.
            if (jspagesandian == 1) {
                jssandianpoints.clear();
            }

            final long finalEnd = end;
            final long finalTrid = trackId;
            AMapTrackClient activityaMapTrackClient = aMapTrackClient;
            //查询Terminal是否已经存在
            QueryTerminalRequest request = new QueryTerminalRequest(Config.serviceId, tname);
            activityaMapTrackClient.queryTerminal(request, new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {

                        if (queryTerminalResponse.isTerminalExist()) {
                            //当前终端已经创建过，直接使用查询到的terminal id
                            Shuju.terminalId=queryTerminalResponse.getTid();
                            // A tidd of 0 means the terminal id just returned by the lookup is
                            // used.
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd== 0 ? Shuju.terminalId : tidd, start, finalEnd, 0, 0, 100,
                                    0, TrackChaxun.this.jspagesandian, TrackChaxun.this.pagenumber, "");
                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) {
                                        EasyLog.print("start:" + start + "\nend:" + finalEnd + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd +
                                                "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + tname + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        double tmpdistance= historyTrackResponse.getHistoryTrack().getDistance();
                                        // Converts metres to kilometres, floored to two decimals.
                                        // For example, 12345.6 m gives 12.34.
                                        double s=Math.floor((tmpdistance / 1000) * 100) / 100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                        // With no points, a first page reports an empty list with
                                        // distance 0. A later page reports the points gathered on
                                        // earlier pages.
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            if (TrackChaxun.this.jspagesandian == 1) {
                                                callback.onOk(new ArrayList<Point>(),  0);
                                                TrackChaxun.this.jspagesandian = 1;
                                            } else {
                                                callback.onOk(jssandianpoints, s);
                                                jssandianpoints.clear();
                                                TrackChaxun.this.jspagesandian = 1;
                                            }
                                            return;
                                        }
                                        // A page with fewer points than pagenumber is the last
                                        // one, so the points gathered so far are delivered, then
                                        // cleared, and the page resets to 1. A full page fetches
                                        // the next page. pagenumber must be positive: with 0, a
                                        // non-empty page never counts as the last.
                                        if (historyTrack.getPoints().size() < TrackChaxun.this.pagenumber) {
                                            jssandianpoints.addAll(historyTrack.getPoints());
                                            callback.onOk(jssandianpoints, s);
                                            jssandianpoints.clear();
                                            TrackChaxun.this.jspagesandian = 1;
                                        } else {
                                            jssandianpoints.addAll(historyTrack.getPoints());
                                            TrackChaxun.this.jspagesandian++;
                                            // Later pages pass Shuju.terminalId as tidd, so a tidd
                                            // given by the caller applies only to the first page.
                                            getGuijidianJsDebug(TrackChaxun.this.jspagesandian, start, finalEnd, finalTrid, Shuju.terminalId,tname, callback);
                                        }
                                    } else {
                                        callback.onShibai("查询历史轨迹点失败,请重试-" + historyTrackResponse.getErrorCode() + "-" + historyTrackResponse.getErrorMsg());
                                        // The page field is returned to 1 after every success,
                                        // empty result or failure, so the next query starts from
                                        // the first page.
                                        TrackChaxun.this.jspagesandian = 1;
                                        Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                    }
                                }
                            });
                        } else {
                            //当前终端还从未创建过，需要创建一个
                            AddTerminalRequest addTerminalRequest = new AddTerminalRequest(tname, Config.serviceId);
                            // Once the terminal is created, the whole method runs again with the
                            // same page, and this time the lookup finds the terminal.
                            aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId=addTerminalResponse.getTid();
                                        getGuijidianJsDebug(TrackChaxun.this.jspagesandian, start, finalEnd, finalTrid, Shuju.terminalId, tname,callback);
                                    } else {
                                        callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        TrackChaxun.this.jspagesandian = 1;
                                    }
                                }
                            });
                        }
                    } else {
                        //查询Terminal失败
                        callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        TrackChaxun.this.jspagesandian = 1;
                    }
                }
            });


        } else {
            //根据轨迹ID --trackId  查询单条轨迹
            if (trackId == -2) {
                trackId = -1;
            }
            // On this path the page counter is jspagetrack. Follow-up pages go through
            // getGuijidianJs with the incremented page.
            this.jspagetrack = jspagesandian;
            // With a known positive terminal id the lookup is skipped. Otherwise the lookup uses
            // Shuju.terminalName, not the tname argument.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, trackId,
                        start, end, 0, 0, 1, 0, 0, 500, 1,
                        this.jspagetrack, this.pagenumber);
                final long finalEnd = end;
                final long finalTrackId = trackId;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks != null && !tracks.isEmpty()) {
                                boolean isMockTrack = true;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        isMockTrack = false;
                                        jstrackpoints.addAll(points);
                                        // Each track with points adds them to jstrackpoints. A
                                        // short page delivers them with that track's distance in
                                        // kilometres, not floored. For example, 2500 m gives 2.5.
                                        if(points.size()<TrackChaxun.this.pagenumber){
                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                            jstrackpoints.clear();
                                        }else{
                                            TrackChaxun.this.jspagetrack++;
                                            getGuijidianJs(TrackChaxun.this.jspagetrack, start, finalEnd, finalTrackId, Shuju.terminalId, callback);
                                        }

                                    }
                                }
                                // When every returned track has no points, only a log line is
                                // written and the callback is not called.
                                if (isMockTrack) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance()).append("m,").append("  id:" + track.getTrid() + "   \n");
                                    }
                                    // Drops the trailing newline that the last track appends.
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            } else {
                                // With no tracks, a first page reports an empty list with 0. A
                                // later page reports the gathered points with distance -1.
                                if( TrackChaxun.this.jspagetrack==1){
                                    callback.onOk(new ArrayList<Point>(),0);
                                }else{
                                    callback.onOk(jstrackpoints,-1);
                                    jstrackpoints.clear();
                                }
                                callback.onOk(new ArrayList<Point>(),0);
                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败,请重试."+queryTrackResponse.getErrorCode()+"."+queryTrackResponse.getErrorMsg()+".");
                        }
                    }
                });
            } else {

                final long finalEnd = end;
                final long finalTrackId = trackId;

                // Terminal lookup by Shuju.terminalName within Config.serviceId. A found terminal
                // updates Shuju.terminalId before the track query.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                Shuju.terminalId=queryTerminalResponse.getTid();
                                final QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrackId,
                                        start, finalEnd, 0, 0, 1, 0, 0, 500, 1,
                                        TrackChaxun.this.jspagetrack, TrackChaxun.this.pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean isMockTrack = true;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        isMockTrack = false;
                                                        jstrackpoints.addAll(points);
                                                        if(points.size()<TrackChaxun.this.pagenumber){
                                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                                            jstrackpoints.clear();
                                                        }else{
                                                            TrackChaxun.this.jspagetrack++;
                                                            getGuijidianJs(TrackChaxun.this.jspagetrack, start, finalEnd, finalTrackId, Shuju.terminalId, callback);
                                                        }

                                                    }
                                                }
                                                if (isMockTrack) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance()).append("m,").append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            } else {
                                                if( TrackChaxun.this.jspagetrack==1){
                                                    callback.onOk(new ArrayList<Point>(),0);
                                                }else{
                                                    callback.onOk(jstrackpoints,-1);
                                                    jstrackpoints.clear();
                                                }
                                                callback.onOk(new ArrayList<Point>(),0);
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试."+queryTrackResponse.getErrorCode()+"."+queryTrackResponse.getErrorMsg());
                                        }
                                    }
                                });
                            } else {
                                //当前终端还从未创建过，需要创建一个
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId=addTerminalResponse.getTid();
                                            // Once the terminal is created, the query continues
                                            // through getGuijidianJs with the new terminal id and
                                            // the current page.
                                            getGuijidianJs(TrackChaxun.this.jspagetrack, start, finalEnd, finalTrackId, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            //查询Terminal失败
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }
        }

    }


    //查询途径的点
    public interface GuijidianCallbackJs {
        /**
         * distanse is in kilometres on successful pages. On empty results it can be 0, or -1 on
         * the track-ID path.
         */
        void onOk(ArrayList<Point> points, double distanse);

        /**
         * msg carries the service error code and message.
         */
        void onShibai(String msg);
    }

}
