package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class city implements IRequestApi {

    @Override
    public String getApi() {
        return "Login/city";
    }

    private String bianma;

    public city(String bianma) {
        this.bianma = bianma;
    }

    public static final class Bean {
        private String url;
        private String changurl;
        private String designation;
        private String androname;
        private String iosname;
        private int state;
        private int type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getChangurl() {
            return changurl;
        }

        public void setChangurl(String changurl) {
            this.changurl = changurl;
        }

        public String getDesignation() {
            return designation;
        }

        public void setDesignation(String designation) {
            this.designation = designation;
        }

        public String getAndroname() {
            return androname;
        }

        public void setAndroname(String androname) {
            this.androname = androname;
        }

        public String getIosname() {
            return iosname;
        }

        public void setIosname(String iosname) {
            this.iosname = iosname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
