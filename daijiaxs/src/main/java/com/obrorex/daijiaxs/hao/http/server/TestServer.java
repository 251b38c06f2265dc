/*
 * ReleaseServer variant whose only change is a fixed public host.
 */
package com.obrorex.daijiaxs.hao.http.server;

public class TestServer extends ReleaseServer {

    @Override
    public String getHost() {
        return "https://www.wanandroid.com/";
    }
}
