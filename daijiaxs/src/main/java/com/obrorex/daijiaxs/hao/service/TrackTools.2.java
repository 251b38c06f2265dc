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

/*
 * 高德鹰眼操作类
 */
public class TrackTools {
    /**
     * These fields are static and shared by every TrackTools instance. Two queries running at once
     * through different instances write into the same buffers, and the Js set gives webGuijiJs a
     * second, separate set.
     */
    public static AMapTrackClient aMapTrackClient;//鹰眼应用接口
    public static double k = 0.0;//里程距离
    public static int t = 0;//时间
    public static double kJs = 0.0;//里程距离
    public static int tJs = 0;//时间
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpoints=new ArrayList<>();//网络路书
    public static ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsJs=new ArrayList<>();//网络路书

    public interface  TrackWebCallback{
        /**
         * The third argument receives the track time value (t or tJs). The list argument is the
         * shared buffer, not a copy.
         */
        public void onDistanceChange(ArrayList< webguiji.Bean.DataBean.TracksBean.PointsBean> Points, double distance, int mileageCount);
        public void onFail(String msg);
    }
    /**
     * Same shape as TrackWebCallback, used by webGuijiJs so its results come from the Js buffers.
     */
    public interface  TrackWebCallbackJs{
        public void onDistanceChange(ArrayList< webguiji.Bean.DataBean.TracksBean.PointsBean> Points, double distance, int mileageCount);
        public void onFail(String msg);
    }

