/*
 * Declares the app's backend endpoints as a Retrofit interface, with each method returning an
 * RxJava Observable of the parsed response. Most methods are POSTs that put every parameter from
 * the HashMap into the query string, not the body. The login methods and uploadRoute send
 * form-encoded fields, uploadPhoto sends a multipart part, and getBaiduEntities is the only GET.
 * Several paths are declared more than once with different return types, so the same call can be
 * read as typed data, as Void when only the status matters, or as the raw String body. Requests go
 * through the shared client built in ApiUtils, so ParamsInterceptor and LoggingInterceptor run on
 * each of them.
 */
package com.obrorex.kuaizi.net;

import com.obrorex.kuaizi.response.AcceptOrderResult;
import com.obrorex.kuaizi.response.BalanceResult;
import com.obrorex.kuaizi.response.BaseBaiduResponse;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.CancelReasonResult;
import com.obrorex.kuaizi.response.DriverInfoResult;
import com.obrorex.kuaizi.response.DriverResult;
import com.obrorex.kuaizi.response.DynamicMoneyResult;
import com.obrorex.kuaizi.response.FinishServiceResult;
import com.obrorex.kuaizi.response.HomeBean;
import com.obrorex.kuaizi.response.HuangGuanBean;
import com.obrorex.kuaizi.response.ImageBean;
import com.obrorex.kuaizi.response.LoginResult;
import com.obrorex.kuaizi.response.MessageResult;
import com.obrorex.kuaizi.response.NoticeInfoResult;
import com.obrorex.kuaizi.response.OrderBean;
import com.obrorex.kuaizi.response.OrderHistoryInfoResult;
import com.obrorex.kuaizi.response.OrderInfoResult;
import com.obrorex.kuaizi.response.PersonCenterResult;
import com.obrorex.kuaizi.response.RankingResult;
import com.obrorex.kuaizi.response.RecommendResult;
import com.obrorex.kuaizi.response.ReportTypeResult;
import com.obrorex.kuaizi.response.TimeBean;
import com.obrorex.kuaizi.response.VacationBean;
import com.obrorex.kuaizi.response.WaitPayResult;
import com.obrorex.kuaizi.response.WaitpayOrderResult;
import com.obrorex.kuaizi.response.WeilanResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {
    //添加entity
    @POST("entity/add")
    Observable<BaseBaiduResponse> addEntity(@QueryMap HashMap<String, Object> maps);

    //1、登录
    @POST("login/login")
    @FormUrlEncoded
    Observable<BaseResponse<HashMap<String, LoginResult>>> login(@Field("mobile") String mobile,@Field("yzm") String yzm);

    /**
     * Same endpoint as login, with an extra "udid" form field.
     */
    @POST("login/login")
    @FormUrlEncoded
    Observable<BaseResponse<HashMap<String, LoginResult>>> login1(@Field("mobile") String mobile,@Field("yzm") String yzm,@Field("udid") String udid);




    //2、获取验证码
    @POST("mesg/sendyzm")
    Observable<BaseResponse<Void>> getVerifyCode(@QueryMap HashMap<String, Object> maps);


    //3.1、退出登录
    @POST("Login/logout")
    Observable<BaseResponse<Void>> logout(@QueryMap HashMap<String, Object> maps);



    //4.1、获取首页数据
    @POST("Index/index")
    Observable<BaseResponse<HomeBean>> getHomeData(@Query("uid") int uid, @Query("token") String token, @Query("city") String city);

    /**
     * Same endpoint as getHomeData, with lat and lng added to the query.
     */
    @POST("Index/index")
    Observable<BaseResponse<HomeBean>> getHomeData1(@Query("uid") int uid, @Query("token") String token, @Query("city") String city,@Query("lat") String lat,@Query("lng") String lng);

    /**
     * Takes the same parameters as getHomeData1, but the data is read as a plain string map.
     */
    @POST("Index/jingwei")
    Observable<BaseResponse<HashMap<String,String>>> getHomeData100(@Query("uid") int uid, @Query("token") String token, @Query("city") String city,@Query("lat") String lat,@Query("lng") String lng);

    //5.1、按类型获取订单列表
    @POST("Index/qiang")
    Observable<BaseResponse<List<OrderBean>>> getOrderListByType(@QueryMap HashMap<String, Object> maps);


    //6.1、获取用户个人中心数据
    @POST("center/index")
    Observable<BaseResponse<HashMap<String, PersonCenterResult>>> getCenterInfo(@QueryMap HashMap<String, Object> maps);

    //6.2、获取围栏信息
    @POST("center/weilan")
    Observable<BaseResponse<List<WeilanResult>>> getWeilanData(@QueryMap HashMap<String, Object> maps);

    //6.3、获取资金明细
    @POST("center/zijin_ming")
    Observable<BaseResponse<HashMap<String, BalanceResult>>> getBalanceList(@QueryMap HashMap<String, Object> maps);

    //6.4、提交提现申请
    @POST("center/post_tixian")
    Observable<BaseResponse<Void>> commitWithdraw(@QueryMap HashMap<String, Object> maps);

    //6.5、获取排行榜信息
    @POST("Paihang/index")
    Observable<BaseResponse<RankingResult>> getRankingList(@QueryMap HashMap<String, Object> maps);
    //6.6获取充值金额
    @POST("center/chongzhi")
    Observable<BaseResponse<HashMap<String,List<String>>>> getRechargeNum(@QueryMap HashMap<String, Object> maps);

    /**
     * Same endpoint as getRechargeNum. The data is typed Void, for callers that only check the
     * status code.
     */
    @POST("center/chongzhi")
    Observable<BaseResponse<Void>> getRechargeNum1(@QueryMap HashMap<String, Object> maps);

    /**
     * Same endpoint again, returning the body as a String.
     */
    @POST("center/chongzhi")
    Observable<String> getRechargeNum2(@QueryMap HashMap<String, Object> maps);

    //7.3、获取动态金额
    @POST("index/dongtai")
    Observable<BaseResponse<HashMap<String, DynamicMoneyResult>>> getDynamicMoney(@QueryMap HashMap<String, Object> maps);
    /**
     * Lists orders waiting for payment, read as a list of WaitpayOrderResult.
     */
    @POST("index/daipay")
    Observable<BaseResponse<List<WaitpayOrderResult>>> waitpayList(@QueryMap HashMap<String, Object> maps);

    //8.1、获取订单详情
    @POST("Index/order_xiang")
    Observable<BaseResponse<OrderInfoResult>> getOrderDetail(@QueryMap HashMap<String, Object> maps);

    //8.3、查询当前订单
    @POST("Index/dangq")
    Observable<BaseResponse<OrderInfoResult>> getOrderInfo(@QueryMap HashMap<String, Object> maps);

    //8.4、接单
    @POST("Index/order_jie")
    Observable<BaseResponse<HashMap<String, AcceptOrderResult>>> accceptOrder(@QueryMap HashMap<String, Object> maps);

    /**
     * Submits feedback; only the status is read back.
     */
    @POST("fankui/add_index")
    Observable<BaseResponse<Void>> feedback(@QueryMap HashMap<String, Object> maps);

    //8.5 等待
    @POST("Index/order_deng")
    Observable<BaseResponse<Void>> wait(@QueryMap HashMap<String, Object> maps);

    //8.6 开始服务
    @POST("Index/order_fuwu")
    Observable<BaseResponse<Void>> startService(@QueryMap HashMap<String, Object> maps);

    //8.7 完成服务
    @POST("Index/jieshu")
    Observable<BaseResponse<HashMap<String, FinishServiceResult>>> finishService(@QueryMap HashMap<String, Object> maps);

    //8.8 等待支付
    @POST("Index/dengpay")
    Observable<BaseResponse<WaitPayResult>> waitPay(@QueryMap HashMap<String, Object> maps);

    //8.8.1 支付设置
    @POST("Index/pay")
    Observable<BaseResponse<Void>> payWay(@QueryMap HashMap<String, Object> maps);

    //8.9充值支付
    @POST("center/post_cz")
    Observable<String> pay(@QueryMap HashMap<String, Object> maps);


    //9.1 根据地理位置获取司机列表
    @POST("map/fujin_list")
    Observable<BaseResponse<HashMap<String, List<DriverResult>>>> getAllDriver(@QueryMap HashMap<String, Object> maps);

    //获取取消原因
    @POST("index/quxiaoyuan")
    Observable<BaseResponse<HashMap<String, List<CancelReasonResult>>>> getCancelReasons(@QueryMap HashMap<String, Object> maps);

    //9.1.1 上传轨迹
    @POST("index/guiji")
    @FormUrlEncoded
    Observable<BaseResponse<Void>> uploadRoute(@FieldMap HashMap<String, Object> maps);

    /**
     * Only the status is read back from this endpoint.
     */
    @POST("map/zgt")
    Observable<BaseResponse<Void>> transferOrder(@QueryMap HashMap<String, Object> maps);


    /**
     * Same endpoint as transferOrder, returning the body as a String.
     */
    @POST("map/zgt")
    Observable<String> transferOrder1(@QueryMap HashMap<String, Object> maps);

    //9.2 根据司机id获取司机信息
    @POST("map/siji_xiang")
    Observable<BaseResponse<HashMap<String, DriverInfoResult>>> getDriverInfo(@QueryMap HashMap<String, Object> maps);
    //11-1、获取平台联系方式
    @POST("ContentHwu/lianxi")
    Observable<BaseResponse<HashMap<String,String>>> getPlatformContact(@QueryMap HashMap<String, Object> maps);
    //11-2、获取平台信息
    @POST("contenthwu/index_find")
    Observable<BaseResponse<HashMap<String, HashMap<String,String>>>> getPlatformMsg(@QueryMap HashMap<String, Object> maps);
    //12、获取消息列表
    @POST("mesg/index")
    Observable<BaseResponse<HashMap<String, List<MessageResult>>>> getMessageList(@QueryMap HashMap<String, Object> maps);
    //13、统计订单追加次数
    @POST("Index/order_zhui")
    Observable<BaseResponse<Void>> addOrderNum(@QueryMap HashMap<String, Object> maps);
    /**
     * Same endpoint as addOrderNum, returning the body as a String.
     */
    @POST("Index/order_zhui")
    Observable<String> addOrderNum1(@QueryMap HashMap<String, Object> maps);
    //14.1、切换接单状态
    @POST("Login/siji_work")
    Observable<BaseResponse<Void>> workOrOff(@QueryMap HashMap<String, Object> maps);
    /**
     * Same endpoint as workOrOff, but the data is read as a TimeBean.
     */
    @POST("Login/siji_work")
    Observable<BaseResponse<TimeBean>> workOrOff1(@QueryMap HashMap<String, Object> maps);
    //14.15、判断派单状态
    @POST("Login/work_pan")
    Observable<BaseResponse<HashMap<String, Integer>>> workState(@QueryMap HashMap<String, Object> maps);
    //14.2、取消订单
    @POST("Index/order_quxiao")
    Observable<BaseResponse<Void>> cancelOrder(@QueryMap HashMap<String, Object> maps);

    /**
     * Same endpoint as cancelOrder, returning the body as a String.
     */
    @POST("Index/order_quxiao")
    Observable<String> cancelOrder1(@QueryMap HashMap<String, Object> maps);

    /**
     * Sends the map as query parameters and reads the data as a single HuangGuanBean object, not
     * wrapped in a map or list as many other endpoints here are.
     */
    @POST("huangguan/index")
    Observable<BaseResponse<HuangGuanBean>> huangguan(@QueryMap HashMap<String, Object> maps);

    /**
     * The data is typed Void, so a caller gets only the status fields of BaseResponse. Parameters
     * again go in the query string despite the POST.
     */
    @POST("Index/jvjue")
    Observable<BaseResponse<Void>> jvjue(@QueryMap HashMap<String, Object> maps);

    /**
     * The data is a map of ImageBean keyed by string.
     */
    @POST("qingjia/getma")
    Observable<BaseResponse<HashMap<String, ImageBean>>> getImage(@QueryMap HashMap<String, Object> maps);


    //16.1、上传图片
    @POST("qingjia/img")
    @Multipart
    Observable<BaseResponse<HashMap<String, String>>> uploadPhoto(@QueryMap HashMap<String, Object> maps, @Part MultipartBody.Part part);


    //16.2、提交收款码
    @POST("qingjia/shoukuan")
    Observable<BaseResponse<Void>> commitQRCode(@QueryMap HashMap<String, Object> maps);

    //16.3、上传请假单
    @POST("qingjia/add")
    Observable<BaseResponse<Void>> submitVacate(@QueryMap HashMap<String, Object> maps);

    //16.4、查看请假单记录
    @POST("qingjia/qingjia_list")
    Observable<BaseResponse<HashMap<String, VacationBean>>> vacateList(@QueryMap HashMap<String, Object> maps);

    //17.1版本检测
    @POST("mesg/banben")
    Observable<String> gengxin(@QueryMap HashMap<String, Object> maps);
    //17.2查询消息详情
    @POST("mesg/index_xiang")
    Observable<BaseResponse<HashMap<String, NoticeInfoResult>>> getNoticeInfo(@QueryMap HashMap<String, Object> maps);

    //22举报类型
    @POST("baodan/index")
    Observable<BaseResponse<HashMap<String, List<ReportTypeResult>>>> getReportType(@QueryMap HashMap<String, Object> maps);
    //23提交举报信息
    @POST("baodan/baodan")
    Observable<BaseResponse<HashMap<String, Integer>>> reportOrder(@QueryMap HashMap<String, Object> maps);
    //24获取推荐数据
    @POST("tuijian/index")
    Observable<BaseResponse<RecommendResult>> getRecommendData(@QueryMap HashMap<String, Object> maps);

    //        27订单历史查询
    @POST("Index/order_cha")
    Observable<BaseResponse<OrderHistoryInfoResult>> getOrderHistory(@QueryMap HashMap<String, Object> maps);

    //        28获取平台内容
    @POST("contenthwu/jiaocheng")
    Observable<String> jiaocheng(@QueryMap HashMap<String, Object> maps);

    //获取百度entity列表
    @GET("entity/list")
    Observable<BaseBaiduResponse> getBaiduEntities(@QueryMap HashMap<String, Object> maps);

    //更换手机号
    @POST("center/genghuan")
    Observable<BaseResponse<Void>> changePhone(@QueryMap HashMap<String, Object> maps);

    //修改密码
    @POST("center/mima")
    Observable<BaseResponse<Void>> changePwd(@QueryMap HashMap<String, Object> maps);
}
