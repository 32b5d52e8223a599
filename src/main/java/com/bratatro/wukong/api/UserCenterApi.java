package com.bratatro.wukong.api;

import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.ui.usercenter.model.ComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.ComplaintContentBean;
import com.bratatro.wukong.ui.usercenter.model.CouponBean;
import com.bratatro.wukong.ui.usercenter.model.InsuranceDetailBean;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.MyConsumptionBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.ShopPhoneModel;
import com.bratatro.wukong.ui.usercenter.model.UserInfo;
import com.bratatro.wukong.ui.usercenter.model.VersionBean;
import com.bratatro.wukong.ui.usercenter.model.WXPayBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户中心接口
 */
public interface UserCenterApi {
    //修改个人信息
    @Multipart
    @POST("modifyUserInfo")
    Observable<CoreDataResponse<String>> modifyUserInfo(@PartMap() Map<String, RequestBody> params, @Part MultipartBody.Part picFile);

    //获取个人信息
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<UserInfo> getUserInfo(@Field("userId") String userId);

    //获取版本信息
    @GET("version/newversion")
    Observable<VersionBean> getVersion(@Query("type") String type);

    //意见反馈
    @FormUrlEncoded
    @POST("insertFeedback")
    Observable<CoreDataResponse<String>> feedBack(@Field("userId")String userId, @Field("content")String content);

    //用户消费记录
    @GET("order/getOrderByUserId")
    Observable<MyConsumptionBean> consumptionList(@Query("userId")String userId, @Query("pageNum")int pageNum);
    //保险详情查询
    @GET("insurance/check")
    Observable<InsuranceDetailBean> insurance(@Query("userId") String userId);
    //保险确定
    @FormUrlEncoded
    @POST("insurance/confirm ")
    Observable<CoreDataResponse<String>> confirmInsurance(@Field("userId")String userId, @Field("id")int id, @Field("confirmStatus")int confirmStatus);

    //线上投诉
    @FormUrlEncoded
    @POST("complaint/insert")
    Observable<CoreDataResponse<String>> complaint(@Field("userId")String userId, @Field("appelleeType")int appelleeType, @Field("eId")String eId, @Field("content")String content);

    //投诉提交（请求体）
    @POST("patient_app_interface/c_total.php")
    Observable<CoreDataResponse<String>> complaint(@Body ComplaintBean complaintBean);

    //获取服务内容
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<ComplaintContentBean> serviceContent(@Field("action")String action, @Field("institution_id")String institution_id);

    //投诉提交
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<CoreDataResponse<String>> complaint(@Field("action")String action, @Field("e_id_set")String e_id_set, @Field("institution_id")String institution_id, @Field("mobile")String mobile, @Field("name")String name, @Field("patient_id")String patient_id, @Field("remark")String remark, @Field("service_id_set")String service_id_set, @Field("status")int status, @Field("treatment_id_set")String treatment_id_set);

    //我的投诉
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<MyComplaintBean> myComplaint(@Field("action")String action, @Field("patient_id")String patient_id);
    //取消当前投诉
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<CoreDataResponse<String>> cancelComplaint(@Field("action")String action, @Field("complain_id")String complain_id);

    //获取服务中心电话
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<ShopPhoneModel> getShopPhone(@Field("action")String action, @Field("patient_id")String patient_id);

    //获取患者id和科室id
    @FormUrlEncoded
    @POST("getPatientIdAndInstitutionId")
    Observable<PatientBean> patientData(@Field("userId")String userId);

    //取消订单
    @FormUrlEncoded
    @POST("order/cancelonlineorder")
    Observable<CoreDataResponse<String>> cancelOrder(@Field("userId") String userId, @Field("orderId")String orderId);

    //支付宝支付
    @FormUrlEncoded
    @POST("alipay/alipay")
    Observable<CoreDataResponse<String>> alipay(@Field("userId") String userId, @Field("orderId")String orderId);

    //微信支付
    @FormUrlEncoded
    @POST("wxpay/wxpay")
    Observable<WXPayBean> wxPay(@Field("userId") String userId, @Field("orderId")String orderId);
    //评论
    @FormUrlEncoded
    @POST("appoint/evaluate")
    Observable<CoreDataResponse<String>> comment(@Field("userId") String userId, @Field("serviceAttitude") int serviceAttitude, @Field("diagnosisEnvironment") int diagnosisEnvironment, @Field("serviceTechnique") int serviceTechnique, @Field("treatmentEffect") int treatmentEffect);
    //线上评论
    @FormUrlEncoded
    @POST("order/evaluate")
    Observable<CoreDataResponse<String>> orderComment(@Field("userId") String userId, @Field("orderId") String orderId, @Field("serviceAttitude") int serviceAttitude, @Field("diagnosisEnvironment") int diagnosisEnvironment, @Field("serviceTechnique") int serviceTechnique, @Field("treatmentEffect") int treatmentEffect);
    //获取优惠券
    @FormUrlEncoded
    @POST("patient_app_interface/c_total.php")
    Observable<CouponBean> coupon_list(@Field("action") String action, @Field("patient_id")String patient_id);
}
