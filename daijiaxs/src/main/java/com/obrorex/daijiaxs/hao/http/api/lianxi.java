/*
 * Describes a request to the relative path "ContentHwu/lianxi" through the IRequestApi interface,
 * and nests a Bean that holds three string values, each with its own getter and setter.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class lianxi implements IRequestApi {
    @Override
    public String getApi() {
        // This is a relative path with no host or leading slash, and it is what getApi supplies to
        // the request library.
        return "ContentHwu/lianxi";
    }

    /**
     * Two string values from the response. Either one is null when absent, so check before use.
     */
    public static final class Bean {
        /**
         * The three fields start as null and stay null until their setters run, so any getter may
         * return null.
         */
        private String zongtai;
        private String pingtai;
        private String xlink;

        public String getZongtai() {
            return zongtai;
        }

        public void setZongtai(String zongtai) {
            this.zongtai = zongtai;
        }

        public String getPingtai() {
            return pingtai;
        }

        public void setPingtai(String pingtai) {
            this.pingtai = pingtai;
        }

        public String getXlink() {
            return xlink;
        }

        public void setXlink(String xlink) {
            this.xlink = xlink;
        }
    }
}
