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
 * Queries the AMap track service page by page, either raw history points or the points of terminal
 * tracks, and reports them through GuijidianCallbackWai1. Points are collected in shared instance
 * lists across recursive calls, so one instance should run one query at a time, or points from two
 * queries end up in the same list.
 */
public class TrackChaxun {
    public AMapTrackClient aMapTrackClient;
    /**
     * Page size for both query kinds. A page with fewer points than this is taken as the last
     * page. A full page always triggers a request for the next page.
     */
    public int pagenumber; //每页查多少点

    public int waipagesandian1;//点-当前页码
    /**
     * Must be non-null before the first point query. After the final onOk this same list is
     * cleared, so a receiver has to copy it if it keeps the points.
     */
    public ArrayList<Point> waisandianpoints1;

    public int waipagetrack1;//轨迹-当前页码
    public int waipagetrack;//递归使用来存放page
    /**
     * Must be non-null before the first track query. It is only cleared after a final onOk, never
     * when page 1 starts.
     */
    public ArrayList<Point> waitrackpoints1;

    /**
     * onOk receives the points and a distance in km. onShibai receives a message that carries the
     * service error code.
     */
    public interface GuijidianCallbackWai1 {
        void onOk(ArrayList<Point> points,double sizeinkm);
        void onShibai(String msg);
    }

