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
import com.hjq.http.EasyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Pages through AMap track queries and hands the collected points to a callback. Paging state
 * lives in the public fields, so two overlapping queries of the same kind on one instance share
 * counters and lists.
 */
public class TrackChaxun {

    /**
     * Page size sent with every request. A page with fewer points than this is taken as the last
     * page, so it must be above zero.
     */
    public int pagenumber;

    /**
     * Page counter and point buffer for the track query. The buffer must be non-null before the
     * first call, and it is emptied only after its points are delivered.
     */
    public int jspagetrack;
    public ArrayList<Point> jstrackpoints;
    /**
     * Page counter and point buffer for the raw point query. The buffer must be non-null before
     * the first call, and page 1 empties it.
     */
    public int jspagesandian;
    public ArrayList<Point> jssandianpoints;

    public AMapTrackClient aMapTrackClient;

    /**
     * Returns at once and reports through the callback. pages is 1-based. trid 0 or -1 selects the
     * raw point query; any other value selects the track query. tidd 0 means use Shuju.terminalId.
     * The list given to onOk is the shared buffer and is cleared right after onOk returns, so a
     * caller that keeps the points must copy them inside onOk.
     */
    public void getGuijidianJs(final int pages, final long start, final long end, final long trid, final long tidd,final GuijidianCallbackJs callback) {
        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        long mystart = start;
        long myend = end;
        // a query covers at most one day
        if (myend - mystart >= 86400000 || myend < mystart) {
            // The end is capped just short of a full day. For example, start 0 gives end 86340000,
            // which is 23 h 59 min. The cap also applies when end is before start.
            myend = mystart + 86400000 - 60000;
        }
        long mytid = trid;
        // 0 is folded into -1 so both values take the raw point branch.
        if (mytid == 0) {
            mytid = -1;
        }
        // -2 goes to the track branch and is sent there as -1.
        if (mytid == -1) {
            //sandian point
            jspagesandian = pages;
            // Page 1 starts a new accumulation. Later pages append to what is already buffered.
            if (jspagesandian == 1) {
                jssandianpoints.clear();
            }
            // A known terminal id skips the lookup. Otherwise the terminal is looked up by name
            // and created if absent, and then the query is retried.
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd==0?Shuju.terminalId: tidd, mystart, myend,
                        0, 0, 100, 0, jspagesandian, pagenumber, "");
                final long finalMyend = myend;
                final long finalMytid = mytid;
                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                        if (historyTrackResponse.isSuccess()) {
                            EasyLog.print("start:" + start + "\nend:" + finalMyend + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd + "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + Shuju.terminalName + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());

                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                            // Metres are converted to kilometres and truncated to two decimals.
                            // For example, 12345 m gives floor(1234.5) / 100 = 12.34.
                            double dis=(Math.floor((historyTrackResponse.getHistoryTrack().getDistance())/1000.0*100))/100;
                            Log.i(Config.TAG,"行驶距离："+historyTrackResponse.getHistoryTrack().getDistance()+"m");
                            // An empty page ends paging. On page 1 the result is an empty list
                            // with distance 0. On a later page it is the points gathered so far.
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                if (jspagesandian == 1) {
                                    callback.onOk(new ArrayList<>(), 0);
                                    jspagesandian = 1;
                                } else {
                                    callback.onOk(jssandianpoints,dis);
                                    jssandianpoints.clear();
                                    jspagesandian = 1;
                                }
                            } else if (historyTrack.getPoints().size() < pagenumber) {
                                jssandianpoints.addAll(historyTrack.getPoints());
                                callback.onOk(jssandianpoints,dis);
                                jssandianpoints.clear();
                                jspagesandian = 1;
                            } else {
                                // A full page may have more after it. The same window and trid are
                                // queried again for the next page, and the points keep
                                // accumulating.
                                jssandianpoints.addAll(historyTrack.getPoints());
                                jspagesandian++;
                                getGuijidianJs(jspagesandian, mystart, finalMyend, finalMytid, Shuju.terminalId,callback);
                            }
                        } else {
                            EasyLog.print("start:" + start + "\nend:" + finalMyend + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd + "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + Shuju.terminalName + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());

                            // Used only for the error text. A trailing suffix, chosen by
                            // Config.useShifu, is replaced with "@".
                            String str = Shuju.terminalName;
                            if (!TextUtils.isEmpty(str)) {
                                if (str.endsWith(Config.useShifu?UserCache.getInstance().getDES():Config.designation)) str = str.replace(Config.useShifu?UserCache.getInstance().getDES():Config.designation, "@");
                            }
                            // Error 10002 also posts "rsapp" on the default EventBus for
                            // subscribers.
                            if (historyTrackResponse.getErrorCode() == 10002) EventBus.getDefault().post("rsapp");
                            callback.onShibai("查询历史轨迹点失败,请重试." + historyTrackResponse.getErrorCode() + historyTrackResponse.getErrorMsg() + "-" + Shuju.terminalId + "." + str);
                            // Only the counter is reset here. The buffer is emptied by the next
                            // page-1 call.
                            jspagesandian = 1;
                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                        }
                    }
                });
            } else {
                final long finalMyend1 = myend;
                final long finalMytid1 = mytid;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName
                ), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {
                        if (response.isSuccess()) {
                            if (response.isTerminalExist()) {
                                // The id is cached so later calls skip the name lookup.
                                Shuju.terminalId = response.getTid();
                                HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, tidd==0?Shuju.terminalId:tidd, start, finalMyend1,
                                        0, 0, 100, 0, jspagesandian, pagenumber, "");
                                aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                        if (historyTrackResponse.isSuccess()) {
                                            EasyLog.print("start:" + start + "\nend:" + finalMyend1 + "\nsid:" + Config.serviceId + "\nkey:" + Config.androidgd + "\nShuju.terminalId:" + Shuju.terminalId + "\nShuju.terminalName:" + Shuju.terminalName + "\n* Shuju.trackId:" + UserCache.getInstance().getTrID());
                                            HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                            double dis=(Math.floor((historyTrackResponse.getHistoryTrack().getDistance())/1000.0*100))/100;
                                            Log.i(Config.TAG,"行驶距离："+historyTrackResponse.getHistoryTrack().getDistance()+"m");
                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                if (jspagesandian == 1) {
                                                    callback.onOk(new ArrayList<>(), 0);
                                                    jspagesandian = 1;
                                                } else {
                                                    callback.onOk(jssandianpoints,dis);
                                                    jssandianpoints.clear();
                                                    jspagesandian = 1;
                                                }
                                            } else if (historyTrack.getPoints().size() < pagenumber) {
                                                jssandianpoints.addAll(historyTrack.getPoints());
                                                callback.onOk(jssandianpoints,dis);
                                                jssandianpoints.clear();
                                                jspagesandian = 1;
                                            } else {
                                                jssandianpoints.addAll(historyTrack.getPoints());
                                                jspagesandian++;
                                                getGuijidianJs(jspagesandian, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
                                            }
                                        } else {
                                            if (historyTrackResponse.getErrorCode() == 10002) EventBus.getDefault().post("rsapp");
                                            callback.onShibai("查询历史轨迹点失败,请重试-" + historyTrackResponse.getErrorCode() + "-" + historyTrackResponse.getErrorMsg());
                                            jspagesandian = 1;
                                            Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg()+historyTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                // No terminal has this name, so one is created. Once
                                // Shuju.terminalId is set, the re-entry takes the direct branch
                                // and resumes at the current page.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianJs(jspagesandian, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
                                        } else {
                                            callback.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode() + addTerminalResponse.getErrorMsg());

                                            jspagesandian = 1;
                                        }
                                    }
                                });
                            }
                        } else {
                            if (response.getErrorCode() == 10002) EventBus.getDefault().post("rsapp");
                            callback.onShibai(response.getErrorMsg() + response.getErrorCode());
                            jspagesandian = 1;
                        }
                    }
                });
            }
        } else {
            //shiji guiji
            if (mytid == -2) mytid = -1;
            // Unlike the raw point branch, page 1 does not empty jstrackpoints here.
            jspagetrack = pages;
            if (Shuju.terminalId != null && Shuju.terminalId > 0) {
                // mytid is -1 here when -2 was passed in.
                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, mytid, mystart, myend,
                        0, 0, 1, 0, 0, 500, 1, jspagetrack, pagenumber);
                final long finalMyend3 = myend;
                final long finalMytid3 = mytid;
                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (tracks == null || tracks.isEmpty()) {
                                // On page 1 the result is an empty list with distance 0. On a
                                // later page it is the gathered points with distance -1.
                                if (jspagetrack == 1) {
                                    callback.onOk(new ArrayList<>(), 0);
                                } else {
                                    callback.onOk(jstrackpoints, -1);
                                    jstrackpoints.clear();
                                }
                                callback.onOk(new ArrayList<>(), 0);
                            } else {

                                // This stays true only when every returned track has no points. In
                                // that case nothing is delivered and the callback is not invoked.
                                boolean wu = true;
                                for (Track track : tracks) {
                                    List<Point> poi = track.getPoints();
                                    if (poi != null && poi.size() > 0) {
                                        wu = false;
                                        jstrackpoints.addAll(poi);
                                        // Each track is checked on its own. A short track page
                                        // delivers the buffer, with the distance converted from
                                        // metres to kilometres without rounding: 2500 m gives 2.5.
                                        if (poi.size() < pagenumber) {
                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                            jstrackpoints.clear();
                                        } else {
                                            // A full track page requests the next page with the
                                            // same window and trid.
                                            jspagetrack++;
                                            getGuijidianJs(jspagetrack, mystart, finalMyend3, finalMytid3, Shuju.terminalId,callback);
                                        }
                                    }
                                }
                                if (wu) {
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        sb.append(track.getDistance());
                                        sb.append("m,");
                                        sb.append("  id:"+track.getTrid()+"   \n");
                                    }
                                    // Drops the final newline. tracks is non-empty here, so the
                                    // builder is never empty.
                                    sb.deleteCharAt(sb.length() - 1);
                                    Log.e("轨迹info", sb.toString());
                                }

                            }

                        } else {
                            // On failure jspagetrack is left as it was, unlike the raw point
                            // branch.
                            callback.onShibai("查询历史轨迹点失败,请重试." + queryTrackResponse.getErrorCode() + "." + queryTrackResponse.getErrorMsg() + ".");
                        }
                    }
                });
            } else {
                final long finalMytid1 = mytid;
                final long finalMyend1 = myend;
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse response) {
                        if (response.isSuccess()) {
                            if (response.isTerminalExist()) {
                                // The id is cached so later calls skip the name lookup.
                                Shuju.terminalId = response.getTid();
                                // Sends the current jspagetrack and the capped end.
                                QueryTrackRequest queryTrackRequest = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalMytid1, start, finalMyend1,
                                        0, 0, 1, 0, 0, 500, 1, jspagetrack, pagenumber);
                                aMapTrackClient.queryTerminalTrack(queryTrackRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (tracks == null || tracks.isEmpty()) {
                                                if (jspagetrack == 1) {
                                                    callback.onOk(new ArrayList<>(), 0);
                                                } else {
                                                    callback.onOk(jstrackpoints, -1);
                                                    jstrackpoints.clear();
                                                }
                                                callback.onOk(new ArrayList<>(), 0);
                                            } else {

                                                boolean wu = true;
                                                for (Track track : tracks
                                                ) {

                                                    List<Point> poi = track.getPoints();
                                                    if (poi != null && poi.size() > 0) {
                                                        wu = false;
                                                        jstrackpoints.addAll(poi);
                                                        if (poi.size() < pagenumber) {
                                                            callback.onOk(jstrackpoints,track.getDistance()/1000.0);
                                                            jstrackpoints.clear();
                                                        } else {
                                                            jspagetrack++;
                                                            getGuijidianJs(jspagetrack, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
                                                        }
                                                    }
                                                }
                                                if (wu) {
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        sb.append(track.getDistance());
                                                        sb.append("m,");
                                                        sb.append("  id:"+track.getTrid()+"   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败,请重试." + queryTrackResponse.getErrorCode() + "." + queryTrackResponse.getErrorMsg());
                                        }
                                    }
                                });
                            } else {
                                // Same creation path as the raw point branch. The re-entry keeps
                                // jspagetrack and finds the new id in Shuju.terminalId.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName, Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianJs(jspagetrack, start, finalMyend1, finalMytid1, Shuju.terminalId,callback);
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

    /**
     * onOk receives the points and a distance in kilometres. The distance is 0 for an empty first
     * page and -1 for points delivered after an empty later track page. onShibai receives a
     * readable message that includes the service error code.
     */
    public interface GuijidianCallbackJs {
        void onOk(ArrayList<Point> gjdpoins,double dis);

        void onShibai(String info);
    }


}
