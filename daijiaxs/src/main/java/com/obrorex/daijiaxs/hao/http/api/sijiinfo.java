package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class sijiinfo implements IRequestApi {

    @Override
    public String getApi() {
        return "map/siji_xiang";
    }

    private String uids;

    public sijiinfo(String uids) {
        this.uids = uids;
    }

    public static final class Bean {
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public static class MemberBean {
            private String name;
            private String nicheng;
            private String head;
            private String account;
            private String jvni;
            private int state;
            private String finish;
            private String nianxian;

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

            public String getJvni() {
                return jvni;
            }

            public void setJvni(String jvni) {
                this.jvni = jvni;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getFinish() {
                return finish;
            }

            public void setFinish(String finish) {
                this.finish = finish;
            }

            public String getNianxian() {
                return nianxian;
            }

            public void setNianxian(String nianxian) {
                this.nianxian = nianxian;
            }
        }
    }
}
