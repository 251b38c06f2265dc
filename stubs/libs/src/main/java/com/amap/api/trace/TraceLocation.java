/* Stand-in for the AMap trace API's located point; the app only declares fields of this type. */
package com.amap.api.trace;

public class TraceLocation {
}
