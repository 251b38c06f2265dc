/*
 * Default request server: the host comes from Config.BASE_URL and the path is empty, so nothing is
 * added between host and API path.
 */
package com.obrorex.daijiaxs.hao.http.server;

import com.obrorex.daijiaxs.config.Config;
import com.hjq.http.config.IRequestServer;

public class ReleaseServer implements IRequestServer {
    @Override
    public String getHost() {
        return Config.BASE_URL;
    }

    @Override
    public String getPath() {
        return "";
    }
}
