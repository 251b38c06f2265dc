/*
 * Converts each completed HTTP call into the result type its API declares (Response, Headers,
 * InputStream, String, JSONObject, JSONArray, or a Gson-parsed HttpDataNum), or throws a library
 * exception. The response body is read only once, and that text feeds logging, parsing and the
 * business-code checks. Non-2xx responses are logged in 3000-character slices; in development mode
 * a 500 also shows a local diagnostic page. Server codes 300 and 202 post SanEvent(300) on
 * EventBus before throwing. requestFail turns transport errors into typed exceptions with
 * localized messages.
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

public final class RequestHandlerNum implements IRequestHandler {

    /**
     * Supplies the string resources for exception messages and the ConnectivityManager queried in
     * requestFail.
     */
    private final Application mApplication;

    public RequestHandlerNum(Application application) {
        mApplication = application;
    }

    /**
     * Splits the text into consecutive 3000-character pieces, one Log.e call each; a
     * 6500-character string gives pieces ending at 3000, 6000 and 6500.
     */
    private void print(String tag,String str1) {
        int i = 0;

        while( i < str1.length()) {
            int i1 = i + 3000;
            String strRet;
            if (i1 > str1.length()) {
                strRet = str1.substring(i, str1.length());
            } else {
                strRet = str1.substring(i, i1);
            }
            i = i1;
            Log.e(tag, strRet);
        }
    }
    /**
     * 请求成功后，解析返回的数据并根据状态码决定返回结果或抛出异常
     *
     * @param lifecycle 请求生命周期
     * @param api 请求实例
     * @param response 请求结果
     */
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response,
                                 Type type) throws Exception {
        // 如果需要自行解析 Response 对象可以在 Api 接口中切换 Response 的类型实现
        if (Response.class.equals(type)) {
            // Runs before any status check, so a declared Response type receives failed responses
            // as well.
            return response;
        }

        String apiurl=api.getApi();

        //判断请求是否成功
        if (!response.isSuccessful()) {
            String msg;
            String errorBody;
            //打印错误日志
            msg = response.body().string();

            // This logs the body read on the previous line, which cannot be read again; errorBody
            // keeps the same text for the served page.
            print(EasyConfig.getInstance().getLogTag(), api.getApi() + "\n" + msg);
            // Assigned once, so it is effectively final and can be captured by the anonymous
            // Runnable below.
            errorBody=msg;

            print(EasyConfig.getInstance().getLogTag(), apiurl + "\n" + msg);
            // The diagnostic page appears only when the Shuju.kaifa flag is on and the status is
            // exactly 500; the exception below is thrown in every case.
            if(Shuju.kaifa){
                if(response.code()==500){
                    Uri uri = Uri.parse("http://127.0.0.1:5678");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);

                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    // Sends a view intent to the local address where the background thread
                    // listens.
                    ActivityUtils.startActivity(intent);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // try-with-resources closes the listening socket when the thread
                            // stops; if the port is already bound, the IOException ends the thread
                            // at once.
                            try (ServerSocket s = new ServerSocket(5678)) {
                                String iframe = "<h2>"+apiurl+"</h2>";

                                // The raw reply has a status line, an empty line and an HTML page
                                // with the API path and the unescaped error body; closing the
                                // connection ends the body.
                                String allstr="HTTP/1.1 200 OK\n" +
                                        "\n" +
                                        "<head><title>系统信息打印</title>" +
                                        "<meta name='viewport' content='width=240, target-densityDpi=device-dpi'></head>" +
                                        "<html><h1>Hao_接口检查</h1>"+iframe+
                                        "<h2>接口500</h2>"+ errorBody +
                                        "<br/>" +
                                        "</html>";
                                // The loop runs until an IOException from accept leaves it; each
                                // client gets the same fixed page.
                                while(true) {
                                    Socket so = s.accept();
                                    try {
                                        OutputStream ostr = so.getOutputStream();
                                        ostr.write(allstr.getBytes());
                                        ostr.flush();
                                        ostr.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // Closed in finally, so a failed write does not leave the
                                        // client connection open and the loop goes on to the next
                                        // client.
                                        so.close();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }



            //根据服务器返回的错误码进行相应的中断
            if (response.code() != 404) {
                //服务器发生异常
                throw new ResponseException(mApplication.getString(R.string.http_response_error)
                        + "，code:" + response.code(), response);
            }
            // Only 404 gets here, since any other status has already thrown; these endpoints throw
            // ResultException("404", ""), and any other path falls through to the
            // ResponseException below.
            if(apiurl.contains("map/phbykj")){
                throw new ResultException("404", "");
            }
            if(apiurl.endsWith("Index/index")){
                throw new ResultException("404", "");
            }
            if(apiurl.endsWith(new getWorkStateJc().getApi())){
                throw new ResultException("404", "");
            }
            //请求的接口不存在
            throw new ResponseException(mApplication.getString(R.string.http_request_null)
                    + "，code:" + response.code(), response);
        }


        // Reached only after a 2xx status, because failures have thrown above.
        if (Headers.class.equals(type)) {
            // 返回请求头
            return response.headers();
        }

        ResponseBody body = response.body();
        if (body == null) {
            // With no body the caller gets null, whatever type it declared.
            return null;
        }

        // 不采用返回值包装类，直接把 Body 返回出去（需要预先声明好类型）
        if (InputStream.class.equals(type)) {
            //如果下载文件，不对返回和的进行处理，此处忽略下载接口，返回Stream
            return body.byteStream();
        }

        // The body can be consumed only once, so its text is stored here and reused by every
        // branch below.
        String text;
        try {
            //获得返回的字符
            text = body.string();
        } catch (IOException e) {
            // 读取数据异常
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        EasyLog.json(text);

        if (String.class.equals(type)) {
            //如果接口返回是文本类型，则不需要解析
            return text;
        } else if (JSONObject.class.equals(type)) {
            try {
                // Malformed JSON is reported as a DataException carrying the localized parse-error
                // message.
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
        //将返回的数据进行封装成自定义的类
        Object result;
        try {
            // Gson builds the declared type; if the text is empty it returns null, which fails the
            // HttpDataNum check that follows.
            result = GsonFactory.getSingletonGson().fromJson(text, type);
        } catch (JsonSyntaxException e) {
            // 数据结果解析异常
            throw new DataException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        //进行自定义的状态判断
        if (!(result instanceof HttpDataNum)) {
            //返回的数据为空或者不是标准的自定义Result类型则不进行解析
            throw new ResultException(apiurl + "数据为空或格式有误.", result);
        }

        // After the cast the code field decides the result; Login and getCode are returned before
        // any code check.
        HttpDataNum model = (HttpDataNum) result;
        if (apiurl.endsWith(new Login().getApi())) {
            return result;
        }
        if (apiurl.endsWith(new getCode().getApi())){
            return result;
        }
        if (model.getCode() == 200) {
            //返回的数据ok
            return result;
        } else if (model.getCode() == 300) {
            //需要重新获取token
            EventBus.getDefault().post(new SanEvent(300));
            // SanEvent(300) is posted before throwing, so subscribers learn that the token failed
            // even though the caller gets an exception.
            throw new TokenException(mApplication.getString(R.string.http_token_error));
        } else if (model.getCode() == 202) {
            if(!apiurl.endsWith(new Login().getApi()) && !apiurl.endsWith(new getCode().getApi()) ){
                EventBus.getDefault().post(new SanEvent(300));
                try{
                    String msg = model.getMsg();
                    // When the server message is null or empty, a fixed fallback message is used
                    // instead.
                    if(TextUtils.isEmpty(msg)){
                        throw new TokenException("账号错误.");
                    }
                    throw new TokenException(msg);
                }catch(Exception e){
                    throw e;
                }
            }else{
                return result;
            }
        }else if (model.getCode() == 201) {
            //围栏未开启
            if(model.getMsg().equals("围栏未开启") || model.getMsg().equals("\\u56f4\\u680f\\u672a\\u5f00\\u542f")){
                // A 201 passes only when the message equals one of the two fixed strings; any
                // other 201 reaches the final check and throws.
                return result;
            }
        }else if (model.getCode() == 201 || model.getCode() == 202) {
            if(apiurl.endsWith(new Login().getApi()) || apiurl.endsWith(new getCode().getApi())){
                return result;
            }
        }else if (model.getCode() == 205) {
            // A 205 is returned here only when the path ends with the pays endpoint.
            if(apiurl.endsWith(new pays().getApi()) || apiurl.endsWith(new pays().getApi())){
                return result;
            }
        }
        // Every code not accepted above throws ResultException with the server message, except on
        // Index/order_jie, which also returns 204 or 205; for example a 205 on order_jie is
        // returned, while a 205 on another path (not pays) throws.
        if(!apiurl.endsWith("Index/order_jie")){
            //返回的数据有错误
            throw new ResultException(model.getMsg(), result);
        }else if(model.getCode() == 205 || model.getCode() == 204){
            return result;
        }
        //返回的数据有错误
        throw new ResultException(model.getMsg(), result);

    }

    /**
     * 请求失败后的回调
     */
    @Override
    public Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e) {
        // An HttpException is passed through as it is; only other failures are wrapped below.
        if (e instanceof HttpException) {
            // 服务器功能性问题，已经交由上面的 requestSuccess 中处理了，所以可以忽略这类异常，直接返回异常
            if (e instanceof TokenException) {
                // token 验证失败，一般是 token 过期，需要重新登录
            }

            return e;

        } else if (e instanceof SocketTimeoutException) {
            // 服务器连接超时
            EasyLog.print(api.getApi() + "    timeout");
            // This must come before the IOException branch, because a socket timeout is also an
            // IOException.
            return new TimeoutException(mApplication.getString(R.string.http_server_out_time), e);

        } else if (e instanceof UnknownHostException) {
            ConnectivityManager manager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network; a connected network means the
            // host lookup failed on the server side, otherwise the device is offline.
            if (info != null && info.isConnected()) {
                // 当前已经连接网络，说明是服务器的问题
                return new ServerException(mApplication.getString(R.string.http_server_error), e);
            }
            // 当前网络不可用，说明是客户端的问题
            return new NetworkException(mApplication.getString(R.string.http_network_error), e);

        } else if (e instanceof IOException) {
            // Any remaining IOException becomes a cancellation, with the original message appended
            // to the localized prefix.
            return new CancelException(mApplication.getString(R.string.http_request_cancel) + e.getMessage(), e);

        } else {
            // Failures that are not IOExceptions are wrapped in a plain HttpException, keeping
            // their message and cause.
            return new HttpException(e.getMessage(), e);
        }
    }
}
