package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class mingxidetail implements IRequestApi {

    @Override
    public String getApi() {
        return "center/ming_xiang";
    }

    private String order_id;
    private String quan;

    public mingxidetail(String order_id, String quan) {
        this.order_id = order_id;
        this.quan = quan;
    }

    public static final class Bean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String smoney;
            private List<MingxiBean> mingxi;

            public String getSmoney() {
                return smoney;
            }

            public void setSmoney(String smoney) {
                this.smoney = smoney;
            }

            public List<MingxiBean> getMingxi() {
                return mingxi;
            }

            public void setMingxi(List<MingxiBean> mingxi) {
                this.mingxi = mingxi;
            }

            public static class MingxiBean {
                private String msg;
                private String money;
                private String create_time;

                public MingxiBean() {
                }

                public MingxiBean(String msg, String money, String create_time) {
                    this.msg = msg;
                    this.money = money;
                    this.create_time = create_time;
                }

                public String getMsg() {
                    return msg;
                }

                public void setMsg(String msg) {
                    this.msg = msg;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }
            }
        }
    }
}
