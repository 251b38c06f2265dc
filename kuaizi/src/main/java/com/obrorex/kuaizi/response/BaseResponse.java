package com.obrorex.kuaizi.response;

/** The backend's answer: {code, msg, data}; 200 is success, 300 an ended session. */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
