package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class baodantype implements IRequestApi {

    @Override
    public String getApi() {
        return "baodan/index";
    }

    public static final class Bean {
        private List<FormBean> form;

        public List<FormBean> getForm() {
            return form;
        }

        public void setForm(List<FormBean> form) {
            this.form = form;
        }

        public static class FormBean {
            private int id;
            private String shoufei;
            private boolean xz;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShoufei() {
                return shoufei;
            }

            public void setShoufei(String shoufei) {
                this.shoufei = shoufei;
            }

            public boolean isXz() {
                return xz;
            }

            public void setXz(boolean xz) {
                this.xz = xz;
            }
        }
    }
}
