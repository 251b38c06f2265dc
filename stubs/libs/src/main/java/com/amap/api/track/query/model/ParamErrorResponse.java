/* Stand-in for the AMap track SDK's report of a request refused for its parameters. */
package com.amap.api.track.query.model;

public class ParamErrorResponse {
    private final String message;

    public ParamErrorResponse(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ParamErrorResponse{" + message + "}";
    }
}
