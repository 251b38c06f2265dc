/*
 * Reply model with a code, a message, a today string and a generic payload that is stored in
 * result but returned by getData; isSuccess is true only for code 200.
 */
package com.obrorex.daijiaxs.hao.http.model;

/**
 * 描述：服务端返回数据模型
 */
public class HttpDataTx<T> {

    private int code;
    private String msg = "";
    private String today = "";
    private T result;

    public String getToday() {
        return today;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return result;
    }

    public Boolean isSuccess() {
        if (code == 200) {
            return true;
        } else {
            return false;
        }
    }
}
