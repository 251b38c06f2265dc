/* Stand-in for AMap's tile source interface (the heat map is the only one the app uses). */
package com.amap.api.maps.model;

public interface TileProvider {
}
