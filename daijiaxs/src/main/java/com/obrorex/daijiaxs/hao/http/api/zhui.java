/*
 * Requests Index/order_zhui with id, sijiuid and qijing, and reads back a Bean of two Strings. The
 * constructor assigns fields declared below it, which Java allows because declaration order does
 * not limit assignment in a constructor.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class zhui implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/order_zhui";
    }

    /**
     * The arguments arrive as id, sijiuid, qijing, all Strings, so callers must keep that order.
     */
    public zhui(String id,String sijiuid,String qijing){
       this.id=id;
       this.sijiuid=sijiuid;
       this.qijing=qijing;


    }

    private String id;
    private String sijiuid;
    private String qijing;


    public static final class Bean {


        private String data;
        /**
         * zhi is typed String, so whatever is stored under it arrives as text; this class does not
         * bind it to ZhiBean.
         */
        private String zhi;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getZhi() {
            return zhi;
        }

        public void setZhi(String zhi) {
            this.zhi = zhi;
        }

        /**
         * ZhiBean mirrors the Bean in wopaidan with an added state field. Every field here, moren
         * included, is a String, so copying into that Bean needs moren converted to int.
         */
        public static class ZhiBean {

            private String id;
            private String start;
            private String end;
            private String qijing;
            private String zhongjing;
            private String moren;
            private String yijia;
            private String chufa_time;
            /**
             * state has no counterpart in the Bean in wopaidan and stays null unless set.
             */
            private String state;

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

            public String getMoren() {
                return moren;
            }

            public void setMoren(String moren) {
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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
