package com.obrorex.kuaizi.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Marks every request with the time it was sent, in milliseconds (header "timestamp"). */
public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("timestamp", String.valueOf(System.currentTimeMillis()))
                .build();
        return chain.proceed(request);
    }
}
