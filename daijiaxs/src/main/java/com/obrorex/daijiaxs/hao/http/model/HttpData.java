package com.obrorex.daijiaxs.hao.http.model;

/**
 * 描述：服务端返回数据模型
 */
public class HttpData<T> {

    private int code;
    private String msg = "";
    /**
     * Defaults to "" so getToday returns empty rather than null when the key is omitted.
     */
    private String today = "";
    private T data;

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
        return data;
    }

    /**
     * Only code 200 is success; any other value returns false.
     */
    public Boolean isSuccess() {
        if (code == 200) {
            return true;
        } else {
            return false;
        }
    }
}
