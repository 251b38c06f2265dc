package com.obrorex.kuaizi.event;

/** A fault in the order's track (its text, the time span, and whether points are missing). */
public class YichangEvent {
    public String text;
    public String start;
    public String end;
    public boolean s;

    public YichangEvent(String text, String start, String end, boolean s) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.s = s;
    }
}
