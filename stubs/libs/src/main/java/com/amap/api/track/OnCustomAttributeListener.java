/* Stand-in for the AMap track SDK's source of custom attributes, asked for each gathered point. */
package com.amap.api.track;

import java.util.Map;

public interface OnCustomAttributeListener {
    Map<String, String> onTrackAttributeCallback();
}
