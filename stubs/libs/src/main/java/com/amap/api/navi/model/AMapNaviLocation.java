/* Stand-in for the AMap navigation engine's AMapNaviLocation, a callback argument the app never reads. */
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
