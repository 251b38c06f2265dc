package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class Login implements IRequestApi {

    @Override
    public String getApi() {
        return "login/login";
    }

    private String mobile;
    private String yzm;
    private String udid;

    public Login setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public Login setUdid(String udid) {
        this.udid = udid;
        return this;
    }

    public Login setYzm(String yzm) {
        this.yzm = yzm;
        return this;
    }

    public static final class Bean {
        private MemberBean member;
        private String suoding_time;
        private String suoding_yuanyin;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public String getSuoding_time() {
            return suoding_time;
        }

        public void setSuoding_time(String suoding_time) {
            this.suoding_time = suoding_time;
        }

        public String getSuoding_yuanyin() {
            return suoding_yuanyin;
        }

        public void setSuoding_yuanyin(String suoding_yuanyin) {
            this.suoding_yuanyin = suoding_yuanyin;
        }

        public static class MemberBean {
            private int id;
            private String token;
            private String nickname;
            private int status;
            private String head_img;
            private String nicheng;
            private String sort;
            private String city;
            private String gonghao;
            private String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getNicheng() {
                return nicheng;
            }

            public void setNicheng(String nicheng) {
                this.nicheng = nicheng;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getGonghao() {
                return gonghao;
            }

            public void setGonghao(String gonghao) {
                this.gonghao = gonghao;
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
