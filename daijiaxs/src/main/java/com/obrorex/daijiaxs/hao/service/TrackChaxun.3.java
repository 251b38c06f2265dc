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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Runs AMap track queries for one terminal and pages through the results. Page counters and point
 * lists are instance fields shared by every page of a query, so two queries must not overlap on
 * the same instance.
 */
public class TrackChaxun {

    /**
     * onOk receives the collected points and a distance in kilometres, 0 for an empty first page
     * or -1 as set in the track branch. onShibai receives a message built from the service error.
     */
    public interface GuijidianCallback {
        void onOk(ArrayList<Point> pointLis, double dis);

        void onShibai(String msg);

    }

    /**
     * Current 1-based page of the history-point query. Page 1 also clears the collected points.
     */
    public int pagesandian;


    /**
     * A trid of 0 or -1 queries history points; -2 or a real track id queries terminal tracks. A
     * terminalId of 0 on the first page means the cached Shuju.terminalId is used. Each full page
     * triggers a request for the next, and only a short or empty page ends the query.
     */
    public void getGuijidian(int pages, final long start_time, long last_time, long trid, long terminalId, GuijidianCallback callback){

       setTname();
       if (aMapTrackClient==null) {
           initTrack();
        }
        // keep the query window shorter than one day
        if (last_time-start_time>=1000*60*60*24||last_time<start_time){
            // For example, start_time 0 gives last_time 86,340,000 ms, one minute under a day. A
            // window that ends before it starts is also reset this way.
            last_time = start_time+1000*60*60*24-60000;
        }
        // 0 is the default and selects the history-point branch below.
        if (trid == 0){
            trid = -1;
        }
        if (trid==-1){


        this.pagesandian = pages;
        // Later pages append to what earlier pages collected, so only the first page may clear it.
        if (pages==1){
            sandianpoints.clear();
        }
        // The anonymous listeners capture these final copies because last_time and trid are
        // reassigned above.
        final long finalEnd = last_time;
        final long finalTrid = trid;
        if (Shuju.terminalId!=null&&Shuju.terminalId>0){
            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId,terminalId==0?Shuju.terminalId.longValue():terminalId, start_time,
                    last_time, 0, 0, 100, 0, pagesandian, pagenumber, "");

            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                    if (historyTrackResponse.isSuccess()) {
                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                        // Metres to kilometres, cut to two decimals: 12345 m gives 12.34.
                        double dis = Math.floor((double) historyTrackResponse.getHistoryTrack().getDistance()/1000*100)/100;
                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                            // An empty later page means the previous page was exactly full, so the
                            // points gathered so far are the whole result.
                            if (historyTrack==null||historyTrack.getCount()==0){
                                if (pagesandian==1) {
                                    ArrayList<Point> originPoints = new ArrayList<>();
                                    callback.onOk(originPoints, 0);
                                }else {
                                    // The callback gets the shared list itself, which is cleared
                                    // as soon as onOk returns. A caller that keeps the points must
                                    // copy them first.
                                    callback.onOk(sandianpoints, dis);
                                    sandianpoints.clear();
                                }

                            }else if (historyTrack.getPoints().size()<pagenumber) {
                                // A page with fewer than pagenumber points is the last one.
                                sandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(sandianpoints, dis);
                                sandianpoints.clear();

                            } else {
                                // The next page uses Shuju.terminalId, not the terminalId
                                // argument.
                                sandianpoints.addAll(historyTrack.getPoints());
                                pagesandian++;
                                getGuijidian(pagesandian,start_time,finalEnd,finalTrid,Shuju.terminalId,callback);
                            }

                    } else {
                        if (historyTrackResponse.getErrorCode()==10002){
                                EventBus.getDefault().post("rsapp");
                        }
                        // Every failure in this branch resets both Shuju.cha and Shuju.cha1 before
                        // reporting.
                        Shuju.cha1=Shuju.cha = false;
                        callback.onShibai("查询历史轨迹点失败,请重试"+historyTrackResponse.getErrorCode()+"-"+historyTrackResponse.getErrorMsg());
                        Log.e("查询历史轨迹点失败，!!!", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                    }
                }
            });

        } else {

            // With no cached terminal id, the terminal is looked up by Shuju.terminalName and
            // created if it is missing.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId,Shuju.terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                             long tid = queryTerminalResponse.getTid();
                             // Caching the id lets later pages and calls skip this lookup.
                             Shuju.terminalId = tid;

                            // pagesandian is used here instead of pages, as the listener runs
                            // after the assignment above.
                            HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId,terminalId==0?tid:terminalId, start_time,
                                    finalEnd, 0, 0, 100, 0, pagesandian, pagenumber, "");

                            aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) {
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        double dis = Math.floor((double) historyTrackResponse.getHistoryTrack().getDistance()/1000*100)/100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                                        if (historyTrack==null||historyTrack.getCount()==0){
                                            if (pagesandian==1) {
                                                ArrayList<Point> originPoints = new ArrayList<>();
                                                callback.onOk(originPoints, 0);
                                            }else {
                                                callback.onOk(sandianpoints, dis);
                                                sandianpoints.clear();
                                            }
                                        }else if (historyTrack.getPoints().size()<pagenumber) {
                                            sandianpoints.addAll(historyTrack.getPoints());
                                            callback.onOk(sandianpoints, dis);
                                            sandianpoints.clear();

                                        } else {
                                            sandianpoints.addAll(historyTrack.getPoints());
                                            pagesandian++;
                                            getGuijidian(pagesandian,start_time,finalEnd,finalTrid,Shuju.terminalId,callback);
                                        }
                                    } else {
                                        if (historyTrackResponse.getErrorCode()==10002){
                                            EventBus.getDefault().post("rsapp");
                                        }
                                        Shuju.cha1=Shuju.cha = false;
                                        callback.onShibai("查询历史轨迹点失败,请重试"+historyTrackResponse.getErrorCode()+historyTrackResponse.getErrorCode()+".");
                                        Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                                    }
                                }
                            });

                        } else {
                            aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {

                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        // Re-entering with the new id now takes the cached-id path
                                        // for the same page.
                                        getGuijidian(pagesandian,start_time,finalEnd,finalTrid,Shuju.terminalId,callback);

                                    } else {

                                            Shuju.cha1=Shuju.cha = false;
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());

                                    }
                                }
                            });
                        }
                    } else {
                        Shuju.cha1=Shuju.cha = false;
                        callback.onShibai(queryTerminalResponse.getErrorMsg()+queryTerminalResponse.getErrorCode());
                    }
                }
            });
        }
    }else {

            // -2 only selects this branch. The request itself is sent with -1.
            if (trid==-2){
                trid = -1;
            }
            // Track paging keeps its own counter, separate from the history-point paging.
            pagetrack = pages;
            final long finalEnd = last_time;
            final long finalTrid = trid;
            if (Shuju.terminalId!=null&&Shuju.terminalId>0) {
                // Unlike the history branch, the distance here is not truncated: 12345 m gives
                // 12.345.
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId.longValue(), trid, start_time, last_time, 0, 0, 1, 0, 0, 500, 1,
                        pagetrack,pagenumber);
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks==null||tracks.isEmpty()) {
                                if (pagetrack==1) {
                                    ArrayList<Point> originPoints = new ArrayList<>();
                                    callback.onOk(originPoints, 0);
                                }else {
                                    // When tracks run out on a later page, -1 stands in for the
                                    // distance.
                                    callback.onOk(trackpoints, -1
                                    );
                                    trackpoints.clear();
                                }
                                ArrayList<Point> originPoints = new ArrayList<>();
                                callback.onOk(originPoints, 0);
                            } else {

                                boolean hasPoints = false;
                                // Each track that has points adds them to trackpoints. A short
                                // track reports and clears the list, while a full one requests the
                                // next page. With several tracks, each can do one or the other.
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();

                                    if (points != null && points.size() > 0) {
                                        hasPoints = true;
                                        trackpoints.addAll(points);
                                        if (points.size() < pagenumber) {
                                            callback.onOk(trackpoints, (double) track.getDistance() / 1000);
                                            trackpoints.clear();
                                        } else {
                                            pagetrack++;
                                            getGuijidian(pagetrack, start_time, finalEnd,finalTrid, Shuju.terminalId, callback);
                                        }
                                    }
                                }
                                // When no track has points, only a log line is written and the
                                // callback is not called.
                                if (!hasPoints) {
                                        Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    int size = tracks.size();
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到").append(size).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance()).append("m,");
                                        sb.append("  id:"+track.getTrid()+"   \n");
                                    }
                                    // Drops the final newline added after the last track.
                                    sb.deleteCharAt(sb.length() - 1);

                                    Log.e("轨迹info", sb.toString());
                                }
                            }

                        } else {
                            callback.onShibai("查询历史轨迹点失败,请重试-" +queryTrackResponse.getErrorCode()+ queryTrackResponse.getErrorMsg());
                        }
                    }
                });
            }else {
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId,Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                long tid;
                                // The found id is cached so that the recursive page requests take
                                // the cached-id path.
                                Shuju.terminalId=tid=queryTerminalResponse.getTid();
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, tid, finalTrid, start_time, finalEnd, 0, 0, 1, 0, 0, 500, 1,
                                        pagetrack,pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks==null||tracks.isEmpty()) {
                                                if (pagetrack==1) {
                                                    ArrayList<Point> originPoints = new ArrayList<>();
                                                    callback.onOk(originPoints, 0);
                                                }else {
                                                    callback.onOk(trackpoints, -1
                                                    );
                                                    trackpoints.clear();
                                                }
                                                ArrayList<Point> originPoints = new ArrayList<>();
                                                callback.onOk(originPoints, 0);
                                            } else {

                                                boolean hasPoints = false;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();

                                                    if (points != null && points.size() > 0) {
                                                        hasPoints = true;
                                                        trackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(trackpoints, (double) track.getDistance() / 1000);
                                                            trackpoints.clear();
                                                        } else {
                                                            pagetrack++;
                                                            getGuijidian(pagetrack, start_time, finalEnd,finalTrid, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (!hasPoints) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    int size = tracks.size();
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到").append(size).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance()).append("m,");
                                                        sb.append("  id:"+track.getTrid()+"   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);

                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            }

                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试" +queryTrackResponse.getErrorCode()+ queryTrackResponse.getErrorMsg()+ "..");
                                        }
                                    }
                                });
                            } else {
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // The retry keeps the current track page and now finds
                                            // the cached id.
                                            getGuijidian(pagetrack, start_time, finalEnd,finalTrid, Shuju.terminalId, callback);

                                        } else {

                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());

                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg()+queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }

        }

    }
    /**
     * Current 1-based page of the terminal-track query.
     */
    public int pagetrack;






    /**
     * At the start of getGuijidian, initTrack is called when this is still null.
     */
    public AMapTrackClient aMapTrackClient;

    /**
     * This list and trackpoints are never assigned in this class and must be set before the first
     * query. They hold points across pages until a callback delivers them.
     */
    public ArrayList<Point> sandianpoints;
    public ArrayList<Point> trackpoints;
/**
 * Page size for both query kinds. A page holding fewer points than this ends the paging.
 */
public int pagenumber;

}
