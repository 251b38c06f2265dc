/* Stand-in for the AMap search SDK's bus-route result; the apps read nothing from it. */
package com.amap.api.services.route;

public class BusRouteResult extends RouteResult {
    BusRouteResult(RouteSearch.FromAndTo fromAndTo) {
        super(fromAndTo);
    }
}
