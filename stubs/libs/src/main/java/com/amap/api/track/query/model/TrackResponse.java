/* Part of the AMap track SDK stand-in: the result code and message that every response carries (10000 = OK). */
package com.amap.api.track.query.model;

abstract class TrackResponse {
    static final int CODE_OK = 10000;

    private final int errorCode;
    private final String errorMsg;

    TrackResponse(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return errorCode == CODE_OK;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
