package com.obrorex.kuaizi.response;

import java.util.List;

/** The wallet and its movements of a month (center/zijin_ming). */
public class BalanceResult {
    public MemberBean member;
    public MingxiBean mingxi;

    public MemberBean getMember() {
        return member;
    }

    public MingxiBean getMingxi() {
        return mingxi;
    }

    public static class MemberBean {
        public String money;

        public String getMoney() {
            return money;
        }
    }

    public static class MingxiBean {
        public List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            public String create_time;
            public String money;
            public String msg;
            public int state;

            public String getCreate_time() {
                return create_time;
            }

            public String getMoney() {
                return money;
            }

            public String getMsg() {
                return msg;
            }

            public int getState() {
                return state;
            }
        }
    }
}
