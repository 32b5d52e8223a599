/*
 * Declares the skin test endpoints: a face image upload for analysis, the saving of a test
 * together with its photo, and history and detail lookups, each as an RxJava Observable.
 */
package com.bratatro.wukong.api;

import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.ui.skindetect.model.DetectResult;
import com.bratatro.wukong.ui.usercenter.model.SkinTestDetailBean;
import com.bratatro.wukong.ui.usercenter.model.SkinTestHistoryBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface SkinDetectApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, and the part name embeds a filename so the body is sent as a file named
     * test.png.
     */
    @Multipart
    @POST("/AICheck/FaceSkindetect")
    Observable<DetectResult> uploadImage(@Part("file\";filename=\"test.png") RequestBody file);

    @GET("skinTest/details")
    Observable<SkinTestDetailBean> skinDetail(@Query("id") String itemId, @Query("userId") String userId);

    @GET("skinTest/list")
    Observable<SkinTestHistoryBean> skinTestList(@Query("userId") String userId);

    @GET("skinTest/isSkinTest")
    Observable<CoreDataResponse<Boolean>> isSkinTest(@Query("id") int id, @Query("userId") String userId);

    @Multipart
    @POST("skinTest/insert")
    Observable<CoreDataResponse<Integer>> skinTest(@Part("userId") RequestBody userId, @Part("skinTestType") RequestBody skinTestType,
                                                   @Part MultipartBody.Part file);
}
