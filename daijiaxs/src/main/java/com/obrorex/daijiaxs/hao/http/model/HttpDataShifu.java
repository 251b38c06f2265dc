/*
 * Reply model with a code, a message that starts empty, and a generic payload read through
 * getDaijia; isSuccess reports true only for code 200.
 */
package com.obrorex.daijiaxs.hao.http.model;

/**
 * 描述：服务端返回数据模型
 */
public class HttpDataShifu<T> {

    private int code;
    private String msg = "";
    private T daijia;

    public T getDaijia() {
        return daijia;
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
