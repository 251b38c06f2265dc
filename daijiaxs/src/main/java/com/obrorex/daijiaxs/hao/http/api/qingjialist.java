package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class qingjialist implements IRequestApi {

    @Override
    public String getApi() {
        return "qingjia/qingjia_list";
    }

    private String page;

    public qingjialist(String page) {
        this.page = page;
    }

    public static final class Bean {
        private QingjiaBean qingjia;

        public QingjiaBean getQingjia() {
            return qingjia;
        }

        public void setQingjia(QingjiaBean qingjia) {
            this.qingjia = qingjia;
        }

        public static class QingjiaBean {
            private List<DataBean> data;
            private int per_page;
            private int total;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public int getPer_page() {
                return per_page;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public static class DataBean {
                private String start;
                private String end;
                private String leixing;
                private String state;

                public String getStart() {
                    return start;
                }

                public void setStart(String start) {
                    this.start = start;
                }

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }

                public String getLeixing() {
                    return leixing;
                }

                public void setLeixing(String leixing) {
                    this.leixing = leixing;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }
            }
        }
    }
}
