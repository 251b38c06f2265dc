/* Stand-in for the AMap search SDK's forward-geocode result: only a parameter type of the listener here, as the apps ask for reverse geocodes alone. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
