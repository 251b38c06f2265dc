package com.obrorex.kuaizi.cache.config;

/** Whether new orders are read out aloud (the home screen's voice-order switch). */
public class OrderConfig {
    public static boolean isSoundOrder = true;
}
