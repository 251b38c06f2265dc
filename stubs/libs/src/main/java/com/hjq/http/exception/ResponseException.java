/* Stand-in for EasyHttp's ResponseException (com.hjq.http.exception): the server answered with a failing HTTP status. */
package com.hjq.http.exception;

import okhttp3.Response;

public class ResponseException extends HttpException {

    public ResponseException(String message, Response response) {
        super(message);
    }
}
