package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class tuijian1 implements IRequestApi {

    @Override
    public String getApi() {
        return "tuijian/sijizhanji";
    }

    private String page;

    public tuijian1(String page) {
        this.page = page;
    }

    public static final class Bean {
        private String total;
        private String zonge;
        private List<MemBean> mem;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getZonge() {
            return zonge;
        }

        public void setZonge(String zonge) {
            this.zonge = zonge;
        }

        public List<MemBean> getMem() {
            return mem;
        }

        public void setMem(List<MemBean> mem) {
            this.mem = mem;
        }

        public static class MemBean {
            private String account;
            private String create_time;
            private String money;
            private String order;

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }
        }
    }
}
