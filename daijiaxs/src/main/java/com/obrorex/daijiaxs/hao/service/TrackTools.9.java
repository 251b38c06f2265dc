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
 * Queries the AMap track service for one terminal's recorded points or tracks and hands them to a
 * callback, paging through results by calling itself again from inside the async responses.
 */
public class TrackTools {
    public static AMapTrackClient aMapTrackClient;



    private static final String TAG = "TrackTools";

    /**
     * Distance in onOk is in kilometres, except that -5 marks a point query stopped by the scan
     * limit and -1 marks a track query that ran out of tracks after page 1.
     */
    public interface GuijidianCallbackWai1 {
        /**
         * 成功获取轨迹点
         *
         * @param guijidians 轨迹点
         * @param distance   行驶距离
         */
        void onOk(ArrayList<Point> guijidians, double distance);

        /**
         * 获取失败执行
         *
         * @param msg 错误信息
         */
        void onShibai(String msg);
    }


    /**
     * Page size for both query kinds. A page holding exactly this many points is taken to mean
     * more may follow, so another page is requested.
     */
    public static int pagenumber = 900;
    /**
     * These counters and lists are static and shared by every call, so two overlapping queries of
     * the same kind would share one page counter and one accumulated list.
     */
    public static int waipagesandian1 = 1;
    public static int waipagetrack = 1;
    public static int waipagetrack1 = 1;
    public static ArrayList<Point> waisandianpoints1 = new ArrayList<>();
    public static ArrayList<Point> waitrackpoints1 = new ArrayList<>();

