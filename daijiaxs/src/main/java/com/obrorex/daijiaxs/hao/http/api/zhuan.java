/*
 * Sends an id and a uids String to map/zgt and reads no response data back.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class zhuan implements IRequestApi {

    @Override
    public String getApi() {
        return "map/zgt";
    }


    private String id;
    private String uids;

    public zhuan(String id,String uids){
       this.id=id;
       this.uids=uids;
    }
    public static final class Bean {

    }
}
