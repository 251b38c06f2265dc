package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class fujinshangjia implements IRequestApi {

    @Override
    public String getApi() {
        return "map/fujin_shangjia";
    }

    private String page;

    public fujinshangjia(String page) {
        this.page = page;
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
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String name;
                private String xingji;
                private String jingwei;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getXingji() {
                    return xingji;
                }

                public void setXingji(String xingji) {
                    this.xingji = xingji;
                }

                public String getJingwei() {
                    return jingwei;
                }

                public void setJingwei(String jingwei) {
                    this.jingwei = jingwei;
                }
            }
        }
    }
}
