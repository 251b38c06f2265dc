package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.obrorex.daijiaxs.config.Config;

import java.util.List;

/**
 * Track search of the AMap track service (sent with EasyHttp.get): the points of one track of one
 * terminal between two times, one page at a time. The answer is not an HttpData envelope but
 * {errcode, errmsg, data{tracks[]}}, errcode 10000 = OK. The host is a setting, the system property
 * daijiaxs.track.server, so that a local server can stand in for AMap's.
 */
public class webguiji implements IRequestApi, IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("daijiaxs.track.server", "https://tsapi.amap.com/");
    }

    @Override
    public String getApi() {
        return "v1/track/terminal/trsearch";
    }

    private String key = Config.webgd;
    private String sid = "" + Config.serviceId;
    private String page;
    private String trid;
    private long starttime;
    private long endtime;
    private String tid;
    /**
     * Callers treat a page of 900 points as full and ask for the next one.
     */
    private String pagesize = "900";

    public webguiji(String page, String trid, long starttime, long endtime, String tid) {
        this.page = page;
        this.trid = trid;
        this.starttime = starttime;
        this.endtime = endtime;
        this.tid = tid;
    }

    public static final class Bean {
        private int errcode;
        private String errmsg;
        private DataBean data;

        public int getErrcode() {
            return errcode;
        }

        public void setErrcode(int errcode) {
            this.errcode = errcode;
        }

        public String getErrmsg() {
            return errmsg;
        }

        public void setErrmsg(String errmsg) {
            this.errmsg = errmsg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private List<TracksBean> tracks;

            public List<TracksBean> getTracks() {
                return tracks;
            }

            public void setTracks(List<TracksBean> tracks) {
                this.tracks = tracks;
            }

            public static class TracksBean {
                private long trid;
                private double distance;
                private int time;
                private List<PointsBean> points;

                public long getTrid() {
                    return trid;
                }

                public void setTrid(long trid) {
                    this.trid = trid;
                }

                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }

                public int getTime() {
                    return time;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public List<PointsBean> getPoints() {
                    return points;
                }

                public void setPoints(List<PointsBean> points) {
                    this.points = points;
                }

                public static class PointsBean {
                    /**
                     * "lng,lat".
                     */
                    private String location;
                    private String speed;
                    private PropsBean props;

                    public String getLocation() {
                        return location;
                    }

                    public void setLocation(String location) {
                        this.location = location;
                    }

                    public String getSpeed() {
                        return speed;
                    }

                    public void setSpeed(String speed) {
                        this.speed = speed;
                    }

                    public PropsBean getProps() {
                        return props;
                    }

                    public void setProps(PropsBean props) {
                        this.props = props;
                    }

                    /**
                     * The custom fields the app attaches to each point it uploads.
                     */
                    public static class PropsBean {
                        private String createTimes;
                        private String driveInfo;
                        private String locName;
                        private String locStatus;
                        private String waitTimes;

                        public String getCreateTimes() {
                            return createTimes;
                        }

                        public void setCreateTimes(String createTimes) {
                            this.createTimes = createTimes;
                        }

                        public String getDriveInfo() {
                            return driveInfo;
                        }

                        public void setDriveInfo(String driveInfo) {
                            this.driveInfo = driveInfo;
                        }

                        public String getLocName() {
                            return locName;
                        }

                        public void setLocName(String locName) {
                            this.locName = locName;
                        }

                        public String getLocStatus() {
                            return locStatus;
                        }

                        public void setLocStatus(String locStatus) {
                            this.locStatus = locStatus;
                        }

                        public String getWaitTimes() {
                            return waitTimes;
                        }

                        public void setWaitTimes(String waitTimes) {
                            this.waitTimes = waitTimes;
                        }
                    }
                }
            }
        }
    }
}
