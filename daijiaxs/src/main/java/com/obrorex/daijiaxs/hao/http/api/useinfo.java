/*
 * Requests map/user_information for one mobile value. The reply is read as a Bean wrapping a
 * nested user object, whose three fields number, xiao and xingji are all Strings.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *   fun      : 用户信息
 */
public class useinfo implements IRequestApi {

    @Override
    public String getApi() {
        return "map/user_information";
    }

    private String mobile;


    public useinfo(String mobile){
        this.mobile=mobile;
    }


    public static final class Bean {

        /**
         * The user data sits one level down, so callers go through getUser and must handle a null
         * user when no such object was set.
         */
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {


            private String number;
            private String xiao;
            private String xingji;

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getXiao() {
                return xiao;
            }

            public void setXiao(String xiao) {
                this.xiao = xiao;
            }

            public String getXingji() {
                return xingji;
            }

            public void setXingji(String xingji) {
                this.xingji = xingji;
            }
        }
    }
}
