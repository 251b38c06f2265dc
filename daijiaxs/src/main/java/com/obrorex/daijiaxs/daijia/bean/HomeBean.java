/*
 * Groups summary data for a home view: a city name, a sort value, and two nested holders. One
 * nested holder has a double and an int count, the other has two int counts. Each nested type is a
 * static class, so it can be created without an enclosing HomeBean.
 */
package com.obrorex.daijiaxs.daijia.bean;

public class HomeBean {

    /**
     * zcity : 北京
     * sort : 7
     * member : {"shouru":0,"dingdan":3}
     * number : {"daiqiang":0,"weipay":3}
     */

    private String zcity;
    /**
     * Stored as a String even though the sample shows a number.
     */
    private String         sort;
    /**
     * Like number below, this stays null until set. Neither getter creates a default, so callers
     * must check before reading nested values.
     */
    private MemberBean     member;
    private NumberBean     number;

    public String getZcity() {
        return zcity;
    }

    public void setZcity(String zcity) {
        this.zcity = zcity;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public NumberBean getNumber() {
        return number;
    }

    public void setNumber(NumberBean number) {
        this.number = number;
    }

    public static class MemberBean {
        /**
         * shouru : 0
         * dingdan : 3
         */

        private double shouru;
        private int dingdan;

        public double getShouru() {
            return shouru;
        }

        public void setShouru(double shouru) {
            this.shouru = shouru;
        }

        public int getDingdan() {
            return dingdan;
        }

        public void setDingdan(int dingdan) {
            this.dingdan = dingdan;
        }
    }

    public static class NumberBean {
        /**
         * daiqiang : 0
         * weipay : 3
         */

        private int daiqiang;
        private int weipay;

        public int getDaiqiang() {
            return daiqiang;
        }

        public void setDaiqiang(int daiqiang) {
            this.daiqiang = daiqiang;
        }

        public int getWeipay() {
            return weipay;
        }

        public void setWeipay(int weipay) {
            this.weipay = weipay;
        }
    }
}
