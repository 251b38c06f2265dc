/*
 * Sends four String fields to call/bindxnh and reads back a single xnmobile String. A no-argument
 * constructor also exists and leaves all four fields null.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class xunihao implements IRequestApi {

    @Override
    public String getApi() {
        return "call/bindxnh";
    }

    public xunihao(){}


    private String siji_uid;
    private String order_id;
    private String uphone;
    private String mphone;

    /**
     * Parameter order differs from field order: order_id is the last argument even though it is
     * declared second.
     */
    public xunihao(String siji_uid,String uphone,String mphone,String order_id){
        this.siji_uid=siji_uid;
        this.order_id=order_id;
        this.uphone=uphone;
        this.mphone=mphone;
    }
    public static final class Bean {
        String xnmobile;

        public String getXnmobile() {
            return xnmobile;
        }

        public void setXnmobile(String xnmobile) {
            this.xnmobile = xnmobile;
        }
    }
}
