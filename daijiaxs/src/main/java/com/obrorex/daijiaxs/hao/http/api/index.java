/*
 * Builds the request for the Index/index endpoint from two coordinates given to the constructor,
 * and declares Bean as the shape of its reply. The reply nests three groups, MemberBean,
 * NumberBean and UserBean, plus a time string, each reached through Bean's getters. The
 * coordinates are kept as String, so the caller formats them before building the request; nothing
 * here checks or converts them. Every bean only stores and returns values, with no logic of its
 * own.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public final class index implements IRequestApi {
    /**
     * Both values are stored exactly as given, with no check for null or empty text.
     */
    public index(String lat, String lng){
        this.lat = lat;
        this.lng = lng;
    }
    @Override
    public String getApi() {
        return "Index/index";
    }
    /**
     * lat and lng have no getters and are written only in the constructor, so they are read only
     * by reflection, as EasyHttp does when it builds parameters from a request object's fields;
     * renaming them changes the parameter names sent.
     */
    private String lat;
    private String lng;

    /**
     * Bean mirrors the reply's top-level object; member, number, user and time each stay null
     * until the reply sets them, so check a nested bean before reading through it.
     */
    public static final class Bean {
        private MemberBean member;
        private NumberBean number;
        private UserBean user;
        /**
         * time is held as text and nothing here parses it.
         */
        private String time;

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

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * UserBean keeps every value as String, including money and integral, so a caller must
         * parse before doing arithmetic and must handle null when a key is missing; parsing null
         * throws.
         */
        public static class UserBean {
            private String money;
            private String status;
            private String closed;
            /**
             * token is only held here; this class neither stores it elsewhere nor sends it.
             */
            private String token;
            private String account;
            private String nickname;
            private String shoufei_style;
            private String head_img;
            private String gonghao;
            private String integral;
            private String zijian_kaishi;
            private String zijian_jieshu;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getClosed() {
                return closed;
            }

            public void setClosed(String closed) {
                this.closed = closed;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getShoufei_style() {
                return shoufei_style;
            }

            public void setShoufei_style(String shoufei_style) {
                this.shoufei_style = shoufei_style;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getGonghao() {
                return gonghao;
            }

            public void setGonghao(String gonghao) {
                this.gonghao = gonghao;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getZijian_kaishi() {
                return zijian_kaishi;
            }

            public void setZijian_kaishi(String zijian_kaishi) {
                this.zijian_kaishi = zijian_kaishi;
            }

            public String getZijian_jieshu() {
                return zijian_jieshu;
            }

            public void setZijian_jieshu(String zijian_jieshu) {
                this.zijian_jieshu = zijian_jieshu;
            }
        }

        /**
         * NumberBean uses int fields, so a value absent from the reply reads as 0 rather than
         * null, and a missing value cannot be told apart from a real zero.
         */
        public static class NumberBean {
            private int weipay;
            private int dangq;
            private int daiqiang;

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

            public int getDangq() {
                return dangq;
            }

            public void setDangq(int dangq) {
                this.dangq = dangq;
            }
        }

        /**
         * MemberBean's dangq is a String, while NumberBean's dangq is an int; the two are separate
         * fields and need parsing before they can be compared.
         */
        public static class MemberBean {
            /**
             * shouru is a double and reads 0.0 when the reply omits it.
             */
            private double shouru;
            private String dingdan;
            private String state;
            private String dangq;

            public double getShouru() {
                return shouru;
            }

            public void setShouru(double shouru) {
                this.shouru = shouru;
            }

            public String getDingdan() {
                return dingdan;
            }

            public void setDingdan(String dingdan) {
                this.dingdan = dingdan;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getDangq() {
                return dangq;
            }

            public void setDangq(String dangq) {
                this.dangq = dangq;
            }
        }
    }
}
