package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class h5 implements IRequestApi {

    @Override
    public String getApi() {
        return "contenthwu/index_find";
    }

    private String state;
    private String city;

    public h5(String state) {
        this.state = state;
    }

    public h5(String state, String city) {
        this.state = state;
        this.city = city;
    }

    public static final class Bean {
        private ContentBean content;

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public static class ContentBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
