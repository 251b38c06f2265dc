/*
 * Queries baodan/mypd with five String values and describes the record shape it returns in Bean.
 * The same set of fields, plus state, appears in ZhiBean in zhui.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    fun      : 我派单的
 */
public class wopaidan implements IRequestApi {

    @Override
    public String getApi() {
        return "baodan/mypd";
    }

    String mobile;
    String number;
    String start;
    String qijing;
    String chufa_time;

    /**
     * The five arguments share the String type, so their order (mobile, number, start, qijing,
     * chufa_time) is the only guard against mixing them up.
     */
    public wopaidan(String mobile,String number,String start,String qijing,String chufa_time){
       this.mobile=mobile;
       this.number=number;
       this.start=start;
       this.qijing=qijing;
       this.chufa_time=chufa_time;
    }
    public static final class Bean {

        /**
         * Bean has both start and end, while the request sends only start, so end comes back from
         * the server rather than from the caller.
         */
        private String start;
        private String end;
        private String qijing;
        private String zhongjing;
        private String id;
        /**
         * moren is an int here, defaulting to 0, while ZhiBean in zhui declares a field of the
         * same name as a String.
         */
        private int moren;
        private String yijia;
        private String chufa_time;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getQijing() {
            return qijing;
        }

        public void setQijing(String qijing) {
            this.qijing = qijing;
        }

        public String getZhongjing() {
            return zhongjing;
        }

        public void setZhongjing(String zhongjing) {
            this.zhongjing = zhongjing;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getMoren() {
            return moren;
        }

        public void setMoren(int moren) {
            this.moren = moren;
        }

        public String getYijia() {
            return yijia;
        }

        public void setYijia(String yijia) {
            this.yijia = yijia;
        }

        public String getChufa_time() {
            return chufa_time;
        }

        public void setChufa_time(String chufa_time) {
            this.chufa_time = chufa_time;
        }
    }
}
