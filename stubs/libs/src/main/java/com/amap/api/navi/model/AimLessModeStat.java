/* Stand-in for the AMap navigation engine's AimLessModeStat, a callback argument the app never reads. */
package com.amap.api.navi.model;

public class AimLessModeStat {
}
