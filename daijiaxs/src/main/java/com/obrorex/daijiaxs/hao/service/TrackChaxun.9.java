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
 * Pages through track points from the track service for the current terminal. Paging state and
 * point buffers live in instance fields, so one instance should run only one query at a time, or
 * pages from overlapping queries would mix.
 */
public class TrackChaxun {


    /**
     * Result callback: onOk receives the collected points and a distance in kilometres, onShibai
     * receives an error text.
     */
    public interface GuijidianCallbackXsWai {
        void onOk(ArrayList<Point> tracks, double distance);

        void onShibai(String s);


    }

    /**
     * Passed to onOk when the per-track query finishes.
     */
    public ArrayList<Point> waitrackpoints;


    /**
     * Left null until the first query, which then calls initTrack().
     */
    public AMapTrackClient aMapTrackClient;

    /**
     * Buffer for scattered-point pages. It must be non-null before a query, is cleared when page 1
     * starts, and is cleared again right after onOk.
     */
    public ArrayList<Point> xswaisandianpoints;
    /**
     * Page size sent with every request. A page with fewer points than this is taken as the last
     * one.
     */
    public int pagenumber;
    /**
     * Current page of the scattered-point query. Its asynchronous callbacks read this field again,
     * so it must not change between request and response.
     */
    public int xswaipagesandian;

    /**
     * Buffer for per-track pages. It must be non-null before a query.
     */
    public ArrayList<Point> xswaitrackpoints;
    public int xswaipagetrack;

