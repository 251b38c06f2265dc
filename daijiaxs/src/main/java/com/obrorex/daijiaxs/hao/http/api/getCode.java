package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

public class getCode implements IRequestApi {

    @Override
    public String getApi() {
        return "mesg/sendyzm";
    }

    private String state;
    private String mobile;
    private String uid;
    private String token;
    private String city;

    public getCode() {
    }

    public getCode(String state, String mobile, String uid, String token, String city) {
        this.state = state;
        this.mobile = mobile;
        this.uid = uid;
        this.token = token;
        this.city = city;
    }
}
