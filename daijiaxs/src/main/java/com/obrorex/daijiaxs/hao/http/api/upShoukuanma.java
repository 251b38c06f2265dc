package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class upShoukuanma implements IRequestApi {

    @Override
    public String getApi() {
        return "qingjia/img";
    }

    private String lujing;
    private File file;

    public upShoukuanma(String lujing, File file) {
        this.lujing = lujing;
        this.file = file;
    }

    public static final class Bean {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
