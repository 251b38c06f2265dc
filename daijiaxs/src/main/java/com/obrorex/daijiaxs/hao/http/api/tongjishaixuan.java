/*
 * Sends the same paihang/tjzx request as tongji, narrowed by a start and end value passed
 * alongside yewu. Its Bean reads the same six String fields.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class tongjishaixuan implements IRequestApi {
    @Override
    public String getApi() {
        return "paihang/tjzx";
    }

    private String yewu;
    private String start;
    private String end;

    /**
     * The arguments are all Strings, taken in the order yewu, start, end, so swapping start and
     * end compiles without complaint.
     */
    public tongjishaixuan(String yewu,String start,String end){
        this.yewu=yewu;
        this.start=start;
        this.end=end;
    }

    public static final class Bean {




        private String shouru;
        private String dingdan;
        private String tui;
        private String ouder;
        private String pingfen;
        /**
         * liushui starts as "0" rather than null. If nothing writes it, getLiushui still returns
         * "0", while the other five getters would return null.
         */
        private String liushui="0";

        public String getLiushui() {
            return liushui;
        }

        public void setLiushui(String liushui) {
            this.liushui = liushui;
        }

        public String getShouru() {
            return shouru;
        }

        public void setShouru(String shouru) {
            this.shouru = shouru;
        }

        public String getDingdan() {
            return dingdan;
        }

        public void setDingdan(String dingdan) {
            this.dingdan = dingdan;
        }

        public String getTui() {
            return tui;
        }

        public void setTui(String tui) {
            this.tui = tui;
        }

        public String getOuder() {
            return ouder;
        }

        public void setOuder(String ouder) {
            this.ouder = ouder;
        }

        public String getPingfen() {
            return pingfen;
        }

        public void setPingfen(String pingfen) {
            this.pingfen = pingfen;
        }
    }
}
