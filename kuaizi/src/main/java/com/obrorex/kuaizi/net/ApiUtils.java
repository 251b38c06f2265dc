package com.obrorex.kuaizi.net;

import android.util.Log;

import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.utils.Hao;
import com.obrorex.kuaizi.utils.Logger;
import com.obrorex.kuaizi.utils.LoggingInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiUtils {

    public static HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String s) {
                    if (AppConstant.debuggable) {
                        Hao.e("接口请求^", "" + decode(s));
                    } else {
                        Log.v("网络请求^", "" + s);
                    }

                }
            });
    /**
     * OkHttp runs application interceptors in the order they are added, so whatever
     * ParamsInterceptor adds to a request is already present when LoggingInterceptor logs it.
     */
    public static  OkHttpClient httpClient = new OkHttpClient.Builder()
            .readTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(new ParamsInterceptor())
            .addInterceptor(new LoggingInterceptor(new Logger()).setLevel(LoggingInterceptor.Level.BODY))
            .build();

    /**
     * Returns null for null input; otherwise copies characters and replaces each backslash escape
     * that has u or U plus four hex digits.
     */
    public static String decode(String unicodeStr) {
        if(unicodeStr == null){
            return null;
        }
        StringBuffer retBuf = new StringBuffer();
        int maxLoop = unicodeStr.length();
        for (int i = 0; i < maxLoop; i++){
            if (unicodeStr.charAt(i) == '\\'){
                if ((i < maxLoop - 5) && ((unicodeStr.charAt(i + 1) == 'u') || (unicodeStr.charAt(i + 1) == 'U')))
                    try                                {
                        retBuf.append((char) Integer.parseInt(unicodeStr.substring(i + 2, i + 6), 16));
                        // Skips the u and the four digits; the loop's own i++ then moves past the
                        // sixth character.
                        i += 5;
                    }                catch (NumberFormatException localNumberFormatException){
                        retBuf.append(unicodeStr.charAt(i));
                    }
                else{
                    retBuf.append(unicodeStr.charAt(i));
                }
            }
            else {
                retBuf.append(unicodeStr.charAt(i));
            }
        }
        return retBuf.toString();
    }
    public static <T> T getApiService(Class<T> t) {
        // Each call builds a new Retrofit instance; only httpClient is shared, so a caller that
        // needs the service often can keep the returned proxy.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstant.SERVER + "api/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        return retrofit.create(t);
    }

    public static <T> T getBaiduApiService(Class<T> t) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://yingyan.baidu.com/api/v3/")
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        return retrofit.create(t);
    }
}
