package com.obrorex.daijiaxs.hao.http.txapi;

import com.hjq.http.config.IRequestApi;

public class gongpai implements IRequestApi {

    @Override
    public String getApi() {
        return "txcx/gongpai";
    }

    private String uid;

    public gongpai(String uid) {
        this.uid = uid;
    }

    public static final class Bean {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
