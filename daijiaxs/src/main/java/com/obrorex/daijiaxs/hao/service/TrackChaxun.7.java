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
 * Queries trajectory data from the AMap track service page by page and returns all points through
 * one callback. The paging state is kept in fields, so only one query should run on an instance at
 * a time.
 */
public class TrackChaxun {

    public AMapTrackClient aMapTrackClient;

    public int waipagesandian;//散点查询当前页

    /**
     * Page size for both query kinds. A page with fewer points than this ends the paging.
     */
    public int pagenumber;//一次查询点条数
    /**
     * Must be assigned before getGuijidianWai runs, because it is cleared and appended to without
     * a null check.
     */
    public ArrayList<Point> waisandianpoints;//分页查询的

    public int waipagetrack;//轨迹查询当前页
    /**
     * Must be assigned before a single-track query, because it is appended to and cleared without
     * a null check.
     */
    public ArrayList<Point> waitrackpoints;//分页查询的


    /**
     * Results for getGuijidianWai. onOk receives the accumulated points and a distance in km.
     * onShibai receives a message that includes the service error code.
     */
    public interface GuijidianCallbackWai {
        void onOk(ArrayList<Point> guijidianList, double distance);

        void onShibai(String error);
    }

    /**
     * 分页获取轨迹点，回调返回轨迹点和里程(km)
     * @param selectTrack 0 或 -1 查询终端在时间段内的历史轨迹点，其他值查询对应轨迹
     */
    public void getGuijidianWai(int pageIndex, long startTime, long endTime, long selectTrack, long queryTerminalId,
                             final GuijidianCallbackWai callback){

        setTname();

        //监听器
        if (aMapTrackClient ==null){
            // initTrack is called only while the client is still null, so later calls reuse the
            // same client.
            initTrack();
        }

        // 24*60*60*1000 = 86,400,000 ms. A span of a full day or more, or an end before the start,
        // is replaced by start + 86,340,000 ms, which is one minute short of a day. A span of
        // exactly one day is also shortened.
        if (endTime - startTime >= 24 * 60 * 60 * 1000 || endTime < startTime) {
            //如果终点时间超过起点时间一天，或者终点时间小于起点时间
            //设置结束时间为开始时间+1天减1分钟
            endTime=startTime+ (24*60*60*1000) - 60*1000;
        }

        //selectTrack==-1 表示不查询轨迹，直接查询整个终端历史轨迹点；
        // 否则查询单个轨迹；
        if (selectTrack == 0) {
            // 0 and -1 both mean "all history points of the terminal", so 0 is folded into -1
            // before the branch below.
            selectTrack = -1;
        }

        if (selectTrack == -1){
            this.waipagesandian=pageIndex;
            // Page 1 starts a new query, so points left over from an earlier run are dropped.
            if (pageIndex==1){
                //第一页时清空已缓存的点
                waisandianpoints.clear();
            }
            // With no positive cached terminal id, the terminal is first looked up by
            // Shuju.terminalName before any points are requested.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                HistoryTrackRequest historyTrackRequest =
                        new HistoryTrackRequest(Config.serviceId, //查询轨迹的service_id
                                (queryTerminalId==0?Shuju.terminalId.longValue():queryTerminalId), //要查哪个终端
                                startTime, endTime, // 查询开始时间 结束时间
                                0, 0
                                , 100, 0
                                , waipagesandian, pagenumber, //当前页 每页个数
                                ""
                        );

                // Anonymous listeners can only capture effectively final locals, and startTime,
                // endTime and selectTrack are reassigned above, so copies are taken here for the
                // next page's request.
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                final long finalselectTrack = selectTrack;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        // On failure, paging stops and points already gathered stay in
                        // waisandianpoints until the next page-1 call clears them.
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();


                            // Metres to kilometres, truncated (not rounded) to two decimals, e.g.
                            // 12345 m gives 12.345, then floor(1234.5) = 1234, so 12.34 km.
                            double distance = (Math.floor(((double) (historyTrackResponse.getHistoryTrack().getDistance())/1000)*100))/100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");

                            // An empty page after full ones happens when the total is an exact
                            // multiple of pagenumber. For example, 200 points give two full pages
                            // and an empty third, so the points gathered so far are delivered
                            // here.
                            if (historyTrack==null||historyTrack.getCount() == 0) {//查询不到轨迹
                                //说明终端轨迹点查完
                                if (waipagesandian==1) {
                                    // An empty first page means the range has no points at all, so
                                    // an empty list and 0.0 km are returned.
                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                }else {
                                    //返回当前已查询点
                                    callback.onOk(waisandianpoints, distance);
                                    waisandianpoints.clear();
                                }
                            }else {
                                // A page shorter than pagenumber is the last one. With pagenumber
                                // 100 and 250 points, pages return 100, 100 and 50, and onOk gets
                                // all 250 after the third request.
                                if (historyTrack.getPoints().size() < pagenumber) {
                                    //点不足则返回
                                    waisandianpoints.addAll(historyTrack.getPoints());
                                    // The list handed to onOk is this same field, and it is
                                    // cleared as soon as onOk returns, so a callback that keeps
                                    // the points must copy them first.
                                    callback.onOk(waisandianpoints, distance);
                                    waisandianpoints.clear();
                                }else {
                                    waisandianpoints.addAll(historyTrack.getPoints());
                                    waipagesandian++;
                                    // Later pages are requested for Shuju.terminalId, and
                                    // waipagesandian has already been advanced to the next page
                                    // number.
                                    getGuijidianWai(waipagesandian, finalStartTime, finalEndTime, finalselectTrack,
                                            Shuju.terminalId, callback);
                                }
                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败-请重试-"+historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
            } else {
                //终端未知,查询终端随后再查询轨迹点
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                final long finalselectTrack = selectTrack;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {

                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {//判断是否查询到终端
                            if (queryTerminalResponse.isTerminalExist()) {//先获取终端在查
                                //存在上次创建的
                                final long terminalId = queryTerminalResponse.getTid();
                                // The id is cached so that later pages and later calls skip the
                                // name lookup.
                                Shuju.terminalId = terminalId;//if name exist, terminal is exist
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(//使用查到的终端id重新执行一次查询
                                        Config.serviceId, queryTerminalId==0?terminalId:queryTerminalId,
                                        finalStartTime, finalEndTime,
                                        0, 0,
                                        100, 0,
                                        waipagesandian, pagenumber,
                                        "");

                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double distance = (Math.floor(((double) (historyTrackResponse.getHistoryTrack().getDistance())/1000)*100))/100;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            //判断轨迹是否查完

                                            if (historyTrack==null||historyTrack.getCount() == 0) {//查询不到轨迹
                                                //说明终端轨迹点查完
                                                if (waipagesandian==1) {
                                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                                }else {
                                                    //返回当前已查询点
                                                    callback.onOk(waisandianpoints, distance);
                                                    waisandianpoints.clear();
                                                }
                                            }else {
                                                if (historyTrack.getPoints().size() < pagenumber) {
                                                    //点不足则返回
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    callback.onOk(waisandianpoints, distance);
                                                    waisandianpoints.clear();
                                                }else {
                                                    waisandianpoints.addAll(historyTrack.getPoints());
                                                    waipagesandian++;
                                                    getGuijidianWai(waipagesandian, finalStartTime, finalEndTime, finalselectTrack,
                                                            Shuju.terminalId, callback);
                                                }
                                            }


                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试"+historyTrackResponse.getErrorCode()+",");
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {//如果终端不存在，直接创建
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Shuju.terminalId now holds the new tid, so this call
                                            // goes straight to the known-terminal path, keeping
                                            // the same page and time range.
                                            getGuijidianWai(waipagesandian, finalStartTime, finalEndTime, finalselectTrack,
                                                    Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            // The error message and code are passed to the caller without
                            // retrying.
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode()
                            );
                        }
                    }
                });
            }
        }else {
            //查询单条轨迹，-2 按 -1 处理
            if (selectTrack==-2) {
                selectTrack=-1;
            }
            // The page index is stored in a field because the callbacks read it and increment it.
            waipagetrack=pageIndex;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest
                        = new QueryTrackRequest(Config.serviceId,
                        Shuju.terminalId.longValue(),//查询轨迹对应的终端
                        selectTrack,//要查询轨迹的 track_id
                        startTime, endTime,//startTime endTime
                        0,
                        0,
                        1,
                        0,
                        0,
                        500,
                        1,
                        waipagetrack, //当前页
                        pagenumber); //每页个数

                final long finalSelectTrack = selectTrack;
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks != null && !tracks.isEmpty()) {
                                boolean hasNoTrackPoint = true;
                                for (Track track : tracks) {
                                    List<Point> trackPoints = track.getPoints();
                                    if (trackPoints != null && trackPoints.size() > 0) {
                                        hasNoTrackPoint = false;

                                        waitrackpoints.addAll(trackPoints);
                                        // Each track's page is checked on its own. A full page
                                        // requests the next page of the same track, and a short
                                        // page delivers everything accumulated so far.
                                        if (trackPoints.size()< pagenumber) {//小于限定的点则说明查完了。
                                            // Unlike the history query, this distance is divided
                                            // by 1000 with no truncation to two decimals.
                                            callback.onOk(waitrackpoints, track.getDistance() / 1000.0);
                                            waitrackpoints.clear();
                                        }else {
                                            waipagetrack++;
                                            getGuijidianWai(waipagetrack, finalStartTime, finalEndTime, finalSelectTrack,
                                                    Shuju.terminalId, callback);
                                        }
                                    }
                                }

                                // hasNoTrackPoint only selects which log line is written and does
                                // not change what the callback receives.
                                if (hasNoTrackPoint) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder info = new StringBuilder("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track t : tracks) {
                                        info.append(t.getDistance() + "m,");
                                        info.append("  id:" + t.getTrid() + "   \n");
                                    }
                                    // Drops the trailing newline left by the last appended track
                                    // entry.
                                    info.deleteCharAt(info.length() - 1);
                                    Log.e("轨迹info", info.toString());
                                }
                            }  else {//无轨迹的情况
                                if (waipagetrack==1) {
                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                }else {
                                    //返回当前已查询点
                                    callback.onOk(waitrackpoints, -1.0);
                                    waitrackpoints.clear();
                                }

                                callback.onOk(new ArrayList<Point>(), 0.0d);
                            }
                        } else {
                            // On failure, points already gathered stay in waitrackpoints, and this
                            // method does not clear them on a later page-1 call.
                            callback.onShibai("查询历史轨迹点失败-请重试."+queryTrackResponse.getErrorCode());
                        }
                    }
                });

            } else {
                //终端未知,查询终端随后再查询轨迹
                final long finalselectTrack = selectTrack;
                final long finalStartTime = startTime;
                final long finalEndTime = endTime;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {

                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {//判断是否查询到终端
                            if (queryTerminalResponse.isTerminalExist()) {//先获取终端在查
                                //存在上次创建的
                                final long queryTerminalId = queryTerminalResponse.getTid();
                                // The id is cached so that the next page of this track query skips
                                // the name lookup.
                                Shuju.terminalId = queryTerminalId;//if name exist, terminal is exist
                                QueryTrackRequest queryTrackRequest
                                        = new QueryTrackRequest(Config.serviceId,
                                        queryTerminalId,//查询轨迹对应的终端
                                        finalselectTrack,//要查询轨迹的 track_id
                                        finalStartTime, finalEndTime,//startTime endTime
                                        0,
                                        0,
                                        1,
                                        0,
                                        0,
                                        500,
                                        1,
                                        waipagetrack, //当前页
                                        pagenumber); //每页个数

                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean hasNoTrackPoint = true;
                                                for (Track track : tracks) {
                                                    List<Point> trackPoints = track.getPoints();
                                                    if (trackPoints != null && trackPoints.size() > 0) {
                                                        hasNoTrackPoint = false;

                                                        waitrackpoints.addAll(trackPoints);
                                                        if (trackPoints.size()< pagenumber) {//小于限定的点则说明查完了。
                                                            callback.onOk(waitrackpoints, track.getDistance() / 1000.0);
                                                            waitrackpoints.clear();
                                                        }else {
                                                            waipagetrack++;
                                                            getGuijidianWai(waipagetrack, finalStartTime, finalEndTime, finalselectTrack,
                                                                    Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }

                                                if (hasNoTrackPoint) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder info = new StringBuilder("共查询到" + tracks.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track t : tracks) {
                                                        info.append(t.getDistance() + "m,");
                                                        info.append("  id:" + t.getTrid() + "   \n");
                                                    }
                                                    info.deleteCharAt(info.length() - 1);
                                                    Log.e("轨迹info", info.toString());
                                                }
                                            } else {//无轨迹的情况
                                                if (waipagetrack==1) {
                                                    callback.onOk(new ArrayList<Point>(), 0.0d);//没有轨迹
                                                }else {
                                                    //返回当前已查询点
                                                    callback.onOk(waitrackpoints, -1.0);
                                                    waitrackpoints.clear();
                                                }

                                                callback.onOk(new ArrayList<Point>(), 0.0d);
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试-"+queryTrackResponse.getErrorCode()+".");
                                        }
                                    }
                                });


                            } else {//如果终端不存在，直接创建
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // The call re-enters with waipagetrack, the page this
                                            // request was started for, now that a terminal id
                                            // exists.
                                            getGuijidianWai(waipagetrack,finalStartTime,finalEndTime,finalselectTrack,Shuju.terminalId,callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else {
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode()
                            );
                        }
                    }
                });

            }
        }

    }
}
