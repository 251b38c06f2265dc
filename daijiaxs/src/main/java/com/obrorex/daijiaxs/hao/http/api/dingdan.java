package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class dingdan implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/order_cha";
    }

    private String yewu;
    private String page;

    public dingdan(String yewu, String page) {
        this.yewu = yewu;
        this.page = page;
    }

    public static final class Bean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private int id;
                private String start;
                private String end;
                private String create_time;
                private String chufa_time;
                private String jvli;
                private String money;
                private String from;
                private String froms;
                private String order_finish;
                private String quxiao_time;
                private String timelength;
                private String baoxiao;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getChufa_time() {
                    return chufa_time;
                }

                public void setChufa_time(String chufa_time) {
                    this.chufa_time = chufa_time;
                }

                public String getJvli() {
                    return jvli;
                }

                public void setJvli(String jvli) {
                    this.jvli = jvli;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getFrom() {
                    return from;
                }

                public void setFrom(String from) {
                    this.from = from;
                }

                public String getFroms() {
                    return froms;
                }

                public void setFroms(String froms) {
                    this.froms = froms;
                }

                public String getOrder_finish() {
                    return order_finish;
                }

                public void setOrder_finish(String order_finish) {
                    this.order_finish = order_finish;
                }

                public String getQuxiao_time() {
                    return quxiao_time;
                }

                public void setQuxiao_time(String quxiao_time) {
                    this.quxiao_time = quxiao_time;
                }

                public String getTimelength() {
                    return timelength;
                }

                public void setTimelength(String timelength) {
                    this.timelength = timelength;
                }

                public String getBaoxiao() {
                    return baoxiao;
                }

                public void setBaoxiao(String baoxiao) {
                    this.baoxiao = baoxiao;
                }
            }
        }
    }
}
