/*
 * Turns each OkHttp response into the value an EasyHttp caller asked for, and maps failures to
 * EasyHttp exception types. requestSucceed first rejects non-2xx replies: it logs the body, can
 * serve that body on a local debug page, and then throws. Otherwise it returns the raw Response,
 * Headers, an InputStream, a String or a JSON object when that type is requested. For any other
 * type it parses the body with Gson into an HttpData whose code decides the outcome: return it,
 * post a SanEvent and throw a token error, or throw a ResultException. requestFail converts
 * transport errors into timeout, server, network or cancel exceptions. The static sDebugServer is
 * the only state shared across calls.
 */
package com.obrorex.daijiaxs.hao.http.model;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.daijia.event.SanEvent;
import com.obrorex.daijiaxs.hao.http.api.Login;
import com.obrorex.daijiaxs.hao.http.api.dongtai;
import com.obrorex.daijiaxs.hao.http.api.getCode;
import com.obrorex.daijiaxs.hao.http.api.getWorkStateJc;
import com.obrorex.daijiaxs.hao.http.api.jvjve;
import com.obrorex.daijiaxs.hao.http.api.pays;
import com.obrorex.daijiaxs.hao.http.api.xunihao;
import com.google.gson.JsonSyntaxException;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.exception.TokenException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：自定义请求结果处理类
 */
public final class RequestHandler implements IRequestHandler {

    /**
     * Used only to read string resources for error messages and the connectivity service in
     * requestFail.
     */
    private final Application mApplication;

    /**
     * Shared by every handler instance and every debug thread, and guarded by the class lock, so
     * each new 500 page replaces the previous listener on port 5678.
     */
    private static ServerSocket sDebugServer;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    // 分段打印，每段最多 3000 个字符
    private void print(String TAG, String s) {
        // Cuts s into consecutive slices of up to 3000 characters: a 7000-character body is logged
        // as 0–3000, 3000–6000 and 6000–7000, and an empty string logs nothing.
        int start = 0, end = 0;
        while (start < s.length()) {
            end = end + 3000;
            if (end > s.length()) {
                end = s.length();
            }
            Log.e(TAG, s.substring(start, end));
            start = end;
        }
    }

