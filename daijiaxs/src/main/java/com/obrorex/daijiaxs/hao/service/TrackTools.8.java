package com.obrorex.daijiaxs.hao.service;

import android.util.Log;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.HistoryTrack;
import com.amap.api.track.query.entity.Point;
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

public class TrackTools {
    private static final String TAG ="TrackTools" ;

    public static AMapTrackClient aMapTrackClient ;
    public static int waipagesandian = 1;//外部分页 判断当前从第几页开始请求，如果长度够请求下一页，如果结果同一页不够，拼接 传过来的点集合回调结果
    public static int waipagetrack = 1;//同上
    /**
     * Also used as the end-of-data test. A page with fewer points than this is treated as the
     * last, so changing it changes both the request size and when paging stops.
     */
    public static int pagenumber = 900 ;//每页数量

    /**
     * These hold points across recursive page calls until one result is delivered. A second query
     * of the same kind started before the first calls back would add into the same list.
     */
    public static ArrayList<Point> waisandianpoints =new ArrayList<>();
    public static ArrayList<Point> waitrackpoints =new ArrayList<>();

    /**
     * Callers must copy the list inside onOk if they keep it. Every path that passes
     * waisandianpoints or waitrackpoints clears that same static list right after onOk returns.
     * The distance is in kilometres, except for the markers -5 (point scan limit reached) and -1
     * (an empty later page in track mode).
     */
    public interface GuijidianCallbackWai {
        void onOk(ArrayList<Point> pintList, double distance);
        void onShibai(String msg);
    }
    /**
     * page starts at 1. A full page makes the method call itself with page + 1 from inside the
     * async callback, and the points pile up in the static lists until the last page. A tid of 0
     * or -1 runs the point query, and any other tid runs the track query. terminalId 0 means use
     * the cached Shuju.terminalId.
     */
    public static void getGuijidianWai(int page, long startTime, long endTime, long tid, long terminalId, GuijidianCallbackWai lcallback) {
        //高德鹰眼设置
        setTname();
        if (aMapTrackClient == null) {
            initTrack();}

        // The span is capped below one day, and a reversed range is also reset from startTime. For
        // example, start 0 and end 30 h gives end = 86,400,000 - 60,000 = 86,340,000 ms, which is
        // 23 h 59 min.
        if (endTime - startTime >= 24 * 60 * 60 * 1000||endTime < startTime) {
            endTime = startTime + 24 * 60 * 60 * 1000 - 1*60 * 1000;}

        // 0 is folded into -1 so both values select the point-query branch below.
        if (tid == 0) {tid = -1;}

        if (tid == -1) {
            waipagesandian = page;
            // The list is cleared only on the first page. Recursive calls for later pages must
            // keep what earlier pages added.
            if (page == 1) {waisandianpoints.clear();}


            // The terminal id is looked up by name, or created, only when no positive id is cached
            // yet.
            if (Shuju.terminalId == null || Shuju.terminalId <= 0) {
                //获取高德terminalId
                 QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                // These are effectively-final copies of reassigned locals, so the anonymous
                // listener can capture them.
                long finalTerminalEndTime = endTime;
                long finalTerminalTid = tid;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // 当前终端已经创建过，直接使用查询到的terminal id
                                long terminalid =  queryTerminalResponse.getTid();
                                // Cached so later pages and later calls skip the terminal lookup.
                                Shuju.terminalId = terminalid;

                                //根据tid获取轨迹点
                                    HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(
                                            Config.serviceId,
                                            terminalId==0?terminalid:terminalId,
                                            startTime,
                                            finalTerminalEndTime,
                                            0,
                                            0,
                                            100,
                                            0,
                                            waipagesandian,
                                            pagenumber,"");
                                    aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                        @Override
                                        public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                            if (historyTrackResponse.isSuccess()) {
                                                HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                                //计算里程数保留两位（米→公里）
                                                double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance()  / 1000.0 * 100) / 100;
                                                Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                                                if (historyTrack == null||historyTrack.getCount() == 0) {
                                                    // An empty first page means no points at all. An
                                                    // empty later page means the previous page was
                                                    // exactly full, so the points gathered so far are
                                                    // the whole result.
                                                    if (waipagesandian==1){
                                                        lcallback.onOk(new ArrayList<>(),0);
                                                    }else {
                                                        lcallback.onOk(waisandianpoints, distance);
                                                        waisandianpoints.clear();
                                                    }

                                                    return;
                                                } else if (historyTrack.getPoints().size() < pagenumber) {
                                                    //返回的轨迹点数量小于每页
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    lcallback.onOk(waisandianpoints, distance);
                                                    waisandianpoints.clear();
                                                } else {
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    // A page of exactly pagenumber points may not be the
                                                    // last, so the next page is requested. Passing
                                                    // Shuju.terminalId, which is now cached, sends the
                                                    // call down the direct-query branch without another
                                                    // terminal lookup.
                                                    waipagesandian++;
                                                    getGuijidianWai(waipagesandian, startTime, finalTerminalEndTime, finalTerminalTid, Shuju.terminalId, lcallback);
                                                }

                                            } else {
                                                // Only this code and message pair counts as a
                                                // partial success. The points gathered so far are
                                                // delivered with distance -5 as a marker, instead of
                                                // calling onShibai.
                                                if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                                    //当前订单打点数量超过最大限制,超出部分无法查询无法记录
                                                    lcallback.onOk(waisandianpoints, -5);
                                                    waisandianpoints.clear();
                                                    if (Shuju.kaifa) {
                                                        ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                    }
                                                } else {
                                                    // Cleared before reporting so a retry starting at
                                                    // page 1 does not carry stale points.
                                                    waisandianpoints.clear();
                                                    lcallback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + ",");
                                                    Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                                }
                                            }
                                        }
                                    });


                            } else {
                                //当前终端未创建，则创建一个
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //初次创建terminal，直接获取terminal id，在查询轨迹就无需再查询一次terminal id了
                                            Shuju.terminalId  = addTerminalResponse.getTid();
                                            // After the terminal is created, the same page is
                                            // retried. With the id now cached, it takes the
                                            // direct-query branch.
                                            getGuijidianWai(waipagesandian, startTime, finalTerminalEndTime, finalTerminalTid, Shuju.terminalId, lcallback);
                                        } else {
                                            lcallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            lcallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            } else {

                //根据tid查询轨迹点
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(
                        Config.serviceId,
                        terminalId==0?Shuju.terminalId:terminalId,
                        startTime,
                        endTime,
                        0,
                        0,
                        100,
                        0,
                        waipagesandian,
                        pagenumber,"");
                // endTime was possibly clamped above, so the final copy carries the clamped value
                // into later pages.
                long finalEndTime = endTime;
                long finalTid = tid;
                // terminalId 0 falls back to the cached Shuju.terminalId, which the branch
                // condition guarantees is positive here.
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            //计算里程数保留两位（米→公里）
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance()  / 1000.0 * 100) / 100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            if (historyTrack == null ||historyTrack.getCount() == 0) {
                                if (waipagesandian==1){
                                    lcallback.onOk(new ArrayList<>(),0);
                                }else {
                                    lcallback.onOk(waisandianpoints, distance);
                                    waisandianpoints.clear();
                                }


                                return;
                            } else if (historyTrack.getPoints().size() < pagenumber) {
                                //返回的轨迹点数量小于每页
                                waisandianpoints.addAll(historyTrack.getPoints());
                                lcallback.onOk(waisandianpoints, distance);
                                waisandianpoints.clear();
                            } else {
                                waisandianpoints.addAll(historyTrack.getPoints());
                                waipagesandian++;
                                getGuijidianWai(waipagesandian, startTime, finalEndTime, finalTid, Shuju.terminalId, lcallback);
                            }

                        } else {
                            if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                //当前订单打点数量超过最大限制,超出部分无法查询无法记录
                                lcallback.onOk(waisandianpoints, -5);
                                waisandianpoints.clear();
                                if (Shuju.kaifa) {
                                    ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                }
                            } else {
                                waisandianpoints.clear();
                                lcallback.onShibai("查询历史轨迹点失败-请重试-" + historyTrackResponse.getErrorCode());
                                Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                            }
                        }
                    }
                });
            }
        } else {
            //查询轨迹-----------------------------------------------------------------------------------------------------
            if (tid == -2) {
                // -2 chooses the track-query branch but is sent to the track query as -1.
                tid = -1;
            }

            // Unlike the point branch, waitrackpoints is not cleared on page 1. It is emptied only
            // after a delivery.
            waipagetrack = page;
            // Same terminal lookup and creation as the point branch, but writing to the track-page
            // counter.
            if (Shuju.terminalId  == null || Shuju.terminalId  <= 0) {
                //获取高德terminalId
                final QueryTerminalRequest queryTerminalRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                long finalEndTime1 = endTime;
                long finalTid1 = tid;
                aMapTrackClient.queryTerminal(queryTerminalRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // 当前终端已经创建过，直接使用查询到的terminal id
                                long terminalid =  queryTerminalResponse.getTid();
                                Shuju.terminalId = terminalid;
                                        //查询轨迹----------

                                        QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                                                Config.serviceId,
                                                terminalid,
                                                finalTid1,
                                                startTime,
                                                finalEndTime1,
                                                0,
                                                0,
                                                1,
                                                0,
                                                0,
                                                500,
                                                1,
                                                waipagetrack,
                                                pagenumber);
                                        aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                            @Override
                                            public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                                                if (queryTrackResponse.isSuccess()) {
                                                    List<com.amap.api.track.query.entity.Track> tracks = queryTrackResponse.getTracks();
                                                    if (tracks == null || tracks.isEmpty()) {

                                                        if (waipagetrack==1){
                                                            lcallback.onOk(new ArrayList<>(),0);
                                                        }else {
                                                            // An empty later page delivers the gathered points
                                                            // with -1 in place of a distance.
                                                            lcallback.onOk(waitrackpoints, -1);
                                                            waitrackpoints.clear();
                                                        }

                                                        lcallback.onOk(new ArrayList<>(),0);
                                                    } else {
                                                                boolean guangbiao = true;
                                                                for (com.amap.api.track.query.entity.Track track : tracks) {

                                                                    List< Point > point =track.getPoints();
                                                                    if (point != null&&point.size()>0) {
                                                                        guangbiao = false;

                                                                        waitrackpoints.addAll(point);

                                                                        if (point.size() < pagenumber) {
                                                                            // Track distance is metres divided by 1000 and not
                                                                            // truncated, unlike the two-decimal value in the
                                                                            // point branch.
                                                                            lcallback.onOk(waitrackpoints, track.getDistance()/1000.0);
                                                                            waitrackpoints.clear();
                                                                        } else {
                                                                            waipagetrack++;
                                                                            getGuijidianWai(waipagetrack, startTime, finalEndTime1, finalTid1, Shuju.terminalId, lcallback);
                                                                        }

                                                                    }
                                                                }

                                                                // True only when every returned track had a null or
                                                                // empty point list. This path only writes a debug
                                                                // log.
                                                                if (guangbiao) {
                                                                    //专用于调试
                                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");

                                                                } else {
                                                                    StringBuilder sb = new StringBuilder();
                                                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");

                                                                    //专用于调试
                                                                    for (com.amap.api.track.query.entity.Track track : tracks) {
                                                                        sb.append(track.getDistance()).append("m,");
                                                                        sb.append("  id:" + track.getTrid() + "   \n");
                                                                    }

                                                                    // Drops the trailing newline added after the last
                                                                    // track's entry.
                                                                    sb.deleteCharAt(sb.length() - 1);
                                                                    Log.e("轨迹info", sb.toString());

                                                                }
                                                        }

                                                } else {
                                                    lcallback.onShibai("查询历史轨迹点失败-请重试-" + queryTrackResponse.getErrorCode() + ".");
                                                }
                                            }
                                        });

                            } else {

                                //当前终端未创建，则创建一个
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //初次创建terminal，直接获取terminal id，在查询轨迹就无需再查询一次terminal id了
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Recurses with waipagetrack, so the retry after
                                            // creating the terminal keeps the current track page.
                                            getGuijidianWai(waipagetrack, startTime, finalEndTime1, finalTid1, Shuju.terminalId, lcallback);
                                        } else {
                                            lcallback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            lcallback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            } else {

                // terminalId已有，直接使用
                //查询轨迹----------
                long finalEndTime2 = endTime;
                // Captured for the recursive call in the listener. tid may have been changed from
                // -2 above.
                long finalTid2 = tid;
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(
                        Config.serviceId,
                        Shuju.terminalId,
                        tid,
                        startTime,
                        endTime,
                        0,
                        0,
                        1,
                        0,
                        0,
                        500,
                        1,
                        waipagetrack,
                        pagenumber
                );
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<com.amap.api.track.query.entity.Track> tracks = queryTrackResponse.getTracks();
                            if (tracks == null || tracks.isEmpty()) {

                                if (waipagetrack==1){
                                    lcallback.onOk(new ArrayList<>(),0);
                                }else {
                                    lcallback.onOk(waitrackpoints, -1);
                                    waitrackpoints.clear();
                                }
                                // Runs after the page check above as well, so onOk can be called
                                // twice for one query.
                                lcallback.onOk(new ArrayList<>(),0);
                            } else {
                                        // Any track with points clears this flag, which selects
                                        // the summary log below instead of the empty-result log.
                                        boolean guangbiao = true;
                                        for (com.amap.api.track.query.entity.Track track : tracks) {

                                            List<Point> point = track.getPoints();

                                            if (point != null&&point.size()>0) {
                                                guangbiao = false;

                                                waitrackpoints.addAll(point);

                                                // The page test is made per track against
                                                // pagenumber, the same rule as in the point branch.
                                                if (point.size() < pagenumber) {
                                                    lcallback.onOk(waitrackpoints, track.getDistance()/1000.0);
                                                    waitrackpoints.clear();
                                                } else {
                                                    waipagetrack++;
                                                    getGuijidianWai(waipagetrack, startTime, finalEndTime2, finalTid2, Shuju.terminalId, lcallback);
                                                }

                                            }

                                        }


                                        if (guangbiao) {
                                            //专用于调试
                                            Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");

                                        } else {
                                            StringBuilder sb = new StringBuilder();
                                            sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");

                                            //专用于调试
                                            for (com.amap.api.track.query.entity.Track track : tracks) {
                                                sb.append(track.getDistance()).append("m,");
                                                sb.append("  id:" + track.getTrid() + "   \n");
                                            }

                                            sb.deleteCharAt(sb.length() - 1);
                                            Log.e("轨迹info", sb.toString());
                                        }
                            }
                        } else {
                            lcallback.onShibai("查询历史轨迹点失败-请重试." + queryTrackResponse.getErrorCode());
                        }
                    }
                });
            }
        }
    }

}
