/*
 * Sends the same qingjia/add request as qingjiatijiao but with only five fields, so it carries no
 * img parameter.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class qingjiatijiaowutu implements IRequestApi {

    private String leixing;
    private String start;
    private String end;
    private String shichang;
    private String content;

    /**
     * Use this constructor instead of qingjiatijiao's when there is no img value to send; both
     * target one endpoint.
     */
    public qingjiatijiaowutu(String leixing, String start, String end, String shichang, String content) {
        this.leixing = leixing;
        this.start = start;
        this.end = end;
        this.shichang = shichang;
        this.content = content;
    }


    @Override
    public String getApi() {
        return "qingjia/add";
    }

    public static final class Bean {
    }
}
