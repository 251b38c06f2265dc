/*
 * Converts request-body objects to JSON bytes with FastJson and wraps them in an OkHttp
 * RequestBody so Retrofit can send them.
 */
package com.obrorex.kuaizi.net;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

//使用FastJson来把对应的JavaBean转换为RequestBody形式的post的法
public class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("");

    @Override
    public RequestBody convert(T value) throws IOException {
        // The whole value is serialized into a byte array in memory before the body is created.
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
