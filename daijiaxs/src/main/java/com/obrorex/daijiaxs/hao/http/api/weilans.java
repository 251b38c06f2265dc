/*
 * Fetches center/weilans with no parameters and reads back a flat List of Strings under weilan. In
 * weilan, the field of the same name is a nested object instead.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    fun      : 围栏列表
 */
public class weilans implements IRequestApi {

    @Override
    public String getApi() {
        return "center/weilans";
    }

    public static final class Bean {


        private List<String> weilan;

        public List<String> getWeilan() {
            return weilan;
        }

        public void setWeilan(List<String> weilan) {
            this.weilan = weilan;
        }
    }
}
