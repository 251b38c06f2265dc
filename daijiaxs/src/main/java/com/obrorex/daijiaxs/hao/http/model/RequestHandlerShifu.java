/*
 * Converts each OkHttp response into the value type the caller asked for, and maps failures to the
 * HTTP library's exception types. requestSucceed handles non-2xx responses first. It logs the
 * error body in chunks. When Shuju.kaifa is set and the code is 500, it also opens a browser on a
 * loopback page and starts a one-shot socket server that serves the body there. It then always
 * throws. Successful bodies come back as headers, a stream, text, org.json values or a Gson-parsed
 * object, and an HttpDataShifu result is accepted or rejected by its code. requestFail turns
 * low-level exceptions into timeout, network, server, cancel or generic HTTP errors.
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
public final class RequestHandlerShifu implements IRequestHandler {

    /**
     * Used only to read localized message strings and, in requestFail, the connectivity service.
     */
    private final Application mApplication;

    public RequestHandlerShifu(Application application) {
        mApplication = application;
    }

    //日志分段打印，每段最多 3000 个字符
    private void print(String tag,String str){
        // index advances by 3000 on each pass and the end is clamped to the length, so a
        // 7000-character string logs as [0,3000), [3000,6000) and [6000,7000); an empty string
        // logs nothing.
        int index=0;
        int maxLength=3000;
        int countOfSub=0;
        while(index<str.length()){
            if(index+maxLength>str.length()){
                countOfSub=str.length();
            }else{
                countOfSub=index+maxLength;
            }
            String sub = str.substring(index,countOfSub);
            index+=maxLength;
            Log.e(tag,sub);//日志
        }
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception {
        // A caller that asked for the raw Response gets it before any status check, so even an
        // error response is returned here with its body unread.
        if (Response.class.equals(type)) {
            return response;
        }

        if (!response.isSuccessful()) {
            // Reading the body consumes it, so the text is kept in errorBody for both the log and
            // the debug page built below.
            String errorBody = response.body().string();
            EasyConfig easyConfig = EasyConfig.getInstance();


            print(easyConfig.getLogTag(),api.getApi()+"\n"+errorBody);

            String apiurl = api.getApi();
            print(easyConfig.getLogTag(),apiurl+"\n"+errorBody);

            // The browser intent is sent first and the server runs on its own thread, so
            // requestSucceed goes on to throw without waiting for the browser to connect.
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
                                // Binding only to the loopback address keeps the page off other
                                // hosts. If port 5678 is already bound, for example by an earlier
                                // 500 whose page was never fetched, the IOException is printed and
                                // no page is served.
                                try (ServerSocket welcomeSocket = new ServerSocket(x, 50, InetAddress.getLoopbackAddress())) {

                                //返回给浏览器的字符串
                                String body = "<h2>"+TextUtils.htmlEncode(apiurl)+"</h2>";
                                String bodytitle = "<head><title>系统信息打印</title><meta name='viewport' content='width=240, target-densityDpi=device-dpi'></head>";
                                // The status line is followed by a blank line and no headers, so
                                // everything after it is the body, and its end is marked by the
                                // server closing the connection.
                                String httpReply = "HTTP/1.1 200 OK\n\n" +
                                        bodytitle+ "<html>" +
                                        "<h1>Hao_接口检查</h1>" +
                                        body+
                                        "<h2>接口500</h2>" +
                                        errorBody +
                                        "<br/>" +
                                        "</html>";
                                // The reply is built once and sent to the first connection, after
                                // which the socket is released. Android's default charset is UTF-8.
                                byte[] responseData = httpReply.getBytes();
                                while (true) {
                                    Socket connectionSocket = welcomeSocket.accept();
                                    OutputStream os = connectionSocket.getOutputStream();
                                    os.write(responseData);    // 将返回数据写入输出流
                                    os.flush();                // 刷新流对象
                                    os.close();                // 关闭流对象
                                    connectionSocket.close();
                                    break;
                                }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }


            // Every non-2xx response ends in an exception. A 404 whose full request URL contains
            // map/phbykj becomes a ResultException with message "404" and an empty data string.
            // Any other code gets the generic error text with the code appended, e.g. "，code：502".
            if (response.code() == 404) {
                if (response.request().url().toString().contains("map/phbykj")) {
                    throw new ResultException("404", "");
                }

                throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code：" + response.code(), response);
            } else {
                throw new ResponseException(mApplication.getString(R.string.http_response_error) + "，code：" + response.code(), response);
            }
        }

        //获取Http相应头
        if (Headers.class.equals(type)) {
            return response.headers();
        }

        // A missing body yields null for every type except Response and Headers, which were
        // handled above.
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
            // string() reads the whole body into memory and closes it, so it can run only once;
            // every branch below works from text.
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
            // Any other type goes through the shared Gson instance. A syntax error becomes a
            // DataException, and an empty text makes fromJson return null, which falls to the
            // final else below.
            data = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        if (data instanceof HttpDataShifu) {
            // 判断 Json 是否符合参数设计，不符合则抛出异常
            HttpDataShifu<?> result = (HttpDataShifu<?>) data;
            // Only code 200, and 201 with one of the two exact messages below, return data. Code
            // 300 and 202 both post SanEvent(300) and throw a TokenException; 202 uses the
            // server's msg, or a fixed text when msg is empty. Any other code becomes a
            // ResultException that carries msg and the parsed result.
            if (result.getCode() == 200) {
                // 代表执行成功
                return data;
            } else if (result.getCode() == 300) {
                // 代表没有登录
                EventBus.getDefault().post(new SanEvent(300));
                throw new TokenException(mApplication.getString(R.string.http_token_error));
            } else if (result.getCode() == 202) {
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
                    throw ww;
                }
            } else if (result.getCode() == 201 && (result.getMsg().equals("围栏未开启") || result.getMsg().equals("\\u56f4\\u680f\\u672a\\u5f00\\u542f"))) {
                //围栏未开启时照常返回
                return data;
            }
            throw new ResultException(result.getMsg(), result);
        }else{
            // Reached when Gson produced another type or null, e.g. when the requested type is not
            // an HttpDataShifu or the body was empty.
            throw new ResultException("数据为空或格式有误.", data);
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
            return new CancelException(mApplication.getString(R.string.http_request_cancel), e);
        }
        // Anything else, such as a runtime exception from parsing code, is wrapped with its own
        // message.
        return new HttpException(e.getMessage(), e);
    }
}
