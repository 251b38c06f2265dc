/*
 * Holds one global flag, false by default, marking voice-placed orders.
 */
package com.obrorex.daijiaxs.daijia.service;

public class OrderConfig {
    public static boolean isSoundOrder = false;//是否语音下单
}
