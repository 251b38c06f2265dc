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
import com.obrorex.daijiaxs.hao.event.JieshuEvent;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Paging state lives in static fields shared by every call, so only one getGuijidianJs query
 * should run at a time; a second one would add its pages to the same lists and move the same
 * counters.
 */
public class TrackTools {

    private static final String TAG = "TrackTools";

    public static AMapTrackClient aMapTrackClient;
    /**
     * Points requested per page, for both query kinds. It is also the threshold that decides
     * whether another page is fetched.
     */
    public static int pagenumber = 900;//一页打点数
    public static int jspagesandian = 1;
    public static int jspagetrack = 1;
    public static ArrayList<Point> jssandianpoints = new ArrayList<>();
    public static ArrayList<Point> jstrackpoints = new ArrayList<>();

    /**
     * Callback for both query kinds. distance is in kilometres, or one of the markers 0 (nothing
     * found), -5 (scan limit hit) or -1 (track query ended on an empty later page).
     */
    public interface GuijidianCallbackJs {
        void onOk(ArrayList<Point> points, double distance);

        void onShibai(String msg);
    }

    /**
     * 获取轨迹点
     * start和end 时间跨度应小于86400000 毫秒  不能大于一天
     * @param start 开始时间
     * @param end   结束时间
     * @param trid  传0或-1分页查询打点，传-2或具体的trid查询轨迹。
     * @param tidd  传0，或传具体的tid
     */
    public static void getGuijidianJs(final int jspagesandian, final long start, long end, final long trid, final long tidd, final GuijidianCallbackJs callback) {

        setTname();
        // The client is created on first use.
        if (aMapTrackClient == null) {
            initTrack();
        }

        // Clamps the window to just under one day. With start = 1,000,000 and end = 100,000,000,
        // end becomes 1,000,000 + 86,400,000 - 60,000 = 87,340,000. An end before start is clamped
        // the same way.
        if (end - start >= 86400000 || end < start) {//超过一天则截到开始后一天减一分钟
            end = start + 86400000 - 60000;
        }

        // 0 is treated as -1, so both select the paged point query.
        long trid_ = trid;
        if (trid_ == 0) {
            trid_ = -1;
        }
        if (trid_ == -1) {//对应打点查询
            TrackTools.jspagesandian = jspagesandian;
            // Page 1 starts a fresh accumulation; any other page appends to what earlier pages
            // collected.
            if (jspagesandian == 1){
                jssandianpoints.clear();
            }
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {

                // The history request goes to tidd when it is non-zero, otherwise to the cached
                // terminal. The check above looks only at Shuju.terminalId, even when tidd is
                // given.
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd == 0 ? Shuju.terminalId : tidd, start, end, 0, 0, 100, 0, jspagesandian, pagenumber, "");
                long finalTrid = trid_;
                long finalEnd = end;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse response) {

                        if (response.isSuccess()) {

                            // Posted before the page is processed, so it fires once per page, not
                            // once per query.
                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-ok"));

                            //打点
                            HistoryTrack historyTrack = response.getHistoryTrack();
                            // Converts metres to kilometres, truncated, not rounded, to two
                            // decimals: 12,345.6 m gives 12.34.
                            double guiji = Math.floor(response.getHistoryTrack().getDistance() / 1000.0 * 100.0) / 100.0;
                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance() + "m");
                            if (null == historyTrack || historyTrack.getCount() == 0){

                                // An empty page on page 1 means there are no points at all. On a
                                // later page it ends the paging, and the points from earlier pages
                                // go out with this response's distance.
                                if (TrackTools.jspagesandian == 1){
                                    callback.onOk(new ArrayList<>(),0);
                                    TrackTools.jspagesandian = 1;
                                }else{
                                    callback.onOk(TrackTools.jssandianpoints,guiji);
                                    TrackTools.jssandianpoints.clear();
                                    TrackTools.jspagesandian = 1;
                                }
                                return;
                            }

                            // A page holding fewer than pagenumber points is taken as the last
                            // one. The list handed to onOk is the shared static jssandianpoints,
                            // cleared as soon as onOk returns, so a callback that keeps the points
                            // must copy them first.
                            if (historyTrack.getPoints().size()<pagenumber){
                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(TrackTools.jssandianpoints,guiji);
                                TrackTools.jssandianpoints.clear();
                                TrackTools.jspagesandian = 1;
                            }else{
                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                TrackTools.jspagesandian++;
                                // Requests the next page by calling this method again. tidd is now
                                // Shuju.terminalId, so later pages always use the cached terminal
                                // even if the first call named another tid.
                                getGuijidianJs(TrackTools.jspagesandian,start,finalEnd,finalTrid,Shuju.terminalId,callback);
                            }
                        } else {
                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-shibai-"+response.getErrorCode()+"-"+response.getErrorMsg()));

                            // On the scan limit error the points gathered so far are still
                            // returned, with -5 in place of a distance as a marker. jspagesandian
                            // is not reset on this path.
                            if (response.getErrorCode() == 20200 && response.getErrorMsg()!= null && response.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                                callback.onOk(TrackTools.jssandianpoints, -5);
                                TrackTools.jssandianpoints.clear();
                                if (Shuju.kaifa){
                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                }
                            }else {
                                TrackTools.jssandianpoints.clear();

                                // Error 10002 also posts the plain string "rsapp" on the default
                                // EventBus before onShibai is called.
                                if (response.getErrorCode() == 10002) {
                                    EventBus.getDefault().post("rsapp");
                                }

                                callback.onShibai("查询历史轨迹点失败,请重试." + response.getErrorCode() + response.getErrorMsg() + "-..");
                                TrackTools.jspagesandian = 1;
                                Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                            }
                        }
                    }
                });

            } else {
                // 先查询有没有终端
                long finalTrid = trid_;
                long finalEnd1 = end;
                // Without a cached terminal id, the terminal is looked up by Shuju.terminalName.
                // The id found is cached in Shuju.terminalId before the history query runs.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {

                        if (response.isSuccess()) {

                            if (response.isTerminalExist()) {

                                Shuju.terminalId = response.getTid();

                                // Uses the page counter set on entry, which equals the
                                // jspagesandian argument.
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd == 0 ? Shuju.terminalId : tidd, start, finalEnd1, 0, 0, 100, 0, TrackTools.jspagesandian, pagenumber, "");
                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse response) {


                                        if (response.isSuccess()) {
                                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd1+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-ok"));
                                            //打点
                                            HistoryTrack historyTrack = response.getHistoryTrack();
                                            double guiji = Math.floor(response.getHistoryTrack().getDistance() / 1000.0 * 100.0) / 100.0;
                                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance() + "m");
                                            if (null == historyTrack || historyTrack.getCount() == 0){

                                                if (TrackTools.jspagesandian == 1){
                                                    callback.onOk(new ArrayList<>(),0);
                                                    TrackTools.jspagesandian = 1;
                                                }else{
                                                    callback.onOk(TrackTools.jssandianpoints,guiji);
                                                    TrackTools.jssandianpoints.clear();
                                                    TrackTools.jspagesandian = 1;
                                                }
                                                return;
                                            }

                                            if (historyTrack.getPoints().size()<pagenumber){
                                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                                callback.onOk(TrackTools.jssandianpoints,guiji);
                                                TrackTools.jssandianpoints.clear();
                                                TrackTools.jspagesandian = 1;
                                            }else{
                                                TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                                TrackTools.jspagesandian++;
                                                // Same paging rule as the cached-terminal branch: a
                                                // full page fetches the next one through a recursive
                                                // call.
                                                getGuijidianJs(TrackTools.jspagesandian,start,finalEnd1,finalTrid,Shuju.terminalId,callback);
                                            }

                                        } else {
                                            EventBus.getDefault().post(new JieshuEvent("结束查询","start:"+start+"\tend:"+finalEnd1+"\tsid:"+Config.serviceId+"\ttid:"+Shuju.terminalId+"\ttname:"+Shuju.terminalName+"\t*trid:"+ UserCache.getInstance().getTrID()+"\tpage:"+ TrackTools.jspagesandian+"\torder_id:"+ UserCache.getInstance().getDangqianId()+"-shibai-"+response.getErrorCode()+"-"+response.getErrorMsg()));

                                            if (response.getErrorCode() == 20200 && response.getErrorMsg()!= null && response.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")){
                                                callback.onOk(TrackTools.jssandianpoints, -5);
                                                TrackTools.jssandianpoints.clear();
                                                if (Shuju.kaifa){
                                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                }
                                            }else {
                                                TrackTools.jssandianpoints.clear();

                                                if (response.getErrorCode() == 10002) {
                                                    EventBus.getDefault().post("rsapp");
                                                }

                                                callback.onShibai("查询历史轨迹点失败,请重试-" + response.getErrorCode() + "-" + response.getErrorMsg());
                                                TrackTools.jspagesandian = 1;
                                                Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                                            }
                                        }
                                    }
                                });

                            } else {

                                // If no terminal exists under that name, one is created. The
                                // method is then called again, so the cached-id branch runs with
                                // the new tid.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianJs(TrackTools.jspagesandian, start, finalEnd1, finalTrid, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                            TrackTools.jspagesandian = 1;
                                        }
                                    }
                                });
                            }
                        } else {
                            if (response.getErrorCode() == 10002) {
                                EventBus.getDefault().post("rsapp");
                            }
                            callback.onShibai(response.getErrorMsg() + response.getErrorCode());
                            TrackTools.jspagesandian = 1;
                        }
                    }
                });
            }
        } else {//查询轨迹

            // -2 selects the track query but is sent to the service as -1. Any other value reaches
            // this branch unchanged and is sent as the trid.
            if (trid_ == -2) {
                trid_ = -1;
            }

            // The track query keeps its own page counter, separate from jspagesandian.
            TrackTools.jspagetrack = jspagesandian;

            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, trid_, start, end, 0, 0, 1, 0, 0, 500, 1, TrackTools.jspagetrack, pagenumber);
                long finalTrid = trid_;
                long finalEnd = end;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse response) {

                        if (response.isSuccess()) {
                            List<Track> tracks = response.getTracks();
                            if (tracks != null && !tracks.isEmpty()) {
                                boolean allEmpty = true;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    // 没有轨迹点的轨迹跳过
                                    if (points == null || points.size() <= 0) {
                                        continue;
                                    } else {
                                        allEmpty = false;
                                        jstrackpoints.addAll(points);
                                        // A track whose points fill a whole page triggers a
                                        // request for the next track page instead of a callback.
                                        if (points.size() < pagenumber) {
                                            // Here the distance is that single track's, in
                                            // kilometres, not truncated.
                                            callback.onOk(jstrackpoints, track.getDistance() / 1000.0);
                                            jstrackpoints.clear();
                                        } else {
                                            jspagetrack++;
                                            getGuijidianJs(jspagetrack, start, finalEnd, finalTrid, Shuju.terminalId, callback);
                                        }
                                    }
                                }
                                // This is only logged; no callback is made when every track came
                                // back without points.
                                if (allEmpty) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance()).append("m,");
                                        sb.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    // Drops the trailing newline from the last entry.
                                    sb.deleteCharAt(sb.length() - 1);
                                    Log.e("轨迹info", sb.toString());
                                }
                            } else {
                                if (TrackTools.jspagetrack == 1) {
                                    callback.onOk(new ArrayList<>(), 0);
                                } else {
                                    callback.onOk(jstrackpoints, -1);
                                    jstrackpoints.clear();
                                }
                                callback.onOk(new ArrayList<>(), 0);
                            }

                        } else {
                            callback.onShibai("查询历史轨迹点失败,请重试." + response.getErrorCode() + "." + response.getErrorMsg() + ".");
                        }
                    }
                });
            } else {
                // 先查询有没有终端
                long finalTrid1 = trid_;
                long finalEnd1 = end;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {

                        if (response.isSuccess()) {

                            if (response.isTerminalExist()) {

                                Shuju.terminalId = response.getTid();

                                // Sends finalTrid1, so the -2 to -1 mapping already applies here.
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid1, start, finalEnd1, 0, 0, 1, 0, 0, 500, 1, jspagetrack, pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse response) {


                                        if (response.isSuccess()) {
                                            List<Track> tracks = response.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean allEmpty = true;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    // 没有轨迹点的轨迹跳过
                                                    if (points == null || points.size() <= 0) {
                                                        continue;
                                                    } else {
                                                        allEmpty = false;
                                                        jstrackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(jstrackpoints, track.getDistance() / 1000.0);
                                                            jstrackpoints.clear();
                                                        } else {
                                                            jspagetrack++;
                                                            getGuijidianJs(jspagetrack, start, finalEnd1, finalTrid1, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (allEmpty) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance()).append("m,");
                                                        sb.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            } else {
                                                if (TrackTools.jspagetrack == 1) {
                                                    callback.onOk(new ArrayList<>(), 0);
                                                } else {
                                                    callback.onOk(jstrackpoints, -1);
                                                    jstrackpoints.clear();
                                                }
                                                callback.onOk(new ArrayList<>(), 0);
                                            }

                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试." + response.getErrorCode() + "." + response.getErrorMsg());
                                        }
                                    }
                                });

                            } else {
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Re-enters with jspagetrack as the page, which is
                                            // stored back into TrackTools.jspagetrack at the top
                                            // of the track branch.
                                            getGuijidianJs(TrackTools.jspagetrack, start, finalEnd1, finalTrid1, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(response.getErrorMsg() + response.getErrorCode());
                        }
                    }
                });
            }
        }
    }
}
