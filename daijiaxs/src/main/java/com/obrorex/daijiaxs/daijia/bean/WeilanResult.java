/*
 * Holds one named weilan entry with a list of zuobiao strings. It is a plain mutable holder with
 * getters and setters and, unlike the order beans, has no Parcel support.
 */
package com.obrorex.daijiaxs.daijia.bean;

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
         * Kept as raw strings; getZuobiao returns this list itself, so edits through it show here.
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
