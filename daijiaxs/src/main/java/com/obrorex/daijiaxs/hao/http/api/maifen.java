/*
 * Request for the jifengl/maifen endpoint carrying one money value as a String; its Bean maps
 * nothing from the reply.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class maifen implements IRequestApi {
    @Override
    public String getApi() {
        return "jifengl/maifen";
    }
    /**
     * money is stored as given, so the caller formats it; no check for null or an empty string
     * happens here.
     */
    public maifen(String money){
        this.money = money;
    }
    private String money;
    public static final class Bean {}
}
