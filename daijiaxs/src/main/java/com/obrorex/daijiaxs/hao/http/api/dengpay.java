package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class dengpay implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/dengpay";
    }

    private String order_id;

    public dengpay(String order_id) {
        this.order_id = order_id;
    }

    public static final class Bean {
        private OrderBean order;
        private List<OrderMingBean> order_ming;
        private String shifu;
        private String quan;
        private UserBean user;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public List<OrderMingBean> getOrder_ming() {
            return order_ming;
        }

        public void setOrder_ming(List<OrderMingBean> order_ming) {
            this.order_ming = order_ming;
        }

        public String getShifu() {
            return shifu;
        }

        public void setShifu(String shifu) {
            this.shifu = shifu;
        }

        public String getQuan() {
            return quan;
        }

        public void setQuan(String quan) {
            this.quan = quan;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class OrderBean {
            private int id;
            private String order_id;
            private String start;
            private String end;
            private String jvli;
            private String timelength;
            private String money;
            private String state;
            private int from;
            private String is_first;
            private String mobile;
            private String publiCode;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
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

            public String getJvli() {
                return jvli;
            }

            public void setJvli(String jvli) {
                this.jvli = jvli;
            }

            public String getTimelength() {
                return timelength;
            }

            public void setTimelength(String timelength) {
                this.timelength = timelength;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getFrom() {
                return from;
            }

            public void setFrom(int from) {
                this.from = from;
            }

            public String getIs_first() {
                return is_first;
            }

            public void setIs_first(String is_first) {
                this.is_first = is_first;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPubliCode() {
                return publiCode;
            }

            public void setPubliCode(String publiCode) {
                this.publiCode = publiCode;
            }
        }

        public static class OrderMingBean {
            private String name;
            private String money;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }

        public static class UserBean {
            private int id;
            private String name;
            private String head;
            private String mobile;
            private String money;
            private String vip;
            private String xia;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getVip() {
                return vip;
            }

            public void setVip(String vip) {
                this.vip = vip;
            }

            public String getXia() {
                return xia;
            }

            public void setXia(String xia) {
                this.xia = xia;
            }
        }
    }
}
