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

public class TrackTools {
    private static final String TAG = "TrackTools";
    public static AMapTrackClient aMapTrackClient=null;//高德轨迹实例
    /**
     * Page size for both request types. A page holding fewer points than this is taken as the last
     * one. A full page always triggers a request for the next page, even if nothing follows it.
     */
    public static int pagenumber=900;

   //实时行驶查询历史轨迹变量
    public static int xswaipagesandian =1;
    public static int xswaipagetrack=1;
    public static ArrayList<Point> xswaisandianpoints=new ArrayList<>();
    public static ArrayList<Point> waitrackpoints=new ArrayList<>();
    public static ArrayList<Point> xswaitrackpoints=new ArrayList<>();

    /**
     * onOk gets the collected points and a distance in km, or a marker value: 0 when the first
     * page is empty, -1 when a later track page is empty, -5 when the point-scan limit is hit.
     * onShibai gets a message that ends in the service error code.
     */
    public interface GuijidianCallbackXsWai{
        void onOk(ArrayList<Point> points,double 行驶路程);
        void onShibai(String message);
    }
    /*** 实时行驶过程中查询历史轨迹点或轨迹 ***/
    public static void getGuijidianXsWai(int pageindex, long 起始时间ms, long 结束时间ms, long 类型, long terminalId, GuijidianCallbackXsWai callbackXsWai){
        setTname();//设置轨迹名称
        // The client is created lazily because every branch below calls it without a null check.
        if (TrackTools.aMapTrackClient==null) TrackTools.initTrack();//初始化轨迹客户端
        // The query window is capped below one day. If the span is 24 h or more, or the end is
        // before the start, the end becomes start + 86,400,000 − 60,000 ms, so the window is 23 h
        // 59 min.
        if(结束时间ms-起始时间ms>=24*60*60*1000 || 结束时间ms<起始时间ms) 结束时间ms=起始时间ms+24*60*60*1000-1*60*1000;//限制最大24小时,判断时间是否有误
        // 0 is folded into -1, so both values take the history-point branch.
        if (类型 == 0) 类型=-1;//为0时将其设为-1(保证轨迹请求到数据)
        if (类型 == -1) {//服务类型为-1,查历史轨迹点
            xswaipagesandian =pageindex;
            // Only page 1 starts from an empty list. Later pages append to what earlier pages
            // collected.
            if(pageindex==1) xswaisandianpoints.clear();
            // Copies that do not change, so the anonymous listeners can capture them. The
            // originals were reassigned above.
            long finalEnd = 结束时间ms;
            long finalTrid = 类型;
            // A missing or non-positive cached id means the terminal must be looked up by name
            // first. The id found is cached in Shuju.terminalId, so recursive calls skip the
            // lookup.
            if (Shuju.terminalId == null || Shuju.terminalId<=0) {//如果terminal为空进行获取
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                            @Override
                            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                if (queryTerminalResponse.isSuccess()) {
                                    if (queryTerminalResponse.isTerminalExist()) {
                                        long tid = queryTerminalResponse.getTid();
                                        Shuju.terminalId = tid;
                                        // A terminalId argument of 0 means "use the terminal just
                                        // resolved".
                                        HistoryTrackRequest request = new HistoryTrackRequest(Config.serviceId, terminalId == 0 ? tid : terminalId, 起始时间ms, finalEnd, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");
                                        aMapTrackClient.queryHistoryTrack(request, new SimpleOnTrackListener() {
                                            @Override
                                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                                if (historyTrackResponse.isSuccess()) {
                                                    HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                                    double distance=0;
                                                    // Metres are turned into km and cut down to two
                                                    // decimals: 12,345 m gives floor(1234.5)/100 =
                                                    // 12.34.
                                                    distance=(Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100.0);
                                                    Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                                    if (historyTrack == null || historyTrack.getCount() == 0) {//轨迹点为空
                                                        // An empty first page means there is no track at
                                                        // all. An empty later page means the earlier pages
                                                        // already hold everything.
                                                        if(xswaipagesandian==1){//首页未回来为空
                                                            ArrayList<Point> points=new ArrayList<>();
                                                            callbackXsWai.onOk(points,0);
                                                        }else{
                                                            // The shared list itself is handed over and cleared
                                                            // as soon as onOk returns. A callback that keeps the
                                                            // points must copy them first.
                                                            ArrayList<Point> points=xswaisandianpoints;
                                                            callbackXsWai.onOk(points,distance);
                                                            xswaisandianpoints.clear();
                                                        }
                                                    } else if (historyTrack.getPoints().size()<pagenumber) {
                                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                                        ArrayList<Point> points=xswaisandianpoints;
                                                        callbackXsWai.onOk(points,distance);
                                                        xswaisandianpoints.clear();
                                                    } else {//继续查分页
                                                        //更新页号
                                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                                        // The next call passes the now-known
                                                        // Shuju.terminalId, so it goes straight to the
                                                        // cached-id branch.
                                                        xswaipagesandian++;
                                                        getGuijidianXsWai(xswaipagesandian, 起始时间ms, finalEnd, finalTrid, Shuju.terminalId, callbackXsWai);
                                                    }
                                                } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                                    ArrayList<Point> points=xswaisandianpoints;
                                                    callbackXsWai.onOk(points,-5);//打点数量超限时，需要特殊处理一下
                                                    xswaisandianpoints.clear();
                                                    if (Shuju.kaifa) ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                                } else {//轨迹点查询失败
                                                    // Any other error throws away the pages collected so
                                                    // far.
                                                    xswaisandianpoints.clear();
                                                    callbackXsWai.onShibai("查询历史轨迹失败.请重试."+historyTrackResponse.getErrorCode());
                                                    Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                                }
                                            }

                                        });

                                    } else {
                                        // The terminal name is not registered yet. It is created,
                                        // then the same request is run again with the new id.
                                        aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName,
                                                Config.serviceId), new SimpleOnTrackListener() {
                                            @Override
                                            public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                                if (addTerminalResponse.isSuccess()) {
                                                    Shuju.terminalId = addTerminalResponse.getTid();
                                                    // The retry keeps the current page number, so paging
                                                    // picks up where it stood.
                                                    getGuijidianXsWai(xswaipagesandian, 起始时间ms, finalEnd, finalTrid, Shuju.terminalId,callbackXsWai);
                                                } else {
                                                    callbackXsWai.onShibai("Terminal高德服务提示:"+addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());
                                                }
                                            }

                                        });
                                    }
                                } else {
                                    callbackXsWai.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                                }
                            }

                        });
                    } else {//如果terminal已获取查询历史轨迹点
                        // The same paging logic as above, using the cached terminal id unless the
                        // caller passed a non-zero one.
                        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(Config.serviceId, terminalId == 0 ? Shuju.terminalId : terminalId, 起始时间ms, finalEnd, 0, 0, 100, 0, xswaipagesandian, pagenumber, "");
                        aMapTrackClient.queryHistoryTrack(historyTrackRequest, new SimpleOnTrackListener() {
                            @Override
                            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                                if (historyTrackResponse.isSuccess()) {
                                    HistoryTrack historyTrack = historyTrackResponse.getHistoryTrack();
                                    double distance=0;
                                    distance=(Math.floor(historyTrackResponse.getHistoryTrack().getDistance() / 1000.0 * 100) / 100.0);
                                    Log.i(Config.TAG, "行驶距离：" + historyTrackResponse.getHistoryTrack().getDistance() + "m");
                                    if (historyTrack == null || historyTrack.getCount() == 0) {//轨迹点为空
                                        if(xswaipagesandian==1){//首页未回来为空
                                            ArrayList<Point> points=new ArrayList<>();
                                            callbackXsWai.onOk(points,0);
                                        }else{
                                            ArrayList<Point> points=xswaisandianpoints;
                                            callbackXsWai.onOk(points,distance);
                                            // This clear comes after onOk, so the callback sees
                                            // the full list.
                                            xswaisandianpoints.clear();//当后面页为空，前面已经有页，需要回调成功
                                        }
                                    } else if (historyTrack.getPoints().size()<pagenumber) {
                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                        ArrayList<Point> points=xswaisandianpoints;
                                        callbackXsWai.onOk(points,distance);
                                        xswaisandianpoints.clear();
                                    } else {//继续查分页
                                        //更新页号
                                        xswaisandianpoints.addAll(historyTrack.getPoints());
                                        xswaipagesandian++;
                                        getGuijidianXsWai(xswaipagesandian, 起始时间ms, finalEnd, finalTrid, Shuju.terminalId, callbackXsWai);
                                    }
                                } else if (historyTrackResponse.getErrorCode() == 20200 && historyTrackResponse.getErrorMsg() != null && historyTrackResponse.getErrorMsg().equals("TERMINAL_POINT_SCAN_EXCEED_LIMIT")) {
                                    ArrayList<Point> points=xswaisandianpoints;
                                    callbackXsWai.onOk(points,-5);//打点数量超限时，需要特殊处理一下
                                    xswaisandianpoints.clear();
                                    if (Shuju.kaifa) ToastUtils.show("当前订单打点数量超过最大限制,超出部分无法查询无法记录");
                                } else {//轨迹点查询失败
                                    xswaisandianpoints.clear();
                                    callbackXsWai.onShibai("查询历史轨迹失败,请重试."+historyTrackResponse.getErrorCode());
                                    Log.e("查询历史轨迹点失败，", historyTrackResponse.getErrorMsg() + historyTrackResponse.getErrorCode());
                                }
                            }

                        });
                    }
            //查询轨迹(分页)
        } else {
            // In the track branch, -2 is sent to the service as track id -1.
            if (类型 == -2) 类型=-1;//为-2时将其设为-1(保证轨迹请求到数据)
            // Every page number is stored before the request goes out, because the listener reads
            // the static field, not the argument.
            xswaipagetrack=pageindex;
            long finalEnd1 = 结束时间ms;
            long finalTrid1 = 类型;
            if (Shuju.terminalId == null || Shuju.terminalId<=0) {//如果terminal为空进行获取
                aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                long tid = queryTerminalResponse.getTid();
                                Shuju.terminalId = tid;
                                // The resolved tid is used here, whatever terminalId was passed
                                // in.
                                QueryTrackRequest request = new QueryTrackRequest(Config.serviceId, tid, finalTrid1, 起始时间ms, finalEnd1, 0, 0, 1, 0, 0, 500, 1, xswaipagetrack, pagenumber);
                                aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                                        if (queryTrackResponse.isSuccess()) {
                                            List<Track> tracks = queryTrackResponse.getTracks();
                                            if (null == tracks || tracks.isEmpty()) {//轨迹点为空
                                                // On the first page an empty result means no tracks
                                                // were found. On a later page, the earlier pages are
                                                // delivered with -1 as the distance.
                                                if (xswaipagetrack==1) {
                                                    ArrayList<Point> points = new ArrayList<>();
                                                    callbackXsWai.onOk(points,0);//未查询到轨迹点
                                                }else{
                                                    ArrayList<Point> points=xswaitrackpoints;
                                                    callbackXsWai.onOk(points,-1);//距离传-1
                                                    xswaitrackpoints.clear();
                                                }
                                                callbackXsWai.onOk(new ArrayList<>(),0);
                                            } else {
                                                boolean isShibai = true;
                                                // The service may return several tracks. Each track
                                                // that ends within this page reports its own onOk,
                                                // so one query can call back more than once.
                                                for (Track track : tracks) {//可能有多条轨迹
                                                    List<Point> trackPoints = track.getPoints();
                                                    // Tracks with no points are skipped. Only when every
                                                    // track is empty is the result treated as having
                                                    // nothing to show.
                                                    if (null == trackPoints || trackPoints.size() <= 0)
                                                        continue;//没有轨迹点也当做失败
                                                    isShibai = false;
                                                    xswaitrackpoints.addAll(trackPoints);
                                                    // A track with fewer than pagenumber points is
                                                    // complete. Its distance in metres is passed on as
                                                    // km, e.g. 2,500 m becomes 2.5.
                                                    if (trackPoints.size() < pagenumber) {
                                                        callbackXsWai.onOk(waitrackpoints, track.getDistance() / 1000.0);//距离单位是m,换算成km
                                                        xswaitrackpoints.clear();
                                                    }else{
                                                        // A full page of points for this track leads to a
                                                        // request for the next page from inside the loop.
                                                        xswaipagetrack ++;
                                                        getGuijidianXsWai(xswaipagetrack, 起始时间ms, finalEnd1, finalTrid1, Shuju.terminalId, callbackXsWai);//查下页轨迹点
                                                    }
                                                }
                                                // An all-empty result is only logged here. No
                                                // callback method is called for it.
                                                if (isShibai) {//没有轨迹点算作为失败处理
                                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                } else {
                                                    StringBuilder stringBuilder = new StringBuilder();
                                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for (Track track : tracks) {
                                                        stringBuilder.append(track.getDistance()).append("m,");
                                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");
                                                    }
                                                    // Drops the last newline from the log text.
                                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                                    Log.e("轨迹info", stringBuilder.toString());
                                                }
                                            }
                                        } else {
                                            callbackXsWai.onShibai("查询历史轨迹失败,请重试-" + queryTrackResponse.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                // The terminal does not exist yet, so it is created and the whole
                                // call is run again with the new id.
                                aMapTrackClient.addTerminal(new AddTerminalRequest(Shuju.terminalName,
                                        Config.serviceId), new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                                        if (addTerminalResponse.isSuccess()) {
                                            Shuju.terminalId = addTerminalResponse.getTid();
                                            getGuijidianXsWai(xswaipagetrack, 起始时间ms, finalEnd1, finalTrid1,Shuju.terminalId, callbackXsWai);
                                        } else {
                                            callbackXsWai.onShibai("Terminal高德服务提示:" + addTerminalResponse.getErrorCode()+addTerminalResponse.getErrorMsg());
                                        }
                                    }

                                });
                            }
                        } else {
                            callbackXsWai.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }

                });
            } else {//如果terminal已获取查询轨迹
                // With a cached id, the terminalId argument is not used in this branch.
                QueryTrackRequest request = new QueryTrackRequest(Config.serviceId, Shuju.terminalId, finalTrid1, 起始时间ms, finalEnd1, 0, 0, 1, 0, 0, 500, 1, xswaipagetrack, pagenumber);
                aMapTrackClient.queryTerminalTrack(request, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                        if (queryTrackResponse.isSuccess()) {
                            List<Track> tracks = queryTrackResponse.getTracks();
                            if (null == tracks || tracks.isEmpty()) {//轨迹点为空
                                // This follows the same empty-page rule as the lookup branch
                                // above: 0 on the first page, -1 with the collected points on a
                                // later one.
                                if (xswaipagetrack==1) {
                                    ArrayList<Point> points = new ArrayList<>();
                                    callbackXsWai.onOk(points,0);//未查询到轨迹点
                                }else{
                                    ArrayList<Point> points=xswaitrackpoints;
                                    callbackXsWai.onOk(points,-1);//距离传-1
                                    xswaitrackpoints.clear();
                                }
                                callbackXsWai.onOk(new ArrayList<>(),0);
                            } else {
                                boolean isShibai = true;
                                // Every track that ends within this page calls onOk on its own. A
                                // full one leads to a request for the next page.
                                for (Track track : tracks) {//可能有多条轨迹
                                    List<Point> trackPoints = track.getPoints();
                                    if (null == trackPoints || trackPoints.size() <= 0)
                                        continue;//没有轨迹点也当做失败
                                    isShibai = false;
                                    xswaitrackpoints.addAll(trackPoints);
                                    if (trackPoints.size() < pagenumber) {
                                        callbackXsWai.onOk(waitrackpoints, track.getDistance() / 1000.0);//距离单位是m,换算成km
                                        xswaitrackpoints.clear();
                                    }else{
                                        xswaipagetrack ++;
                                        getGuijidianXsWai(xswaipagetrack, 起始时间ms, finalEnd1, finalTrid1, Shuju.terminalId, callbackXsWai);//查下页轨迹点
                                    }
                                }
                                if (isShibai) {//没有轨迹点算作为失败处理
                                    Log.e("轨迹", "所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                } else {
                                    StringBuilder stringBuilder = new StringBuilder();
                                    stringBuilder.append("共查询到").append(tracks.size()).append("条轨迹，每条轨迹行驶距离分别为：");
                                    for (Track track : tracks) {
                                        stringBuilder.append(track.getDistance()).append("m,");
                                        stringBuilder.append("  id:" + track.getTrid() + "   \n");
                                    }
                                    // Removes the trailing newline before logging.
                                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                                    Log.e("轨迹info", stringBuilder.toString());
                                }
                            }
                        } else {
                            callbackXsWai.onShibai("查询历史轨迹失败-请重试" + queryTrackResponse.getErrorCode() + ".");
                        }
                    }
                });
            }
        }
    }
}
