/*
 * Sends kai, state and order_id as Strings to contenthwu/yvjing_start, in constructor order; its
 * empty Bean means no response data is read.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public final class yujing implements IRequestApi {

    @Override
    public String getApi() {
        return "contenthwu/yvjing_start";
    }

    String kai;
    String state;
    String order_id;


    public yujing(String kai,String state,String order_id){
       this.kai=kai;
       this.state=state;
       this.order_id=order_id;


    }


    public static final class Bean {

    }

}
