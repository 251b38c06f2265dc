/*
 * Converts EasyHttp responses into the type each request asks for and turns failures into the
 * library's exception types. requestSucceed returns the raw Response, Headers or byte stream when
 * those are requested, and throws on non-2xx codes. Otherwise it reads the body once as text and
 * returns it as a String, JSONObject, JSONArray or Gson-built object. Gson objects must be
 * HttpDatazijin models, whose code decides whether to return the model, post a SanEvent or throw.
 * requestFail maps transport errors by exception class. When Shuju.kaifa is set, an HTTP 500 also
 * opens a browser on port 5678, where a background thread serves the error body.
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
import com.obrorex.daijiaxs.hao.http.api.getCode;
import com.obrorex.daijiaxs.hao.http.api.getWorkStateJc;
import com.obrorex.daijiaxs.hao.http.api.pays;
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

public final class RequestHandlerzijin implements IRequestHandler {//自定义响应处理
    /**
     * Used only to look up the localized strings placed in exception messages.
     */
    private final Application mApplication;
    /**
     * Static, so debug servers started by any instance and any thread share one slot; it is read
     * and written only under the class lock, and only the latest server is kept open.
     */
    private static ServerSocket sDebugServer;

    public RequestHandlerzijin(Application application) {
        mApplication = application;
    }

    /**
     * Logs str in slices of at most 3000 characters, one Log.e call each. For 7000 characters the
     * slices are 0–3000, 3000–6000 and 6000–7000; an empty string logs nothing.
     */
    private void print(String tag, String str) {
        int lastLength = 0;
        for (int i = 0; i < str.length(); ) {
            if (i + 3000 > (str.length())) {
                lastLength = str.length();
            } else {
                lastLength = i + 3000;
            }
            Log.e(tag, str.substring(i, lastLength));
            i = i + 3000;
        }
    }


    /**
     * The Response type is tested before the status check, so a caller asking for Response gets it
     * even for error codes; Headers, InputStream and parsed results are reached only for
     * successful responses.
     */
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type)
            throws Exception {
        // 返回原始的 Response 对象
        if (Response.class.equals(type)) {
            return response;
        } else if (!response.isSuccessful()) {
            String apiurl = api.getApi();
            // string() consumes the body, so the text is kept here and reused by both log calls
            // and the debug page.
            String bodyStr = response.body().string();
            print(EasyConfig.getInstance().getLogTag(),api.getApi() + "\n" + bodyStr);
            print(EasyConfig.getInstance().getLogTag(), apiurl + "\n" + bodyStr);
            if (Shuju.kaifa) {
                if (response.code() == 500) {
                    // 开发模式下接口 500 时，在本地端口展示错误内容并打开浏览器查看
                    Uri uri = Uri.parse("http://127.0.0.1:5678");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    ActivityUtils.startActivity(intent);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Each 500 starts a new thread that binds 5678. A previous
                                // server is closed first so the port is free for the new page.
                                ServerSocket serverSocket;
                                synchronized (RequestHandlerzijin.class) {
                                    if (sDebugServer != null) {
                                        try {
                                            sDebugServer.close();
                                        } catch (IOException ignored) {
                                        }
                                    }
                                    // If binding 5678 throws, the IOException ends this thread
                                    // without serving anything.
                                    serverSocket = new ServerSocket(5678);
                                    sDebugServer = serverSocket;
                                }
                                String params = bodyStr;
                                String rst = "<h2>" + apiurl + "</h2>";
                                String reply = "HTTP/1.1 200 OK\n\n<head><title>系统信息打印</title><meta name='viewport' content='width=240, target-densityDpi=device-dpi'></head><html><h1>Hao_接口检查</h1>" +
                                        rst + "<h2>接口500</h2>" +
                                        params +
                                        "<br/></html>";
                                byte[] replyByte;
                                replyByte = reply.getBytes();
                                Socket clent;
                                // Sends the same page to every connection. The thread ends on an
                                // I/O error, including when a later 500 closes this server.
                                while (true) {
                                    clent = serverSocket.accept();
                                    OutputStream os = clent.getOutputStream();
                                    os.write(replyByte);
                                    os.flush();
                                    os.close();
                                    clent.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
            // Three API paths turn a 404 into a ResultException with message "404". Any other 404,
            // and every other non-2xx code, becomes a ResponseException whose text ends with the
            // code, e.g. "，code:404" or "，code:500".
            if (response.code() == 404) {
                if (apiurl.contains("map/phbykj")) {
                    throw new ResultException("404", "");
                }
                if (apiurl.endsWith("Index/index")) {
                    throw new ResultException("404", "");
                }
                if (apiurl.endsWith(new getWorkStateJc().getApi())) {
                    throw new ResultException("404", "");
                }
                throw new ResponseException(mApplication.getString(R.string.http_request_null) + "，code:" + response.code(), response);
            } else {
                throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code:" + response.code(), response);
            }
        } else if (Headers.class.equals(type)) {
            // 返回 Headers 对象
            return response.headers();
        }
        ResponseBody body = response.body();
        // A successful response with no body yields null for every requested type except Response
        // and Headers, which were returned above.
        if (body == null) {
            return null;
        } else if (InputStream.class.equals(type)) {
            // 返回字节流
            return body.byteStream();
        }

        final String text;
        try {
            // A read failure is reported as DataException, the same as the parse failures below.
            text = body.string();
        } catch (IOException e) {
            // 读取数据失败，本地数据异常
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        // 打印这个 Json 或者文本
        EasyLog.json(text);
        // String, JSONObject and JSONArray are returned without any code check; only the Gson
        // branch below inspects the model's code.
        if (String.class.equals(type)) {
            // 返回字符串
            return text;
        }else if (JSONObject.class.equals(type)) {
            // 返回 JSONObject 对象
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }else if (JSONArray.class.equals(type)) {
            try {
                // 返回 JSONArray 数据
                return new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        } else {
            final Object data;
            try {
                // 自动将 Json 封装成对象返回
                data = GsonFactory.getSingletonGson().fromJson(text, type);
            } catch (JsonSyntaxException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }

            // Any parsed value that is not an HttpDatazijin, null included, is rejected with the
            // API path in the message and the value as data.
            if (!(data instanceof HttpDatazijin)) {
                throw new ResultException(api.getApi() + "数据为空或格式有误.", data);
            } else {
                HttpDatazijin model = (HttpDatazijin) data;
                // Login and getCode return the model here whatever its code, before any of the
                // code checks below.
                if (api.getApi().endsWith(new Login().getApi())||api.getApi().endsWith(new getCode().getApi())) {
                    return data;
                }
                if (model.getCode() == 200) {
                    // 获取从 Json 中解析的实体类对象
                    return data;
                } else if (model.getCode() == 300) {
                    EventBus.getDefault().post(new SanEvent(300));
                    throw new TokenException(mApplication.getString(R.string.http_token_error));
                } else {
                    if (model.getCode() == 202 && !(api.getApi().endsWith(new Login().getApi())
                            || api.getApi().endsWith(new getCode().getApi()))) {
                        EventBus.getDefault().post(new SanEvent(300));
                        // Code 202 posts SanEvent(300) and throws a TokenException carrying the
                        // server msg.
                        try {
                            String s = model.getMsg();
                            // An empty or null msg falls back to a fixed account-error message.
                            if (TextUtils.isEmpty(s)) {
                                throw new TokenException("账号错误.");
                            } else {
                                throw new TokenException(s);
                            }

                        } catch (Exception e) {
                            throw e;
                        }
                    }else if(model.getCode()==201&&(model.getMsg().equals("围栏未开启")||model.getMsg().equals("\\u56f4\\u680f\\u672a\\u5f00\\u542f"))){
                        return data;
                    } else if ((model.getCode() == 201 || model.getCode() == 202) &&
                            (api.getApi().endsWith(new Login().getApi()) || api.getApi().endsWith(new getCode().getApi()))) {
                        return data;
                    } else if (model.getCode() == 205 && (api.getApi().endsWith(new pays().getApi()) || api.getApi().endsWith(new pays().getApi()))) {
                        return data;
                    }
                    // Index/order_jie also accepts 204 and 205. Every other leftover code, on any
                    // API, ends in a ResultException carrying the server msg and the model. For
                    // example, code 204 returns on Index/order_jie but throws on any other path.
                    if (api.getApi().endsWith("Index/order_jie")) {
                        if (model.getCode() == 205 || model.getCode() == 204) {
                            return data;
                        } else {
                            throw new ResultException(model.getMsg(), data);
                        }
                    } else {
                        throw new ResultException(model.getMsg(), data);
                    }
                }
            }
        }
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        // Exceptions already in the HttpException family, including the TokenException and
        // ResultException thrown above, pass through unchanged.
        if (e instanceof HttpException) {
            boolean isTokenError =  e instanceof TokenException;
            return e;
        } else if (e instanceof SocketTimeoutException) {
            // 请求超时
            EasyLog.print(api.getApi()+"    timeout");
            // Timeout and unknown host are tested before the general IOException branch because
            // both are IOException subclasses and would otherwise become CancelException.
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        } else if (e instanceof UnknownHostException) {
            // 网络异常
            final ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, and that counts as no
            // network.
            final NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // 有网络，但是服务器异常
                return new ServerException(mApplication.getString(R.string.http_server_error), e);
            }
            // 没有网络
            return new NetworkException(mApplication.getString(R.string.http_network_error), e);
        } else if (e instanceof IOException) {
            // 请求取消
            return new CancelException(mApplication.getString(R.string.http_request_cancel)+e.getMessage(), e);
        } else {
            // Anything else is wrapped in a plain HttpException that keeps the original message.
            return new HttpException(e.getMessage(), e);
        }
    }
}
