/* Stand-in for the AMap navigation travel modes the app uses. */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, RIDE
}
