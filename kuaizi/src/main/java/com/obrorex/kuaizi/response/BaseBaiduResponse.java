package com.obrorex.kuaizi.response;

/** An answer of the Baidu track service: {status, message}. */
public class BaseBaiduResponse {
    public int status;
    public String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
