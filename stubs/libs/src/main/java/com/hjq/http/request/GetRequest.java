/* Stand-in for EasyHttp's GetRequest (com.hjq.http.request): a GET whose parameters go into the query string. */
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    Request.Builder createRequest(String url, HttpParams params, OnHttpListener<?> listener) {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.getParams().entrySet()) {
            query.addQueryParameter(param.getKey(), toText(param.getValue()));
        }
        return new Request.Builder().url(query.build()).get();
    }
}
