package com.obrorex.daijiaxs.hao.service;
import android.text.TextUtils;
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
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.hjq.http.EasyLog;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries AMap track history page by page. The paging state lives in the public fields, so one
 * instance serves one query at a time; a second query started before the first finishes would
 * share the same page counter and point list.
 */
public class TrackChaxun {

    public AMapTrackClient aMapTrackClient;

    public int pagenumber;     //轨迹点查询分页时,一页能获取的轨迹点数.

    /**
     * Page counter and accumulated points for the terminal-wide query; the next two are the same
     * for the per-track query. The lists must be created by the caller before the first query,
     * since page 1 clears them without a null check.
     */
    public int dbpagesandian;
    public ArrayList<Point> dbsandianpoints;
    public int dbpagetrack;
    public ArrayList<Point> dbtrackpoints;

    /**
     * Both failure callbacks receive a message built from the SDK error text and code.
     */
    public interface DistanceCallback{
        void onOk(double distance);
        void onShibai(String info);
    }


    /**
     * The distance is in kilometres. It is 0 when page 1 is empty and -1 when the point-scan limit
     * was hit.
     */
    public interface GuijidianCallbackDebug {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    //用高德sdk查询轨迹点.
    public void getGuijidianDebug(int page,long startTime,long endTime,long trackId,long tid, String tname,GuijidianCallbackDebug guijidianCallback) {
        // With no name given, setTname() runs first and Shuju.terminalName is used as the terminal
        // name.
        if (TextUtils.isEmpty(tname)) {
            setTname();
            tname = Shuju.terminalName;
        }
        if (aMapTrackClient == null) {
            initTrack();
        }
        //查询时间跨度限制在24小时以内
        if (endTime - startTime >= 24 * 60 * 60 * 1000||endTime<startTime) {
            endTime = startTime + 24 * 60 * 60 * 1000 - 60 * 1000;
        }
        // Zero means no track was given, so it takes the terminal-wide path below.
        if (trackId == 0) {
            trackId = -1;
        }

        if (trackId == -1) {    //trackId为-1时按终端查询历史轨迹点
            dbpagesandian = page;
            // Only page 1 starts a fresh result; later pages append to the points gathered so far.
            if (page == 1) {
                dbsandianpoints.clear();
            }

            String finalTname = tname;        // 匿名类中使用的外部变量都要final
            long finalEndTime = endTime;
            long finalTrackId = trackId;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, tname), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tidd = queryTerminalResponse.getTid();
                            Shuju.terminalId = tidd;
                            HistoryTrackRequest historyTrackRequest = null;
                            // A tid of 0 means use the id the server just returned; otherwise the
                            // caller's tid is queried.
                            if (tid == 0) {
                                historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd, startTime, finalEndTime, 0, 0, 100, 0, dbpagesandian, pagenumber,"");
                            } else {
                                historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, startTime, finalEndTime, 0, 0, 100, 0, dbpagesandian, pagenumber,"");
                            }
                            aMapTrackClient.queryHistoryTrack(historyTrackRequest
                                    , new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    EasyLog.print(
                                            "start:" + startTime + "\n" +
                                                    "end:" + finalEndTime + "\n" +
                                                    "sid:" + Config.serviceId + "\n" +
                                                    "key:" + Config.androidgd + "\n" +
                                                    "Shuju.terminalId:" + Shuju.terminalId + "\n" +
                                                    "Shuju.terminalName:" + finalTname + "\n" +
                                                    "* Shuju.trackId:" + UserCache.getInstance().getTrID() + "\n" +
                                                    "page:" + dbpagesandian
                                    );
                                    if(dbpagesandian==9) {
                                        Log.e("测试测试9", dbsandianpoints.size() + "个");
                                    }else {
                                        Log.e("测试测试", dbsandianpoints.size() + "个");
                                    }
                                    if (historyTrackResponse.isSuccess()) {
                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                        // The SDK distance is in metres. It is turned into km and
                                        // floored to two decimals, so 15,888 m gives 15.88.
                                        double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;      //15.888走0.01向下取整.
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance()+"m");
                                        // An empty page 1 means there are no points. An empty
                                        // later page means the previous page was exactly full, so
                                        // the gathered points are delivered.
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            if (dbpagesandian == 1) {
                                                guijidianCallback.onOk(new ArrayList<>(), 0);
                                            } else {
                                                guijidianCallback.onOk(dbsandianpoints, distance);
                                                // The callback gets the shared list itself, which is
                                                // cleared right after. A caller that keeps the
                                                // points must copy them inside onOk.
                                                dbsandianpoints.clear();
                                            }
                                            return;
                                        }
                                        // A page shorter than pagenumber is the last one. The test
                                        // only works if pagenumber equals the page size sent in
                                        // the request.
                                        if (historyTrack.getPoints().size() < pagenumber) {
                                            dbsandianpoints.addAll(historyTrack.getPoints());
                                            guijidianCallback.onOk(dbsandianpoints,  distance);
                                            dbsandianpoints.clear();
                                        } else {
                                            dbsandianpoints.addAll(historyTrack.getPoints());
                                            // A full page means more may follow, so the method
                                            // calls itself for the next page with the tid now
                                            // stored in Shuju.terminalId.
                                            dbpagesandian++;
                                            getGuijidianDebug(dbpagesandian, startTime, finalEndTime, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);    //查询下一页
                                        }
                                    } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                        // 打点数量超出查询上限
                                        guijidianCallback.onOk(dbsandianpoints,-1);
                                        // Points gathered before the limit are still delivered,
                                        // with distance -1 as the marker.
                                        dbsandianpoints.clear();
                                        if(Shuju.kaifa) {
                                            ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                        }
                                    } else {
                                        guijidianCallback.onShibai(".查询历史轨迹点失败-请重试." + historyTrackResponse.getErrorCode());
                                        Log.e("查询历史轨迹点失败，",historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                                    }
                                }
                            });
                        } else {
                            // If the terminal does not exist yet, it is created and the same page
                            // is queried again.
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        getGuijidianDebug(dbpagesandian, startTime, finalEndTime, finalTrackId, Shuju.terminalId, finalTname, guijidianCallback);    //创建终端后重新查询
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
        } else {
            // -2 takes this per-track path but sends -1 as the track id in the request.
            if (trackId == -2) {
                trackId = -1;
            }
            dbpagetrack = page;
            long finalTrackId1 = trackId;
            long finalEndTime1 = endTime;
            String finalTname1 = tname;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, tname), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            long tid = queryTerminalResponse.getTid();
                            Shuju.terminalId = tid;

                            // This request carries the paging state from dbpagetrack and
                            // pagenumber, like the terminal-wide one.
                            QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, tid, finalTrackId1,
                                    startTime, finalEndTime1,
                                    0,0,
                                    1,0,0,
                                    500,1, dbpagetrack, pagenumber);
                            aMapTrackClient.queryTerminalTrack(queryTrackRequest,
                                    new SimpleOnTrackListener() {
                                        @Override
                                        public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                            if (queryTrackResponse.isSuccess()) {
                                                boolean isAllTrackEmpty = true;	//所有的轨迹都没有轨迹点标志
                                                List<Track> tracks = queryTrackResponse.getTracks();
                                                if (tracks != null && tracks.size() > 0) {
                                                    // Every track with points adds them to the one
                                                    // shared list. A track shorter than pagenumber
                                                    // delivers the list, and a full one requests the
                                                    // next page.
                                                    for (Track track : tracks) {
                                                        List<Point> points = track.getPoints();
                                                        if(points != null && points.size() > 0){
                                                            isAllTrackEmpty = false;
                                                            dbtrackpoints.addAll(points);
                                                            if (points.size() < pagenumber) {
                                                                // Here the distance is the track's own metres
                                                                // converted to km, without the two-decimal flooring.
                                                                guijidianCallback.onOk(dbtrackpoints, track.getDistance() / 1000d);
                                                                dbtrackpoints.clear();
                                                            } else {
                                                                dbpagetrack++;
                                                                getGuijidianDebug(dbpagetrack,startTime, finalEndTime1, finalTrackId1,  Shuju.terminalId, finalTname1, guijidianCallback);    //查询下一页
                                                            }
                                                        }
                                                    }
                                                    // If every track came back without points, nothing
                                                    // is delivered and only a log line is written.
                                                    if(isAllTrackEmpty){
                                                        Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                    }else {
                                                        StringBuilder disstr = new StringBuilder();
                                                        disstr.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                        for (Track track : tracks) {
                                                            disstr.append(track.getDistance()+"m,").append("  id:"+track.getTrid()+"   \n");
                                                        }
                                                        // Drops the trailing newline left by the last entry.
                                                        disstr.deleteCharAt(disstr.length()-1);
                                                        Log.e("轨迹info",disstr.toString());
                                                    }
                                                } else {
                                                    // No tracks on page 1 means no points; on a later
                                                    // page the gathered points are delivered with
                                                    // distance -1.
                                                    if (dbpagetrack == 1) {
                                                        guijidianCallback.onOk(new ArrayList<>(), 0);
                                                    } else {
                                                        guijidianCallback.onOk(dbtrackpoints, -1);
                                                        dbtrackpoints.clear();
                                                    }
                                                }
                                            } else {
                                                guijidianCallback.onShibai(".查询历史轨迹点失败-请重试-"+queryTrackResponse.getErrorCode()+".");
                                            }
                                        }
                                    });
                        } else {
                            aMapTrackClient.addTerminal(new AddTerminalRequest(finalTname1, Config.serviceId), new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();
                                        // After creating the terminal, the current track page is
                                        // queried again.
                                        getGuijidianDebug(dbpagetrack, startTime, finalEndTime1, finalTrackId1, Shuju.terminalId, finalTname1, guijidianCallback);    //创建终端后重新查询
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
        }
    }

    public interface GuijidianCallbackFirstWeilan {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    public interface GuijidianCallbackXsWai {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    public interface GuijidianCallbackWai1 {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    public interface GuijidianCallbackWai {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    /**
     * The web variants deliver the server's point beans, the distance and the page number they
     * belong to.
     */
    public interface TrackWebCallbackup {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> points, double distance, int page);
        void onFail(String info);
    }

    public interface TrackWebCallback {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> points, double distance, int page);
        void onFail(String info);
    }

    public interface TrackWebCallbackJs {
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> points, double distance, int page);
        void onFail(String info);
    }

    public interface GuijidianCallbackLoWai {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    public interface GuijidianCallbackJs {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

    public interface GuijidianCallback {
        void onOk(ArrayList<Point> mGuijidianList, double distance);
        void onShibai(String info);
    }

}
