/*
 * Declares Retrofit calls for one encyclopedia article's detail, its recommendations, a keyword
 * search, and praise and collect changes. Each returns an RxJava Observable that sends the request
 * when subscribed. GET calls send their arguments as query parameters. The four POST calls send
 * form fields userId, type and itemId and get back a core data response holding a String.
 */
package com.bratatro.wukong.api;

import cn.evrevex.core.data.entity.CoreDataResponse;

import com.bratatro.wukong.ui.baike.model.BaiKeRecommendBean;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailBean;
import com.bratatro.wukong.ui.baitai.model.DQSearchBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface BaiKeApi {

    /*************** 百科 ***************/

    @GET("baike/check")
    Observable<ImageTextDetailBean> baikeDetail(@Query("id") String id, @Query("isShowId") int isShowId, @Query("userId") String userId);

    /**
     * Takes userId, id and isShowId in a different Java order than baikeDetail. Retrofit names
     * each query by its annotation, so the request is unaffected.
     */
    @GET("baike/recommendList")
    Observable<BaiKeRecommendBean> recommend(@Query("userId") String userId, @Query("id") String id, @Query("isShowId") int isShowId);

    /**
     * The page number goes out as currPage, and the reply parses into the baitai search bean, not
     * a baike type.
     */
    @GET("baike/listAll")
    Observable<DQSearchBean> searchByKeyword(@Query("userId") String userId, @Query("keyword") String keyword, @Query("currPage") int pageNum);

    /*************** 点赞 / 收藏 ***************/

    @FormUrlEncoded
    @POST("praise/insert")
    Observable<CoreDataResponse<String>> praise(@Field("userId") String userId, @Field("type") int type, @Field("itemId") String itemId);

    /**
     * Same three fields as praise, posted to the delete path instead of the insert path.
     */
    @FormUrlEncoded
    @POST("praise/delete")
    Observable<CoreDataResponse<String>> disPraise(@Field("userId") String userId, @Field("type") int type, @Field("itemId") String itemId);

    @FormUrlEncoded
    @POST("collect/insert")
    Observable<CoreDataResponse<String>> collect(@Field("userId") String userId, @Field("type") int type, @Field("itemId") String itemId);

    @FormUrlEncoded
    @POST("collect/delete")
    Observable<CoreDataResponse<String>> disCollect(@Field("userId") String userId, @Field("type") int type, @Field("itemId") String itemId);
}
