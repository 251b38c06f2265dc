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
import com.obrorex.daijiaxs.hao.SimpleOnTrackListener;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for paged queries against the AMap track service. Paging state and collected points live
 * in static fields shared by every call, so only one history query and one track query should run
 * at a time.
 */
public class TrackTools {
    private static final String TAG = "TrackTools";
    public static AMapTrackClient aMapTrackClient;
    /**
     * Page size for both query kinds. A page with fewer points than this is taken as the last one;
     * a full page triggers a request for the next page.
     */
    public static int pagenumber = 900;
    /**
     * Current page numbers. They are kept in static fields because the asynchronous callbacks read
     * and advance them between requests.
     */
    public static int lowaipagesandian = 1;
    public static int lowaipagetrack = 1;
    /**
     * Points gathered over earlier pages of the running query. They are cleared once the result
     * has been delivered or the query has failed.
     */
    public static ArrayList<Point> lowaisandianpoints = new ArrayList<>();
    public static ArrayList<Point> lowaitrackpoints = new ArrayList<>();
    /**
     * Result of getGuijidianLoWai. distance is in kilometres. A negative distance marks a partial
     * result: -5.0 when the service's point scan limit was hit, -1 when a later track page came
     * back empty.
     */
    public interface GuijidianCallbackLoWai {
        /**
         * zuobiaopoints is the shared static list itself, and it is cleared right after onOk
         * returns. A listener that keeps the points must copy them inside onOk.
         */
        void onOk(ArrayList<Point> zuobiaopoints, double distance);
        void onShibai(String message);
    }
    /**
     * Collects all points between start and end, fetching page after page by calling itself from
     * the service callbacks. trid 0 or -1 queries raw history points of the terminal; -2 or any
     * other value queries tracks. When no terminal id is known, the terminal is looked up by
     * Shuju.terminalName, or created, first.
     */
    public static void getGuijidianLoWai(final int page,
                                         final long start,
                                         long end,
                                         long trid,//-1(或0)查询历史轨迹点，其他值查询该轨迹
                                         final long tidd,//终端id，为0时使用当前终端
                                         final GuijidianCallbackLoWai callback){
        setTname();
        if(aMapTrackClient ==null){
        TrackTools.initTrack();
        }
        //查询时间跨度不能超过一天
        if(end -start>= 24*60*60*1000 || end <start){
            end = start + 24*60*60*1000-1*60*1000;
        }
        final long finalEnd = end;

        // 0 and -1 both select the history-point branch below.
        if (trid==0){
            trid = -1;
        }
        // History-point branch. Paging uses lowaipagesandian and lowaisandianpoints.
        if(trid == -1){//普通的点
        TrackTools.lowaipagesandian = page;
            // A fresh query starts at page 1, so points left from an earlier run are dropped here.
            if(page == 1){
                TrackTools.lowaisandianpoints.clear();
            }
            final long finalTrid = trid;
            // With a terminal id already known, the terminal lookup below is skipped.
            if(Shuju.terminalId != null && Shuju.terminalId>0){
                final HistoryTrackRequest historyTrackReq = new HistoryTrackRequest(Config.serviceId,
                        tidd == 0?Shuju.terminalId:tidd,
                        start, finalEnd, 0, 0, 100, 0, lowaipagesandian, pagenumber, "");
                aMapTrackClient.queryHistoryTrack(historyTrackReq, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Metres to kilometres, floored to two decimals. For example, 12,345 m
                            // gives 12.34.
                            double distance =Math.floor(historyTrackResponse.getHistoryTrack().getDistance()/1000.0*100)/100.0;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                // An empty page ends the query. On page 1 there is nothing to
                                // report. On a later page the points gathered so far are
                                // delivered.
                                if(TrackTools.lowaipagesandian == 1){
                                    callback.onOk(new ArrayList<com.amap.api.track.query.entity.Point>(), 0);
                                }else{
                                    callback.onOk(TrackTools.lowaisandianpoints, distance);
                                    TrackTools.lowaisandianpoints.clear();
                                }
                                return;
                            }
                            // A short page is the last one, so the accumulated points are
                            // delivered and the list is reset.
                            if(historyTrack.getPoints().size()<pagenumber){

                                TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(TrackTools.lowaisandianpoints,distance);
                                TrackTools.lowaisandianpoints.clear();
                            }else{
                                TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                TrackTools.lowaipagesandian = TrackTools.lowaipagesandian + 1;
                                // A full page means more may follow. The next page is requested,
                                // and the points stay accumulated until a short or empty page
                                // arrives.
                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagesandian,start,finalEnd,finalTrid,Shuju.terminalId,callback);
                            }
                        } else {
                            // When the scan limit is exceeded, the points collected so far are
                            // still delivered through onOk rather than onShibai, with -5.0 as the
                            // distance marker. The toast appears only when Shuju.kaifa is set.
                            if (historyTrackResponse.getErrorCode() == 20200&& historyTrackResponse.getErrorMsg()!=null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                callback.onOk(TrackTools.lowaisandianpoints, -5.0);
                                TrackTools.lowaisandianpoints.clear();
                                if(Shuju.kaifa){
                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                }
                                return;
                            }
                            // Any other error drops the partial result before reporting failure.
                            TrackTools.lowaisandianpoints.clear();
                            callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg());
                            Log.e("查询历史轨迹点失败，", "" + historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
                return;
            }
            //在没有终端id的时候，先查询获取
            final long finalEnd1 = finalEnd;
            // Lookup path. Storing the found or created tid in Shuju.terminalId lets later calls
            // and later pages take the direct branch above.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new
                    SimpleOnTrackListener(){
                        @Override
                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            if (queryTerminalResponse.isSuccess()) {
                                if (queryTerminalResponse.isTerminalExist()) {
                                    long tid = queryTerminalResponse.getTid();
                                    Shuju.terminalId = tid;

                                    // A tidd of 0 means the terminal just looked up is used.
                                    final HistoryTrackRequest historyTrackReq = new HistoryTrackRequest(Config.serviceId,
                                            tidd == 0?tid:tidd,
                                            start, finalEnd1, 0, 0, 100, 0, lowaipagesandian, pagenumber, "");
                                    aMapTrackClient.queryHistoryTrack(historyTrackReq, new SimpleOnTrackListener() {
                                        @Override
                                        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                            if (historyTrackResponse.isSuccess()) {
                                                HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                                double distance =Math.floor(historyTrackResponse.getHistoryTrack().getDistance()/1000.0*100)/100.0;
                                                Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                                if (historyTrack == null || historyTrack.getCount() == 0) {
                                                    if(TrackTools.lowaipagesandian == 1){
                                                        callback.onOk(new ArrayList<com.amap.api.track.query.entity.Point>(), 0);
                                                    }else{
                                                        callback.onOk(TrackTools.lowaisandianpoints, distance);
                                                        TrackTools.lowaisandianpoints.clear();
                                                    }
                                                    return;
                                                }
                                                if(historyTrack.getPoints().size()<pagenumber){

                                                    TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    callback.onOk(TrackTools.lowaisandianpoints,distance);
                                                    TrackTools.lowaisandianpoints.clear();
                                                }else{
                                                    TrackTools.lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    TrackTools.lowaipagesandian = TrackTools.lowaipagesandian + 1;
                                                    TrackTools.getGuijidianLoWai(TrackTools.lowaipagesandian,start,finalEnd1,finalTrid,Shuju.terminalId,callback);
                                                }
                                            } else {
                                                if (historyTrackResponse.getErrorCode() == 20200&& historyTrackResponse.getErrorMsg()!=null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                                    callback.onOk(TrackTools.lowaisandianpoints, -5.0);
                                                    TrackTools.lowaisandianpoints.clear();
                                                    if(Shuju.kaifa){
                                                        ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                    }
                                                    return;
                                                }
                                                TrackTools.lowaisandianpoints.clear();
                                                callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + historyTrackResponse.getErrorMsg());
                                                Log.e("查询历史轨迹点失败，", "" + historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                            }
                                        }
                                    });

                                } else {
                                    // No terminal with this name exists, so one is created and the
                                    // whole query is restarted. Now that Shuju.terminalId is set,
                                    // the restart takes the direct branch.
                                    aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                        @Override
                                        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                            if (addTerminalResponse.isSuccess()) {
                                                Shuju.terminalId = addTerminalResponse.getTid();
                                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagesandian,start,finalEnd1,finalTrid,Shuju.terminalId,callback);
                                            } else {
                                                callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                            }
                                        }
                                    });
                                }
                            } else {//查询终端失败的时候
                                callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                            }
                        }
                    }
            );
        }else{
            //查询轨迹点
            if(trid == -2){
                trid = -1;
            }
            // Track branch. Paging uses lowaipagetrack and lowaitrackpoints. This list is not
            // cleared on page 1.
            TrackTools.lowaipagetrack = page;
            final long trid1 = trid;
            if(Shuju.terminalId != null && Shuju.terminalId>0){
                QueryTrackRequest request = new QueryTrackRequest(Config.serviceId,
                        Shuju.terminalId, trid, start, finalEnd,
                        0,0, 1, 0, 0, 500,
                        1, lowaipagetrack, pagenumber);
                aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            boolean havatrack = true;
                            // Each track that has points is handled on its own. onOk can fire once
                            // per track with fewer than pagenumber points, each time with that
                            // track's distance in km, unrounded. For example, 2,500 m gives 2.5.
                            if (tracks != null && !tracks.isEmpty()) {
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        havatrack = false;
                                        TrackTools.lowaitrackpoints.addAll(points);
                                        if(points.size()<pagenumber){
                                            callback.onOk(TrackTools.lowaitrackpoints,track.getDistance()/1000.0);
                                            TrackTools.lowaitrackpoints.clear();
                                        }else{
                                            // A full track page asks for the next page, while the
                                            // loop carries on with the remaining tracks.
                                            TrackTools.lowaipagetrack = TrackTools.lowaipagetrack + 1;
                                            TrackTools.getGuijidianLoWai(TrackTools.lowaipagetrack,start, finalEnd, trid1,Shuju.terminalId,callback);
                                        }
                                    }
                                }
                                // havatrack is still true only when every returned track had no
                                // points. This path only logs.
                                if(havatrack){
                                    Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                }else{
                                    StringBuilder sb1 = new StringBuilder();
                                    sb1.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb1.append(track.getDistance()).append("m,").append("  id:"+track.getTrid()+"   ");
                                        sb1.append("\n");
                                    }
                                    // Drops the newline appended after the last track.
                                    sb1.deleteCharAt(sb1.length()-1);
                                    Log.e("轨迹info", sb1.toString());
                                }
                            } else {
                                // No tracks returned. On page 1 an empty result with 0 km is sent.
                                // On a later page the collected points are sent with -1, because
                                // no distance came back.
                                if(TrackTools.lowaipagetrack == 1){
                                    callback.onOk(new ArrayList<Point>(),0);
                                }else{
                                    callback.onOk(TrackTools.lowaitrackpoints,-1);
                                    TrackTools.lowaitrackpoints.clear();
                                }
                                callback.onOk(new ArrayList<Point>(),0);
                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败-请重试"+queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });
                return;
            }
            //在没有终端id的时候，先查询获取
            final long finalEnd2 = finalEnd;
            // Same lookup-or-create sequence as the history branch, then the track query runs with
            // the found tid.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new
                    SimpleOnTrackListener() {
                        @Override
                        public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                            if (queryTerminalResponse.isSuccess()) {
                                if (queryTerminalResponse.isTerminalExist()) {
                                    long tid = queryTerminalResponse.getTid();
                                    Shuju.terminalId = tid;
                                    // Unlike the history branch, this request always uses the
                                    // looked-up tid and ignores tidd.
                                    QueryTrackRequest request = new QueryTrackRequest(Config.serviceId,
                                            tid, trid1, start, finalEnd2,
                                            0,0, 1, 0, 0, 500,
                                            1, lowaipagetrack, pagenumber);
                                    aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                                        @Override
                                        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                            if (queryTrackResponse.isSuccess()) {
                                                List<Track> tracks = queryTrackResponse.getTracks();
                                                boolean havatrack = true;
                                                if (tracks != null && !tracks.isEmpty()) {
                                                    for (Track track : tracks) {
                                                        List<Point> points = track.getPoints();
                                                        if (points != null && points.size() > 0) {
                                                            havatrack = false;
                                                            TrackTools.lowaitrackpoints.addAll(points);
                                                            if(points.size()<pagenumber){
                                                                callback.onOk(TrackTools.lowaitrackpoints,track.getDistance()/1000.0);
                                                                TrackTools.lowaitrackpoints.clear();
                                                            }else{
                                                                TrackTools.lowaipagetrack = TrackTools.lowaipagetrack + 1;
                                                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagetrack,start, finalEnd2, trid1,Shuju.terminalId,callback);
                                                            }
                                                        }
                                                    }
                                                    if(havatrack){
                                                        Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                    }else{
                                                        StringBuilder sb1 = new StringBuilder();
                                                        sb1.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                        for (Track track : tracks) {
                                                            sb1.append(track.getDistance()).append("m,").append("  id:"+track.getTrid()+"   ");
                                                            sb1.append("\n");
                                                        }
                                                        sb1.deleteCharAt(sb1.length()-1);
                                                        Log.e("轨迹info", sb1.toString());
                                                    }
                                                } else {
                                                    if(TrackTools.lowaipagetrack == 1){
                                                        callback.onOk(new ArrayList<Point>(),0);
                                                    }else{
                                                        callback.onOk(TrackTools.lowaitrackpoints,-1);
                                                        TrackTools.lowaitrackpoints.clear();
                                                    }
                                                    callback.onOk(new ArrayList<Point>(),0);
                                                }
                                            } else {
                                                callback.onShibai("查询历史轨迹点失败-请重试"+queryTrackResponse.getErrorCode() + "."+queryTrackResponse.getErrorMsg()+ ".");
                                            }
                                        }
                                    });
                                } else {
                                    // The restart passes the newly created terminal id, so it goes
                                    // through the direct track query above.
                                    aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                        @Override
                                        public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                            if (addTerminalResponse.isSuccess()) {
                                                Shuju.terminalId = addTerminalResponse.getTid();
                                                TrackTools.getGuijidianLoWai(TrackTools.lowaipagetrack,start,finalEnd2,trid1,Shuju.terminalId,callback);
                                            } else {
                                                callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                            }
                                        }
                                    });
                                }
                            } else {//查询终端失败的时候
                                callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                            }
                        }
                    }

            );

        }

    }
}
