/* Stand-in for the AMap search SDK's walking-route result; the apps read nothing from it. */
package com.amap.api.services.route;

public class WalkRouteResult extends RouteResult {
    WalkRouteResult(RouteSearch.FromAndTo fromAndTo) {
        super(fromAndTo);
    }
}
