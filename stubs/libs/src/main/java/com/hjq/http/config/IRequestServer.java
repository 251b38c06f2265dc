/* Stand-in for EasyHttp's IRequestServer (com.hjq.http.config): where requests go. An IRequestApi that also
   implements it picks its own server for that request. */
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();

    default String getPath() {
        return "";
    }
}
