package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class getma implements IRequestApi {

    @Override
    public String getApi() {
        return "qingjia/getma";
    }

    public static final class Bean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {
            private String shoukuan;
            private int status;

            public String getShoukuan() {
                return shoukuan;
            }

            public void setShoukuan(String shoukuan) {
                this.shoukuan = shoukuan;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
