/* Stand-in for the AMap search SDK's exception and result codes (1000 = success). Unchecked, so that both the
 * callers that catch it around the search constructors and those that don't compile against it. */
package com.amap.api.services.core;

public class AMapException extends RuntimeException {
    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
