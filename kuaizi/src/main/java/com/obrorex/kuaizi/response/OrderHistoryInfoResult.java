package com.obrorex.kuaizi.response;

import java.util.List;

/** A page of the driver's past orders (Index/order_cha). */
public class OrderHistoryInfoResult {
    public String name;
    public OrderBean order;

    public String getName() {
        return name;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public int id;
            public String create_time;
            public String start;
            public String end;
            public String jvli;
            public String order_finish;
            public String quxiao_time;

            public int getId() {
                return id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public String getJvli() {
                return jvli;
            }

            public String getOrder_finish() {
                return order_finish;
            }

            public String getQuxiao_time() {
                return quxiao_time;
            }
        }
    }
}
