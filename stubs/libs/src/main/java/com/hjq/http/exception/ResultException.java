/* Stand-in for EasyHttp's ResultException (com.hjq.http.exception): the server answered with a result code that the handler refuses. */
package com.hjq.http.exception;

public class ResultException extends HttpException {

    public ResultException(String message, Object data) {
        super(message);
    }
}
