/* Stand-in for EasyHttp's IRequestApi (com.hjq.http.config): a request whose instance fields are sent as its parameters. */
package com.hjq.http.config;

public interface IRequestApi {

    /** The path of the call, appended to the server's host and path. */
    String getApi();
}