    /**
     *外部查询--轨迹和轨迹点
     *@param pagesandian 查询的页码数，第一页是1.
     *@param rt 轨迹id；传0或-1时查询轨迹点，传-2时按-1查询轨迹
     */
    public void getGuijidianWai1(int pagesandian, final long qiepsj, long quezhisj, long rt, long terminalId, final GuijidianCallbackWai1 callback) {
        // Times are epoch milliseconds. Each further page is a new asynchronous request made by
        // calling this method again, so the callback fires from a listener and not before this
        // method returns.
        setTname();
        if (aMapTrackClient == null) {
            initTrack();
        }
        // The window is limited to just under 24 hours. For example, start 0 and end 90,000,000
        // gives an end of 86,340,000 (23 h 59 min). An end before the start is handled the same
        // way.
        if((quezhisj-qiepsj)>=86400000L||quezhisj<qiepsj){
            quezhisj=qiepsj+86400000L-60000L;//最大时间间隔不能超过24小时
        }

        // A track id of 0 is treated as -1, so it always goes to the point query.
        if (rt == 0) {
            rt=-1;
        }

        if (rt == -1) {//查点
            this.waipagesandian1 =pagesandian;
            // Page 1 starts a new result. Later pages append to whatever earlier pages collected.
            if (pagesandian==1){//当页码=1时，就清除一下点points
                waisandianpoints1.clear();
            }
            // These are final copies so the anonymous listeners below can capture them.
            final long jieshusj = quezhisj;
            final long trid = rt;
            // A positive cached terminal id is used directly. Otherwise the terminal is looked up
            // by name, and created if it does not exist.
            if (Shuju.terminalId != null && Shuju.terminalId > 0L) {

                // A terminalId argument of 0 means the cached Shuju.terminalId is used.
                HistoryTrackRequest aRequest1 = new HistoryTrackRequest(Config.serviceId,
                        terminalId == 0 ?  Shuju.terminalId.longValue(): terminalId,
                        qiepsj,
                        jieshusj,
                        0,
                        0,
                        100,
                        0,
                        waipagesandian1,// 第page页
                        pagenumber, // 每页点数
                        "");
                aMapTrackClient.queryHistoryTrack(aRequest1, new SimpleOnTrackListener() {
                    @Override
                    public void onHistoryTrackCallback(HistoryTrackResponse response) {
                        if (response.isSuccess()) {
                            HistoryTrack historyTrack = response.getHistoryTrack();
                            // Meters are converted to km and floored to two decimals, e.g. 12,345
                            // m gives 12.34.
                            double sizeinkm = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100.0;//保留两位
                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance()+"m");
                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                // An empty first page returns a new empty list and 0.0. An empty
                                // later page returns the points collected so far.
                                if (waipagesandian1==1) {//第一页就空
                                   callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                }else{ //后面的页，查询不到点了
                                    callback.onOk(waisandianpoints1,sizeinkm);
                                    waisandianpoints1.clear();
                                }
                            } else {
                                // With a page size of 100, 37 points end the query here. Exactly
                                // 100 points request one more page, and if that page is empty the
                                // branch above finishes.
                                if (historyTrack.getPoints().size()<pagenumber){//返回小于一页的，那就已经是最后一页了
                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                    callback.onOk(waisandianpoints1,sizeinkm);
                                    waisandianpoints1.clear();
                                } else {//返回>=一页的点，就继续查下一页
                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                    // The incremented page is passed as the argument, and the
                                    // recursive call stores it back into waipagesandian1.
                                    waipagesandian1 ++;
                                    getGuijidianWai1(waipagesandian1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                }
                            }
                        } else {
                            callback.onShibai("查询历史轨迹点失败.请重试." +response.getErrorCode() + ".");
                            Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                        }
                    }
                });

            } else {//没有terminalId,就去查询,然后没有就在服务端创建
                // No usable cached id, so the terminal is looked up by its name.
                QueryTerminalRequest queryRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                aMapTrackClient.queryTerminal(queryRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(final QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // The found id is cached in Shuju, so later calls take the direct
                                // branch above.
                                Shuju.terminalId = queryTerminalResponse.getTid();

                                // Same request and paging as the cached-id branch.
                                HistoryTrackRequest aRequest1 = new HistoryTrackRequest(Config.serviceId,
                                        terminalId == 0 ?  Shuju.terminalId: terminalId,
                                        qiepsj,
                                        jieshusj,
                                        0,
                                        0,
                                        100,
                                        0,
                                        waipagesandian1,// 第page页
                                        pagenumber, // 每页点数
                                        "");
                                aMapTrackClient.queryHistoryTrack(aRequest1, new SimpleOnTrackListener() {
                                    @Override
                                    public void onHistoryTrackCallback(HistoryTrackResponse response) {
                                        if (response.isSuccess()) {
                                            HistoryTrack historyTrack = response.getHistoryTrack();
                                            double sizeinkm = Math.floor(response.getHistoryTrack().getDistance()/1000.0*100)/100.0;//保留两位
                                            Log.i(Config.TAG, "行驶距离：" + response.getHistoryTrack().getDistance()+"m");
                                            if (historyTrack == null || historyTrack.getCount() == 0) {
                                                if (waipagesandian1 ==1) {//第一页就空
                                                    callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                                }else{ //后面的页，查询不到点了
                                                    callback.onOk(waisandianpoints1,sizeinkm);
                                                    waisandianpoints1.clear();
                                                }
                                            } else {
                                                if (historyTrack.getPoints().size()<pagenumber){//返回小于一页的，那就已经是最后一页了
                                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                                    callback.onOk(waisandianpoints1,sizeinkm);
                                                    waisandianpoints1.clear();
                                                } else {//返回>=一页的点，就继续查下一页
                                                    waisandianpoints1.addAll(historyTrack.getPoints());
                                                    waipagesandian1 ++;
                                                    getGuijidianWai1(waipagesandian1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                                }
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败-请重试." +response.getErrorCode() + ".");
                                            Log.e("查询历史轨迹点失败，", response.getErrorMsg() + response.getErrorCode());
                                        }
                                    }
                                });
                            } else {
                                // No terminal exists under this name, so one is created.
                                AddTerminalRequest addRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse response) {
                                        if (response.isSuccess()) {
                                            Shuju.terminalId = response.getTid();
                                            // After creation the whole method runs again with the
                                            // page this call began with. The cached id is now set,
                                            // so the direct branch is used.
                                            getGuijidianWai1(waipagesandian1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);
                                        } else {
                                            // Terminal新增请求失败
                                            callback.onShibai("Terminal高德服务提示:" +response.getErrorCode() + response.getErrorMsg());
                                        }
                                    }
                                });
                            }}
                        else {
                            // Lookup failure: the message is the service text followed by the
                            // error code.
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }
        } else { //查轨迹
            // A 0 was already turned into -1 and sent to the point branch. Here only -2 maps to a
            // track id of -1, and any other value is passed on as the track id.
            if (rt == -2) {
                rt =-1;
            }
            this.waipagetrack1 =pagesandian;
            final long jieshusj = quezhisj;
            final long trid = rt;
            if (Shuju.terminalId != null && Shuju.terminalId > 0L) {
                // The track query always uses the cached Shuju.terminalId, whatever terminalId was
                // passed in.
                QueryTrackRequest mQueryTrackRequest1 = new QueryTrackRequest(
                        Config.serviceId,
                        Shuju.terminalId.longValue(),
                        trid,
                        qiepsj,
                        jieshusj,
                        0,
                        0,
                        1,
                        0,
                        0,
                        500,
                        1,
                        waipagetrack1,// 第page页
                        pagenumber // 每页点数
                );

                aMapTrackClient.queryTerminalTrack(mQueryTrackRequest1, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTrackCallback(QueryTrackResponse response) {
                        if (response.isSuccess()) {
                            List<Track> tracks = response.getTracks();

                            // Every track's points are appended to one list. onOk fires for each
                            // track whose point count is below the page size, each time with the
                            // list as it stands then.
                            if (tracks != null && !tracks.isEmpty()) {
                                boolean kongtrack=true;
                                for(Track track:tracks){//遍历轨迹，把点都加入一个arraylist中去
                                    List<Point> points = track.getPoints();
                                    if (points!=null&&points.size()>0){
                                        kongtrack=false;
                                        waitrackpoints1.addAll(points);
                                        if (points.size()<pagenumber){
                                            // This distance is converted to km without rounding,
                                            // e.g. 1,500 m gives 1.5.
                                            callback.onOk(waitrackpoints1,track.getDistance()/1000.0);
                                            waitrackpoints1.clear();
                                        }else{
                                            waipagetrack ++;
                                            getGuijidianWai1(waipagetrack1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                        }
                                    }
                                }
                                // kongtrack stays true only when every track had null or empty
                                // points. In that case this branch calls no callback at all.
                                if(kongtrack){
                                    Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                }else{
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("共查询到");
                                    sb.append(tracks.size());
                                    sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                    for(Track track:tracks){
                                        sb.append(track.getDistance());
                                        sb.append("m,");
                                        sb.append("  id:"+track.getTrid()+"   \n");
                                    }
                                    // This removes the trailing newline of the last entry.
                                    sb.deleteCharAt(sb.length() - 1);
                                    Log.e("轨迹info", sb.toString());
                                }
                            } else {
                                if (waipagetrack1==1) {//第一页就空
                                    callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                }else{ //后面的页，查询不到点了
                                    // A later empty page returns the collected points with -1 as
                                    // the distance.
                                    callback.onOk(waitrackpoints1,-1);
                                    waitrackpoints1.clear();
                                }
                                callback.onOk(new ArrayList<Point>(),0.0);
                            }
                        } else {
                            callback.onShibai("查询历史轨迹失败,请重试"+ response.getErrorCode() + ".");
                        }
                    }
                });
            } else {
                // No usable cached id, so the terminal is looked up by name before querying
                // tracks.
                QueryTerminalRequest queryRequest = new QueryTerminalRequest(Config.serviceId, Shuju.terminalName);
                aMapTrackClient.queryTerminal(queryRequest, new SimpleOnTrackListener() {
                    @Override
                    public void onQueryTerminalCallback(final QueryTerminalResponse queryTerminalResponse) {
                        if (queryTerminalResponse.isSuccess()) {
                            if (queryTerminalResponse.isTerminalExist()) {
                                // The found id is cached, and the query below uses it.
                                Shuju.terminalId = queryTerminalResponse.getTid();
                                QueryTrackRequest mQueryTrackRequest1 = new QueryTrackRequest(
                                        Config.serviceId,
                                        Shuju.terminalId,
                                        trid,
                                        qiepsj,
                                        jieshusj,
                                        0,
                                        0,
                                        1,
                                        0,
                                        0,
                                        500,
                                        1,
                                        waipagetrack1,// 第page页
                                        pagenumber // 每页点数
                                );

                                aMapTrackClient.queryTerminalTrack(mQueryTrackRequest1, new SimpleOnTrackListener() {
                                    @Override
                                    public void onQueryTrackCallback(QueryTrackResponse response) {
                                        if (response.isSuccess()) {
                                            List<Track> tracks = response.getTracks();
                                            if (tracks != null && !tracks.isEmpty()) {
                                                boolean kongtrack=true;
                                                for(Track track:tracks){//遍历轨迹，把点都加入一个arraylist中去
                                                    List<Point> points = track.getPoints();
                                                    if (points!=null&&points.size()>0){
                                                        kongtrack=false;
                                                        waitrackpoints1.addAll(points);
                                                        if (points.size()<pagenumber){
                                                            callback.onOk(waitrackpoints1,track.getDistance()/1000.0);
                                                            waitrackpoints1.clear();
                                                        }else{
                                                            waipagetrack ++;
                                                            getGuijidianWai1(waipagetrack1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);//递归
                                                        }
                                                    }
                                                }
                                                if(kongtrack){
                                                    Log.e("轨迹","所有轨迹都无轨迹点，请尝试放宽过滤限制，如：关闭绑路模式");
                                                }else{
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("共查询到");
                                                    sb.append(tracks.size());
                                                    sb.append("条轨迹，每条轨迹行驶距离分别为：");
                                                    for(Track track:tracks){
                                                        sb.append(track.getDistance());
                                                        sb.append("m,");
                                                        sb.append("  id:"+track.getTrid()+"   \n");
                                                    }
                                                    sb.deleteCharAt(sb.length() - 1);
                                                    Log.e("轨迹info", sb.toString());
                                                }
                                            } else {
                                                if (waipagetrack1==1) {//第一页就空
                                                    callback.onOk(new ArrayList<Point>(),0.0);//传个空的回去
                                                }else{ //后面的页，查询不到点了
                                                    callback.onOk(waitrackpoints1,-1);
                                                    waitrackpoints1.clear();
                                                }
                                                callback.onOk(new ArrayList<Point>(),0.0);
                                            }
                                        } else {
                                            callback.onShibai("查询历史轨迹点失败.请重试." +response.getErrorCode() + ",");
                                        }
                                    }
                                });



                            } else {
                                // No terminal exists under this name, so one is created before the
                                // track query.
                                AddTerminalRequest addRequest = new AddTerminalRequest(Shuju.terminalName, Config.serviceId);
                                aMapTrackClient.addTerminal(addRequest, new SimpleOnTrackListener() {
                                    @Override
                                    public void onCreateTerminalCallback(AddTerminalResponse response) {
                                        if (response.isSuccess()) {
                                            Shuju.terminalId = response.getTid();
                                            // After creation the method runs again with the page
                                            // this call began with, and now takes the cached-id
                                            // branch.
                                            getGuijidianWai1(waipagetrack1, qiepsj, jieshusj,trid,Shuju.terminalId,callback);
                                        } else {
                                            // Terminal新增请求失败
                                            callback.onShibai("Terminal高德服务提示:" + response.getErrorCode() + response.getErrorMsg());
                                        }
                                    }
                                });
                            }}
                        else {
                            // Lookup failure: the message is the service text followed by the
                            // error code.
                            callback.onShibai(queryTerminalResponse.getErrorMsg() + queryTerminalResponse.getErrorCode());
                        }
                    }
                });
            }

        }
    }



}
