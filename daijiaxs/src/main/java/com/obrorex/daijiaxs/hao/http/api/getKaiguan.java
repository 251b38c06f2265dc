/*
 * Declares the request for the "center/chongzhi" path and the shape of its reply: a SetBean with
 * three string values plus a jiage list of integers.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class  getKaiguan implements IRequestApi {

    /**
     * The request class has no fields, so it adds no parameters of its own to the call.
     */
    @Override
    public String getApi() {
        return "center/chongzhi";
    }

    /**
     * 获取开关接口
     */
    public final static class Bean {

        private SetBean set;
        /**
         * A list of boxed Integer values. An element may be null, so unboxing one to int needs a
         * null check first.
         */
        private List<Integer> jiage;

        public List<Integer> getJiage() {
            return jiage;
        }

        public void setJiage(List<Integer> jiage) {
            this.jiage = jiage;
        }

        public SetBean getSet() {
            return set;
        }

        public void setSet(SetBean set) {
            this.set = set;
        }

        /**
         * All three values are kept as strings exactly as set. The class does no parsing or
         * validation.
         */
        public static class SetBean {

            private String wxpay;
            private String jiajia;
            private String alipay;

            public String getWxpay() {
                return wxpay;
            }

            public void setWxpay(String wxpay) {
                this.wxpay = wxpay;
            }

            public String getJiajia() {
                return jiajia;
            }

            public void setJiajia(String jiajia) {
                this.jiajia = jiajia;
            }

            public String getAlipay() {
                return alipay;
            }

            public void setAlipay(String alipay) {
                this.alipay = alipay;
            }
        }
    }
}
