/*
 * Request for the Index/jvjue endpoint; three constructors set id alone, id with refuse, or
 * neither, and any field not set stays null.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class jvjve implements IRequestApi {
    @Override
    public String getApi() {
        return "Index/jvjue";
    }

    public jvjve(String id){
        this.id  = id;
    }    public jvjve(String id,String refuse){
        this.id  = id;
        this.refuse = refuse;
    }
    /**
     * Leaves both id and refuse null.
     */
    public jvjve(){

    }
    private String id;
    private String refuse;
    public static final class Bean {

    }
}
