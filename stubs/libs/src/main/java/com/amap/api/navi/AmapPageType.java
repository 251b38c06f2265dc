/* Stand-in for the AMap navigation page kinds: route planning or turn-by-turn. */
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}
