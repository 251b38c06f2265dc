/*
 * Converts each OkHttp response into the requested value type and maps failures to the HTTP
 * library's exceptions, with many rules chosen per endpoint. Endpoints are told apart by comparing
 * the request's API path with the path of a freshly built instance of each endpoint's API class.
 * Non-2xx responses are logged in chunks and then always thrown; which exception depends on the
 * code and the endpoint. When Shuju.kaifa is set and the code is 500, the error body is also
 * published as a debug page on a loopback socket server shared through the static sErrorPage.
 * Parsed HttpDataTx results pass or fail by code and endpoint, and requestFail converts low-level
 * exceptions into the library's error types.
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
import com.obrorex.daijiaxs.hao.http.txapi.order_status;
import com.obrorex.daijiaxs.hao.http.txapi.reconfirm;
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
import java.net.InetAddress;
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
 * 请求结果处理
 */
public final class RequestHandlerTx implements IRequestHandler {

    /**
     * Used only to read localized message strings and, in requestFail, the connectivity service.
     */
    private final Application mApplication;

    /**
     * Latest error page served by the loopback server.
     */
    private static volatile byte[] sErrorPage;

    public RequestHandlerTx(Application application) {
        mApplication = application;
    }

    //日志分段打印，每段最多 3000 个字符
    private void print(String tag, String str) {
        // Chunks of up to 3000 characters: a 7000-character string logs as [0,3000), [3000,6000)
        // and [6000,7000), and an empty string logs nothing.
        int index = 0;
        int maxLength = 3000;
        int countOfSub = 0;
        while (index < str.length()) {
            if (index + maxLength > str.length()) {
                countOfSub = str.length();
            } else {
                countOfSub = index + maxLength;
            }
            String sub = str.substring(index, countOfSub);
            index += maxLength;
            Log.e(tag, sub);//日志
        }
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // The raw Response is returned before any status check, so even an error response reaches
        // the caller with its body unread.
        if (Response.class.equals(type)) {
            return response;
        }

        // This is the relative API path, not the full URL. Every endpoint rule below matches it by
        // suffix with endsWith, except map/phbykj, which is matched by substring.
        String apiurl = api.getApi();

        if (!response.isSuccessful()) {
            // Reading the body consumes it, so the text is kept for the log and for the debug
            // page.
            String errorBody = response.body().string();
            EasyConfig easyConfig = EasyConfig.getInstance();
            print(easyConfig.getLogTag(), api.getApi() + "\n" + errorBody);
            print(easyConfig.getLogTag(), apiurl + "\n" + errorBody);

            // The browser is pointed at port 5678 first, and the server runs on its own thread so
            // this method can go on to throw without waiting.
            if (Shuju.kaifa) {
                if (response.code() == 500) {

                    //打开浏览器，访问本地页面展示接口错误信息
                    Uri uri = Uri.parse("http://127.0.0.1:5678");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    ActivityUtils.startActivity(intent);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int x = 5678;
                            try {
                                //返回给浏览器的字符串
                                String body = "<h2>" + TextUtils.htmlEncode(apiurl) + "</h2>";
                                String bodytitle = "<head><title>系统信息打印</title><meta name='viewport' content='width=240, target-densityDpi=device-dpi'></head>";
                                String httpReply = "HTTP/1.1 200 OK\n\n" +
                                        bodytitle + "<html>" +
                                        "<h1>Hao_接口检查</h1>" +
                                        body +
                                        "<h2>接口500</h2>" +
                                        errorBody +
                                        "<br/>" +
                                        "</html>";
                                // Stored before binding, so a server already running serves the
                                // newest page. Android's default charset is UTF-8.
                                sErrorPage = httpReply.getBytes();
                                // The socket is bound to the loopback address only. The accept
                                // loop has no exit, so the first thread that binds 5678 serves for
                                // the rest of the process. A later thread fails to bind, prints
                                // the IOException and ends.
                                ServerSocket welcomeSocket = new ServerSocket(x, 50, InetAddress.getLoopbackAddress());
                                while (true) {
                                    Socket connectionSocket = welcomeSocket.accept();
                                    OutputStream os = connectionSocket.getOutputStream();
                                    os.write(sErrorPage);    // 将返回数据写入输出流
                                    os.flush();                // 刷新流对象
                                    os.close();                // 关闭流对象
                                    connectionSocket.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }


            // A 404 from five endpoints becomes ResultException("404", "") instead of a
            // ResponseException: map/phbykj, Index/index, getWorkStateJc, order_status and
            // reconfirm. Any other 404 gets the http_request_null text with the code.
            if (response.code() == 404) {
                if (apiurl.contains("map/phbykj")) {
                    throw new ResultException("404", "");
                } else if (apiurl.endsWith("Index/index")) {
                    throw new ResultException("404", "");
                } else if (apiurl.endsWith(new getWorkStateJc().getApi())) {
                    throw new ResultException("404", "");
                } else if (apiurl.endsWith(new order_status().getApi())) {
                    throw new ResultException("404", "");
                } else if (apiurl.endsWith(new reconfirm().getApi())) {
                    throw new ResultException("404", "");
                } else {
                    throw new ResponseException(mApplication.getString(R.string.http_request_null) + "，code:" + response.code(), response);
                }
            } else if (apiurl.endsWith(new dongtai().getApi()) && response.code() == 500) {
                throw new ResponseException("无法计算金额，请联系客服检查服务器、方案等设置", response);
            } else if (response.code() == 500) {
                //500
                throw new ResponseException(mApplication.getString(R.string.http_response_error), response);
            } else {
                //其他，返回
                try {
                    // For other codes, the reason phrase from the status line is used when
                    // present, e.g. "Http:403，msg：Forbidden". An empty phrase falls back to the
                    // generic text with the code. The first catch rethrows these unchanged, so
                    // only an exception raised while building them reaches the last fallback.
                    String msg = response.message();
                    if (TextUtils.isEmpty(msg)) {
                        throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code:" + response.code(), response);
                    }
                    throw new ResponseException("Http:" + response.code() + "，msg：" + msg, response);
                } catch (ResponseException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，.code:" + response.code(), response);
                }
            }

        }

        //获取Http相应头
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        // A missing body yields null for every type except Response and Headers.
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }

        //返回输入流
        if (InputStream.class.equals(type)) {
            // The stream is handed over unread, so the caller reads and closes it.
            return body.byteStream();
        }

        String text;
        try {
            // string() reads the whole body and closes it, so it can run only once; every branch
            // below works from text.
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }

        EasyLog.json(text);


        //返回字符串
        if (String.class.equals(type)) {
            return text;
        }

        //返回JSONObject
        if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        //返回JSONArray
        if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(text);
            } catch (JSONException e) {
                throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
            }
        }

        Object data;
        try {
            // A syntax error becomes a DataException; an empty text makes fromJson return null,
            // which falls to the final else.
            data = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        if (data instanceof HttpDataTx) {
            // 判断 Json 是否符合参数设计，不符合则抛出异常
            HttpDataTx<?> result = (HttpDataTx<?>) data;
            // These checks run in order and the first match wins. Login and getCode return data
            // whatever the code. Then 200 returns, and 300 posts SanEvent(300) and throws a
            // TokenException. A 201 returns only with one of the two exact messages. Further down,
            // 205 is accepted for pays, 400 for xunihao, 301 for reconfirm, and any code for
            // jvjve.
            if (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())) {
                //登录、验证码接口直接返回
                return data;
            } else if (result.getCode() == 200) {
                // 代表执行成功
                return data;
            } else if (result.getCode() == 300) {
                // 代表没有登录
                EventBus.getDefault().post(new SanEvent(300));
                throw new TokenException(mApplication.getString(R.string.http_token_error));
            } else if (result.getCode() == 202 && (!apiurl.endsWith(new Login().getApi()) || !apiurl.endsWith(new getCode().getApi()))) {
                // 代表没有登录
                EventBus.getDefault().post(new SanEvent(300));
                try {
                    String ci = result.getMsg();
                    if (TextUtils.isEmpty(ci)) {
                        throw new TokenException("账号错误.");
                    } else {
                        throw new TokenException(ci);
                    }
                } catch (Exception ww) {
                }
            } else if (result.getCode() == 201 && (result.getMsg().equals("围栏未开启") || result.getMsg().equals("\\u56f4\\u680f\\u672a\\u5f00\\u542f"))) {
                //围栏未开启时照常返回
                return data;
            } else if ((result.getCode() == 201 || result.getCode() == 202) && (apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi()))) {
                return data;
            } else if (result.getCode() == 205 && (apiurl.endsWith(new pays().getApi()) || apiurl.endsWith(new pays().getApi()))) {
                return data;
            } else if (result.getCode() == 400 && apiurl.endsWith(new xunihao().getApi())) {
                return data;
            } else if (result.getCode() == 301 && apiurl.endsWith(new reconfirm().getApi())) {
                return data;
            } else if (apiurl.endsWith(new jvjve().getApi())) {
                return data;
            }
            // For a path ending in Index/order_jie, codes 205 and 204 are also accepted. A 204
            // from Index/order_jie returns data, while a 204 from any other endpoint throws a
            // ResultException with the server's msg.
            if (apiurl.endsWith("Index/order_jie")) {
                if (result.getCode() == 205 || result.getCode() == 204) {
                    return data;
                } else {
                    throw new ResultException(result.getMsg(), result);
                }
            }else{
                throw new ResultException(result.getMsg(), result);
            }


        } else {
            // Reached when Gson produced another type or null. The API path is prefixed to the
            // message so the failing endpoint shows in it.
            throw new ResultException(apiurl + "数据为空或格式有误.", data);
        }
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        if (e instanceof HttpException) {
            if (e instanceof TokenException) {
            }
            return e;
        }
        if (e instanceof SocketTimeoutException) {

            EasyLog.print(api.getApi() + "    timeout");

            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);
        }
        if (e instanceof UnknownHostException) {

            // An unresolvable host with no connected active network is reported as a network
            // problem; with a connected network it is reported as a server error.
            ConnectivityManager cm = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return new NetworkException(mApplication.getString(R.string.http_network_error), e);
            }

            return new ServerException(mApplication.getString(R.string.http_server_error), e);
        }
        if (e instanceof IOException) {
            // The IOException's message is appended straight after the cancel text, with no
            // separator.
            return new CancelException(mApplication.getString(R.string.http_request_cancel) + e.getMessage(), e);
        }
        // Anything else is wrapped with its own message.
        return new HttpException(e.getMessage(), e);
    }
}
