/*
 * Holds a single text string, assigned by its only constructor.
 */
package com.obrorex.daijiaxs.daijia.event;

public class LjEvent {
    public String text = "";

    public LjEvent(String text) {
        this.text=text;
    }
}
