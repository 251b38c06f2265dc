/*
 * Request to txcx/order_status for one order ID, with Bean as the shape its reply is parsed into.
 * Bean is a plain holder of five string properties with getters and setters. Gson fills them by
 * matching JSON keys to field names exactly, so a key must read OSS_orderId, with its case and
 * underscore, to reach that field.
 */
package com.obrorex.daijiaxs.hao.http.txapi;

import com.hjq.http.config.IRequestApi;

public class order_status implements IRequestApi {
    private String orderid;

    public order_status(String orderid) {
        this.orderid = orderid;
    }
    /**
     * Leaves orderid null; an instance built this way still supplies getApi().
     */
    public order_status() {

    }
    @Override
    public String getApi() {
        return "txcx/order_status";
    }

    public final static class Bean {
        private String souLabel;

        public String getSouLabel() {
            return souLabel;
        }

        public void setSouLabel(String souLabel) {
            this.souLabel = souLabel;
        }

        private String orderSourceType;
        private String quickStatus;
        private String OSS_orderId;
        private String souOrderId;

        public String getOrderSourceType() {
            return orderSourceType;
        }

        public void setOrderSourceType(String orderSourceType) {
            this.orderSourceType = orderSourceType;
        }

        public String getQuickStatus() {
            return quickStatus;
        }

        public void setQuickStatus(String quickStatus) {
            this.quickStatus = quickStatus;
        }

        public String getOSS_orderId() {
            return OSS_orderId;
        }

        public void setOSS_orderId(String OSS_orderId) {
            this.OSS_orderId = OSS_orderId;
        }

        public String getSouOrderId() {
            return souOrderId;
        }

        public void setSouOrderId(String souOrderId) {
            this.souOrderId = souOrderId;
        }
    }
}
