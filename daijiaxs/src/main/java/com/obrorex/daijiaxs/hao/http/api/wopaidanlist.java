package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class wopaidanlist implements IRequestApi {

    @Override
    public String getApi() {
        return "baodan/mypd_list";
    }

    private String page;

    public wopaidanlist(String page) {
        this.page = page;
    }

    public static final class Bean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String jvli;
            private String mobile;
            private String money;
            private String order_finish;
            private String smoney;
            private String start;
            private String state;

            public String getJvli() {
                return jvli;
            }

            public void setJvli(String jvli) {
                this.jvli = jvli;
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

            public String getOrder_finish() {
                return order_finish;
            }

            public void setOrder_finish(String order_finish) {
                this.order_finish = order_finish;
            }

            public String getSmoney() {
                return smoney;
            }

            public void setSmoney(String smoney) {
                this.smoney = smoney;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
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
