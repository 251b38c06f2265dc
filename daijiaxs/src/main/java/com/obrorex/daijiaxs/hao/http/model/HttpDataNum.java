/*
 * Reply model with a code, a message, a generic data payload and the four string fields mem,
 * memtoday, money and moneytoday, each starting as an empty string rather than null; isSuccess is
 * true only for code 200.
 */
package com.obrorex.daijiaxs.hao.http.model;

/**
 * 描述：服务端返回数据模型
 */
public class HttpDataNum<T> {

    private int code;
    private String msg = "";
    private T data;
    private String mem="";
    private String memtoday="";
    private String money="";
    private String moneytoday="";

    public String getMem() {
        return mem;
    }
    public String getMemtoday() {
        return memtoday;
    }public String getMoney() {
        return money;
    }public String getMoneytoday() {
        return moneytoday;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Boolean isSuccess() {
        if (code == 200) {
            return true;
        } else {
            return false;
        }
    }
}
