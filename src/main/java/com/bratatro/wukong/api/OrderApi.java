/*
 * Declares the Retrofit endpoints for booking: cities, institutions near a location, available
 * slots, making, changing and cancelling appointments, and the user's order list. New users have
 * their own booking and slot-list calls, which take no therapist and no coordinates, while the
 * regular calls add therapistId or lon and lat. Each returns an RxJava Observable that sends the
 * request on subscription.
 */
package com.bratatro.wukong.api;

import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.ui.ordermanager.model.AppointListBean;
import com.bratatro.wukong.ui.ordermanager.model.MyOrderBean;
import com.bratatro.wukong.ui.ordermanager.model.NewUserCityBean;
import com.bratatro.wukong.ui.ordermanager.model.OrderShopBean;
import com.bratatro.wukong.ui.ordermanager.model.ServiceFinishBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {


    /*************** 预约相关 ***************/

    /**
     * 获取所有的城市
     */
    @GET("city/getAllCity")
    Observable<NewUserCityBean> getAllCity(@Query("version") String version);

    @FormUrlEncoded
    @POST("appoint/appointForNewUser")
    Observable<CoreDataResponse<String>> newUserMakeAppoint(@Field("userId") String userId, @Field("chooseAppointedTime") String appointTime,
                                             @Field("chooseInstitutionId") String institutionId);

    /**
     * 预约列表
     */
    @FormUrlEncoded
    @POST("appoint/appointListForNewuser")
    Observable<AppointListBean> appointListForNewuser(@Field("userId") String userId, @Field("institutionId") String id, @Field("chooseTime") String chooseTime);


    /**
     * Coordinates are passed as strings, so the caller decides their format and precision; a null
     * lon or lat is left out of the query.
     */
    @GET("institution/getInstitutionByCity")
    Observable<OrderShopBean> getInstitutionCity(@Query("city") String name, @Query("lon") String longitude, @Query("lat") String latitude);

    /**
     * Posts the same time and institution fields as newUserMakeAppoint plus therapistId; the time
     * string goes out exactly as given, so its format must be one the server parses.
     */
    @FormUrlEncoded
    @POST("appoint/appoint")
    Observable<CoreDataResponse<String>> makeAppoint(@Field("userId") String userId, @Field("chooseAppointedTime") String appointTime,
                                         @Field("chooseInstitutionId") String institutionId, @Field("therapistId") String therapistId);


    /**
     * chooseDate goes out under the same chooseTime field as in appointListForNewuser, which
     * filters by institution instead of by coordinates.
     */
    @FormUrlEncoded
    @POST("appoint/appointList")
    Observable<AppointListBean> appointList(@Field("userId") String userId, @Field("chooseTime") String chooseDate,
                                            @Field("lon") String lon, @Field("lat") String lat);

    /**
     * 机构详情
     */
    @GET("institution/institutionDetails")
    Observable<CoreDataResponse<OrderShopBean.DataBean>> institutionDetails(@Query("institutionId") String institutionId);

    /**
     * 获取我的订单
     */
    @GET("appoint/myAppointV2")
    Observable<MyOrderBean> myAppointV2(@Query("userId") String userId);

    /**
     * Only the appointment id and the new time are sent; no userId goes with the change.
     */
    @FormUrlEncoded
    @POST("appoint/changeAppointTime")
    Observable<CoreDataResponse<String>> changeAppoint(@Field("id") String id, @Field("appointTime") String date);

    @FormUrlEncoded
    @POST("appoint/serviceComplete")
    Observable<ServiceFinishBean> serviceComplete(@Field("userId") String userId);

    /**
     * Cancels by userId and version alone, with no appointment id.
     */
    @FormUrlEncoded
    @POST("appoint/cancelAppoint")
    Observable<CoreDataResponse<String>> cancelAppoint(@Field("userId") String userId, @Field("version") String version);
}
