package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class pays implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/pays";
    }

    private String style;
    private String order_id;
    private String luqiao;
    private String jiayou;
    private String tingche;
    private String fujia;
    private String chexing;
    private String haoma;
    private String beizhu;

    public pays() {
    }

    public pays(String style, String order_id, String luqiao, String jiayou, String tingche, String fujia, String chexing, String haoma, String beizhu) {
        this.style = style;
        this.order_id = order_id;
        this.luqiao = luqiao;
        this.jiayou = jiayou;
        this.tingche = tingche;
        this.fujia = fujia;
        this.chexing = chexing;
        this.haoma = haoma;
        this.beizhu = beizhu;
    }

    public static final class Bean {
        private OrderBean order;
        private PayBean pay;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public static class OrderBean {
            private String shifu;

            public String getShifu() {
                return shifu;
            }

            public void setShifu(String shifu) {
                this.shifu = shifu;
            }
        }

        public static class PayBean {
            private String code_url;
            private String err_code_des;
            private String return_msg;

            public String getCode_url() {
                return code_url;
            }

            public void setCode_url(String code_url) {
                this.code_url = code_url;
            }

            public String getErr_code_des() {
                return err_code_des;
            }

            public void setErr_code_des(String err_code_des) {
                this.err_code_des = err_code_des;
            }

            public String getReturn_msg() {
                return return_msg;
            }

            public void setReturn_msg(String return_msg) {
                this.return_msg = return_msg;
            }
        }
    }
}
