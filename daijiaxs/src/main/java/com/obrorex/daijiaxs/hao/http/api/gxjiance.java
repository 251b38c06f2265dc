/*
 * Declares the request for the "mesg/banben" path. Its reply bean holds six string values and one
 * int value, open.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public final  class gxjiance implements IRequestApi {

    /**
     * The request class has no fields, so it adds no parameters of its own.
     */
    @Override
    public String getApi() {
        return "mesg/banben";
    }

    /**
     * 版本检查接口
     */
    public final static class Bean {

        private String andro;
        private String andro_open;
        private String ios;
        private String andro_url;
        private String ios_url;
        /**
         * open is the only int in the bean. andro_open is a String, so the two values are read
         * through different getters and cannot be compared directly.
         */
        private int open;
        private String url;

        public String getAndro() {
            return andro;
        }

        public void setAndro(String andro) {
            this.andro = andro;
        }

        public String getIos() {
            return ios;
        }

        public void setIos(String ios) {
            this.ios = ios;
        }

        public String getAndro_url() {
            return andro_url;
        }

        public void setAndro_url(String andro_url) {
            this.andro_url = andro_url;
        }

        public String getIos_url() {
            return ios_url;
        }

        public void setIos_url(String ios_url) {
            this.ios_url = ios_url;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAndro_open() {
            return andro_open;
        }

        public void setAndro_open(String andro_open) {
            this.andro_open = andro_open;
        }
    }
}
