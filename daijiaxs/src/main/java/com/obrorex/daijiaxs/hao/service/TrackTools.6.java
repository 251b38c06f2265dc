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
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged track queries keep their page counters and accumulated points in static fields, so all
 * callers share them. Only one paged query at a time keeps the counters and point lists
 * consistent.
 */
public class TrackTools {
    private static final String TAG = "TrackTools";
    public static AMapTrackClient aMapTrackClient;
    /**
     * Page size for both query paths. A page that returns fewer points than this is taken as the
     * last one. Exactly 900 points asks for one more page.
     */
    public static int pagenumber = 900;
    public static int jspagesandian = 1;
    public static int jspagetrack = 1;
    /**
     * Points gathered across history-query pages. Cleared on page 1 and after each delivery.
     */
    public static ArrayList<Point> jssandianpoints = new ArrayList<Point>();
    /**
     * Points gathered across track-query pages. Cleared after each delivery.
     */
    public static ArrayList<Point> jstrackpoints = new ArrayList<Point>();

    /**
     * Results come through this interface. Distance is in kilometres, except for marker values: 0
     * with an empty list when page 1 is empty, -1 when the track path returns gathered points
     * after an empty page, and -5 when the scan limit was hit.
     */
    public interface GuijidianCallbackJs {

        /**
         * The list passed in may be a static accumulator that is cleared as soon as this returns.
         * Copy it before keeping it.
         */
        void onOk(ArrayList<Point> points, double distance);

        void onShibai(String cuowu);

    }

