package com.obrorex.kuaizi.event;

/** A backend answer code that ends the session (300). */
public class SanEvent {
    public int code;

    public SanEvent(int code) {
        this.code = code;
    }
}
