/*
 * Reply model with a numeric code, a message that starts empty, and a string payload that getData
 * reads from baoxiao; RequestHandlerBohui requires parsed results to be this type.
 */
package com.obrorex.daijiaxs.hao.http.model;

/**
 * 描述：服务端返回数据模型
 */
public class HttpDataBohui<T> {

    private int code;
    private String msg = "";
    private String baoxiao;

    public String getData() {
        return baoxiao;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean isSuccess() {
        if (code == 200) {
            return true;
        } else {
            return false;
        }
    }
}
