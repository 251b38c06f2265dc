/*
 * Request for tuijian/extension with no parameters of its own. The nested Bean receives two String
 * codes, two int counts and a double named zonge.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    fun      : 推广信息
 */
public class tuijianxin implements IRequestApi {

    @Override
    public String getApi() {
        return "tuijian/extension";
    }



    public static class Bean {


        private String sijicode;
        /**
         * The two counts are primitive ints, so unset values read as 0 rather than null.
         */
        private int tjsjzs;
        private int tjkhzs;
        private String minicode;

        public double getZonge() {
            return zonge;
        }

        public void setZonge(double zonge) {
            this.zonge = zonge;
        }

        /**
         * zonge is declared after its accessors but is an ordinary double field, defaulting to 0.0
         * when unset.
         */
        private double zonge;

        public int getTjkhzs() {
            return tjkhzs;
        }

        public void setTjkhzs(int tjkhzs) {
            this.tjkhzs = tjkhzs;
        }

        public int getTjsjzs() {
            return tjsjzs;
        }

        public void setTjsjzs(int tjsjzs) {
            this.tjsjzs = tjsjzs;
        }

        public String getMinicode() {
            return minicode;
        }

        public void setMinicode(String minicode) {
            this.minicode = minicode;
        }

        public String getSijicode() {
            return sijicode;
        }

        public void setSijicode(String sijicode) {
            this.sijicode = sijicode;
        }
    }
}
