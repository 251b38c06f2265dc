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
 * 轨迹查询
 */
public class TrackChaxun {

    /**
     * Paging state lives in these public fields, so two queries running at once on one instance
     * would share the page counters and point lists.
     */
    public int lowaipagesandian;//历史轨迹点查询的分页
    /**
     * This list must be assigned before getGuijidianLoWai runs. The method only clears it and
     * appends to it.
     */
    public ArrayList<Point> lowaisandianpoints;//历史轨迹点查询的轨迹点集合

    public int lowaipagetrack;//按轨迹查询的分页
    /**
     * This list must be assigned before a track-id query runs. Points from every page are appended
     * here until onOk is called.
     */
    public ArrayList<Point> lowaitrackpoints;//按轨迹查询的轨迹点集合

    /**
     * Sent as the page size in both request types. A page with fewer points than this ends the
     * paging.
     */
    public int pagenumber;//轨迹分页，每页轨迹数据长度
    public AMapTrackClient aMapTrackClient;

    /**
     * Result of a query. onOk gets the collected points and a distance in kilometres, while
     * onShibai gets a message built from the service's error code and text.
     */
    public interface GuijidianCallbackLoWai {
        void onOk(ArrayList<Point> polyInfoList, double distance);

        void onShibai(String errerInfo);
    }

