/*
 * Requests Login/siji_work with name, lat, lng, account and head, and also gonghao when the
 * six-argument constructor is used. The nested Bean holds tid, time and xiangtime, each with a
 * getter and setter.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public final class shangban implements IRequestApi {
    private String name;
    private String lat;
    private String lng;
    private String account;
    private String head;
    private String gonghao;

    /**
     * Leaves gonghao null; otherwise it matches the six-argument constructor.
     */
    public shangban(String name, String lat, String lng, String account, String head) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.account = account;
        this.head = head;
    }

    public shangban(String name, String lat, String lng, String account, String head, String gonghao) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
        this.account = account;
        this.head = head;
        this.gonghao = gonghao;
    }

    @Override
    public String getApi() {
        return "Login/siji_work";
    }

    public static final class Bean {

        private String tid;

        /**
         * time is an int, so it reads 0 until it is set.
         */
        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        private int time;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public int getXiangtime() {
            return xiangtime;
        }

        public void setXiangtime(int xiangtime) {
            this.xiangtime = xiangtime;
        }

        /**
         * Unlike time, xiangtime starts at 30 rather than 0, and it has package-private access
         * while the other fields are private.
         */
        int xiangtime = 30;
    }


}
