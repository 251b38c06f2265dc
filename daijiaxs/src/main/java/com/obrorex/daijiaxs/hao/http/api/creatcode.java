package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class creatcode implements IRequestApi {

    @Override
    public String getApi() {
        return "baodan/creatcode";
    }

    private String form;
    private String is_app;

    public creatcode(String form, String is_app) {
        this.form = form;
        this.is_app = is_app;
    }

    public static final class Bean {
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
