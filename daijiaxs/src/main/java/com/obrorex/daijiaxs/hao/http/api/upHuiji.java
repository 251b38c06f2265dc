/*
 * Posts order_id and content to index/guiji, and the empty Bean reads nothing back. upHuiji1 hits
 * the same path with extra uid, token and city fields.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * fun:上传订单轨迹
 */
public class upHuiji implements IRequestApi {

    @Override
    public String getApi() {
        return "index/guiji";
    }


    private String order_id;
    private String content;

    public upHuiji(String order_id,String content){
       this.order_id=order_id;
       this.content=content;
    }
    public static final class Bean {

    }
}
