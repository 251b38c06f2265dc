package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class paihang implements IRequestApi {

    @Override
    public String getApi() {
        return "Paihang/index";
    }

    private String page;
    private String state;

    public paihang(String page, String state) {
        this.page = page;
        this.state = state;
    }

    public static final class Bean {
        private UserBean user;
        private ZhiBean zhi;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public ZhiBean getZhi() {
            return zhi;
        }

        public void setZhi(ZhiBean zhi) {
            this.zhi = zhi;
        }

        public static class UserBean {
            private String head_img;
            private String nickname;
            private int paiming;
            private String pmoney;
            private String pnum;

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getPaiming() {
                return paiming;
            }

            public void setPaiming(int paiming) {
                this.paiming = paiming;
            }

            public String getPmoney() {
                return pmoney;
            }

            public void setPmoney(String pmoney) {
                this.pmoney = pmoney;
            }

            public String getPnum() {
                return pnum;
            }

            public void setPnum(String pnum) {
                this.pnum = pnum;
            }
        }

        public static class ZhiBean {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean {
                private String name;
                private String nicheng;
                private String head;
                private String daynum;
                private String daymoney;
                private String monthnum;
                private String monthmoney;
                private String allnum;
                private String allmoney;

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

                public String getDaynum() {
                    return daynum;
                }

                public void setDaynum(String daynum) {
                    this.daynum = daynum;
                }

                public String getDaymoney() {
                    return daymoney;
                }

                public void setDaymoney(String daymoney) {
                    this.daymoney = daymoney;
                }

                public String getMonthnum() {
                    return monthnum;
                }

                public void setMonthnum(String monthnum) {
                    this.monthnum = monthnum;
                }

                public String getMonthmoney() {
                    return monthmoney;
                }

                public void setMonthmoney(String monthmoney) {
                    this.monthmoney = monthmoney;
                }

                public String getAllnum() {
                    return allnum;
                }

                public void setAllnum(String allnum) {
                    this.allnum = allnum;
                }

                public String getAllmoney() {
                    return allmoney;
                }

                public void setAllmoney(String allmoney) {
                    this.allmoney = allmoney;
                }
            }
        }
    }
}
