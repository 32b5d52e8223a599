/*
 * Declares the Retrofit endpoints for login and account changes, the home page, points and
 * exchange goods, and reply and comment lists, each as an RxJava Observable that runs its request
 * once subscribed. Most paths are plain relative paths, but several methods post to the same
 * patient_app_interface/c_total.php script and differ only in their action field, so the caller's
 * action string chooses the operation. A Retrofit instance has one base URL, so the c_total.php
 * methods only reach that script through an instance whose base URL serves it. modifyMobile and
 * logout send a token as an HTTP header rather than a form field.
 */
package com.bratatro.wukong.api;

import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.entity.LCommon_BaseBean;

import com.bratatro.wukong.ui.main.model.CommentListBean;
import com.bratatro.wukong.ui.main.model.DanmuBean;
import com.bratatro.wukong.ui.main.model.FriendBean;
import com.bratatro.wukong.ui.main.model.GoodsDetailBean2;
import com.bratatro.wukong.ui.main.model.HomePageBean;
import com.bratatro.wukong.ui.main.model.LabelBean;
import com.bratatro.wukong.ui.main.model.LoginBean;
import com.bratatro.wukong.ui.main.model.MyPolicyBean;
import com.bratatro.wukong.ui.main.model.MyScoreBean;
import com.bratatro.wukong.ui.main.model.ReplyDialogBean;
import com.bratatro.wukong.ui.main.model.ScoreBean;
import com.bratatro.wukong.ui.main.model.SignBean;
import com.bratatro.wukong.ui.skindetect.model.ExpertInfoBean;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MainApi {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("sendCode")
    Observable<CoreDataResponse<String>> getCode(@Field("mobile") String phone);

    /**
     * Sends the phone, code and wxId in one request and returns the same LoginBean as login and
     * wechatLogin, so all three results can be handled alike; registerTerminalType is an int and
     * always sent, while a null deviceToken or imageUrl is left out of the form body.
     */
    @FormUrlEncoded
    @POST("bindMobile")
    Observable<LoginBean> bindMobile(@Field("mobile") String phone, @Field("code") String code, @Field("wxId") String wxId,
                                 @Field("registerTerminalType") int registerTerminalType, @Field("deviceToken") String deviceToken,
                                     @Field("imageUrl") String imageUrl);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login")

    Observable<LoginBean> login(@Field("mobile") String phone, @Field("code") String code,
                                @Field("registerTerminalType") int registerTerminalType, @Field("deviceToken") String deviceToken);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("loginForWX")
    Observable<LoginBean> wechatLogin(@Field("wxId") String wxId, @Field("registerTerminalType") int registerTerminalType,
                                      @Field("deviceToken") String deviceToken);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("modifyMobile")
    Observable<CoreDataResponse<String>> modifyMobile(@Field("userId") String userId, @Field("mobile") String mobile,
                                                      @Field("code") String code, @Header("token") String token);

    /**
     * 个人售后服务详情
     */
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<MyPolicyBean> service_agreement_info(@Field("action") String action, @Field("patient_id") String userId, @Field("mobile") String mobile,
                                                    @Field("secret_key") String secretKey);

    /**
     * 个人售后签约
     */
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<LCommon_BaseBean> service_agreement_confirm(@Field("action") String action, @Field("contract_id") String id);

    /**
     * 环信注册
     */
    @FormUrlEncoded
    @POST("hxRegister")
    Observable<CoreDataResponse<String>> hxRegister(@Field("mobile") String mobile);

    /**
     * 获取用户类型
     */
    @FormUrlEncoded
    @POST("getUserType")
    Observable<CoreDataResponse<Integer>> getUserType(@Field("userId") String userId);

    /*************** 首页 ***************/


    /**
     * 获取首页数据
     */
    @GET("home/selectActivities")
    Observable<HomePageBean> homePage(@Query("userId") String userId, @Query("width") int width, @Query("height") int height);


    /**
     * One of the c_total.php calls: action picks the operation, and patient_id is an int here
     * whereas service_agreement_info sends it as a String; both become the same decimal text in
     * the form body.
     */
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<FriendBean> friendsList(@Field("action") String action, @Field("patient_id") int userId);

    /*************** 积分相关 ***************/

    /**
     * 获取积分
     */
    @GET("score/myScore")
    Observable<MyScoreBean> myScore(@Query("userId") String userId);

    /**
     * 退出登录
     */
    @FormUrlEncoded
    @POST("logout")
    Observable<CoreDataResponse<String>> logout(@Field("userId") String userId, @Header("token") String token);

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("score/sign")
    Observable<SignBean> sign(@Field("userId") String userId);

    /**
     * 查询兑换商品列表
     */
    @GET("exchange/exchangeGoodsList")
    Observable<ScoreBean> exchangeGoodsList(@Query("userId") String userId, @Query("pageNum") int pageNum);

    /**
     * 兑换一个商品
     */
    @FormUrlEncoded
    @POST("exchange/exchangeIng")
    Observable<SignBean> exchangeIng(@Field("goodsId") String goodsId, @Field("userId") String userId);

    /**
     * 获取自己已经兑换的商品列表
     */
    @GET("exchange/myExchangeGoodsList")
    Observable<ScoreBean> myExchangeGoodsList(@Query("userId") String userId, @Query("pageNum") int pageNum);

    /**
     * 获取新的未读数量
     */
    @GET("essay/newUnreadAmount")
    Observable<CoreDataResponse<Integer>> newUnreadAmount(@Query("userId") String userId);

    /**
     * Returns the raw ResponseBody instead of a parsed bean, so the caller reads and closes the
     * body itself; the action field again selects the operation inside c_total.php.
     */
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<ResponseBody> registerNewIMUser(@Field("action") String action, @Field("name") String name, @Field("mobile") String mobile,
                                               @Field("img") String url);


    /**
     * 获取弹幕列表
     */
    @GET("getBarrageList")
    Observable<DanmuBean> getBarrageList();

    /**
     * 获取专家信息
     */
    @GET("experts/selectByNickName")
    Observable<ExpertInfoBean> getExpertInfo(@Query("nickName") String nickName);

    /**
     * 获取标签
     */
    @GET("caseStudy/listLabel")
    Observable<LabelBean> getLabel();

    /**
     * Sends goodsId and userId as GET query parameters, while exchangeIng posts the same two
     * values as form fields.
     */
    @GET("exchange/goodsDetails")
    Observable<GoodsDetailBean2> goodsDetail(@Query("goodsId") String goodsId, @Query("userId") String userId);

    /**
     * 回复列表  -- 对话列表
     */
    @GET("reply/dialogList")
    Observable<ReplyDialogBean> dialogList(@Query("userId") String myId, @Query("replierId") String partnerId,
                                           @Query("discussId") String discussId, @Query("discussType") int discussType);

    /**
     * 获取评论列表
     */
    @GET("reply/replyMe")
    Observable<CommentListBean> commentList(@Query("userId") String userId, @Query("currPage") int pageNum);
}