    /**
     * 分页查询轨迹点，全部页取完后通过回调返回
     *
     * @param pagesandian  查询页码
     * @param starttime    开始时间
     * @param endtime      结束时间
     * @param trackid      轨迹ID：0或-1按时间段查询历史轨迹点；-2按轨迹查询全部轨迹；其它按该轨迹ID查询
     * @param lowaisandian 终端ID，0表示使用当前终端
     */
    public void getGuijidianLoWai(final int pagesandian, final long starttime, final long endtime, final long trackid,
                                  final long lowaisandian, final TrackChaxun.GuijidianCallbackLoWai callback) {
        setTname();
        // The client is created on first use if it has not been set.
        if (aMapTrackClient == null) {
            initTrack();
        }
        long endtimetime = endtime;
        // The window is capped just under 24 hours. If it is 24 hours or longer, or the end is
        // before the start, the end becomes start + 86,340,000 ms (23 h 59 min). For example,
        // start 0 and end 90,000,000 becomes end 86,340,000. An end before the start also gets
        // moved to that point, which widens the window.
        if (endtime - starttime >= 24 * 60 * 60 * 1000 || endtime < starttime) {//查询时间不能超过24小时,不能结束时间小于开始时间！
            endtimetime = starttime + 24 * 60 * 60 * 1000 - 1 * 60 * 1000;//超出时限定为开始后24小时减1分钟
        }
        final long trackidttemp;
        // A trackid of 0 is mapped to -1, so 0 and -1 both take the time-range history branch.
        if (trackid == 0) {
            trackidttemp = -1;
        } else {
            trackidttemp = trackid;
        }
        if (trackidttemp == -1) {//按时间段查询历史轨迹点
            lowaipagesandian = pagesandian;
            // Page 1 starts a new query, so points left from an earlier query are dropped. Later
            // pages keep appending to the same list.
            if (pagesandian == 1) {
                lowaisandianpoints.clear();
            }
            // The terminal id is cached in Shuju.terminalId. When it is missing or not positive,
            // the terminal is first looked up by Shuju.terminalName.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {//已有终端ID
                HistoryTrackRequest historyTrackRequestssandian = new HistoryTrackRequest(
                        Config.serviceId,//服务ID。
                        lowaisandian == 0l ? Shuju.terminalId : lowaisandian,//终端ID。
                        starttime,//查询起始时间，单位是毫秒。
                        endtimetime,//查询停止时间，单位是毫秒。
                        0,//是否进行绑路纠偏处理。
                        0,//是否进行距离补偿。
                        100,//距离补偿策略。
                        0,//过滤类型，0不过滤
                        lowaipagesandian,//分页索引。取值范围是[1,  +∞)，默认值为1。
                        pagenumber,//分页大小。
                        "");
                // Final copies are needed because the anonymous listener captures them and
                // endtimetime is reassigned above, so it is not effectively final.
                final long endtiemnode = endtimetime;
                final long trackidtemp = trackidttemp;
                aMapTrackClient.queryHistoryTrack(historyTrackRequestssandian, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Metres are turned into kilometres and truncated to two decimals. For
                            // example, 12,345 m gives floor(1234.5) / 100 = 12.34.
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;//行驶距离
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            if (historyTrack != null && historyTrack.getCount() != 0) {
                                // A page shorter than pagenumber is treated as the last page. When
                                // the total is an exact multiple of pagenumber, the next page
                                // comes back with count 0 and the empty branch below delivers the
                                // collected points.
                                if (historyTrack.getPoints().size() < pagenumber) {//数据到底啦
                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                    // onOk receives the shared accumulator, which is cleared as
                                    // soon as onOk returns. A caller that keeps the points must
                                    // copy them first.
                                    callback.onOk(lowaisandianpoints, distance);
                                    lowaisandianpoints.clear();
                                } else {//数据没到底，再请求一下
                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                    lowaipagesandian++;
                                    getGuijidianLoWai(lowaipagesandian, starttime, endtiemnode, trackidtemp, Shuju.terminalId, callback);
                                }
                            } else {
                                // An empty first page returns an empty list with distance 0. An
                                // empty later page returns what earlier pages collected, with this
                                // response's distance.
                                if (lowaipagesandian == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(lowaisandianpoints, distance);
                                    lowaisandianpoints.clear();
                                }
                            }
                        } else {
                            // A failed page reports through onShibai. Points gathered from earlier
                            // pages stay in lowaisandianpoints until the next page-1 query clears
                            // them.
                            callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + "." + historyTrackResponse.getErrorMsg());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
            } else {
                final long endtiemnode = endtimetime;
                final long trackidtemp = trackidttemp;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (!queryTerminalResponse.isTerminalExist()) {
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            // The new terminal id is stored before re-entering, so
                                            // the repeated call takes the cached-id branch instead
                                            // of looking the terminal up again.
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianLoWai(lowaipagesandian, starttime, endtiemnode, trackidtemp, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            } else {
                                // When lowaisandian is 0, this freshly looked-up id is the
                                // terminal for the request.
                                long tid = queryTerminalResponse.getTid();
                                // The looked-up id is cached so later calls and later pages skip
                                // the terminal lookup.
                                Shuju.terminalId = tid;
                                HistoryTrackRequest historyTrackRequestssandian = new HistoryTrackRequest(
                                        Config.serviceId,//服务ID。
                                        lowaisandian == 0l ? tid : lowaisandian,//终端ID。
                                        starttime,//查询起始时间，单位是毫秒。
                                        endtiemnode,//查询停止时间，单位是毫秒。
                                        0,//是否进行绑路纠偏处理。
                                        0,//是否进行距离补偿。
                                        100,//距离补偿策略。
                                        0,//过滤类型，0不过滤
                                        lowaipagesandian,//分页索引。取值范围是[1,  +∞)，默认值为1。
                                        pagenumber,//分页大小。
                                        "");
                                aMapTrackClient.queryHistoryTrack(historyTrackRequestssandian, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(final HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;//行驶距离
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            if (historyTrack != null && historyTrack.getCount() != 0) {
                                                if (historyTrack.getPoints().size() < pagenumber) {//数据到底啦
                                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    callback.onOk(lowaisandianpoints, distance);//第一个为轨迹！第二个为距离，单位为千米
                                                    lowaisandianpoints.clear();
                                                } else {//数据没到底，再请求一下
                                                    lowaisandianpoints.addAll(historyTrack.getPoints());
                                                    lowaipagesandian++;
                                                    getGuijidianLoWai(lowaipagesandian, starttime, endtiemnode, trackidtemp, Shuju.terminalId, callback);
                                                }
                                            } else {
                                                if (lowaipagesandian == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(lowaisandianpoints, distance);//第一个为轨迹！第二个为距离，单位为千米
                                                    lowaisandianpoints.clear();

                                                }

                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试" + historyTrackResponse.getErrorCode() + historyTrackResponse.getErrorMsg());
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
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
        } else {//查询按轨迹id查询数据
            final long trackidtemp;
            // A trackid of -2 becomes -1 in the track request, which asks for all tracks of the
            // terminal.
            if (trackid == -2) {
                trackidtemp = -1;
            } else {
                trackidtemp = trackid;
            }
            // The track-id branch keeps its own page counter, separate from lowaipagesandian.
            lowaipagetrack = pagesandian;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId,// 服务ID
                        Shuju.terminalId,// 终端ID
                        trackidtemp,// 轨迹ID,-1代表所有轨迹
                        starttime,// 查询起始时间,毫秒数表示
                        endtimetime,// 查询结束时间,毫秒数表示
                        0, 0, 1, 0, 0, 500, 1,// 纠偏与补偿等查询选项
                        this.lowaipagetrack,// 分页索引,第一页索引值是1
                        pagenumber// 分页大小
                );
                // Final copies are needed for capture by the listener below.
                final long trackidtemp1 = trackidtemp;
                final long endtiemnode = endtimetime;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks != null && !tracks.isEmpty()) {
                                // tuisong stays true only when no track on this page has any
                                // points. In that case the only action is a log line and no
                                // callback is made.
                                boolean tuisong = true;
                                for (Track track : tracks) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        tuisong = false;
                                        lowaitrackpoints.addAll(points);
                                        if (points.size() < pagenumber) {
                                            // Here the track distance is turned into kilometres
                                            // without truncation, so 12,345 m gives 12.345, unlike
                                            // the two-decimal value in the history branch.
                                            callback.onOk(lowaitrackpoints, track.getDistance() / 1000d);
                                            lowaitrackpoints.clear();
                                        } else {
                                            lowaipagetrack += 1;
                                            getGuijidianLoWai(lowaipagetrack, starttime, endtiemnode, trackidtemp1, Shuju.terminalId, callback);
                                        }
                                    }
                                }

                                if (tuisong) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到");
                                    stringBuilder.append(tracks.size());
                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance());
                                        stringBuilder.append("m,");


                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");


                                    }
                                    // Every entry ends with "   \n", so this removes the newline
                                    // after the last track.
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            } else {
                                // An empty first page returns an empty list with distance 0. An
                                // empty later page returns the collected track points with
                                // distance -1.
                                if (lowaipagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(lowaitrackpoints, -1);
                                    lowaitrackpoints.clear();
                                }
                                callback.onOk(new ArrayList<Point>(), 0);
                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败-请重试" + queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });

            } else {
                final long trackidtemp1 = trackidtemp;
                final long endtiemnode = endtimetime;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (!queryTerminalResponse.isTerminalExist()) {
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            // The new terminal id is stored before re-entering, so
                                            // the repeated call takes the cached-id branch.
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianLoWai(lowaipagetrack, starttime, endtiemnode, trackidtemp1, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());

                                        }
                                    }
                                });
                            } else {
                                long tid = queryTerminalResponse.getTid();
                                Shuju.terminalId = tid;
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId,// 服务ID
                                        tid,// 终端ID
                                        trackidtemp1,// 轨迹ID,-1代表所有轨迹
                                        starttime,// 查询起始时间,毫秒数表示
                                        endtiemnode,// 查询结束时间,毫秒数表示
                                        0, 0, 1, 0, 0, 500, 1,// 纠偏与补偿等查询选项
                                        lowaipagetrack,// 分页索引,第一页索引值是1
                                        pagenumber// 分页大小
                                );
                                // Final copies are needed for capture by the nested listener.
                                final long trackidtemp = trackidtemp1;
                                final long endtiemnode1 = endtiemnode;
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {

                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean tuisong = true;
                                                for (Track track : tracks) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        tuisong = false;
                                                        lowaitrackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(lowaitrackpoints, track.getDistance() / 1000d);
                                                            lowaitrackpoints.clear();
                                                        } else {
                                                            lowaipagetrack += 1;
                                                            getGuijidianLoWai(lowaipagetrack, starttime, endtiemnode1, trackidtemp, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (tuisong) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到");
                                                    stringBuilder.append(tracks.size());
                                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance());
                                                        stringBuilder.append("m,");

                                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");

                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            } else {
                                                if (lowaipagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(lowaitrackpoints, -1);
                                                    lowaitrackpoints.clear();
                                                }
                                                callback.onOk(new ArrayList<Point>(), 0);
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试" + queryTrackResponse.getErrorCode() + "." + queryTrackResponse.getErrorMsg() + ".");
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
