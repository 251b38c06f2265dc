package com.obrorex.kuaizi.net;

/** The backend's API (net/ApiService) as the screens call it. */
public class Api {

    public static ApiService service() {
        return ApiUtils.getApiService(ApiService.class);
    }
}
