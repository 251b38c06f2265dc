/*
 * Converts OkHttp responses into the values EasyHttp callers request and turns failures into
 * EasyHttp exception types, expecting parsed bodies of type HttpDataBohui. requestSucceed rejects
 * every non-2xx reply with a ResultException or ResponseException after logging the body. For a
 * 500 in Shuju.kaifa mode it also opens a loopback page that a background thread serves.
 * Successful replies are returned as a Response, Headers, a stream, text or JSON when asked.
 * Otherwise the code in the Gson result decides between returning it, posting SanEvent(300) and
 * throwing a TokenException, or throwing a ResultException. requestFail maps transport errors to
 * timeout, server, network or cancel exceptions.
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

public final class RequestHandlerBohui implements IRequestHandler {

    /**
     * Used only to read string resources and, in requestFail, the connectivity service.
     */
    private final Application mApplication;

    /**
     * One listener slot for the whole class, shared by every instance and debug thread and changed
     * only under the class lock.
     */
    private static ServerSocket sDebugServer;

    public RequestHandlerBohui(Application application) {
        mApplication = application;
    }

    // 分段打印，每段最多 3000 个字符
    private void print(String TAG, String s) {
        // Logs s in pieces of at most 3000 characters; for example, a 6500-character string gives
        // three log lines of 3000, 3000 and 500 characters.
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
     * The Response check runs before the body is read, because an OkHttp body can be consumed only
     * once; each later path reads it at most once.
     */
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // 如果用户非要获取 OkHttp 的 Response 对象，那么就不进行任何处理
        if (Response.class.equals(type)) {
            return response;
        }
        // The branches below match this path by suffix or substring to treat particular endpoints
        // differently.
        String apiurl = api.getApi();
        if (!response.isSuccessful()) {
            // 打印这个异常，方便在 Logcat 中查看请求错误的问题
            String value = response.body().string();
            // value holds the error body, so it can be logged and then captured by the debug
            // thread without a second read.
            print(EasyConfig.getInstance().getLogTag(), api.getApi() + "\n" + value);
            print(EasyConfig.getInstance().getLogTag(), apiurl + "\n" + value);
            // The debug page is set up only when Shuju.kaifa is on and the status is exactly 500.
            if (Shuju.kaifa) {
                if (response.code() == 500) {
                    // 开发模式下在本机 5678 端口展示错误内容，并用浏览器打开
                    Uri uri = Uri.parse("http://127.0.0.1:5678");
                    Intent it = new Intent();
                    it.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    it.setAction(Intent.ACTION_VIEW);
                    it.setData(uri);
                    ActivityUtils.startActivity(it);
                    // The listener runs on a separate thread because accept blocks, and this
                    // method goes on to throw without waiting.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The server left by an earlier 500 is closed first so this one
                                // can bind the port; its thread then ends.
                                ServerSocket ss;
                                synchronized (RequestHandlerBohui.class) {
                                    if (sDebugServer != null) {
                                        sDebugServer.close();
                                    }
                                    ss = new ServerSocket(5678);
                                    sDebugServer = ss;
                                }
                                String apiUrl = "<h2>" + apiurl + "</h2>";
                                // The same bytes, status line plus HTML with the api path and
                                // error body, are sent to every client; incoming request data is
                                // never read.
                                byte[] response = ("HTTP/1.1 200 OK\n\n<head><title>系统信息打印</title><meta name='viewport' content='width=240, target-densityDpi=device-dpi'></head><html><h1>Hao_接口检查</h1>" + apiUrl + "<h2>接口500</h2>" + value + "<br/></html>").getBytes();
                                // The loop ends only when an IOException escapes, such as when a
                                // later 500 closes this socket.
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
            // A 404 on the map/phbykj, Index/index or work-state check endpoints throws
            // ResultException with message 404; a 404 elsewhere throws a ResponseException with
            // the code.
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
                // Every non-404 failure, including 500, throws a single ResponseException whose
                // message ends with the status code, for example code:503.
                throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code:" + response.code(), response);
            }
        }
        // The status is 2xx from here; a Headers request is answered without reading the body.
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        ResponseBody body = response.body();
        // An absent body gives null for every requested type, not an error.
        if (body == null) {
            return null;
        }
        // InputStream 类型则返回字节流
        if (InputStream.class.equals(type)) {
            // The stream is returned unread, skipping the text parsing and code checks.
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

        // Text and JSON object or array results skip the code checks; invalid JSON for those two
        // types becomes a DataException.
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
        // Other types go through the shared Gson instance and must yield an HttpDataBohui. A null
        // result, as Gson gives for an empty body, fails that check too.
        Object result;
        try {
            // 解析 JSON 的结果
            result = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            // 抛出解析异常
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        // 判断 Json 数据结构是否为标准格式，如果不是就自动抛出数据异常
        if (!(result instanceof HttpDataBohui)) {
            throw new ResultException(apiurl + "数据为空或格式有误.", result);
        }
        HttpDataBohui data = (HttpDataBohui) result;
        // Login and getCode replies are returned with any code, so the checks below never apply to
        // them.
        if (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())) {
            return result;
        } else {
            // Code 200 returns the parsed object for all other apis.
            if (data.getCode() == 200) {
                return result;
            } else if (data.getCode() == 300) {
                // Code 300 posts SanEvent(300) on the default EventBus before throwing, so
                // subscribers hear of it regardless of how the caller handles the exception.
                SanEvent sanEvent = new SanEvent(300);
                EventBus.getDefault().post(sanEvent);
                // 登录过期，抛出 Token 过期异常
                throw new TokenException(mApplication.getString(R.string.http_token_error));
            } else if (data.getCode() == 202) {
                if (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())) {

                } else {
                    // Code 202 posts the same SanEvent(300) as code 300 before the TokenException
                    // is built.
                    SanEvent sanEvent = new SanEvent(300);
                    EventBus.getDefault().post(sanEvent);
                    // Both branches throw and the catch rethrows unchanged, so a 202 from any api
                    // other than Login or getCode always ends in a TokenException, with a fixed
                    // fallback text when the message is empty.
                    try {
                        String message = data.getMsg();
                        if (TextUtils.isEmpty(message)) {
                            throw new TokenException("账号错误.");
                        } else {
                            throw new TokenException(message);
                        }
                    } catch (Exception e) {
                        throw e;
                    }
                }
            } else if (data.getCode() == 201 && (data.getMsg().equals("围栏未开启")||data.getMsg().equals("\\u56f4\\u680f\\u672a\\u5f00\\u542f"))) {
                // A 201 is returned only when its message equals one fixed text, given as plain
                // characters or as a literal backslash-escaped string.
                return result;
            } else if (data.getCode() == 201 || data.getCode() == 202) {
                if (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())) {
                    return result;
                }
            } else if (data.getCode() == 205) {
                // Code 205 is returned only for the pays api; for other apis it falls through to
                // the order_jie check.
                if (apiurl.endsWith(new pays().getApi()) || apiurl.endsWith(new pays().getApi())) {
                    return result;
                }
            }
            // For example, code 204 from order_jie matches no branch above and is returned here,
            // while 204 from any other api, or 400 from order_jie, is thrown with the server
            // message.
            if (apiurl.endsWith("Index/order_jie")) {
                if (data.getCode() == 205 || data.getCode() == 204) {
                    return result;
                } else {
                    throw new ResultException(data.getMsg(), data);
                }
            } else {
                // Every other code becomes a ResultException carrying the server message and the
                // parsed object.
                throw new ResultException(data.getMsg(), data);
            }
        }
    }

    /**
     * SocketTimeoutException and UnknownHostException are IOException subclasses, so their
     * branches must come before the general IOException branch.
     */
    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof HttpException) {
            if (e instanceof TokenException) {

            }
            // EasyHttp exceptions, including those thrown by requestSucceed, are returned as they
            // are.
            return e;
        } else if (e instanceof SocketTimeoutException) {
            EasyLog.print(api.getApi() + "    timeout");
            // 服务器请求超时
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        } else if (e instanceof UnknownHostException) {
            // 判断网络是否连接
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result here means no active network, which is reported as a network error; a
            // connected network points instead to a server problem.
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();

            // 这种情况代表已经连接到网络但是经检测是无效网络，说明可能服务器有问题
            if (networkInfo != null && networkInfo.isConnected()) {
                return new ServerException(mApplication.getString(R.string.http_server_error), e);
            } else {
                return new NetworkException(mApplication.getString(R.string.http_network_error), e);
            }
        } else if (e instanceof IOException) {
            // Every remaining IOException, including one whose message is Canceled, becomes a
            // CancelException whose message is the cancel text followed by the original message.
            return new CancelException(mApplication.getString(R.string.http_request_cancel) + e.getMessage(), e);
        } else {
            // Anything else is wrapped in a generic HttpException, with the original exception
            // kept as its cause.
            return new HttpException(e.getMessage(), e);
        }
    }
}
