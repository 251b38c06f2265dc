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

/**
 * Wraps paged queries to the AMap track service. Page counters and point buffers are instance
 * fields shared by every call and every recursive page request, so one instance should run only
 * one query at a time.
 */
public class TrackChaxun {
    public AMapTrackClient aMapTrackClient;
    public int pagenumber;
    public ArrayList<Point> fweilantrackpoints;
    public ArrayList<Point> fweilansandianpoints;
    public int fweilanpagetrack;
    public int fweilanpagesandian;
    public int xswaipagesandian;
    /**
     * 查询历史轨迹，采用点方式
     */
    public interface GuijidianCallbackFirstWeilan { //查询历史单条轨迹的回调接口
        /**
         * points is the shared buffer itself and is cleared right after onOk returns, so a
         * receiver that keeps the points must copy them inside onOk. The empty first-page case is
         * the exception and gets a new empty list. juli is in kilometres.
         */
        void onOk(ArrayList<Point> points, double juli);
        void onShibai(String msg);
    }
    /**
     * Collects every page of points for one time window and hands them over in one callback.
     * startpage 1 starts a fresh collection. Each full page makes the method call itself with the
     * next page number and Shuju.terminalId, so terminalId only matters on the first call. trackId
     * 0 or -1 selects the point history of the terminal. Any other value queries tracks, with -2
     * sent as -1. terminalId 0 means use the cached Shuju.terminalId.
     */
    public void getGuijidianFirstWeilan(final int startpage, final long begintime, long endtime, long trackId, final long terminalId, final GuijidianCallbackFirstWeilan callback) {

        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        // Keeps the window under one day and repairs a reversed one by moving the end to 23 h 59
        // min after the start. For example, begin 0 and end 90,000,000 give end 86,340,000. The
        // product 86,400,000 still fits in an int.
        if (endtime-begintime>=24*60*60*1000
                ||endtime<begintime) {
            endtime = begintime + 24*60*60*1000L - 60*1000L;

        }

        // 0 and -1 both pick the point-based branch below.
        if (trackId==0) {
            trackId=-1;
        }
        if (trackId==-1) {

            fweilanpagesandian = startpage;
            // Only the first page empties the buffer; later pages add to what earlier ones
            // gathered.
            if (startpage == 1) {
                fweilansandianpoints.clear();
            }
            // A cached terminal id skips the lookup. Otherwise the terminal is found by name, or
            // created, before querying.
            if (Shuju.terminalId != null
                    && Shuju.terminalId > 0) {
                HistoryTrackRequest historyTrackRequest;

                // terminalId 0 means the cached terminal. A non-zero one is queried instead, for
                // this page only.
                if (terminalId == 0) {
                    historyTrackRequest = new HistoryTrackRequest(Config.serviceId, Shuju.terminalId, begintime, endtime,
                            0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                } else {
                    historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, begintime, endtime,
                            0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                }

                // Anonymous listeners can only capture effectively final locals, and endtime and
                // trackId were reassigned above.
                final long finalEndtime = endtime;
                final long finalTrackId = trackId;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest,
                        new SimpleOnTrackListener() {


                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse response) {
                                if (response.isSuccess()) {
                                    HistoryTrack historyTrack = response.getHistoryTrack();
                                    // Metres to kilometres, floored to two decimals: 12,349 m
                                    // gives 12.34.
                                    double juli = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100;
                                    Log.i(Config.TAG,"行驶距离："+ response.getHistoryTrack().getDistance()+"m");


                                    // An empty page after the first means the previous page was
                                    // exactly full, so the points gathered so far are the whole
                                    // result.
                                    if (historyTrack == null || historyTrack.getCount() == 0) {
                                        if (fweilanpagesandian == 1) {
                                            callback.onOk(new ArrayList<Point>(),0);
                                        }else {
                                            callback.onOk(fweilansandianpoints,juli);
                                            fweilansandianpoints.clear();

                                        }
                                        return;
                                    }
                                    List<Point> points = historyTrack.getPoints();
                                    // A page shorter than pagenumber is the last one, e.g. 37
                                    // points with pagenumber 100. A last page exactly pagenumber
                                    // long costs one more request, which comes back empty.
                                    if (points.size() < pagenumber) { //这是最后一页
                                        fweilansandianpoints.addAll(points);
                                        callback.onOk(fweilansandianpoints,juli);
                                        fweilansandianpoints.clear();
                                    } else {
                                        fweilansandianpoints.addAll(points);
                                        fweilanpagesandian++;
                                        // Passing Shuju.terminalId keeps later pages on the cached
                                        // terminal instead of the caller's terminalId.
                                        getGuijidianFirstWeilan(fweilanpagesandian, begintime, finalEndtime, finalTrackId, Shuju.terminalId,callback);//如果该页已满，意味着至少需要再请求一次。
                                    }

                                } else {
                                    callback.onShibai(".查询历史轨迹点失败.请重试"+response.getErrorCode());
                                    Log.e("查询历史轨迹点失败，",response.getErrorMsg()+response.getErrorCode() );
                                }

                            }
                        });
            } else {
                final long finalTrackId1 = trackId;
                final long finalEndtime1 = endtime;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                        new SimpleOnTrackListener() {
                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                if (queryTerminalResponse.isSuccess()) {
                                    if (queryTerminalResponse.isTerminalExist()) {
                                        long tid = queryTerminalResponse.getTid();
                                        // Cached so later pages and later calls go straight to the
                                        // query.
                                        Shuju.terminalId = tid;
                                        HistoryTrackRequest historyTrackRequest;
                                        if (terminalId == 0) {
                                            historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, begintime, finalEndtime1,
                                                    0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                                        } else {
                                            historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId, begintime, finalEndtime1,
                                                    0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                                        }

                                        aMapTrackClient.queryHistoryTrack(historyTrackRequest,
                                                new SimpleOnTrackListener() {


                                                    @Override
                                                    public void onHistoryTrackCallback(HistoryTrackResponse response) {
                                                        if (response.isSuccess()) {
                                                            HistoryTrack historyTrack = response.getHistoryTrack();
                                                            double juli = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100;
                                                            Log.i(Config.TAG,"行驶距离："+ response.getHistoryTrack().getDistance()+"m");


                                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                                if (fweilanpagesandian == 1) {
                                                                    callback.onOk(new ArrayList<Point>(),0);
                                                                }else {
                                                                    callback.onOk(fweilansandianpoints,juli);
                                                                    fweilansandianpoints.clear();

                                                                }
                                                                return;
                                                            }
                                                            List<Point> points = historyTrack.getPoints();
                                                            if (points.size() < pagenumber) {
                                                                fweilansandianpoints.addAll(points);
                                                                callback.onOk(fweilansandianpoints,juli);
                                                                fweilansandianpoints.clear();
                                                            } else {
                                                                fweilansandianpoints.addAll(points);
                                                                fweilanpagesandian++;
                                                                getGuijidianFirstWeilan(fweilanpagesandian, begintime, finalEndtime1, finalTrackId1, Shuju.terminalId, callback);//如果该页已满，意味着至少需要再请求一次。
                                                            }

                                                        } else {
                                                            callback.onShibai(".查询历史轨迹点失败,请重试"+response.getErrorCode());
                                                            Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                                                        }

                                                    }
                                                });


                                    } else {
                                        // The terminal does not exist yet, so it is created under
                                        // Shuju.terminalName and the whole method runs again with
                                        // the new id.
                                        aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId),
                                                new SimpleOnTrackListener() {
                                                    @Override
                                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                                        if (addTerminalResponse.isSuccess()) {
                                                            Shuju.terminalId = addTerminalResponse.getTid();
                                                            // The retry starts from the page held in
                                                            // xswaipagesandian, not from startpage.
                                                            getGuijidianFirstWeilan(xswaipagesandian, begintime, finalEndtime1, finalTrackId1, Shuju.terminalId,callback);
                                                        } else {
                                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                                        }
                                                    }
                                                });
                                    }

                                } else {
                                    callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                                }
                            }
                        });
            }
        } else {
            if (trackId == -2) {
                trackId = -1;
            }
            // The track branch keeps its own page counter and buffer, separate from the point
            // branch.
            fweilanpagetrack = startpage;
            if (Shuju.terminalId != null
                    &&Shuju.terminalId > 0) {

                QueryTrackRequest queryTrackRequest
                        = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, trackId,
                        begintime, endtime, 0, 0, 1, 0, 0, 500, 1,fweilanpagetrack, pagenumber);

                final long finalTrackId = trackId;
                final long finalEndtime2 = endtime;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks == null || tracks.isEmpty()) {
                                if (fweilanpagetrack==1) {
                                    callback.onOk(new ArrayList<Point>(),0);
                                }else {
                                    // -1 stands in for the distance when the collection ends on an
                                    // empty page after the first.
                                    callback.onOk(fweilantrackpoints,-1);
                                    fweilantrackpoints.clear();

                                }
                                callback.onOk(new ArrayList<Point>(),0);
                                return;
                            }

                            // Only used for the log below. It stays true when every returned track
                            // has no points.
                            boolean allNotToll = true;
                            for (Track track : tracks) {
                                List<Point> points = track.getPoints();
                                if (points == null || points.size() <= 0) {
                                    continue;
                                }
                                allNotToll = false;

                                fweilantrackpoints.addAll(points);
                                // Points of all tracks go into one buffer. A track with fewer than
                                // pagenumber points ends the collection and reports that track's
                                // distance in kilometres, e.g. 5,432 m gives 5.432.
                                if (points.size()<pagenumber) {
                                    callback.onOk(fweilantrackpoints,track.getDistance()/1000.00);
                                    fweilantrackpoints.clear();
                                }else {
                                    fweilanpagetrack++;

                                    getGuijidianFirstWeilan(fweilanpagetrack, begintime, finalEndtime2, finalTrackId, Shuju.terminalId, callback);//如果该页已满，意味着至少需要再请求一次。
                                }
                            }

                            if (allNotToll) {

                                Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                            } else {

                                StringBuilder sb = new StringBuilder();
                                sb.append("共查询到");
                                sb.append(tracks.size());
                                sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                for (Track track: tracks) {
                                    sb.append(track.getDistance());
                                    sb.append("m,");
                                    sb.append("  id:"+track.getTrid()+"   \n");
                                }
                                // Drops the trailing newline of the last entry.
                                sb.deleteCharAt(sb.length() - 1);

                                Log.e("轨迹info", sb.toString());
                            }
                        } else {
                            callback.onShibai(".查询历史轨迹点失败.请重试."+queryTrackResponse.getErrorCode()+".");
                        }
                    }
                });
            } else {
                final long finalTrackId1 = trackId;
                final long finalEndtime3 = endtime;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName),
                        new SimpleOnTrackListener() {
                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                if (queryTerminalResponse.isSuccess()) {
                                    if (queryTerminalResponse.isTerminalExist()) {
                                        long tid = queryTerminalResponse.getTid();
                                        Shuju.terminalId = tid;

                                        QueryTrackRequest queryTrackRequest
                                                = new QueryTrackRequest(Config.serviceId, tid, finalTrackId1,
                                                begintime, finalEndtime3, 0, 0, 1, 0, 0, 500, 1,fweilanpagetrack, pagenumber);


                                        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                            @Override
                                            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                                if (queryTrackResponse.isSuccess()) {
                                                    List<Track> tracks = queryTrackResponse.getTracks();
                                                    if (tracks == null || tracks.isEmpty()) {
                                                        if (fweilanpagetrack==1) {
                                                            callback.onOk(new ArrayList<Point>(),0);
                                                        }else {
                                                            callback.onOk(fweilantrackpoints,-1);
                                                            fweilantrackpoints.clear();

                                                        }
                                                        callback.onOk(new ArrayList<Point>(),0);
                                                        return;
                                                    }

                                                    boolean allNotToll = true;
                                                    for (Track track :tracks) {
                                                        List<Point> points = track.getPoints();
                                                        if (points == null || points.size() <= 0) {
                                                            continue;
                                                        }
                                                        allNotToll = false;

                                                        fweilantrackpoints.addAll(points);
                                                        if (points.size()<pagenumber) {
                                                            callback.onOk(fweilantrackpoints,track.getDistance()/1000.00);
                                                            fweilantrackpoints.clear();
                                                        }else {
                                                            fweilanpagetrack++;

                                                            getGuijidianFirstWeilan(fweilanpagetrack, begintime, finalEndtime3, finalTrackId1, Shuju.terminalId, callback);//如果该页已满，意味着至少需要再请求一次。
                                                        }
                                                    }

                                                    if (allNotToll) {

                                                        Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                    } else {

                                                        StringBuilder sb = new StringBuilder();
                                                        sb.append("共查询到");
                                                        sb.append(tracks.size());
                                                        sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                                        for (Track track: tracks) {
                                                            sb.append(track.getDistance());
                                                            sb.append("m,");
                                                            sb.append("  id:"+track.getTrid()+"   \n");
                                                        }
                                                        sb.deleteCharAt(sb.length() - 1);

                                                        Log.e("轨迹info", sb.toString());
                                                    }
                                                } else {
                                                    callback.onShibai(".查询历史轨迹点失败.请重试."+queryTrackResponse.getErrorCode());
                                                }
                                            }
                                        });

                                    } else {
                                        aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId),
                                                new SimpleOnTrackListener() {
                                                    @Override
                                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                                        if (addTerminalResponse.isSuccess()) {
                                                            Shuju.terminalId = addTerminalResponse.getTid();
                                                            // Retries from the current track page after the
                                                            // terminal has been created.
                                                            getGuijidianFirstWeilan(fweilanpagetrack, begintime, finalEndtime3, finalTrackId1, Shuju.terminalId, callback);
                                                        } else {
                                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                                        }
                                                    }
                                                });
                                    }

                                } else {
                                    callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                                }
                            }
                        });
            }
        }

    }




}
