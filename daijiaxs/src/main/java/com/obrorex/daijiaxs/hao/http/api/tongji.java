/*
 * Request object for the paihang/tjzx path that carries only a yewu field, which the library reads
 * as a request parameter. The nested Bean holds the six String values expected back.
 * tongjishaixuan targets the same path and adds a start and end value.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    fun      : 统计中心
 */
public class tongji implements IRequestApi {

    @Override
    public String getApi() {
        return "paihang/tjzx";
    }

    private String yewu;

    public tongji(String yewu){
        this.yewu=yewu;


    }
    public static final class Bean {



        /**
         * All six values are Strings, so numeric figures arrive as text and callers must parse
         * them. Each field stays null unless something sets it.
         */
        private String liushui;
        private String shouru;
        private String dingdan;
        private String tui;
        private String ouder;
        private String pingfen;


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
