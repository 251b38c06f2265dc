package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class jiedan implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/order_jie";
    }

    private String id;
    private String is_app;

    public jiedan(String id, String is_app) {
        this.id = id;
        this.is_app = is_app;
    }

    public static final class Bean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String souLabel;

            public String getSouLabel() {
                return souLabel;
            }

            public void setSouLabel(String souLabel) {
                this.souLabel = souLabel;
            }
        }
    }
}
