package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class xinzjmx implements IRequestApi {

    @Override
    public String getApi() {
        return "center/zijin_mingxi";
    }

    private String create_time;
    private String page;
    private String style;

    public xinzjmx(String create_time, String page, String style) {
        this.create_time = create_time;
        this.page = page;
        this.style = style;
    }

    public static final class Bean {
        private DataBeanX data;

        public DataBeanX getData() {
            return data;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public static class DataBeanX {
            private MingxiBean mingxi;

            public MingxiBean getMingxi() {
                return mingxi;
            }

            public void setMingxi(MingxiBean mingxi) {
                this.mingxi = mingxi;
            }

            public static class MingxiBean {
                private List<xinddmx.DataBean> data;

                public List<xinddmx.DataBean> getData() {
                    return data;
                }

                public void setData(List<xinddmx.DataBean> data) {
                    this.data = data;
                }
            }
        }
    }
}
