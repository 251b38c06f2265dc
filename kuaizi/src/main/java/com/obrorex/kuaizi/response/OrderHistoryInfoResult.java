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

        public static class DataBean extends com.obrorex.kuaizi.response.OrderBean {
            public String order_finish;
            public String quxiao_time;

            public String getOrder_finish() {
                return order_finish;
            }

            public String getQuxiao_time() {
                return quxiao_time;
            }
        }
    }
}