    /**
     * pagesandian is the 1-based page to fetch. trackid 0 or -1 selects the point query, -2
     * selects the track query with trackid -1, and any other value queries that track. tidddd 0
     * means use Shuju.terminalId, and only the point query reads it.
     */
    public static void getGuijidianWai1(int pagesandian, long start, long end, long trackid, long tidddd,
                                        GuijidianCallbackWai1 callback) {

        setTname();

        if (aMapTrackClient == null) {
            initTrack();
        }
        // The window is kept under one day. If end is before start or the span reaches 86,400,000
        // ms, end becomes start + 86,340,000 ms, which is 23h59m after start.
        if ((end - start) < 24 * 60 * 60 * 1000 && end >= start) {
        } else {
            end = start + 24 * 60 * 60 * 1000 - 60 * 1000;
        }
        if (trackid == 0) {
            trackid = -1;
        }

        //----------------------------------------------------------------------------------------------查轨迹点
        if (trackid == -1) {
            // Page 1 starts a fresh accumulation. Later pages keep appending to the points
            // gathered so far.
            waipagesandian1 = pagesandian;
            if (pagesandian == 1) {
                waisandianpoints1.clear();
            }
            //如果terminal存在则直接查询轨迹点
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (tidddd == 0 ? Shuju.terminalId : tidddd), start, end, 0, 0, 100, 0, waipagesandian1, pagenumber, "");
                // end and trackid are reassigned above, so they are copied into final locals for
                // use inside the anonymous listener.
                long finalEnd = end;
                long finalTrackid = trackid;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                        if (historyTrackResponse.isSuccess()) {
                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Metres to kilometres, floored to two decimals: 12345 m gives 12.345,
                            // then 1234.5 floored to 1234, then 12.34.
                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100;
                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                if (waipagesandian1 == 1) {
                                    //情况1:第一页就没有
                                    callback.onOk(new ArrayList<>(), 0f);
                                } else {
                                    // onOk receives the shared list itself and it is cleared as
                                    // soon as onOk returns, so a callback that keeps the points
                                    // must copy them first.
                                    callback.onOk(waisandianpoints1, distance);//情况2:之前有轨迹点并查询到,这次没有点
                                    waisandianpoints1.clear();
                                }
                                return;
                            }
                            //成功查询到
                            if (historyTrack.getPoints().size() < pagenumber) {
                                //情况3:该页点不够一页.
                                waisandianpoints1.addAll(historyTrack.getPoints());

                                callback.onOk(waisandianpoints1, distance);
                                waisandianpoints1.clear();
                            } else {
                                //情况4:查到一页数据
                                waisandianpoints1.addAll(historyTrack.getPoints());
                                waipagesandian1++;
                                // Later pages pass Shuju.terminalId as tidddd, not the tidddd this
                                // call was given.
                                getGuijidianWai1(waipagesandian1, start, finalEnd, finalTrackid, Shuju.terminalId, callback);
                            }
                        } else if (historyTrackResponse.getErrorCode() == 20200 && (historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT"))) {
                            //超出打点限制,获取之前已获取到的打点信息,并且提示
                            callback.onOk(waisandianpoints1, -5);
                            waisandianpoints1.clear();
                            // The toast is shown only when Shuju.kaifa is set. Release builds
                            // deliver the partial points silently.
                            if (Shuju.kaifa) {
                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                            }

                        } else {
                            // Any other failure drops the pages already gathered before reporting
                            // the error.
                            waisandianpoints1.clear();
                            callback.onShibai("查询历史轨迹点失败." + "请重试." + historyTrackResponse.getErrorCode() + ".");
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                        }

                    }

                });

            } else {
                //没查询到终端
                long finalTrackid1 = trackid;
                long finalEnd1 = end;
                // With no cached terminal id, the terminal is looked up by Shuju.terminalName and
                // created if absent.
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                //已经创建了该设备，查询该终端轨迹点
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                // This uses the current page counter and the clamped end, so the
                                // first page is handled exactly as in the cached-terminal branch.
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, (tidddd == 0 ? Shuju.terminalId : tidddd), start, finalEnd1, 0, 0, 100, 0, waipagesandian1, pagenumber, "");

                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                                        if (historyTrackResponse.isSuccess()) {
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double distance = Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100;
                                            Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                if (waipagesandian1 == 1) {
                                                    //情况1:第一页就没有
                                                    callback.onOk(new ArrayList<>(), 0f);
                                                } else {
                                                    callback.onOk(waisandianpoints1, distance);//情况2:之前有轨迹点并查询到,这次没有点
                                                    waisandianpoints1.clear();
                                                }
                                                return;
                                            }
                                            //成功查询到
                                            if (historyTrack.getPoints().size() < pagenumber) {
                                                //情况3:该页点不够一页
                                                waisandianpoints1.addAll(historyTrack.getPoints());

                                                callback.onOk(waisandianpoints1, distance);
                                                waisandianpoints1.clear();
                                            } else {
                                                //情况4:查到一页数据
                                                waisandianpoints1.addAll(historyTrack.getPoints());
                                                waipagesandian1++;
                                                getGuijidianWai1(waipagesandian1, start, finalEnd1, finalTrackid1, Shuju.terminalId, callback);
                                            }
                                        } else if (historyTrackResponse.getErrorCode() == 20200 && (historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT"))) {
                                            //超出打点限制,获取之前已获取到的打点信息,并且提示
                                            callback.onOk(waisandianpoints1, -5);
                                            waisandianpoints1.clear();
                                            if (Shuju.kaifa) {
                                                ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                            }
                                        } else {
                                            waisandianpoints1.clear();
                                            callback.onShibai("查询历史轨迹点失败-" + "请重试." + historyTrackResponse.getErrorCode() + ".");
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                        }

                                    }

                                });
                            } else {
                                //如果没有该终端，则创建
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //成功创建终端
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Re-entering with the new id takes the
                                            // cached-terminal branch, because Shuju.terminalId is
                                            // now positive.
                                            getGuijidianWai1(waipagesandian1, start, finalEnd1, finalTrackid1, Shuju.terminalId, callback);
                                        } else {
                                            // The failure message carries the service error code
                                            // and text so the cause can be read from it.
                                            callback.onShibai("Terminal" + "高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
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
        //----------------------------------------------------------------------------------------------查轨迹

        else {
            //查轨迹
            if (trackid == -2) {
                // -2 is the caller's way of asking for the track query. It is then sent to the
                // service as trackid -1.
                trackid = -1;
            }
            waipagetrack1 = pagesandian;
            // The track query always uses Shuju.terminalId. tidddd does not affect it.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                QueryTrackRequest queryGuijidianRequest = new QueryTrackRequest(
                        Config.serviceId, Shuju.terminalId, trackid, start, end,
                        0, 0, 1,
                        0, 0,
                        500, 1, waipagetrack1, pagenumber
                );
                // Final copies of the reassigned trackid and end, for use in the listener.
                long finalTrackid2 = trackid;
                long finalEnd2 = end;

                aMapTrackClient.queryTerminalTrack(queryGuijidianRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks != null && !tracks.isEmpty()) {
                                //成功获取到轨迹
                                boolean waiguiguijidian = true;//判断所有的轨迹是无轨迹点,则不成功,打印日志
                                for (Track track : tracks) {
                                    List<Point> caiyangbin = track.getPoints();
                                    if (caiyangbin != null && caiyangbin.size() > 0) {
                                        waiguiguijidian = false;
                                        waitrackpoints1.addAll(caiyangbin);
                                        // Each track with points may call onOk on its own, so one
                                        // response can produce several callbacks. Distance here is
                                        // the track's metres divided by 1000 and is not rounded.
                                        if (caiyangbin.size() < pagenumber) {
                                            callback.onOk(waitrackpoints1, track.getDistance() / 1000.0);
                                            waitrackpoints1.clear();//清空集合
                                        } else {
                                            waipagetrack++;
                                            getGuijidianWai1(waipagetrack1, start, finalEnd2, finalTrackid2, Shuju.terminalId, callback);
                                        }
                                    }
                                }
                                if (waiguiguijidian) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到");
                                    stringBuilder.append(tracks.size());
                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance());
                                        stringBuilder.append("m,");
                                        stringBuilder.append("  id:" + track.getTrid() + "   " + "\n");
                                    }
                                    // Removes the trailing newline left by the last track entry.
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            } else {
                                // No tracks on page 1 yields an empty list with distance 0. On
                                // later pages the accumulated points are delivered with distance
                                // -1.
                                if (waipagetrack1 == 1) {
                                    callback.onOk(new ArrayList<Point>(), 0f);

                                } else {
                                    callback.onOk(waitrackpoints1, -1);
                                    waitrackpoints1.clear();
                                }
                                callback.onOk(new ArrayList<Point>(), 0f);

                            }

                        } else {
                            callback.onShibai("查询历史轨迹失败,请重试" + queryTrackResponse.getErrorCode() + ".");
                        }

                    }

                });

            } else {
                //如果无终端,则查询或创建终端
                long finalTrackid3 = trackid;
                // Final copies for the terminal lookup and creation listeners below.
                long finalEnd3 = end;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            // The found terminal id is cached before the track query, so re-entry
                            // and later calls use it directly.
                            if (queryTerminalResponse.isTerminalExist()) {
                                //已经创建了该设备，查询轨迹
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                QueryTrackRequest queryGuijidianRequest = new QueryTrackRequest(
                                        Config.serviceId, Shuju.terminalId, finalTrackid3, start, finalEnd3,
                                        0, 0, 1,
                                        0, 0,
                                        500, 1, waipagetrack1, pagenumber
                                );
                                aMapTrackClient.queryTerminalTrack(queryGuijidianRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                //成功获取到轨迹
                                                boolean waiguiguijidian = true;//判断所有的轨迹是无轨迹点,则不成功,打印日志
                                                for (Track track : tracks) {
                                                    List<Point> caiyangbin = track.getPoints();
                                                    if (caiyangbin != null && caiyangbin.size() > 0) {
                                                        waiguiguijidian = false;
                                                        waitrackpoints1.addAll(caiyangbin);
                                                        if (caiyangbin.size() < pagenumber) {
                                                            callback.onOk(waitrackpoints1, track.getDistance() / 1000.0);
                                                            waitrackpoints1.clear();//清空集合
                                                        } else {
                                                            waipagetrack++;
                                                            getGuijidianWai1(waipagetrack1, start, finalEnd3, finalTrackid3, Shuju.terminalId, callback);
                                                        }
                                                    }
                                                }
                                                if (waiguiguijidian) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到");
                                                    stringBuilder.append(tracks.size());
                                                    stringBuilder.append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance());
                                                        stringBuilder.append("m,");
                                                        stringBuilder.append("  id:" + track.getTrid() + "   " + "\n");
                                                    }
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            } else {
                                                if (waipagetrack1 == 1) {
                                                    callback.onOk(new ArrayList<Point>(), 0f);

                                                } else {
                                                    callback.onOk(waitrackpoints1, -1);
                                                    waitrackpoints1.clear();
                                                }
                                                callback.onOk(new ArrayList<Point>(), 0f);

                                            }

                                        } else {
                                            callback.onShibai("查询历史轨迹点失败." + "请重试." + queryTrackResponse.getErrorCode() + ",");

                                        }

                                    }
                                });
                            } else {
                                AddTerminalRequest addTerminalRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addTerminalRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            //成功创建终端
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            // Re-entering with the newly created id takes the
                                            // cached-terminal track branch, on the same page.
                                            getGuijidianWai1(waipagetrack1, start, finalEnd3, finalTrackid3, Shuju.terminalId, callback);
                                        } else {
                                            callback.onShibai("Terminal" + "高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());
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
