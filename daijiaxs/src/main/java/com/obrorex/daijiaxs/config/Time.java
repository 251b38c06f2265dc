package com.obrorex.daijiaxs.config;

/**
 * Time settings.
 */
public class Time {
    /** How long a pushed order waits for the driver to accept it, in ms. */
    public static long xiangdanTime = 30000L;
}
