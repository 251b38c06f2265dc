/*
 * Keeps ReleaseServer's empty path but returns a fixed public host.
 */
package com.obrorex.daijiaxs.hao.http.server;

public class MyServer extends ReleaseServer {

    @Override
    public String getHost() {
        return "https://www.wanandroid.com/";
    }
}
