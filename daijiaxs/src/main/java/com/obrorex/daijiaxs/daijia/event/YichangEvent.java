/*
 * Groups three strings, text, start and end, with a boolean s, all taken from the constructor in
 * that order.
 */
package com.obrorex.daijiaxs.daijia.event;

public class YichangEvent {
    public String text = "",start="",end="";
    public boolean s = false;
    public  YichangEvent(String text,String start,String end,boolean s) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.s = s;
    }
}
