/*
 * Holds one fence item from the fence-data response: a name and the polygon's vertex strings.
 * LocationService.getFencePoint reads it and passes both to createFence.
 */
package com.obrorex.kuaizi.response;

import java.util.List;

public class WeilanResult {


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
         * createFence splits each entry on a comma, reading index 0 as longitude and index 1 as
         * latitude. A null or empty list makes getFencePoint set fenceFlag to 0 and stop handling
         * the remaining items.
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
