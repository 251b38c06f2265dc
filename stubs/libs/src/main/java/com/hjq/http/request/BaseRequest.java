/* Stand-in for EasyHttp's request chain base (com.hjq.http.request): collects the request's api, handler and
   tag, sends it with OkHttp to server host + path + api, and delivers the handler's result to the listener
   on the main thread, never after the LifecycleOwner is destroyed. */
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseRequest<T extends BaseRequest<?>> {

    private final LifecycleOwner mLifecycle;
    private IRequestApi mApi;
    private IRequestHandler mHandler;
    private Object mTag;

    BaseRequest(LifecycleOwner lifecycle) {
        mLifecycle = lifecycle;
    }

    public T api(IRequestApi api) {
        mApi = api;
        return (T) this;
    }

    /** Replaces EasyConfig's handler for this request. */
    public T handler(IRequestHandler handler) {
        mHandler = handler;
        return (T) this;
    }

    public T tag(Object tag) {
        mTag = tag;
        return (T) this;
    }

    /** Builds the OkHttp request for the collected parameters (null values are already left out). */
    abstract Request.Builder createRequest(String url, HttpParams params, OnHttpListener<?> listener);

    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = mApi instanceof IRequestServer ? (IRequestServer) mApi : config.getServer();
        String url = server.getHost() + server.getPath() + mApi.getApi();

        HttpParams params = new HttpParams();
        for (Map.Entry<String, Object> entry : config.getParams().entrySet()) {
            if (entry.getValue() != null) {
                params.put(entry.getKey(), entry.getValue());
            }
        }
        // The api object's own fields, its superclasses' first, sent under their field names.
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = mApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.add(0, c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(mApi);
                    if (value != null) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        HttpHeaders headers = new HttpHeaders();
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(mApi, params, headers);
        }

        Request.Builder builder = createRequest(url, params, listener);
        for (Map.Entry<String, String> header : headers.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (mTag != null) {
            builder.tag(mTag);
        }
        Request request = builder.build();
        EasyLog.print(request.method() + " " + request.url());
        new Exchange(config, config.getClient().newCall(request), listener).start();
    }

    /** Text form of a parameter value: strings and primitives as they are, anything else as JSON. */
    static String toText(Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            return String.valueOf(value);
        }
        return GsonFactory.getSingletonGson().toJson(value);
    }

    boolean isDestroyed() {
        return mLifecycle.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * The type the response is parsed into: the type argument the listener's class gives OnHttpListener
     * (e.g. new HttpCallback<HttpData<X>>(this) {...}); an HttpCallback without one defers to the listener
     * it wraps.
     */
    static Type listenerType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null; c = c.getSuperclass()) {
            List<Type> types = new ArrayList<>(Arrays.asList(c.getGenericInterfaces()));
            types.add(0, c.getGenericSuperclass());
            for (Type type : types) {
                if (type instanceof ParameterizedType && OnHttpListener.class.isAssignableFrom(
                        (Class<?>) ((ParameterizedType) type).getRawType())) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (!(argument instanceof TypeVariable)) {
                        return argument;
                    }
                }
            }
        }
        if (listener instanceof HttpCallback && ((HttpCallback) listener).getListener() != null) {
            return listenerType(((HttpCallback) listener).getListener());
        }
        return Object.class;
    }

    /** One request on its way: retries, the handler, and the callbacks tied to the lifecycle. */
    private final class Exchange implements Callback, LifecycleEventObserver {

        private final EasyConfig mConfig;
        private final OnHttpListener mListener;
        private final IRequestHandler mRequestHandler;
        private final Type mType;
        private Call mCall;
        private int mRetries;
        /** The owner has been destroyed (a fragment's lifecycle starts anew after that, so its state can't tell). */
        private boolean mDestroyed;

        Exchange(EasyConfig config, Call call, OnHttpListener<?> listener) {
            mConfig = config;
            mCall = call;
            mListener = listener;
            mRequestHandler = mHandler != null ? mHandler : config.getHandler();
            mType = listenerType(listener);
        }

        void start() {
            runOnMain(() -> {
                if (isDestroyed()) {
                    return;
                }
                mLifecycle.getLifecycle().addObserver(this);
                mListener.onStart(mCall);
                mCall.enqueue(this);
            });
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mDestroyed = true;
                source.getLifecycle().removeObserver(this);
                mCall.cancel();
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (!call.isCanceled() && mRetries < mConfig.getRetryCount()) {
                mRetries++;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!mDestroyed && !isDestroyed()) {
                        mCall = mCall.clone();
                        mCall.enqueue(this);
                    }
                }, mConfig.getRetryTime());
                return;
            }
            fail(e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            Object result;
            try {
                result = mRequestHandler.requestSucceed(mLifecycle, mApi, response, mType);
            } catch (Exception e) {
                response.close();
                fail(e);
                return;
            }
            // A Response or stream handed on stays open for the listener to read.
            if (!(result instanceof Response) && !(result instanceof InputStream)) {
                response.close();
            }
            runOnMain(() -> {
                if (!mDestroyed && !isDestroyed()) {
                    mListener.onSucceed(result);
                    end();
                }
            });
        }

        private void fail(Exception e) {
            Exception error = mRequestHandler.requestFail(mLifecycle, mApi, e);
            runOnMain(() -> {
                if (!mDestroyed && !isDestroyed()) {
                    mListener.onFail(error);
                    end();
                }
            });
        }

        private void end() {
            mLifecycle.getLifecycle().removeObserver(this);
            mListener.onEnd(mCall);
        }
    }
}
