/* Stand-in for the AMap trace API (com.amap.api.trace): the app only declares a client field and never calls it. */
package com.amap.api.trace;

public class LBSTraceClient {
}