    // 分页查询轨迹点：trackId 为 0 或 -1 时查散点，否则按轨迹查询（-2 视为 -1）
    public void getGuijidianXsWai(int page, final long queryStartTimee, final long queryEndTimee, final long trackId, final long terminalId, final GuijidianCallbackXsWai callback) {
        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        // Anonymous listeners can only capture effectively final locals, so the possibly clamped
        // end time is copied into a final variable.
        long qee = queryEndTimee;
        // 查询时间跨度不超过一天
        if (queryEndTimee - queryStartTimee >= 86400000L || queryEndTimee < queryStartTimee) {
            // Span of one day or more, or an end before the start, is replaced by start plus one
            // day minus one minute. For example, start 0 and end 90,000,000 ms gives an end of
            // 86,340,000 ms.
            qee = queryStartTimee + 86400000L - 60000L;
        }
        final long queryEndTime = qee;
        long ti;
        // A trackId of 0 is treated the same as -1 and takes the scattered-point path.
        if (trackId == 0) {
            ti = -1;
        } else {
            ti = trackId;
        }
        long track = ti;

        if (track == -1) {
            xswaipagesandian = page;
            // Only the first page resets the buffer. Later pages append to it.
            if (xswaipagesandian == 1) {
                xswaisandianpoints.clear();
            }
            // Shuju.terminalId is nullable. A null or non-positive id means the terminal has to be
            // looked up by name first.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {

                final long tid;
                // A terminalId of 0 falls back to the cached Shuju.terminalId.
                if (terminalId == 0) {
                    tid = Shuju.terminalId;
                } else {
                    tid = terminalId;
                }
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, queryStartTimee,
                        queryEndTime, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");


                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack track = historyTrackResponse.getHistoryTrack();
                            // Metres to kilometres, floored to two decimals. For example, 12345.6
                            // m gives 12.34.
                            double distance = (double) Math.floor((historyTrackResponse.getHistoryTrack().getDistance() / 1000.0) * 100.0) / 100.0;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            if (track == null || track.getCount() == 0) {
                                // An empty first page yields an empty list and 0.0. A later empty
                                // page happens when the point total is an exact multiple of
                                // pagenumber, and it delivers what earlier pages collected.
                                if (xswaipagesandian == 1) {


                                    callback.onOk(new ArrayList<Point>(), 0.0);

                                } else {

                                    // onOk gets the shared buffer, which is cleared as soon as
                                    // onOk returns. Callers must copy the points before returning.
                                    callback.onOk(xswaisandianpoints, distance);
                                    xswaisandianpoints.clear();

                                }

                                return;
                            }
                            // A short page is the last page.
                            if (track.getPoints().size() < pagenumber) {

                                xswaisandianpoints.addAll(track.getPoints());
                                callback.onOk(xswaisandianpoints, distance);
                                xswaisandianpoints.clear();


                            } else {
                                // A full page means more may follow, so the next page is requested
                                // recursively with the same time window.
                                xswaisandianpoints.addAll(track.getPoints());
                                xswaipagesandian++;
                                getGuijidianXsWai(xswaipagesandian, queryStartTimee, queryEndTime, trackId, Shuju.terminalId, callback);


                            }
                        } else {
                            callback.onShibai("查询历史轨迹失败,请重试."+historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }

                    }
                });


            } else {


                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                //创建过终端

                                final long tid;
                                // The looked-up id is cached so later calls skip the terminal
                                // lookup.
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                if (terminalId == 0) {
                                    tid = Shuju.terminalId;
                                } else {
                                    tid = terminalId;
                                }

                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tid, queryStartTimee,
                                        queryEndTime, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");


                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack track = historyTrackResponse.getHistoryTrack();
                                            double distance = (double) Math.floor((historyTrackResponse.getHistoryTrack().getDistance() / 1000.0) * 100.0) / 100.0;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            if (track == null || track.getCount() == 0) {
                                                if (xswaipagesandian == 1) {


                                                    callback.onOk(new ArrayList<Point>(), 0.0);

                                                } else {

                                                    callback.onOk(xswaisandianpoints, distance);
                                                    xswaisandianpoints.clear();

                                                }

                                                return;
                                            }
                                            if (track.getPoints().size() < pagenumber) {

                                                xswaisandianpoints.addAll(track.getPoints());
                                                callback.onOk(xswaisandianpoints, distance);
                                                xswaisandianpoints.clear();


                                            } else {
                                                xswaisandianpoints.addAll(track.getPoints());
                                                xswaipagesandian++;
                                                getGuijidianXsWai(xswaipagesandian, queryStartTimee, queryEndTime, trackId, Shuju.terminalId, callback);


                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹失败.请重试.".concat(String.valueOf(historyTrackResponse.getErrorCode())));
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }


                                    }
                                });

                            } else {
                                //未创建过终端
                                //创建终端
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            // After the terminal is created, the whole query
                                            // restarts. Shuju.terminalId is now set, so it passes
                                            // the id check and goes straight to the history query.
                                            Shuju.terminalId = addTerminalResponse.getTid();

                                            getGuijidianXsWai(xswaipagesandian, queryStartTimee, queryEndTime, trackId, Shuju.terminalId, callback);


                                        } else {
                                            // Creation failure ends the query through onShibai,
                                            // and no history request is sent.
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());

                                        }

                                    }
                                });

                            }

                        } else {

                            // Lookup failure ends the query. Neither the history request nor
                            // terminal creation happens.
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());


                        }
                    }
                });

            }
        } else {
            // A trackId of -2 still takes the per-track path but sends -1 as the track id.
            if (track == -2) {
                track = -1;
            }
            // Unlike the scattered-point path, page 1 does not clear xswaitrackpoints here.
            xswaipagetrack = page;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {

                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId,
                        track, queryStartTimee, queryEndTime,
                        0, 0, 1, 0, 0, 500, 1,
                        xswaipagetrack, pagenumber); //创建查询历史轨迹的请求参数
                // Final copy so the anonymous listener can capture the adjusted track id.
                final long finalTrack = track;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {

                            boolean isNeed = true;
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks == null || tracks.isEmpty()) {
                                //分页获取

                                if (xswaipagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0.0);


                                } else {
                                    // Later empty pages report -1.0 as the distance instead of a
                                    // measured value.
                                    callback.onOk(xswaitrackpoints, -1.0);
                                    xswaitrackpoints.clear();

                                }

                                // This runs after the branch above on every empty result, so onOk
                                // is called a second time.
                                callback.onOk(new ArrayList<Point>(), 0.0);
                            } else {


                                // Each track with points appends to the shared buffer and either
                                // finishes or requests the next page on its own.
                                for (Track eachTrack : tracks) {


                                    List<Point> points = eachTrack.getPoints();
                                    if (points != null && points.size() > 0) {

                                        // Set once any returned track has points. If it stays
                                        // true, only a log line is written and no callback fires.
                                        isNeed = false;


                                        xswaitrackpoints.addAll(points);

                                        if (points.size() < pagenumber) {

                                            callback.onOk(waitrackpoints, eachTrack.getDistance() / 1000.0);
                                            xswaitrackpoints.clear();
                                        } else {

                                            xswaipagetrack++;

                                            getGuijidianXsWai(xswaipagetrack, queryStartTimee, queryEndTime, finalTrack, Shuju.terminalId, callback);

                                        }

                                    }


                                }
                                if (isNeed) {


                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder builder = new StringBuilder();

                                    builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track t : tracks) {
                                        builder.append(t.getDistance()).append("m,").append("  id" + ":" + t.getTrid() + "   \n");


                                    }
                                    // Drops the final newline left by the last track's entry.
                                    builder.deleteCharAt(builder.length() - 1);


                                    Log.e("轨迹info", builder.toString());


                                }


                            }


                        } else {

                            callback.onShibai("查询历史轨迹失败-请重试".concat(String.valueOf(queryTrackResponse.getErrorCode())).concat("."));


                        }
                    }
                });


            } else {
                // Final copies so the lookup, query and creation listeners below can capture them.
                final long finalTrack1 = track;
                final long finalQueryEndTime = queryEndTime;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                //创建过终端


                                Shuju.terminalId = queryTerminalResponse.getTid();
                                // Uses the id just returned by the lookup rather than the
                                // terminalId argument.
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId,
                                        finalTrack1, queryStartTimee, finalQueryEndTime,
                                        0, 0, 1, 0, 0, 500, 1,
                                        xswaipagetrack, pagenumber); //创建查询历史轨迹的请求参数

                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                                        if (queryTrackResponse.isSuccess()) {


                                            boolean isNeed = true;
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks == null || tracks.isEmpty()) {
                                                //分页获取

                                                if (xswaipagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0.0);


                                                } else {
                                                    callback.onOk(xswaitrackpoints, -1.0);
                                                    xswaitrackpoints.clear();

                                                }

                                                callback.onOk(new ArrayList<Point>(), 0.0);
                                            } else {


                                                for (Track eachTrack : tracks) {


                                                    List<Point> points = eachTrack.getPoints();
                                                    if (points != null && points.size() > 0) {

                                                        isNeed = false;


                                                        xswaitrackpoints.addAll(points);

                                                        if (points.size() < pagenumber) {

                                                            callback.onOk(waitrackpoints, eachTrack.getDistance() / 1000.0);
                                                            xswaitrackpoints.clear();
                                                        } else {

                                                            xswaipagetrack++;

                                                            getGuijidianXsWai(xswaipagetrack, queryStartTimee, finalQueryEndTime, finalTrack1, Shuju.terminalId, callback);

                                                        }

                                                    }


                                                }
                                                if (isNeed) {


                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder builder = new StringBuilder();

                                                    builder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track t : tracks) {
                                                        builder.append(t.getDistance()).append("m,").append("  id" + ":" + t.getTrid() + "   \n");


                                                    }
                                                    builder.deleteCharAt(builder.length() - 1);


                                                    Log.e("轨迹info", builder.toString());


                                                }


                                            }


                                        } else {
                                            callback.onShibai("查询历史轨迹失败,请重试-".concat(String.valueOf(queryTrackResponse.getErrorCode())));
                                        }

                                    }
                                });


                            } else {
                                //未创建过终端
                                //创建终端
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {

                                            Shuju.terminalId = addTerminalResponse.getTid();

                                            // Restarts with the stored page, which now reaches the
                                            // request built directly from the cached terminal id.
                                            getGuijidianXsWai(xswaipagetrack, queryStartTimee, finalQueryEndTime, finalTrack1, Shuju.terminalId, callback);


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
