/*
 * Sends the same index/guiji request as upHuiji, adding uid, token and city to order_id and
 * content.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class upHuiji1 implements IRequestApi {


    @Override
    public String getApi() {
        return "index/guiji";
    }



    private String order_id;
    private String content;
    private String uid;
    private String token;
    private String city;
    /**
     * All five parameters are Strings, so callers must keep the order order_id, content, uid,
     * token, city.
     */
    public upHuiji1(String order_id,String content,String uid,String token,String city){
        this.order_id=order_id;
        this.content=content;
        this.uid=uid;
        this.token=token;
        this.city=city;
    }
    public static final class Bean {

    }
}
