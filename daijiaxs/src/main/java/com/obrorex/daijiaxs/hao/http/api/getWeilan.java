/*
 * Declares the request for the "center/weilan" path. Its reply holds one WeilanBean with a name
 * and a list of zuobiao strings.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final  class getWeilan implements IRequestApi {

    /**
     * The request class has no fields, so it adds no parameters of its own.
     */
    @Override
    public String getApi() {
        return "center/weilan";
    }

    /**
     * 获取围栏接口
     */
    public final static class Bean {

        private WeilanBean weilan;

        public WeilanBean getWeilan() {
            return weilan;
        }

        public void setWeilan(WeilanBean weilan) {
            this.weilan = weilan;
        }

        public static class WeilanBean {
            private String name;
            /**
             * The list keeps its elements in the order they were set. The class does not check its
             * size or content.
             */
            private List<String> zuobiao;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getZuobiao() {
                return zuobiao;
            }

            public void setZuobiao(List<String> zuobiao) {
                this.zuobiao = zuobiao;
            }
        }
    }
}
