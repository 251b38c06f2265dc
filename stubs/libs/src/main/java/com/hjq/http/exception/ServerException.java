/* Stand-in for EasyHttp's ServerException (com.hjq.http.exception): the network is up but the server can't be reached. */
package com.hjq.http.exception;

public class ServerException extends HttpException {

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
