package com.obrorex.daijiaxs.hao.service;
import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import java.util.ArrayList;

/**
 * Pages through the web history-track query and gathers the points of one track. There are two
 * independent sets of state, "up" and "Js", so one query of each kind can run at the same time.
 * Two queries of the same kind share these fields and would mix their points and totals.
 */
public class TrackChaxun {
    public com.amap.api.track.AMapTrackClient aMapTrackClient;


    /**
     * Points gathered across the pages of the current "up" query. It must be non-null before
     * webGuijiUp is called, because page 1 clears it.
     */
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsup;
    /**
     * Points gathered for the Js query. It must be non-null before webGuijiJs is called, because
     * page 1 clears it.
     */
    public ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webpointsJs;
    /**
     * Page most recently requested. It is also the page number sent when the request is repeated
     * after a terminal lookup.
     */
    int webpageup;
    int webpageJs;

    /**
     * Distance and time of the matched track from the last page read. They are reset to zero on
     * page 1 and after each delivery.
     */
    public double kup;
    public int tup;

    /**
     * Queries track tid, or the cached trID when tid is empty, from star to end, page by page
     * starting at pagenum. It reports the gathered points once a page returns fewer than 900
     * points. Pass pagenum 1 to start a fresh query.
     */
    public void webGuijiUp(int pagenum, long end, long star, String tid, TrackWebCallbackup callback) {   //鹰眼历史轨迹查询

        // 查询时间段最长一天
        if (end - star >= 24 * 60 * 60 * 1000 || end < star) {
            // The window is cut to one minute short of a day after star. Example: star 0 and end
            // 90,000,000 give end 86,340,000. An end before star is treated the same way, so the
            // window always begins at star.
            end = star + 24 * 60 * 60 * 1000 - 1000 * 60;
        }

        // Only page 1 resets the gathered points and totals. Later pages must keep them, which is
        // why the recursive call passes a larger page number.
        if (pagenum == 1) {
            webpointsup.clear();
            kup = 0;
            tup = 0;
        }
        webpageup = pagenum;


        // With a known positive terminal id the history request goes out directly. Otherwise the
        // terminal is first looked up by name.
        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            // end may be reassigned above, so the callbacks need this final copy.
            long finalEnd = end;
            // ApplicationLifecycle ties the request to the application rather than a screen. The
            // callback can still run after the calling screen has closed.
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    //鹰眼轨迹id
                    .api(new webguiji("" + pagenum, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, end, Shuju.terminalId + ""))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        // This listener does nothing; all result handling is in the overrides of
                        // the anonymous subclass below.
                        @Override
                        public void onSucceed(Object result) {
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean result) {
                            // Success needs both the code 10000 and the message "OK". Any other
                            // pair goes to onFail with the server message.
                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                    // An empty page delivers whatever earlier pages gathered, with
                                    // the totals unchanged. It does not clear the list or reset
                                    // kup and tup, so a later query that starts above page 1 would
                                    // add to these points.
                                    callback.onDistanceChange(webpointsup, kup, tup);
                                } else {
                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                        // Only the track whose trid equals tid is used, or the
                                        // cached trID when tid is empty. If no track in the
                                        // response matches, neither callback method runs and the
                                        // caller never gets an answer.
                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                            // 满页时继续查询下一页
                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                // A page with 900 or more points counts as full. Its
                                                // points are appended and the next page is fetched
                                                // with the already clamped end. The page number is
                                                // then above 1, so the recursive call keeps the
                                                // points gathered so far.
                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());
                                                webpageup = webpageup + 1;
                                                // Each page overwrites time and distance instead of
                                                // adding to them. The delivered values are those of
                                                // the last page read.
                                                tup = result.getData().getTracks().get(i).getTime();
                                                kup = result.getData().getTracks().get(i).getDistance();
                                                webGuijiUp(webpageup, finalEnd, star, tid, callback);
                                            } else {
                                                tup = result.getData().getTracks().get(i).getTime();
                                                kup = result.getData().getTracks().get(i).getDistance();
                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());

