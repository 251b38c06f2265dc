/*
 * Submits six string fields, including img, to qingjia/add; qingjiatijiaowutu posts to the same
 * path without img.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class qingjiatijiao implements IRequestApi {
    private String leixing;
    private String start;
    private String end;
    private String shichang;
    private String content;
    private String img;

    /**
     * start, end and shichang are separate strings, and nothing here checks that they agree with
     * each other.
     */
    public qingjiatijiao(String leixing, String start, String end, String shichang, String content, String img) {
        this.leixing = leixing;
        this.start = start;
        this.end = end;
        this.shichang = shichang;
        this.content = content;
        this.img = img;
    }

    @Override
    public String getApi() {
        return "qingjia/add";
    }

    public static final class Bean {
    }
}
