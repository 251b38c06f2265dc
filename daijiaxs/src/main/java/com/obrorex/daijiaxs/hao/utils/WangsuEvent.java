/*
 * Carries one string, curr, set at construction and publicly writable.
 */
package com.obrorex.daijiaxs.hao.utils;

public class WangsuEvent {

    public String curr = "";

    public WangsuEvent(String curr) {
        this.curr = curr;
    }
}
