/* Stand-in for EasyHttp's IRequestInterceptor (com.hjq.http.config): sees and may change each request's
   parameters and headers just before it is built. */
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {

    void interceptArguments(IRequestApi api, HttpParams params, HttpHeaders headers);
}
