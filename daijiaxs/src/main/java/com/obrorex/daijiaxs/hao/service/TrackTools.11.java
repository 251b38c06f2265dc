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
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages track points out of the AMap track service and collects them in static lists until the
 * last page arrives.
 */
public class TrackTools {
    private static final String TAG = "TrackTools";
    public static AMapTrackClient aMapTrackClient;//轨迹服务
    /**
     * Page size for both queries; any page with fewer points than this ends the paging.
     */
    public static int pagenumber = 900;//分页数量
    /**
     * Page cursors are shared statics, read and advanced by the async callbacks.
     */
    public static int xswaipagesandian = 1;
    public static int fweilanpagesandian = 1;
    public static int fweilanpagetrack = 1;

    /**
     * Static accumulators are shared by every call. Two overlapping queries would append into the
     * same list.
     */
    public static ArrayList<Point> fweilansandianpoints = new ArrayList<>();
    public static ArrayList<Point> fweilantrackpoints = new ArrayList<>();



    /**
     * onOk gets the points and a distance in km. -5 marks the scan limit and -1 marks track points
     * collected before an empty page.
     */
    public interface GuijidianCallbackFirstWeilan {
        void onOk(ArrayList<Point> xswaiguijidian, double milion);

        void onShibai(String shibai);
    }

