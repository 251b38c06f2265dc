package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class gerenzhongxin implements IRequestApi {

    @Override
    public String getApi() {
        return "center/index";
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
            private String account;
            private String nickname;
            private String nicheng;
            private String head_img;
            private String gonghao;
            private String money;
            private String diyu;
            private int integral;
            private String score;
            private String jifen;
            private int huang_state;
            private String dingdan_num;
            private String url;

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

            public String getNicheng() {
                return nicheng;
            }

            public void setNicheng(String nicheng) {
                this.nicheng = nicheng;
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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getDiyu() {
                return diyu;
            }

            public void setDiyu(String diyu) {
                this.diyu = diyu;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getJifen() {
                return jifen;
            }

            public void setJifen(String jifen) {
                this.jifen = jifen;
            }

            public int getHuang_state() {
                return huang_state;
            }

            public void setHuang_state(int huang_state) {
                this.huang_state = huang_state;
            }

            public String getDingdan_num() {
                return dingdan_num;
            }

            public void setDingdan_num(String dingdan_num) {
                this.dingdan_num = dingdan_num;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
