package com.obrorex.daijiaxs.hao.service;

import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalRequest;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.GetRequest;

import java.util.ArrayList;

public class TrackTools {

    /**
     * These fields are static and shared by every instance, so all instances see one paging state.
     * Two queries running at once would mix their points.
     */
    public static AMapTrackClient aMapTrackClient;
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsup = new ArrayList<>();
    int webpageup = 1;
    public static double kup = 0;
    public static int tup = 0;
    //获取轨迹点
    public void webGuijiUp(int page, long endTime, long startTime, final String debugtid,final TrackWebCallbackup callbackup){
        //查询时间跨度不超过一天
        if (endTime - startTime >= 24 * 60 * 60 * 1000 || endTime < startTime) {
            // The span is capped at just under one day: an end time a full day or more after the
            // start, or before it, becomes start plus one day minus one minute. For example, start
            // 0 gives end 86,340,000 ms.
            endTime = (startTime + 24 * 60 * 60 * 1000) - 60 * 1000;
        }
        // Only the first page resets the shared accumulators. Later pages append to the points
        // gathered so far, so a new query must start at page 1.
        if (page == 1){
            webpointsup.clear();
            kup = 0;
            tup = 0;
        }
        webpageup = page;
        // A cached terminal id skips the terminal lookup. Without one, the id is first looked up
        // by name and then stored for later calls.
        if (Shuju.terminalId != null&&Shuju.terminalId > 0){
            webguiji aip = new webguiji(webpageup + "",TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "",//输入轨迹id
                    startTime, endTime,Shuju.terminalId + "");
            // This copy exists because endTime may have been reassigned above, and the callback
            // can capture only an effectively final value.
            long finalEndTime = endTime;
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    .api(aip)
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        @Override
                        public void onFail(Exception e) {
                        }

                        @Override
                        public void onSucceed(Object o) {
                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean gjd) {
                            // A response counts as success only when the code is 10000 and the
                            // message is exactly "OK". Anything else is passed to onFail with the
                            // server message.
                            if (gjd.getErrcode() == 10000 && gjd.getErrmsg().equals("OK")) {
                                if (gjd.getData() != null && gjd.getData().getTracks() != null && gjd.getData().getTracks().size() > 0) {
                                    for (int ij = 0; ij < gjd.getData().getTracks().size(); ij++) {
                                        // Only the track whose id matches debugtid is used, or the
                                        // cached trace id when debugtid is empty. Other tracks in
                                        // the response are ignored.
                                        if ((gjd.getData().getTracks().get(ij).getTrid() + "").equals(TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "")) {
                                            // A page with 900 or more points is treated as full,
                                            // so the next page is requested. A shorter page is the
                                            // last one and ends the query.
                                            if (gjd.getData().getTracks().get(ij).getPoints().size() >= 900) {
                                                //循环查询
                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                webpageup++;
                                                // Time and distance are overwritten on each page,
                                                // not summed, so the values reported are those of
                                                // the last page.
                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                // The clamped end time is passed on, and page is now
                                                // above 1, so the points gathered so far are kept.
                                                webGuijiUp(webpageup, finalEndTime, startTime, debugtid, callbackup);
                                            }else{
                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                // The list handed over is cleared right after this
                                                // call returns. A receiver that keeps the reference
                                                // will later find it empty and must copy it.
                                                callbackup.onDistanceChange(webpointsup, kup, tup);
                                                webpointsup.clear();
                                                kup = 0;
                                                tup = 0;
                                            }
                                        }
                                    }
                                }else{
                                    // An empty track list still reports success, with whatever
                                    // earlier pages gathered. On page 1 that is an empty list with
                                    // zero distance and time.
                                    callbackup.onDistanceChange(webpointsup, kup, tup);
                                }
                            }else{
                                //查询轨迹出错
                                callbackup.onFail(gjd.getErrmsg() + "");
                            }
                        }
                        @Override
                        public void onFail(Exception e) {
                            callbackup.onFail(e.getMessage() + "");
                        }
                    });
        }else{
            long finalEndTime = endTime;
            // This path needs aMapTrackClient to be set first. The result arrives asynchronously
            // on the listener below.
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new OnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()){//查询成功时返回
                        if (queryTerminalResponse.isTerminalExist()){//查询成功并找到与请求终端名称对应的Terminal
                            Shuju.terminalId = queryTerminalResponse.getTid();
                            //查询轨迹点
                            webguiji aip = new webguiji(webpageup + "",TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "",//输入轨迹id
                                    startTime, finalEndTime,Shuju.terminalId + "");
                            EasyHttp.get(new ApplicationLifecycle())
                                    .tag("gj")
                                    .api(aip)
                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                        @Override
                                        public void onFail(Exception e) {
                                        }

                                        @Override
                                        public void onSucceed(Object o) {
                                        }
                                    }) {
                                        @Override
                                        public void onSucceed(webguiji.Bean gjd) {
                                            if (gjd.getErrcode() == 10000 && gjd.getErrmsg().equals("OK")) {
                                                if (gjd.getData() != null && gjd.getData().getTracks() != null && gjd.getData().getTracks().size() > 0) {
                                                    for (int ij = 0; ij < gjd.getData().getTracks().size(); ij++) {
                                                        if ((gjd.getData().getTracks().get(ij).getTrid() + "").equals(TextUtils.isEmpty(debugtid) ? UserCache.getInstance().getTrID() + "" : debugtid + "")) {
                                                            if (gjd.getData().getTracks().get(ij).getPoints().size() >= 900) {
                                                                //循环查询
                                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                                webpageup++;
                                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                                webGuijiUp(webpageup, finalEndTime, startTime, debugtid, callbackup);
                                                            }else{
                                                                tup = gjd.getData().getTracks().get(ij).getTime();
                                                                kup = gjd.getData().getTracks().get(ij).getDistance();
                                                                webpointsup.addAll(gjd.getData().getTracks().get(ij).getPoints());
                                                                callbackup.onDistanceChange(webpointsup, kup, tup);
                                                                webpointsup.clear();
                                                                kup = 0;
                                                                tup = 0;
                                                            }
                                                        }
                                                    }
                                                }else{
                                                    callbackup.onDistanceChange(webpointsup, kup, tup);
                                                }
                                            }else{
                                                //查询轨迹出错
                                                callbackup.onFail(gjd.getErrmsg() + "");
                                            }
                                        }
                                        @Override
                                        public void onFail(Exception e) {
                                            callbackup.onFail(e.getMessage() + "");
                                        }
                                    });
                        }else{//查询成功,未找到与请求终端名称对应的Terminal
                            // A missing terminal is reported as success with the current
                            // accumulated values, not as a failure.
                            callbackup.onDistanceChange(webpointsup, kup, tup);
                        }
                    }else{//返回失败
                        // A failed lookup is reported twice: once to the callback and once as a
                        // toast on the application context.
                        callbackup.onFail("请求失败，"+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg());
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，"+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {
                }
                // Only the terminal-query callback is handled. The other callbacks, including
                // parameter errors, do nothing and do not notify callbackup.
                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {
                }
                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {
                }
                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {
                }
                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                }
                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {
                }
                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {
                }
            });
        }
    }
    /**
     * Receives the combined points with the last page's distance and time, or an error message.
     * Exactly one of the two methods is called for each completed query.
     */
    public interface TrackWebCallbackup{
        void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> latLngs, double distance, int time);
        void onFail(String  errorMessage);
    }
}