                                                callback.onDistanceChange(webpointsup, kup, tup);
                                                // The callback gets this same list object, and the
                                                // list is emptied right after the callback returns.
                                                // A receiver that keeps the points must copy them
                                                // inside onDistanceChange. kup and tup are also
                                                // zeroed, so the next query starts from empty
                                                // totals.
                                                webpointsup.clear();
                                                kup = 0;
                                                tup = 0;

                                            }
                                        }
                                    }

                                }
                            } else {
                                callback.onFail(result.getErrmsg() + "");
                            }

                        }

                        @Override
                        public void onFail(Exception e) {
                            // String concatenation turns a null exception message into the text
                            // "null" instead of throwing.
                            callback.onFail(e.getMessage() + "");
                        }
                    });
        } else {
            long finalEnd = end;
            // The lookup uses Config.serviceId and Shuju.terminalName. aMapTrackClient must be
            // assigned before this branch runs, since the class never creates it.
            aMapTrackClient.queryTerminal(
                    new com.amap.api.track.query.model.QueryTerminalRequest(Config.serviceId,
                            Shuju.terminalName), new OnTrackListener() {

                                /**
                                 * 查询终端回调消息 code ：0 成功 其他参考 《轨迹错误码表》
                                 */
                                @Override
                                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                    if (queryTerminalResponse.isSuccess()) {// 查询终端收集成功
                                        // If the terminal does not exist, the gathered points and
                                        // current totals are delivered as a normal result, not as
                                        // a failure.
                                        if (queryTerminalResponse.isTerminalExist()) {// 终端已经存在
                                            // The id is stored in shared state, so later calls
                                            // take the direct branch and skip this lookup.
                                            Shuju.terminalId = queryTerminalResponse.getTid();

                                            // This repeats the direct request for the page in
                                            // webpageup, which equals pagenum at this point.
                                            EasyHttp.get(new ApplicationLifecycle())
                                                    .tag("gj")
                                                    //鹰眼轨迹id
                                                    .api(new webguiji("" + webpageup, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, finalEnd, Shuju.terminalId + ""))
                                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                                        @Override
                                                        public void onSucceed(Object result) {
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {

                                                        }
                                                    }) {
                                                        @Override
                                                        public void onSucceed(webguiji.Bean result) {
                                                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                                                    callback.onDistanceChange(webpointsup, kup, tup);
                                                                } else {
                                                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());
                                                                                webpageup = webpageup + 1;
                                                                                tup = result.getData().getTracks().get(i).getTime();
                                                                                kup = result.getData().getTracks().get(i).getDistance();

                                                                                webGuijiUp(webpageup, finalEnd, star, tid, callback);
                                                                            } else {
                                                                                tup = result.getData().getTracks().get(i).getTime();
                                                                                kup = result.getData().getTracks().get(i).getDistance();
                                                                                webpointsup.addAll(result.getData().getTracks().get(i).getPoints());

                                                                                callback.onDistanceChange(webpointsup, kup, tup);
                                                                                webpointsup.clear();
                                                                                kup = 0;
                                                                                tup = 0;


                                                                            }
                                                                        }

                                                                    }

                                                                }
                                                            } else {
                                                                callback.onFail(result.getErrmsg() + "");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {
                                                            callback.onFail(e.getMessage() + "");
                                                        }
                                                    });
                                        } else {
                                            //终端不存在


                                            callback.onDistanceChange(webpointsup, kup, tup);

                                        }
                                    } else {
                                        // A failed terminal lookup goes to the callback and is
                                        // also shown as a Toast through the app context.
                                        callback.onFail("请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg());
                                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCreateTerminalCallback(com.amap.api.track.query.model.AddTerminalResponse addTerminalResponse) {


                                }

                                @Override
                                public void onAddTrackCallback(com.amap.api.track.query.model.AddTrackResponse addTrackResponse) {
                                }

                                @Override
                                public void onParamErrorCallback(com.amap.api.track.query.model.ParamErrorResponse paramErrorResponse) {

                                }

                                @Override
                                public void onLatestPointCallback(com.amap.api.track.query.model.LatestPointResponse latestPointResponse) {

                                }

                                @Override
                                public void onHistoryTrackCallback(com.amap.api.track.query.model.HistoryTrackResponse historyTrackResponse) {

                                }

                                @Override
                                public void onDistanceCallback(com.amap.api.track.query.model.DistanceResponse distanceResponse) {

                                }

                                @Override
                                public void onQueryTrackCallback(com.amap.api.track.query.model.QueryTrackResponse queryTrackResponse) {

                                }


                            }
            );
        }

    }

    /**
     * Distance and time of the matched track from the last page of the Js query. They are reset
     * like kup and tup.
     */
    public double kJs;
    public int tJs;

    /**
     * Same flow as webGuijiUp, but on the Js fields and callback, so the two kinds of query never
     * share points.
     */
    public void webGuijiJs(int pagenum, long end, long star, String tid, TrackWebCallbackJs callback) {   //鹰眼历史轨迹查询

        // 查询时间段最长一天
        if (end - star >= 24 * 60 * 60 * 1000 || end < star) {
            end = star + 24 * 60 * 60 * 1000 - 1000 * 60;
        }

        // Only page 1 resets the Js points and totals, so recursive calls keep what earlier pages
        // gathered.
        if (pagenum == 1) {
            webpointsJs.clear();
            kJs = 0;
            tJs = 0;
        }
        webpageJs = pagenum;
        //查询历史轨迹

        if (Shuju.terminalId != null && Shuju.terminalId > 0) {
            long finalEnd = end;
            EasyHttp.get(new ApplicationLifecycle())
                    .tag("gj")
                    //鹰眼轨迹id
                    .api(new webguiji("" + webpageJs, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, end, Shuju.terminalId + ""))
                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                        @Override
                        public void onSucceed(Object result) {
                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    }) {
                        @Override
                        public void onSucceed(webguiji.Bean result) {
                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                    callback.onDistanceChange(webpointsJs, kJs, tJs);
                                } else {
                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                        // Only the matching track is read. If none matches, the Js
                                        // callback is never called.
                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                            // 满页时继续查询下一页
                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                webpageJs = webpageJs + 1;
                                                tJs = result.getData().getTracks().get(i).getTime();
                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                // The full page is already appended, so the next
                                                // page builds on it with the same clamped end and
                                                // star.
                                                webGuijiJs(webpageJs, finalEnd, star, tid, callback);
                                            } else {
                                                tJs = result.getData().getTracks().get(i).getTime();
                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                callback.onDistanceChange(webpointsJs, kJs, tJs);
                                                // The list handed to the callback is emptied here,
                                                // so the receiver must copy it to keep the points.
                                                webpointsJs.clear();
                                                kJs = 0;
                                                tJs = 0;


                                            }
                                        }

                                    }

                                }
                            } else {
                                callback.onFail(result.getErrmsg() + "");
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            callback.onFail(e.getMessage() + "");
                        }
                    });
        } else {
            long finalEnd = end;
            aMapTrackClient.queryTerminal(
                    new com.amap.api.track.query.model.QueryTerminalRequest(Config.serviceId,
                            Shuju.terminalName), new OnTrackListener() {

                                /**
                                 * 查询终端回调消息 code ：0 成功 其他参考 《轨迹错误码表》
                                 */
                                @Override
                                public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                                    if (queryTerminalResponse.isSuccess()) {// 查询终端收集成功
                                        if (queryTerminalResponse.isTerminalExist()) {// 终端已经存在
                                            // Stored so that later Js and up calls both skip the
                                            // terminal lookup.
                                            Shuju.terminalId = queryTerminalResponse.getTid();


                                            // Repeats the direct Js request for the page in
                                            // webpageJs, which equals pagenum at this point.
                                            EasyHttp.get(new ApplicationLifecycle())
                                                    .tag("gj")
                                                    //鹰眼轨迹id
                                                    .api(new webguiji("" + webpageJs, TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid, star, finalEnd, Shuju.terminalId + ""))
                                                    .request(new HttpCallback<webguiji.Bean>(new OnHttpListener() {
                                                        @Override
                                                        public void onSucceed(Object result) {
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {

                                                        }
                                                    }) {
                                                        @Override
                                                        public void onSucceed(webguiji.Bean result) {
                                                            if (result.getErrcode() == 10000 && result.getErrmsg().equals("OK")) {

                                                                if (result.getData() == null || result.getData().getTracks() == null || result.getData().getTracks().size() <= 0) {
                                                                    callback.onDistanceChange(webpointsJs, kJs, tJs);
                                                                } else {
                                                                    for (int i = 0; i < result.getData().getTracks().size(); i++) {
                                                                        if ((result.getData().getTracks().get(i).getTrid() + "").equals(TextUtils.isEmpty(tid) ? "" + UserCache.getInstance().getTrID() : "" + tid)) {
                                                                            if (result.getData().getTracks().get(i).getPoints().size() >= 900) {
                                                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                                                webpageJs = webpageJs + 1;
                                                                                tJs = result.getData().getTracks().get(i).getTime();
                                                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                                                webGuijiJs(webpageJs, finalEnd, star, tid, callback);
                                                                            } else {
                                                                                tJs = result.getData().getTracks().get(i).getTime();
                                                                                kJs = result.getData().getTracks().get(i).getDistance();
                                                                                webpointsJs.addAll(result.getData().getTracks().get(i).getPoints());
                                                                                callback.onDistanceChange(webpointsJs, kJs, tJs);
                                                                                webpointsJs.clear();
                                                                                kJs = 0;
                                                                                tJs = 0;


                                                                            }
                                                                        }

                                                                    }

                                                                }
                                                            } else {
                                                                callback.onFail(result.getErrmsg() + "");
                                                            }
                                                        }

                                                        @Override
                                                        public void onFail(Exception e) {
                                                            callback.onFail(e.getMessage() + "");
                                                        }
                                                    });
                                        } else {
                                            //终端不存在

                                            callback.onDistanceChange(webpointsJs, kJs, tJs);

                                        }
                                    } else {
                                        callback.onFail("请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg());
                                        Toast.makeText(AppManager.getAppManager().mContext, "请求失败，" + queryTerminalResponse.getErrorCode() + queryTerminalResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onCreateTerminalCallback(com.amap.api.track.query.model.AddTerminalResponse addTerminalResponse) {


                                }

                                @Override
                                public void onAddTrackCallback(com.amap.api.track.query.model.AddTrackResponse addTrackResponse) {
                                }

                                @Override
                                public void onParamErrorCallback(com.amap.api.track.query.model.ParamErrorResponse paramErrorResponse) {

                                }

                                @Override
                                public void onLatestPointCallback(com.amap.api.track.query.model.LatestPointResponse latestPointResponse) {

                                }

                                @Override
                                public void onHistoryTrackCallback(com.amap.api.track.query.model.HistoryTrackResponse historyTrackResponse) {

                                }

                                @Override
                                public void onDistanceCallback(com.amap.api.track.query.model.DistanceResponse distanceResponse) {

                                }

                                @Override
                                public void onQueryTrackCallback(com.amap.api.track.query.model.QueryTrackResponse queryTrackResponse) {

                                }


                            }
            );
        }


    }


    public interface TrackWebCallbackup {
        /**
         * s and time are the distance and time of the matched track as given on its last page. The
         * list is cleared after this returns, so copy it to keep it. The same list also arrives
         * unchanged when a page is empty or the terminal is missing.
         */
        public void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> distance, double s, int time);

        /**
         * Receives the server message or exception text; a null message arrives as the text
         * "null".
         */
        void onFail(String msg);
    }


    /**
     * Same contract as TrackWebCallbackup, used only by webGuijiJs.
     */
    public interface TrackWebCallbackJs {
        public void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> distance, double s, int time);

        void onFail(String msg);
    }

}
