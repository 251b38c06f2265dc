/*
 * Reply model with a numeric code, a message that starts empty, and string data, mobile and name
 * fields that are exposed only through getters.
 */
package com.obrorex.daijiaxs.hao.http.model;

/**
 * 描述：服务端返回数据模型
 */
public class HttpDataDui<T> {

    private int code;
    private String msg = "";
    private String data;
    private String mobile;
    private String name;

    public String getData() {
        return data;
    }

    public String getMobile() {
        return mobile;
    }
    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns a boxed Boolean that is true only for code 200, so codes such as 201 or 300 give
     * false.
     */
    public Boolean isSuccess() {
        if (code == 200) {
            return true;
        } else {
            return false;
        }
    }
}
