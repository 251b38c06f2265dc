/* Stand-in for EasyHttp's IRequestHandler (com.hjq.http.config): turns a response into the listener's type,
   and a failure into the exception the listener gets. Both run off the main thread. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);
}
