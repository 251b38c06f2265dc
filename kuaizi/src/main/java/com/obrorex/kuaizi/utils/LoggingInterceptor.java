package com.obrorex.kuaizi.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Logs each request and its answer: the lines only (BASIC), or their bodies too (BODY). */
public class LoggingInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, BODY }

    private final Logger logger;
    private Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        String line = "--> " + request.method() + " " + request.url();
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            line += " " + buffer.readUtf8();
        }
        logger.log(line);
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url());
        if (level == Level.BODY && response.body() != null) {
            // a copy of the body, which the app still reads in full
            ResponseBody peek = response.peekBody(1024 * 1024);
            logger.log(peek.string());
        }
        return response;
    }
}
