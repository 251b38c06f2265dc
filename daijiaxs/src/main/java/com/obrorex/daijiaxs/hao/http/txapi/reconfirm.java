/*
 * Request to txcx/reconfirm carrying one id. The no-argument constructor leaves id null, and the
 * empty Bean maps no response content.
 */
package com.obrorex.daijiaxs.hao.http.txapi;

import com.hjq.http.config.IRequestApi;

public class reconfirm implements IRequestApi {
    private String id;

    public reconfirm(String id) {
        this.id = id;
    }

    public reconfirm() {

    }

    @Override
    public String getApi() {
        return "txcx/reconfirm";
    }

    public final static class Bean {}
}