    /**
     * 分页查询轨迹点，结果通过 callback 返回。
     *
     * @param jspagesandian 当前页数
     * @param start         开始时间
     * @param end           结束时间，与开始时间相差不超过一天
     * @param trackId       轨迹编号。0 或 -1 时按终端名查询历史轨迹点，否则按轨迹查询（-2 按 -1 处理）
     * @param terminalId    终端id，为 0 时使用查询到的终端id
     * @param terminalName  终端名称
     * @param callback      结果回调
     */
    public static void getGuijidianJsDebug(final int jspagesandian, final long start, final long end, long trackId, final long terminalId, final String terminalName, final GuijidianCallbackJs callback) {

        if (aMapTrackClient == null) {
            initTrack();
        }

        // 限制查询时段不超过一天
        long endTime = end;
        // Caps the window at one minute under 24 hours. A reversed range (end < start) is capped
        // the same way. Example: start=0, end=90,000,000 gives endTime=86,340,000.
        if (end - start >= 86400000L || (end < start)) {
            endTime = start + 86400000L - 60000L;
        }
        // Copy for the anonymous listeners, which need effectively final values.
        final long finalEndTime = endTime;

        // 0 and -1 both take the history-point path below.
        if (trackId == 0) {
            trackId = -1;
        }
        if (trackId == -1) {
            // The page argument overwrites the shared counter. Later pages in this path read the
            // static field, not the parameter.
            TrackTools.jspagesandian = jspagesandian;
            // 第一页时清空已存的点
            if (jspagesandian == 1) {
                jssandianpoints.clear();
            }
            // 查询历史轨迹点步骤: 1.查询终端 2.查询历史轨迹 3.查询完成
            final long finalTrackId = trackId;
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, terminalName), new SimpleOnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) { // 查询结果success之后
                        if (queryTerminalResponse.isTerminalExist()) { // 判断查询到了终端
                            // This sets Shuju.terminalId as a side effect, before the history
                            // query runs.
                            long tid = queryTerminalResponse.getTid();
                            // 设置终端ID
                            Shuju.terminalId = tid;
                            HistoryTrackRequest hist = new HistoryTrackRequest(
                                    Config.serviceId, // 服务id
                                    terminalId == 0 ? tid : terminalId, // 终端id
                                    start,
                                    finalEndTime,
                                    0,
                                    0,
                                    100,
                                    0,
                                    TrackTools.jspagesandian, // 当前页数
                                    pagenumber,
                                    "");
                            aMapTrackClient.queryHistoryTrack(hist, new SimpleOnTrackListener() {
                                @Override
                                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                    if (historyTrackResponse.isSuccess()) { // 查询结果success之后
                                        EasyLog.print("start:" + start + "\n"
                                                + "end:" + finalEndTime + "\n"
                                                + "sid:" + Config.serviceId + "\n"
                                                + "Shuju.terminalId:" + Shuju.terminalId + "\n"
                                                + "Shuju.terminalName:" + terminalName + "\n"
                                                + "page:" + TrackTools.jspagesandian + "\t* "
                                                + "Shuju.trackId:" + UserCache.getInstance().getTrID());

                                        HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();

                                        // Metres to kilometres, truncated to two decimals.
                                        // Example: 12345 m gives 12.345, then 1234.5, floored to
                                        // 1234, so 12.34.
                                        double suap = historyTrackResponse.getHistoryTrack().getDistance() / 1000d;
                                        suap = Math.floor(suap*100)/100;
                                        Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                        // 判断有数据
                                        if (historyTrack == null || historyTrack.getCount() == 0) {
                                            // Page 1 empty means no data at all. A later empty
                                            // page means the previous page was exactly full, so
                                            // the points gathered so far are delivered.
                                            if (TrackTools.jspagesandian == 1) {
                                                callback.onOk(new ArrayList<Point>(), 0d);
                                                TrackTools.jspagesandian = 1; // 页数重置
                                            } else {
                                                callback.onOk(TrackTools.jssandianpoints, suap);
                                                // Clearing right after onOk means the callback must
                                                // copy the list synchronously.
                                                TrackTools.jssandianpoints.clear();
                                                TrackTools.jspagesandian = 1; // 页数重置
                                            }
                                            return;
                                        }
                                        // 判断数据量
                                        if (historyTrack.getPoints().size() < pagenumber) {
                                            TrackTools.jssandianpoints.addAll(historyTrack.getPoints());
                                            callback.onOk(TrackTools.jssandianpoints, suap);
                                            TrackTools.jssandianpoints.clear();
                                            TrackTools.jspagesandian = 1; // 页数重置
                                        } else {
                                            // 存储点，继续查询下一页
                                            jssandianpoints.addAll(historyTrack.getPoints());
                                            TrackTools.jspagesandian++;
                                            // Requests the next page through the full entry point,
                                            // so the terminal is looked up again for every page.
                                            // Points stay in the static list between pages.
                                            TrackTools.getGuijidianJsDebug(TrackTools.jspagesandian, start, finalEndTime, finalTrackId, Shuju.terminalId, terminalName, callback);
                                        }

                                    } else { // 查询结果failed之后
                                        // 点数量超过限制时返回已有的点
                                        if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT"))
                                        {
                                            // When the scan limit is exceeded, the points gathered
                                            // so far are still delivered, with -5 as the distance
                                            // marker.
                                            callback.onOk(TrackTools.jssandianpoints, -5);
                                            TrackTools.jssandianpoints.clear();
                                            if (Shuju.kaifa) {
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                            }
                                        } else
                                        {
                                            // Partial results are dropped before reporting
                                            // failure.
                                            TrackTools.jssandianpoints.clear();
                                            callback.onShibai("查询历史轨迹点失败,请重试-" + historyTrackResponse.getErrorCode() + "-" + historyTrackResponse.getErrorMsg());
                                            TrackTools.jspagesandian = 1; // 页数重置
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                }
                            });
                        } else { // 未查询到终端  进行创建终端逻辑
                            // 新建 终端
                            AddTerminalRequest atr = new AddTerminalRequest(terminalName, Config.serviceId);
                            // No terminal with this name exists, so one is created. The query then
                            // restarts with the new id.
                            aMapTrackClient.addTerminal(atr, new SimpleOnTrackListener() {
                                @Override
                                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                    if (addTerminalResponse.isSuccess()) {
                                        Shuju.terminalId = addTerminalResponse.getTid();

                                        // Re-enters at the same page. The terminal now exists, so
                                        // the lookup above should take the existing-terminal
                                        // branch.
                                        TrackTools.getGuijidianJsDebug(TrackTools.jspagesandian, start, finalEndTime, finalTrackId, Shuju.terminalId, terminalName, callback);

                                    } else {
                                        callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        TrackTools.jspagesandian = 1; // 页数重置
                                    }
                                }
                            });
                        }
                    } else { //查询失败
                        callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        TrackTools.jspagesandian = 1; // 页数重置
                    }
                }
            });
        } else {
            // -2 maps to -1 here, and -1 is passed on as the track id in the track query.
            if (trackId == -2) {
                trackId = -1;
            }
            // Track queries use their own page counter, separate from the history-point counter.
            jspagetrack = jspagesandian;
            // 已有终端id时直接查询轨迹，否则先查询终端
            if (Shuju.terminalId != null && Shuju.terminalId > 0L) {
                QueryTrackRequest quertt = new QueryTrackRequest(Config.serviceId, Shuju.terminalId.longValue() // 终端ID
                        , trackId //轨迹id
                        , start
                        , finalEndTime
                        , 0
                        , 0
                        , 1
                        , 0
                        , 0
                        , 500
                        , 1
                        , jspagetrack   // 返回的页码
                        , pagenumber);
                final long finalTrackId1 = trackId;
                // The callback uses the shared counter jspagetrack, which may already have moved
                // on from the page number sent in this request.
                aMapTrackClient.queryTerminalTrack(quertt, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) { // 查询结果success之后
                            List<Track> tracks = historyTrackResponse.getTracks();
                            if (tracks == null || tracks.isEmpty()) {
                                // Page 1 empty gives an empty list with distance 0. A later empty
                                // page delivers the gathered points with -1 as the distance.
                                if (jspagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0d);
                                } else {
                                    callback.onOk(TrackTools.jstrackpoints, -1d);
                                    TrackTools.jstrackpoints.clear();
                                }
                                callback.onOk(new ArrayList<Point>(), 0d);
                            } else {
                                boolean isNoTrackPoints = true;
                                // Every track's points go into one shared list. A track with fewer
                                // than pagenumber points delivers the list, with that track's
                                // distance in km (not truncated), and clears it. A full track asks
                                // for the next page.
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        isNoTrackPoints = false;
                                        TrackTools.jstrackpoints.addAll(points);
                                        if (points.size() < pagenumber) {
                                            callback.onOk(TrackTools.jstrackpoints, track.getDistance() / 1000d);
                                            TrackTools.jstrackpoints.clear();
                                        } else {
                                            // 存储点，继续查询下一页
                                            TrackTools.jspagetrack++;
                                            TrackTools.getGuijidianJs(jspagetrack, start, finalEndTime, finalTrackId1, Shuju.terminalId, callback);
                                        }
                                    }
                                }

                                // This only logs. No callback is made when every track comes back
                                // without points.
                                if (isNoTrackPoints) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    // Log output lists each track's distance in metres and its
                                    // track id.
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance()).append("m,");
                                        sb.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    sb.deleteCharAt(sb.length() - 1); // 删除末尾的换行
                                    Log.e("轨迹info", sb.toString());
                                }
                            }
                        } else {
                            // 轨迹点查询失败
                            callback.onShibai("查询历史轨迹点失败,请重试." + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg() + ".");
                        }

                    }
                });
            } else {
                final long finalTrackId1 = trackId;
                // This path looks up Shuju.terminalName, not the terminalName argument.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) { // 查询结果success之后
                            if (queryTerminalResponse.isTerminalExist()) {
                                long tid = queryTerminalResponse.getTid();
                                // The id found is cached, so later calls can take the direct
                                // branch above.
                                Shuju.terminalId = tid;
                                QueryTrackRequest quertt = new QueryTrackRequest(
                                        Config.serviceId,
                                        tid, // 终端ID
                                        finalTrackId1, //轨迹id
                                        start,
                                        finalEndTime,
                                        0,
                                        0,
                                        1,
                                        0,
                                        0,
                                        500,
                                        1,
                                        TrackTools.jspagetrack,   // 返回的页码
                                        TrackTools.pagenumber
                                );
                                aMapTrackClient.queryTerminalTrack(quertt, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) { // 查询结果success之后
                                            List<Track> tracks = historyTrackResponse.getTracks();
                                            if (tracks == null || tracks.isEmpty()) {
                                                // Same empty-page rule as the direct branch: page 1
                                                // gives an empty list with 0, and later pages
                                                // deliver the gathered points with -1.
                                                if (jspagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0d);
                                                } else {
                                                    callback.onOk(TrackTools.jstrackpoints, -1d);
                                                    TrackTools.jstrackpoints.clear();
                                                }
                                                callback.onOk(new ArrayList<Point>(), 0d);
                                            } else {
                                                boolean isNoTrackPoints = true;
                                                // Same accumulation rule as the direct branch: a
                                                // short track delivers and clears the list, and a
                                                // full one moves to the next page.
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        isNoTrackPoints = false;
                                                        TrackTools.jstrackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(TrackTools.jstrackpoints, track.getDistance() / 1000d);
                                                            TrackTools.jstrackpoints.clear();
                                                        } else {
                                                            // 存储点，继续查询下一页
                                                            TrackTools.jspagetrack++;
                                                            TrackTools.getGuijidianJs(jspagetrack, start, finalEndTime, finalTrackId1, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }

                                                if (isNoTrackPoints) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance()).append("m,");
                                                        sb.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1); // 删除末尾的换行
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            }
                                        } else {
                                            // 轨迹点查询失败
                                            callback.onShibai("查询历史轨迹点失败,请重试." + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg());
                                        }

                                    }
                                });
                            } else {
                                // The terminal is created under Shuju.terminalName. After that,
                                // the call continues at the current track page.
                                AddTerminalRequest atr = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(atr, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            Shuju.terminalId = addTerminalResponse.getTid();

                                            // Continues with the id just created and the shared
                                            // track page counter.
                                            TrackTools.getGuijidianJs(jspagetrack, start, finalEndTime, finalTrackId1, Shuju.terminalId, callback);

                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else { //查询失败
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });

            }

        }
    }

}
