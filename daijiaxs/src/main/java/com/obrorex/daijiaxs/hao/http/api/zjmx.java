package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class zjmx implements IRequestApi {

    @Override
    public String getApi() {
        return "center/zijin_ming";
    }

    private String create_time;
    private String page;
    private String style;

    public zjmx(String create_time, String page, String style) {
        this.create_time = create_time;
        this.page = page;
        this.style = style;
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
            private MemberBean member;
            private MingxiBean mingxi;

            public MemberBean getMember() {
                return member;
            }

            public void setMember(MemberBean member) {
                this.member = member;
            }

            public MingxiBean getMingxi() {
                return mingxi;
            }

            public void setMingxi(MingxiBean mingxi) {
                this.mingxi = mingxi;
            }

            public static class MemberBean {
                private String money;
                private String baoti;

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getBaoti() {
                    return baoti;
                }

                public void setBaoti(String baoti) {
                    this.baoti = baoti;
                }
            }

            public static class MingxiBean {
                private List<DataBean> data;

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                public static class DataBean {
                    private String create_time;
                    private String money;
                    private String msg;
                    private int state;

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

                    public String getMsg() {
                        return msg;
                    }

                    public void setMsg(String msg) {
                        this.msg = msg;
                    }

                    public int getState() {
                        return state;
                    }

                    public void setState(int state) {
                        this.state = state;
                    }
                }
            }
        }
    }
}
