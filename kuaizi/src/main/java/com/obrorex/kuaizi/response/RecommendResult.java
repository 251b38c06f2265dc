package com.obrorex.kuaizi.response;

import java.util.List;

/** The driver's referrals: codes and totals, and the people referred (tuijian/index). */
public class RecommendResult {
    public ArrBean arr;
    public List<UserBean> user;

    public ArrBean getArr() {
        return arr;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public static class ArrBean {
        public String minicode;
        public String sijicode;
        public String tjkhzs;
        public String tjsjzs;
        public double zonge;

        public String getMinicode() {
            return minicode;
        }

        public String getSijicode() {
            return sijicode;
        }

        public String getTjkhzs() {
            return tjkhzs;
        }

        public String getTjsjzs() {
            return tjsjzs;
        }

        public double getZonge() {
            return zonge;
        }
    }

    public static class UserBean {
        public String count;
        public String head;
        public String jiangjin;
        public String name;

        public String getCount() {
            return count;
        }

        public String getHead() {
            return head;
        }

        public String getJiangjin() {
            return jiangjin;
        }

        public String getName() {
            return name;
        }
    }
}