    public static void getGuijidianFirstWeilan(final int fweilanpagesandian, final long starttimestamps, final long endtimestamps, final long fweilansandiandong, final long termianlid, final GuijidianCallbackFirstWeilan callback) {
        setTname();
        // Creates the client on first use.
        if (aMapTrackClient == null) initTrack();
        final long startTime = starttimestamps;
        long endTime = endtimestamps;
        // A window of 24 hours or more is cut to 23 h 59 min after the start, e.g. 86,400,000 −
        // 60,000 = 86,340,000 ms.
        if (endTime - startTime >= 24 * 60 * 60 * 1000) endTime = startTime + (24 * 60 * 60 * 1000 - 1 * 60 * 1000);
        // An end before the start gets the same 23 h 59 min window rather than an error.
        if (endTime < startTime) endTime = startTime + (24 * 60 * 60 * 1000 - 1 * 60 * 1000);
        // A track id of 0 (or -1) selects the point query below; any other value selects the
        // per-track query.
        final long trackid = fweilansandiandong == 0 ? -1 : fweilansandiandong;//筛选分单轨迹时，轨迹id
        if (trackid == -1) {//查询分时段的历史轨迹点，不区分分单，直接和行驶里程拿
            // The page is kept in a static field because the async callbacks read and raise it
            // there.
            TrackTools.fweilanpagesandian = fweilanpagesandian;
            // Only page 1 starts a new accumulation; later pages append to what earlier pages
            // collected.
            if (fweilanpagesandian == 1) fweilansandianpoints.clear();
            // Without a cached terminal id, the terminal is looked up by name first and created if
            // missing; then the query runs or restarts.
            if (Shuju.terminalId == null || Shuju.terminalId <= 0) {
                final long finalEndTime = endTime;
                final long finalTrackid = trackid;
                TrackTools.aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // Caches the id so later calls skip the lookup.
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                // A termianlid of 0 means use the cached Shuju.terminalId.
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, termianlid == 0 ? Shuju.terminalId : termianlid, starttimestamps, finalEndTime, 0, 0, 100, 0, TrackTools.fweilanpagesandian, pagenumber, "");
                                TrackTools.aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            // Metres to kilometres, truncated to two decimals:
                                            // 12345.6 m gives 12.34.
                                            double millionliche = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            // On an empty first page the caller gets an empty list
                                            // and 0. On a later empty page it gets what earlier
                                            // pages collected.
                                            if (null == historyTrack || historyTrack.getCount() == 0) {
                                                if (TrackTools.fweilanpagesandian == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(fweilansandianpoints, millionliche);
                                                    fweilansandianpoints.clear();
                                                }
                                                return;
                                            }
                                            // A page shorter than pagenumber is the last one. A
                                            // page of exactly 900 points with nothing after it
                                            // costs one more request, which comes back empty and
                                            // is handled by the empty-page branch.
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                                // The list handed to onOk is the shared static
                                                // accumulator and is cleared right after onOk
                                                // returns, so the callback must read or copy it
                                                // before returning.
                                                callback.onOk(fweilansandianpoints, millionliche);
                                                fweilansandianpoints.clear();
                                            } else {
                                                // A full page is kept and the next page is requested
                                                // by calling this method again with the page number
                                                // raised.
                                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                                TrackTools.fweilanpagesandian++;
                                                getGuijidianFirstWeilan(TrackTools.fweilanpagesandian, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                            }
                                        } else if (20200 == historyTrackResponse.getErrorCode() && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                            callback.onOk(fweilansandianpoints, -5);
                                            fweilansandianpoints.clear();
                                            if (Shuju.kaifa)
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                        } else {
                                            // On any other failure the collected pages are
                                            // discarded and only onShibai is called.
                                            fweilansandianpoints.clear();
                                            callback.onShibai(".查询历史轨迹点失败,请重试" + historyTrackResponse.getErrorCode());
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                TrackTools.aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Restarts with the page from xswaipagesandian, which
                                            // starts at 1, now that the terminal exists.
                                            getGuijidianFirstWeilan(xswaipagesandian, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                    }
                });
            } else {
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, termianlid == 0 ? Shuju.terminalId : termianlid, starttimestamps, endTime, 0, 0, 100, 0, fweilanpagesandian, pagenumber, "");
                final long finalEndTime1 = endTime;
                final long finalTrackid1 = trackid;
                TrackTools.aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            double millionliche = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000d * 100) / 100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            if (null == historyTrack || historyTrack.getCount() == 0) {
                                if (TrackTools.fweilanpagesandian == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(fweilansandianpoints, millionliche);
                                    fweilansandianpoints.clear();
                                }
                                return;
                            }
                            // Same last-page rule as above; the shared list is cleared after onOk
                            // returns.
                            if (historyTrack.getPoints().size() < pagenumber) {
                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(fweilansandianpoints, millionliche);
                                fweilansandianpoints.clear();
                            } else {
                                fweilansandianpoints.addAll(historyTrack.getPoints());
                                TrackTools.fweilanpagesandian++;
                                getGuijidianFirstWeilan(TrackTools.fweilanpagesandian, starttimestamps, finalEndTime1, finalTrackid1, Shuju.terminalId, callback);
                            }
                        } else if (20200 == historyTrackResponse.getErrorCode() && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                            callback.onOk(fweilansandianpoints, -5);
                            fweilansandianpoints.clear();
                            if (Shuju.kaifa) ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                        } else {
                            fweilansandianpoints.clear();
                            callback.onShibai(".查询历史轨迹点失败.请重试" + historyTrackResponse.getErrorCode());
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }
                    }
                });
            }
        } else {//分轨迹查询
            // An id of -2 still takes the per-track branch but is sent to the track request as -1.
            final long finalTrackid2 = trackid == -2 ? -1 : trackid;
            // Unlike the point branch, page 1 does not clear fweilantrackpoints; it is emptied
            // only after a delivery.
            fweilanpagetrack = fweilanpagesandian;
            if (Shuju.terminalId == null || Shuju.terminalId <= 0) {
                final long finalTrackid = finalTrackid2;
                final long finalEndTime = endTime;
                TrackTools.aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrackid, starttimestamps, finalEndTime, 0, 0, 1, 0, 0, 500, 1, fweilanpagetrack, pagenumber);
                                TrackTools.aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> trackList = queryTrackResponse.getTracks();
                                            if (trackList != null && !trackList.isEmpty()) {
                                                boolean isFirstPoints = true;
                                                // Each track with points is delivered on its own, so
                                                // one response can call onOk several times. Its
                                                // distance is in km and not truncated.
                                                for (Track track : trackList) {
                                                    List<Point> points = track.getPoints();
                                                    if (points != null && points.size() > 0) {
                                                        isFirstPoints = false;
                                                        fweilantrackpoints.addAll(points);
                                                        if (points.size() < pagenumber) {
                                                            callback.onOk(fweilantrackpoints, (track.getDistance() / 1000.0));
                                                            fweilantrackpoints.clear();
                                                        } else {
                                                            // A full page of a track triggers the next page
                                                            // request. The loop keeps going over the remaining
                                                            // tracks meanwhile.
                                                            fweilanpagetrack++;
                                                            getGuijidianFirstWeilan(fweilanpagetrack, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                                        }
                                                    }

                                                }
                                                // When no track has any points, only a log line is
                                                // written and the callback is not invoked.
                                                if (isFirstPoints) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder message = new StringBuilder("共查询到" + trackList.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : trackList) {
                                                        message.append(track.getDistance()).append("m,");
                                                        message.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    // Drops the trailing newline of the last entry.
                                                    message.deleteCharAt(message.length() - 1);
                                                    Log.e("轨迹info", message.toString());
                                                }
                                            } else {
                                                // An empty track list on page 1 reports an empty
                                                // list with 0. On later pages the collected points
                                                // are reported with distance -1.
                                                if (TrackTools.fweilanpagetrack == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0);
                                                } else {
                                                    callback.onOk(fweilantrackpoints, -1);
                                                    fweilantrackpoints.clear();
                                                }
                                                // This extra call means the callback receives two
                                                // onOk calls whenever the track list is empty.
                                                callback.onOk(new ArrayList<Point>(), 0);
                                            }
                                        } else {
                                            callback.onShibai(".查询历史轨迹点失败.请重试." + queryTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                TrackTools.aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Retries with the current track page now that the
                                            // terminal exists.
                                            getGuijidianFirstWeilan(fweilanpagetrack, starttimestamps, finalEndTime, finalTrackid, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
                                        }
                                    }
                                });
                            }
                        } else
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                    }
                });
            } else {
                final long finalTrackid1 = finalTrackid2;
                final long finalEndTime1 = endTime;
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrackid1, starttimestamps, finalEndTime1, 0, 0, 1, 0, 0, 500, 1, fweilanpagetrack, pagenumber);
                TrackTools.aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> trackList = queryTrackResponse.getTracks();
                            if (trackList != null && !trackList.isEmpty()) {
                                boolean isFirstPoints = true;
                                for (Track track : trackList) {
                                    List<Point> points = track.getPoints();
                                    if (points != null && points.size() > 0) {
                                        isFirstPoints = false;
                                        fweilantrackpoints.addAll(points);
                                        if (points.size() < pagenumber) {
                                            callback.onOk(fweilantrackpoints, (track.getDistance() / 1000.0));
                                            fweilantrackpoints.clear();
                                        } else {
                                            fweilanpagetrack++;
                                            getGuijidianFirstWeilan(fweilanpagetrack, starttimestamps, finalEndTime1, finalTrackid1, Shuju.terminalId, callback);
                                        }
                                    }

                                }
                                if (isFirstPoints) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder message = new StringBuilder("共查询到" + trackList.size() + "条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : trackList) {
                                        message.append(track.getDistance()).append("m,");
                                        message.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    message.deleteCharAt(message.length() - 1);
                                    Log.e("轨迹info", message.toString());
                                }
                            } else {
                                if (TrackTools.fweilanpagetrack == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0);
                                } else {
                                    callback.onOk(fweilantrackpoints, -1);
                                    fweilantrackpoints.clear();
                                }
                                callback.onOk(new ArrayList<Point>(), 0);
                            }
                        } else {
                            callback.onShibai(".查询历史轨迹点失败.请重试." + queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });
            }
        }
    }

}
