/*
 * Fetches center/weilan without parameters. Its Bean holds a single WeilanBean object rather than
 * a list, with a name and a list of zuobiao Strings.
 */
package com.obrorex.daijiaxs.hao.http.api;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    fun      : 围栏坐标列表
 */
public class weilan implements IRequestApi {

    @Override
    public String getApi() {
        return "center/weilan";
    }

    public static final class Bean {


        private WeilanBean weilan;

        public WeilanBean getWeilan() {
            return weilan;
        }

        public void setWeilan(WeilanBean weilan) {
            this.weilan = weilan;
        }

        public static class WeilanBean {

            private String name;
            /**
             * zuobiao entries stay raw Strings, and any parsing of their content is left to the
             * caller.
             */
            private List<String> zuobiao;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<String> getZuobiao() {
                return zuobiao;
            }

            public void setZuobiao(List<String> zuobiao) {
                this.zuobiao = zuobiao;
            }
        }
    }
}
