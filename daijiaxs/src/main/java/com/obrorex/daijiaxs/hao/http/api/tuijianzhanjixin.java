package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class tuijianzhanjixin implements IRequestApi {

    @Override
    public String getApi() {
        return "tuijian/zhanji";
    }

    private String page;

    public tuijianzhanjixin(String page) {
        this.page = page;
    }

    public static final class Bean {
        private ArrBean arr;
        private UserBean user;

        public ArrBean getArr() {
            return arr;
        }

        public void setArr(ArrBean arr) {
            this.arr = arr;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class ArrBean {
            private String tjsjzs;
            private String zonge;

            public String getTjsjzs() {
                return tjsjzs;
            }

            public void setTjsjzs(String tjsjzs) {
                this.tjsjzs = tjsjzs;
            }

            public String getZonge() {
                return zonge;
            }

            public void setZonge(String zonge) {
                this.zonge = zonge;
            }
        }

        public static class UserBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String name;
                private String number;
                private String jiangjin;
                private String create_time;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public String getJiangjin() {
                    return jiangjin;
                }

                public void setJiangjin(String jiangjin) {
                    this.jiangjin = jiangjin;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }
            }
        }
    }
}
