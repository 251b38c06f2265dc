/*
 * Holds an int curr that starts at 0; the constructor sets nothing.
 */
package com.obrorex.daijiaxs.daijia.event;

public class MapEvent {
    public int curr = 0;
    public MapEvent() {
    }
}
