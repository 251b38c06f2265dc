package com.obrorex.kuaizi.response;

/** The home screen's figures (Index/index): today's income and orders, and the order counts. */
public class HomeBean {
    public MemberBean member;
    public NumberBean number;

    public MemberBean getMember() {
        return member;
    }

    public NumberBean getNumber() {
        return number;
    }

    public static class MemberBean {
        public double shouru;
        public String dingdan;

        public double getShouru() {
            return shouru;
        }

        public String getDingdan() {
            return dingdan;
        }
    }

    public static class NumberBean {
        public int daiqiang;
        public int weipay;

        public int getDaiqiang() {
            return daiqiang;
        }

        public int getWeipay() {
            return weipay;
        }
    }
}
