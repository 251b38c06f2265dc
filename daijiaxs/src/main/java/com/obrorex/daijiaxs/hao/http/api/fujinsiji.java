package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class fujinsiji implements IRequestApi {

    @Override
    public String getApi() {
        // Same path as getFujinsiji; this one reads the list as its own DataBean rows.
        return "map/fujin_list";
    }

    private String lat;
    private String lng;

    public fujinsiji(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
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
            private String uid;
            private String name;
            private String nicheng;
            private String head;
            private String account;
            private String jialing;
            private String jvni;
            private String ordernum;
            private String state;
            private int xianshi;
            private boolean sele;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNicheng() {
                return nicheng;
            }

            public void setNicheng(String nicheng) {
                this.nicheng = nicheng;
            }

            public String getHead() {
                return head;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getJialing() {
                return jialing;
            }

            public void setJialing(String jialing) {
                this.jialing = jialing;
            }

            public String getJvni() {
                return jvni;
            }

            public void setJvni(String jvni) {
                this.jvni = jvni;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public int getXianshi() {
                return xianshi;
            }

            public void setXianshi(int xianshi) {
                this.xianshi = xianshi;
            }

            public boolean isSele() {
                return sele;
            }

            public void setSele(boolean sele) {
                this.sele = sele;
            }
        }
    }
}
