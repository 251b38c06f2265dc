package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class xinmanyou implements IRequestApi {

    @Override
    public String getApi() {
        return "center/xinmanyou";
    }

    private String province;
    private String cityname;
    private String district;
    private String township;

    public xinmanyou(String province, String cityname, String district, String township) {
        this.province = province;
        this.cityname = cityname;
        this.district = district;
        this.township = township;
    }

    public static final class Bean {
        private String url;
        private GongBean gong;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public GongBean getGong() {
            return gong;
        }

        public void setGong(GongBean gong) {
            this.gong = gong;
        }

        public static class GongBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
