package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class tuijian implements IRequestApi {

    @Override
    public String getApi() {
        return "tuijian/index";
    }

    public static final class Bean {
        private ArrBean arr;
        private List<UserBean> user;
        private List<UserBean> userZ;

        public ArrBean getArr() {
            return arr;
        }

        public void setArr(ArrBean arr) {
            this.arr = arr;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public List<UserBean> getUserZ() {
            return userZ;
        }

        public void setUserZ(List<UserBean> userZ) {
            this.userZ = userZ;
        }

        public static class ArrBean {
            private String sijicode;
            private String minicode;
            private String tjkhzs;
            private double zonge;

            public String getSijicode() {
                return sijicode;
            }

            public void setSijicode(String sijicode) {
                this.sijicode = sijicode;
            }

            public String getMinicode() {
                return minicode;
            }

            public void setMinicode(String minicode) {
                this.minicode = minicode;
            }

            public String getTjkhzs() {
                return tjkhzs;
            }

            public void setTjkhzs(String tjkhzs) {
                this.tjkhzs = tjkhzs;
            }

            public double getZonge() {
                return zonge;
            }

            public void setZonge(double zonge) {
                this.zonge = zonge;
            }
        }

        public static class UserBean {
            private String name;
            private String count;
            private String jiangjin;
            private String create_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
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
