package com.obrorex.daijiaxs.hao.service;
import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.HistoryTrack;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers that page through track points from the AMap track service and hand the full
 * result to a GuijidianCallback.
 */
public class TrackTools {
    private static final String TAG = TrackTools.class.getSimpleName();
    public static AMapTrackClient aMapTrackClient;
    public static int pagesandian = 1;
    public static int pagetrack = 1;
    /**
     * Used both as the page size sent with each request and as the threshold that decides whether
     * another page is fetched.
     */
    public static int pagenumber = 900;
    /**
     * onOk receives points and a distance in kilometers. The distance is 0 when nothing was found,
     * -5 when the point-scan limit was hit, and -1 when a later terminal-track page came back
     * empty. onShibai receives a message that includes the error code.
     */
    public interface GuijidianCallback {
        void onOk(ArrayList<com.amap.api.track.query.entity.Point> pts, double howLong);
        void onShibai(String msg);
    }

    /**
     * These accumulators and the page counters are static and shared by every call. Only one query
     * chain per branch should run at a time, or pages from different queries mix.
     */
    public static ArrayList<com.amap.api.track.query.entity.Point> sandianpoints = new ArrayList<>();
    public static ArrayList<com.amap.api.track.query.entity.Point> trackpoints = new ArrayList<>();
    /**
     * serviceId   terminalId
     * @param starttime  起始时间
     * @param endtime   结束时间
     * @param trid  轨迹id
     */
    public static void getGuijidian(int page, long starttime, long endtime, long trid, long tidd, GuijidianCallback guijidianCallback) {
        // Runs before every request, including each recursive page request.
        setTname();
        // The client is created on first use and then reused.
        if (aMapTrackClient == null) {
            initTrack();
        }


        //时间跨度不能超过一天，超过或结束早于开始时，截为一天减一分钟
        long cha = 24*60*60*1000L - 60*1000L;
        if(endtime - starttime >= 24*60*60*1000L || endtime < starttime){
            endtime = starttime + cha;
        }


        //trid为0按-1处理，-1时查询历史轨迹点，否则查询终端轨迹
        if(trid == 0){
            trid = -1;
        }
        if(trid == -1){
            pagesandian = page;
            // The buffer is cleared only on the first page. Later pages append to it.
            if(page == 1){
                sandianpoints.clear();
            }
            // The terminal id is cached in Shuju.terminalId. The lookup by name happens only while
            // it is unset or not positive.
            if(Shuju.terminalId == null || Shuju.terminalId <= 0) {
                QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                // trid and endtime are reassigned above, so they are not effectively final; these
                // copies let the anonymous listener capture them. starttime is never reassigned
                // and is captured directly.
                long finalTrid = trid;
                long finalEndtime = endtime;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        //有这个终端，直接查历史轨迹。
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tid = queryTerminalResponse.getTid();
                            Shuju.terminalId = tid;

                            int simplereceive = 0;
                            int direction = 0;
                            int pagesize = 100;
                            int correction = 0;
                            int hisst = simplereceive;
                            int history = direction;
                            // Reads the static counter at callback time, not the page argument.
                            int page = pagesandian;
                            int recordsnum = pagenumber;
                            String terminal = "";
                            // A tidd of 0 uses the terminal id just looked up. Otherwise the
                            // explicit tidd is queried.
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (tidd==0 ? tid:tidd), starttime, finalEndtime, hisst, correction, pagesize, history, page, recordsnum, terminal);

                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) {

                                        // HistoryTrack 轨迹里包含行驶距离
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        // Meters to kilometers, floored to two decimals. For
                                        // example, 12345.6 m gives 1234.56, which floors to 1234
                                        // and then becomes 12.34 km.
                                        double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;    //米换算为公里，保留两位小数
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                                        // An empty first page yields an empty list and distance 0.
                                        // An empty later page delivers what earlier pages
                                        // collected.
                                        if (historyTrack == null || historyTrack.getCount() == 0){
                                            if (pagesandian ==1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            }else{
                                                guijidianCallback.onOk(sandianpoints, distance);
                                                sandianpoints.clear();
                                            }

                                        }else {

                                            // A page with fewer than pagenumber points is taken as
                                            // the last one. A full page of exactly 900 requests
                                            // the next page. If the total is an exact multiple of
                                            // 900, the following empty page lands in the count ==
                                            // 0 branch, which delivers the accumulated points.
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                sandianpoints.addAll(historyTrack.getPoints());
                                                guijidianCallback.onOk(sandianpoints, distance);
                                                sandianpoints.clear();
                                            } else {
                                                sandianpoints.addAll(historyTrack.getPoints());
                                                pagesandian++;
                                                // The recursive call finds Shuju.terminalId set, so
                                                // it goes straight to the direct query branch
                                                // without another terminal lookup. The points
                                                // gathered so far stay in sandianpoints across the
                                                // call.
                                                getGuijidian(pagesandian,starttime, finalEndtime, finalTrid, Shuju.terminalId, guijidianCallback);
                                            }
                                        }

                                    } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                                        guijidianCallback.onOk(sandianpoints, -5);
                                        sandianpoints.clear();
                                        if (Shuju.kaifa) {
                                            ToastUtils.show( "当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                        }
                                    } else {
                                        sandianpoints.clear();
                                        guijidianCallback.onShibai( ".查询历史轨迹点失败-请重试." + historyTrackResponse.getErrorCode());
                                        Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        // For error 10002, the string "rsapp" is also posted on
                                        // the default EventBus.
                                        if(historyTrackResponse.getErrorCode() == 10002){
                                            EventBus.getDefault().post("rsapp");
                                        }
                                        // Every failure path in the history branch resets both
                                        // flags to false.
                                        Shuju.cha = false;
                                        Shuju.cha1 = false;
                                    }
                                }
                            });
                        } else {
                            //没有这个终端，就创建后再查询。
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        // After creation, the query restarts at the same page with
                                        // the new id, which now skips the lookup.
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // 查询历史轨迹
                                        getGuijidian(pagesandian,starttime, finalEndtime, finalTrid, Shuju.terminalId, guijidianCallback);

                                    } else {
                                        Shuju.cha = false;
                                        Shuju.cha1 = false;
                                        guijidianCallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                    }
                                }
                            });
                        }
                    } else {
                        Shuju.cha = false;
                        Shuju.cha1 = false;
                        guijidianCallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                    }

                    }
                });


            }else {

                HistoryTrackRequest historyTrackRequest;
                long finalEndtime2 = endtime;
                long finalTrid2 = trid;

                    int simplereceive = 0;
                    int direction = 0;
                    int pagesize = 100;
                    int correction = 0;
                    int hisst = simplereceive;
                    int history = direction;
                    // This local shadows the static pagetrack and takes the history page counter
                    // instead.
                    int pagetrack = pagesandian;
                    int pagenumbertrack = pagenumber;
                    String terminal = "";
                    // Uses the cached terminal id unless an explicit tidd is given.
                    historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (tidd==0 ? Shuju.terminalId:tidd), starttime, endtime, hisst, correction, pagesize, history, pagetrack,
                            pagenumbertrack, terminal);
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {

                            // HistoryTrack 轨迹里包含行驶距离
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;    //米换算为公里，保留两位小数
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                            if (historyTrack == null || historyTrack.getCount() == 0){
                                if (pagesandian ==1) {
                                    guijidianCallback.onOk(new ArrayList<>(), 0);
                                }else{
                                    guijidianCallback.onOk(sandianpoints, distance);
                                    sandianpoints.clear();
                                }

                            }else {


                                if (historyTrack.getPoints().size() < pagenumber) {
                                    sandianpoints.addAll(historyTrack.getPoints());
                                    guijidianCallback.onOk(sandianpoints, distance);
                                    sandianpoints.clear();
                                } else {
                                    sandianpoints.addAll(historyTrack.getPoints());
                                    pagesandian++;
                                    getGuijidian(pagesandian,starttime, finalEndtime2, finalTrid2, Shuju.terminalId, guijidianCallback);
                                }
                            }

                        } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                            guijidianCallback.onOk(sandianpoints, -5);
                            sandianpoints.clear();
                            if (Shuju.kaifa) {
                                ToastUtils.show( "当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                            }
                        } else {
                            sandianpoints.clear();
                            guijidianCallback.onShibai(".查询历史轨迹点失败-请重试."+historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());

                            if(historyTrackResponse.getErrorCode() == 10002){
                                EventBus.getDefault().post("rsapp");

                            }

                            Shuju.cha = false;
                            Shuju.cha1 = false;

                        }
                    }
                });
            }
        }else {

            // Copies for capture by the listeners below, as in the history branch.
            long startTime = starttime;
            long endTime = endtime;

            //trid为-2时按-1处理
            if (trid == -2){
                trid = -1;
            }
            // The page counter is taken from the argument on each call. The recursion passes the
            // incremented value.
            pagetrack = page;

            if(Shuju.terminalId == null || Shuju.terminalId <= 0) {
                QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                long finalTrid1 = trid;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        //有这个终端，直接查历史轨迹。
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tid = queryTerminalResponse.getTid();
                            Shuju.terminalId = tid;

                            // The static pagetrack and pagenumber are passed as the last two
                            // arguments.
                            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid1, startTime, endTime,
                                    0, 0, 1,
                                    0, 0, 500,
                                    1, pagetrack, pagenumber);

                            aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                    if (queryTrackResponse.isSuccess()) {
                                        List<Track> tracks = queryTrackResponse.getTracks();
                                        boolean haha = true;
                                        // Each track with points either fires onOk or requests the
                                        // next page. A response with several tracks can therefore
                                        // trigger several callbacks. trackpoints collects points
                                        // from every track in the response.
                                        if (tracks != null && !tracks.isEmpty()) {
                                            for (Track track : tracks) {
                                                List<com.amap.api.track.query.entity.Point> points = track.getPoints();
                                                if (points != null && points.size() > 0) {
                                                    haha = false;
                                                    trackpoints.addAll(points);
                                                    if(points.size() < pagenumber) {
                                                        // Distance here is the per-track value divided by
                                                        // 1000 with no rounding. For example, 2500 m gives
                                                        // 2.5.
                                                        guijidianCallback.onOk(trackpoints, track.getDistance()/1000d);
                                                        trackpoints.clear();
                                                    }else {
                                                        pagetrack++;
                                                        getGuijidian(pagetrack, startTime, endTime, finalTrid1, Shuju.terminalId, guijidianCallback);
                                                    }
                                                }

                                            }

                                            if (haha) {
                                                Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                            }else {
                                                StringBuilder builder = new StringBuilder();
                                                builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                for (Track track : tracks) {
                                                    builder.append(track.getDistance()).append("m,");
                                                    builder.append("  id:" + track.getTrid() + "   \n");
                                                }
                                                // Drops the trailing newline appended after the last
                                                // track id.
                                                builder.deleteCharAt(builder.length() - 1);
                                                Log.e("轨迹info", builder.toString());
                                            }
                                        } else{
                                            if (pagetrack ==1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            }else{
                                                guijidianCallback.onOk(trackpoints, -1);
                                                trackpoints.clear();
                                            }
                                            guijidianCallback.onOk(new ArrayList<>(), 0);

                                        }
                                    } else {
                                        guijidianCallback.onShibai("查询历史轨迹点失败,请重试" + queryTrackResponse.getErrorCode() + queryTrackResponse.getErrorMsg() +"..");
                                    }
                                }
                            });
                        } else {
                            //没有这个终端，就创建后再查询。
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        // Same as the history branch: retry at the current page
                                        // with the newly created id.
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // 查询历史轨迹
                                        getGuijidian(pagetrack,starttime, endTime, finalTrid1, Shuju.terminalId, guijidianCallback);

                                    } else {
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


            }else {

                QueryTrackRequest queryTrackRequest;
                long finalTrid5 = trid;



                // Same request as in the lookup path, using the cached terminal id.
                queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid5,
                        startTime, endTime,
                        0, 0, 1,
                        0, 0, 500,
                        1, pagetrack, pagenumber);

                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            boolean haha1 = true;
                            if (tracks != null && !tracks.isEmpty()) {
                                for (Track track : tracks) {
                                    List<com.amap.api.track.query.entity.Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        haha1 = false;
                                        trackpoints.addAll(points);
                                        // Same paging rule: a page shorter than pagenumber ends
                                        // the query for this track.
                                        if(points.size() < pagenumber) {
                                            guijidianCallback.onOk(trackpoints, track.getDistance()/1000d);
                                            trackpoints.clear();
                                        }else {
                                            pagetrack++;
                                            getGuijidian(pagetrack, startTime, endTime, finalTrid5, Shuju.terminalId, guijidianCallback);
                                        }
                                    }

                                }
                                if (haha1) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                }else {
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        builder.append(track.getDistance()).append("m,");
                                        builder.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    builder.deleteCharAt(builder.length() - 1);
                                    Log.e("轨迹info", builder.toString());
                                }
                            } else{
                                // On a later page, the points gathered so far are delivered with
                                // distance -1.
                                if (pagetrack ==1) {
                                    guijidianCallback.onOk(new ArrayList<>(), 0);
                                }else{
                                    guijidianCallback.onOk(trackpoints, -1);
                                    trackpoints.clear();
                                }
                                guijidianCallback.onOk(new ArrayList<>(), 0);

                            }
                        } else {
                            guijidianCallback.onShibai( "查询历史轨迹点失败,请重试-"+queryTrackResponse.getErrorCode() + queryTrackResponse.getErrorMsg());
                        }
                    }
                });
            }
        }
    }


}
