/*
 * Reply model with a code, a message, and today and zong strings, all starting empty, plus a
 * generic payload held in zijin and returned by getData; success means code 200.
 */
package com.obrorex.daijiaxs.hao.http.model;

/**
 * 描述：服务端返回数据模型
 */
public class HttpDatazijin<T> {

    private int code;
    private String msg = "";
    private String today = "";
    private String zong = "";
    private T zijin;

    public String getZong() {
        return zong;
    }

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
        return zijin;
    }

    public Boolean isSuccess() {
        if (code == 200) {
            return true;
        } else {
            return false;
        }
    }
}
