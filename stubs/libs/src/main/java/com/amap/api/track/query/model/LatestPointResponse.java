/* Stand-in for the AMap track SDK's answer to a latest-point query; the apps never ask one, it only types a listener method. */
package com.amap.api.track.query.model;

public class LatestPointResponse {
}
