package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class getWorkState implements IRequestApi {

    @Override
    public String getApi() {
        return "Login/work_pan";
    }

    public static final class Bean {
        private String data;
        private String sort;
        private String url;
        private String ycity;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getYcity() {
            return ycity;
        }

        public void setYcity(String ycity) {
            this.ycity = ycity;
        }
    }
}