    /**
     * The raw Response check comes before any body read. An OkHttp body can be consumed only once,
     * so each path below reads it at most once.
     */
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // 如果用户非要获取 OkHttp 的 Response 对象，那么就不进行任何处理
        if (Response.class.equals(type)) {
            return response;
        }
        // Several branches below choose their behaviour by matching this api path against literal
        // suffixes or against the getApi value of other api classes.
        String apiurl = api.getApi();
        if (!response.isSuccessful()) {
            // 打印这个异常，方便在 Logcat 中查看请求错误的问题
            String value = response.body().string();
            // The body was read once into value, so the same text is logged here and is also
            // captured by the debug page thread below.
            print(EasyConfig.getInstance().getLogTag(), api.getApi() + "\n" + value);
            print(EasyConfig.getInstance().getLogTag(), apiurl + "\n" + value);
            // The browser view and background listener are started only in Shuju.kaifa mode and
            // only for status 500; every other failure goes straight to the exceptions below.
            if (Shuju.kaifa) {
                if (response.code() == 500) {
                    // 开发模式下在本机 5678 端口展示错误内容，并用浏览器打开
                    Uri uri = Uri.parse("http://127.0.0.1:5678");
                    Intent it = new Intent();
                    it.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(uri);
                    ActivityUtils.startActivity(it);
                    // accept blocks, so the listener runs on its own thread, and the request
                    // thread goes on to throw below without waiting for a browser connection.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A server left on port 5678 by an earlier 500 is closed first,
                                // which ends its accept loop; bind errors are only printed.
                                ServerSocket ss;
                                synchronized (RequestHandler.class) {
                                    if (sDebugServer != null) {
                                        sDebugServer.close();
                                    }
                                    ss = new ServerSocket(5678);
                                    sDebugServer = ss;
                                }
                                String apiUrl = "<h2>" + apiurl + "</h2>";
                                // The page is built once and written unchanged to every connection
                                // without reading the request; getBytes uses the platform default
                                // charset.
                                byte[] response = ("HTTP/1.1 200 OK\n\n<head><title>系统信息打印</title><meta name='viewport' content='width=240, target-densityDpi=device-dpi'></head><html><h1>Hao_接口检查</h1>" + apiUrl + "<h2>接口500</h2>" + value + "<br/></html>").getBytes();
                                // This loop ends only when accept or a write throws, for example
                                // after a later 500 closes ss.
                                while (true) {
                                    /* 等待客户的连接 ,如果没有客户端连接会一直阻塞在这里 */
                                    Socket socket = ss.accept();
                                    // 获取输出流
                                    OutputStream outputStream = socket.getOutputStream();
                                    // 像客户端返回字节码
                                    outputStream.write(response);
                                    // 发送刷新缓冲区
                                    outputStream.flush();
                                    // 输出流向关闭
                                    outputStream.close();
                                    socket.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    thread.start();
                }
            }
            // A 404 throws ResultException with message 404 and an empty result for three
            // endpoints: a path containing map/phbykj, one ending in Index/index, and the
            // work-state check api. Any other 404 throws a ResponseException naming the code.
            if (response.code() == 404) {
                if (apiurl.contains("map/phbykj")) {
                    throw new ResultException("404", "");
                } else if (apiurl.endsWith("Index/index")) {
                    throw new ResultException("404", "");
                } else if (apiurl.endsWith(new getWorkStateJc().getApi())) {
                    throw new ResultException("404", "");
                } else {
                    throw new ResponseException(mApplication.getString(R.string.http_request_null) + "，code:" + response.code(), response);
                }
            } else {
                // The dongtai api gets its own 500 message, so this check must stay ahead of the
                // generic 500 branch, which would otherwise throw first.
                if (apiurl.endsWith(new dongtai().getApi())) {
                    if (response.code() == 500) {
                        throw new ResponseException("无法计算金额，请联系客服检查服务器、方案等设置", response);
                    }
                }
                if (response.code() == 500) {
                    // 服务器内部出现异常
                    throw new ResponseException(mApplication.getString(R.string.http_response_error), response);
                }
                // The remaining non-2xx codes, for example 403, end in a ResponseException whose
                // message carries the status code.
                try {
                    String s = response.message();
                    if (TextUtils.isEmpty(s)) {
                        throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code:" + response.code(), response);
                    } else {
                        throw new ResponseException("Http:" + response.code() + "，msg：" + s, response);
                    }
                } catch (Exception e) {
                    throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，.code:" + response.code(), response);
                }
            }
        }
        // From here on the status is 2xx; callers that want only headers get them without the body
        // being touched.
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        ResponseBody body = response.body();
        // A missing body yields null instead of an exception, whatever type was requested.
        if (body == null) {
            return null;
        }
        // InputStream 类型则返回字节流
        if (InputStream.class.equals(type)) {
            // The stream is handed back unread; no text parsing or code checks run on it.
            return body.byteStream();
        }

        // 解析请求结果
        String text;
        try {
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        EasyLog.json(text);

        // String, JSONObject and JSONArray callers get the text without the code checks below;
        // malformed JSON for the two JSON types becomes a DataException.
        if (String.class.equals(type)) {
            return text;
        } else if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        } else if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }
        // Any other type is parsed with the shared Gson instance and must then be an HttpData. A
        // null result, as Gson gives for an empty body, also fails that check and throws a
        // ResultException.
        Object result;
        try {
            // 解析 JSON 的结果
            result = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            // 抛出解析异常
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // 判断 Json 数据结构是否为标准格式，如果不是就自动抛出数据异常
        if (!(result instanceof HttpData)) {
            throw new ResultException(apiurl + "数据为空或格式有误.", result);
        }
        HttpData data = (HttpData) result;
        // Login and getCode replies are returned whatever their code, so none of the code handling
        // below applies to them.
        if (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())) {
            return result;
        } else {
            // Code 200 is the normal success path for every other api.
            if (data.getCode() == 200) {
                return result;
            } else if (data.getCode() == 300) {
                // Code 300 posts SanEvent(300) on the default EventBus before throwing, so
                // subscribers are notified whether or not the caller handles the exception.
                SanEvent sanEvent = new SanEvent(300);
                EventBus.getDefault().post(sanEvent);
                // 登录过期，抛出 Token 过期异常
                throw new TokenException(mApplication.getString(R.string.http_token_error));
            } else if (data.getCode() == 202) {
                if (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())) {

                } else {
                    // Code 202 posts the same SanEvent(300) as code 300, then throws a
                    // TokenException with the server message, or a fixed fallback when that
                    // message is empty.
                    SanEvent sanEvent = new SanEvent(300);
                    EventBus.getDefault().post(sanEvent);
                    try {
                        String message = data.getMsg();
                        if (TextUtils.isEmpty(message)) {
                            throw new TokenException("账号错误.");
                        } else {
                            throw new TokenException(message);
                        }
                    } catch (TokenException e) {
                        throw e;
                    } catch (Exception e) {
                    }
                }
            } else if (data.getCode() == 201 && (data.getMsg().equals("围栏未开启")||data.getMsg().equals("\\u56f4\\u680f\\u672a\\u5f00\\u542f"))) {
                // A 201 is accepted only when the message equals one fixed text, given either as
                // plain characters or as a literal backslash-escaped string; any other 201 falls
                // through.
                return result;
            } else if (data.getCode() == 201 || data.getCode() == 202) {
                if (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())) {
                    return result;
                }
            } else if (data.getCode() == 205) {
                // Code 205 is returned only for the pays api; for other apis it falls through to
                // the checks below.
                if (apiurl.endsWith(new pays().getApi()) || apiurl.endsWith(new pays().getApi())) {
                    return result;
                }
            } else if (data.getCode() == 400) {
                // Code 400 is returned only for the xunihao api.
                if (apiurl.endsWith(new xunihao().getApi())) {
                    return result;
                }
            }
            // A jvjve reply that reaches this point is returned whatever its code; for example, a
            // 201 with an ordinary message is returned for jvjve but thrown for most other apis.
            if (data.getCode() != 202 && apiurl.endsWith(new jvjve().getApi())) {
                return result;
            }
            // The order_jie endpoint also accepts 204 and 205. For example, code 204 matches none
            // of the branches above and is returned here, while a JSON code of 400 from order_jie
            // is thrown with the server message.
            if (apiurl.endsWith("Index/order_jie")) {
                if (data.getCode() == 205 || data.getCode() == 204) {
                    return result;
                } else {
                    throw new ResultException(data.getMsg(), data);
                }
            } else {
                // Every other code surfaces as a ResultException carrying the server message and
                // the parsed object.
                throw new ResultException(data.getMsg(), data);
            }
        }
    }

    /**
     * SocketTimeoutException and UnknownHostException are IOException subclasses, so they must be
     * tested before the general IOException branch, which maps to cancellation.
     */
    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof HttpException) {
            if (e instanceof TokenException) {

            }
            // EasyHttp exceptions, including the Token, Result and Response ones thrown by
            // requestSucceed, pass through unchanged.
            return e;
        } else if (e instanceof SocketTimeoutException) {
            EasyLog.print(api.getApi() + "    timeout");
            // 服务器请求超时
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        } else if (e instanceof UnknownHostException) {
            // 判断网络是否连接
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, and that case is
            // reported as a network error rather than a server error.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            // 这种情况代表已经连接到网络但是经检测是无效网络，说明可能服务器有问题
            if (networkInfo != null && networkInfo.isConnected()) {
                return new ServerException(mApplication.getString(R.string.http_server_error), e);
            } else {
                return new NetworkException(mApplication.getString(R.string.http_network_error), e);
            }
        } else if (e instanceof IOException) {
            // An IOException whose message is exactly Canceled becomes a CancelException with an
            // empty message; any other IO error keeps its message after the cancel prefix.
            if (!TextUtils.isEmpty(e.getMessage()) && e.getMessage().equals("Canceled")) {
                return new CancelException("", e);
            } else {
                return new CancelException(mApplication.getString(R.string.http_request_cancel) + e.getMessage(), e);
            }
        } else {
            // Anything else is wrapped as a generic HttpException, with the original exception
            // kept as its cause.
            return new HttpException(e.getMessage(), e);
        }
    }
}