    /**
     * Page counters belong to the instance, while the buffers they feed are static.
     */
    int webpage=1;
    int webpageJs=1;
    /**
     * Fetches the points of one track between st_time and end_time page by page and reports them
     * once through callback. Start with page 1; larger values are passed by the method itself to
     * continue.
     */
    public void webGuiji(int page,long end_time,long st_time,String debugtid,TrackWebCallback callback) {
        //查询持续时间大于24小时或者截止时间小于开始时间，则截止时间设为开始时间加1天，减去一分钟
        if (end_time-st_time>=(24*60*60*1000)||end_time<st_time){
            end_time=st_time+(24*60*60*1000)-(1*60*1000);
        }
        final long finalEndTime = end_time;
        // Only the first page resets the buffers. Later pages arrive with page greater than 1 and
        // append to what earlier pages gathered.
        if (page==1){
            webpoints.clear();
            k = 0; //清空距离

            t = 0; //清空时间
        }
        setTname();
        // Keeps the instance counter in step with the requested page. The success handler
        // increments it and passes it back in as the next page.
        webpage=page;
        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            //如果有则直接用这个ID 查询 路书
            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpage+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean bean) {
                            // Success needs both errcode 10000 and errmsg "OK". Anything else goes
                            // to onFail with the server message.
                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                        //只处理对应轨迹 id 的轨迹
                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                webpage++;
                                                t=bean.getData().getTracks().get(i).getTime();
                                                k=bean.getData().getTracks().get(i).getDistance();
                                                // Each full page requests the next one from inside
                                                // this success handler, so pages arrive strictly one
                                                // after another. Points accumulate in webpoints, but
                                                // k and t are overwritten by each page, so the final
                                                // callback carries the last page's distance and
                                                // time.
                                                webGuiji(webpage,finalEndTime,st_time,debugtid,callback);
                                            }else {
                                                t = bean.getData().getTracks().get(i).getTime();
                                                k = bean.getData().getTracks().get(i).getDistance();
                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                // The callback receives the shared static list
                                                // itself, and that list is cleared as soon as the
                                                // call returns. A callback that keeps the points for
                                                // later must copy them first.
                                                callback.onDistanceChange(webpoints,k,t);
                                                webpoints.clear();
                                                k = 0; //清空距离
                                                t = 0; //清空时间
                                            }

                                        }
                                    }

                                }else {
                                    // This branch does not reset the buffers. They stay filled
                                    // until the next call with page 1 clears them.
                                    callback.onDistanceChange(webpoints,k,t);
                                }

                            }else {
                                callback.onFail(bean.getErrmsg()+"");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            // Request failures arrive here. Pages fetched earlier stay in the
                            // buffers until a page 1 call clears them.
                            callback.onFail(e.getMessage()+"");
                        }
                    });
            return;
        } else {
            //否则先查询终端
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new OnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            //查询到终端 设置终端 id
                            Shuju.terminalId = queryTerminalResponse.getTid();



                            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpage+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                        @Override
                                        public void onSucceed(Object result) {

                                        }

                                        @Override
                                        public void onFail(Exception e) {

                                        }
                                    }) {
                                        @Override
                                        public void onSucceed(webguiji.Bean bean) {
                                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                webpage++;
                                                                t=bean.getData().getTracks().get(i).getTime();
                                                                k=bean.getData().getTracks().get(i).getDistance();
                                                                webGuiji(webpage,finalEndTime,st_time,debugtid,callback);
                                                            }else {
                                                                t = bean.getData().getTracks().get(i).getTime();
                                                                k = bean.getData().getTracks().get(i).getDistance();
                                                                webpoints.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                callback.onDistanceChange(webpoints,k,t);
                                                                webpoints.clear();
                                                                k = 0; //清空距离
                                                                t = 0; //清空时间
                                                              }

                                                        }
                                                    }

                                                }else {
                                                    callback.onDistanceChange(webpoints,k,t);
                                                }

                                            }else {
                                                callback.onFail(bean.getErrmsg()+"");
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            callback.onFail(e.getMessage()+"");
                                        }
                                    });
                        } else {
                            // No terminal exists under this name, so the callback gets the current
                            // buffers. On page 1 these are an empty list with zero distance and
                            // time.
                            callback.onDistanceChange(webpoints,k,t);
                        }
                    } else {
                        // The failure is reported both to the callback and as a short toast.
                        callback.onFail("请求失败."+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg()+"");
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败." + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

                }

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                }

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {

                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                }
            });
        }

    }
    /**
     * Same flow as webGuiji but on kJs, tJs, webpointsJs and webpageJs, so it does not disturb a
     * webGuiji query in progress.
     */
    public void webGuijiJs(int page,long end_time,long st_time,String debugtid,TrackWebCallbackJs callback) {
        //查询持续时间大于24小时或者截止时间小于开始时间，则截止时间设为开始时间加1天，减去一分钟
        if (end_time-st_time>=(24*60*60*1000)||end_time<st_time){
            end_time=st_time+(24*60*60*1000)-(1*60*1000);
        }
        final long finalEndTime = end_time;
        if (page==1){
            webpointsJs.clear();
            kJs = 0; //清空距离

            tJs = 0; //清空时间
        }
        webpageJs=page;
        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            //如果有则直接用这个ID 查询 路书
            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpageJs+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean bean) {
                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                        //只处理对应轨迹 id 的轨迹
                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                webpageJs++;
                                                tJs=bean.getData().getTracks().get(i).getTime();
                                                kJs=bean.getData().getTracks().get(i).getDistance();
                                                // The next page reuses the already clamped end time,
                                                // so every page covers the same window.
                                                webGuijiJs(webpageJs,finalEndTime,st_time,debugtid,callback);
                                            }else {
                                                tJs = bean.getData().getTracks().get(i).getTime();
                                                kJs = bean.getData().getTracks().get(i).getDistance();
                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                callback.onDistanceChange(webpointsJs,kJs,tJs);
                                                webpointsJs.clear();
                                                kJs = 0; //清空距离
                                                tJs = 0; //清空时间
                                            }

                                        }
                                    }

                                }else {
                                    callback.onDistanceChange(webpointsJs,kJs,tJs);
                                }

                            }else {
                                callback.onFail(bean.getErrmsg()+"");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            callback.onFail(e.getMessage()+"");
                        }
                    });
            return;
        } else {
            //否则先查询终端
            aMapTrackClient.queryTerminal(new QueryTerminalRequest(Config.serviceId, Shuju.terminalName), new OnTrackListener() {
                @Override
                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                    if (queryTerminalResponse.isSuccess()) {
                        if (queryTerminalResponse.isTerminalExist()) {
                            //查询到终端 设置终端 id
                            Shuju.terminalId = queryTerminalResponse.getTid();



                            ((GetRequest) EasyHttp.get(new ApplicationLifecycle()).tag("gj").api(new webguiji(webpageJs+"",(TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"",st_time,finalEndTime,Shuju.terminalId+"")))
                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                        @Override
                                        public void onSucceed(Object result) {

                                        }

                                        @Override
                                        public void onFail(Exception e) {

                                        }
                                    }) {
                                        @Override
                                        public void onSucceed(webguiji.Bean bean) {
                                            if (bean.getErrcode()==10000&&bean.getErrmsg().equals("OK")){
                                                if (bean.getData()!=null&&bean.getData().getTracks()!=null&&bean.getData().getTracks().size()>0){
                                                    for (int i = 0; i <bean.getData().getTracks().size() ; i++) {
                                                        if ((bean.getData().getTracks().get(i).getTrid()+"").equals((TextUtils.isEmpty(debugtid)?UserCache.getInstance().getTrID():debugtid)+"")){
                                                            if (bean.getData().getTracks().get(i).getPoints().size()>=900){//如果达到每页返回数据上限900，则需要分页，否则就不要
                                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                webpageJs++;
                                                                tJs=bean.getData().getTracks().get(i).getTime();
                                                                kJs=bean.getData().getTracks().get(i).getDistance();
                                                                // The next page reuses the already clamped end time
                                                                // and now finds the cached terminal id.
                                                                webGuijiJs(webpageJs,finalEndTime,st_time,debugtid,callback);
                                                            }else {
                                                                tJs = bean.getData().getTracks().get(i).getTime();
                                                                kJs = bean.getData().getTracks().get(i).getDistance();
                                                                webpointsJs.addAll(bean.getData().getTracks().get(i).getPoints());
                                                                callback.onDistanceChange(webpointsJs,kJs,tJs);
                                                                webpointsJs.clear();
                                                                kJs = 0; //清空距离
                                                                tJs = 0; //清空时间
                                                            }

                                                        }
                                                    }

                                                }else {
                                                    callback.onDistanceChange(webpointsJs,kJs,tJs);
                                                }

                                            }else {
                                                callback.onFail(bean.getErrmsg()+"");
                                            }
                                        }

                                        @Override
                                        public void onFail(Exception e) {
                                            callback.onFail(e.getMessage()+"");
                                        }
                                    });
                        } else {
                            // No terminal exists under this name, so the callback gets the current
                            // Js buffers. On page 1 these are an empty list with zero distance and
                            // time.
                            callback.onDistanceChange(webpointsJs,kJs,tJs);
                        }
                    } else {
                        callback.onFail("请求失败，"+queryTerminalResponse.getErrorCode()+queryTerminalResponse.getErrorMsg()+"");
                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

                }

                @Override
                public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

                }

                @Override
                public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

                }

                @Override
                public void onQueryTrackCallback(QueryTrackResponse queryTrackResponse) {

                }

                @Override
                public void onDistanceCallback(DistanceResponse distanceResponse) {

                }

                @Override
                public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

                }

                @Override
                public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

                }
            });
        }

    }

    
}
