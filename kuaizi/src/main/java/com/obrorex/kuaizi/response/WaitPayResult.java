package com.obrorex.kuaizi.response;

import java.util.List;

/** A finished order waiting for payment, with its customer and fee lines (Index/dengpay). */
public class WaitPayResult {
    public OrderBean order;
    public UserBean user;
    public List<OrderMingBean> order_ming;
    public String quan;
    public String shifu;

    public OrderBean getOrder() {
        return order;
    }

    public UserBean getUser() {
        return user;
    }

    public List<OrderMingBean> getOrder_ming() {
        return order_ming;
    }

    public String getQuan() {
        return quan;
    }

    public String getShifu() {
        return shifu;
    }

    public static class OrderBean {
        public String order_id;
        public String start;
        public String end;
        public int from;
        public String jvli;
        public String mobile;
        public String money;
        public String state;
        public String timelength;
        public String beizhu;
        public String chexing;
        public String haoma;

        public String getOrder_id() {
            return order_id;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getFrom() {
            return from;
        }

        public String getJvli() {
            return jvli;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getState() {
            return state;
        }

        public String getTimelength() {
            return timelength;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getChexing() {
            return chexing;
        }

        public String getHaoma() {
            return haoma;
        }
    }

    public static class UserBean {
        public String head;
        public String mobile;
        public String name;
        public String vip;

        public String getHead() {
            return head;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getVip() {
            return vip;
        }
    }

    public static class OrderMingBean {
        public String name;
        public String money;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }
}
