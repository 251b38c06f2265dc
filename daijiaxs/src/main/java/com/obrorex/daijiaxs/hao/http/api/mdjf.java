/*
 * Request for the jifengl/mdjf endpoint carrying yewu, start, end and day, all as String and
 * stored without checks; nothing here verifies that start comes before end, and its Bean maps
 * nothing.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class mdjf implements IRequestApi {
    @Override
    public String getApi() {
        return "jifengl/mdjf";
    }
    public mdjf(String yewu,String start,String end,String day){
        this.yewu = yewu;
        this.start = start;
        this.end = end;
        this.day = day;
    }
    private String yewu;
    private String start;
    private String end;
    private String day;

    public static final class Bean {}
}
