/*
 * Describes a request to the Index/pay path: the constructor fills nine string fields, which the
 * HTTP library sends as the request parameters, and getApi supplies the path.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class pay implements IRequestApi {
    private String style;
    private String order_id;
    private String luqiao;
    private String jiayou;
    private String tingche;
    private String fujia;
    private String chexing;
    private String haoma;
    private String beizhu;

    /**
     * Every argument is a plain String, so swapping two arguments still compiles; keep the call
     * order the same as the field order.
     */
    public pay(String style,String order_id, String luqiao, String jiayou, String tingche, String fujia, String chexing, String haoma,String beizhu) {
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

    @Override
    public String getApi() {
        return "Index/pay";
    }


    public static final class Bean {
    }
}
