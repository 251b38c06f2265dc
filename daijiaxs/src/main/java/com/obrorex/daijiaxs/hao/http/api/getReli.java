/*
 * Declares the request for the "map/get_reli" path and its reply: a list of OrderBean entries,
 * each holding a qijing string and a zhongjing string.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final  class getReli implements IRequestApi {

    public getReli() {

    }

    /**
     * start and day have no setters, and the constructor leaves them alone. EasyHttp sends the
     * request object's fields as parameters, so every request sends both of them as "2".
     */
    private String start = "2";
    private String day = "2";

    @Override
    public String getApi() {
        return "map/get_reli";
    }

    /**
     * 获取热力图接口
     */
    public final static class Bean {
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * Each entry keeps both strings as given. Nothing here splits or converts them.
         */
        public static class OrderBean {

            private String qijing;
            private String zhongjing;

            public String getZhongjing() {
                return zhongjing;
            }

            public void setZhongjing(String zhongjing) {
                this.zhongjing = zhongjing;
            }

            public String getQijing() {
                return qijing;
            }

            public void setQijing(String qijing) {
                this.qijing = qijing;
            }
        }
    }
}
