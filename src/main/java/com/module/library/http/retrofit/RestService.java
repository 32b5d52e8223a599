/*
 * Declares one Retrofit Call per HTTP verb, each taking a full or relative url at call time
 * instead of a fixed path.
 */
package com.module.library.http.retrofit;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Plain (Call) form of the API: every call names its url and answers the body as text.
 */
public interface RestService {

    @GET
    Call<String> get(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Parameters go as a form-urlencoded body here, while get and delete put the same kind of map
     * into the query string.
     */
    @FormUrlEncoded
    @POST
    Call<String> post(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Call<String> postRaw(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @PUT
    Call<String> put(@Url String url, @FieldMap Map<String, Object> params);

    @PUT
    Call<String> putRaw(@Url String url, @Body RequestBody body);

    @DELETE
    Call<String> delete(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Text fields travel as named parts from the map. Each file part already carries its own field
     * name and filename, so the list needs no part name.
     */
    @Multipart
    @POST
    Call<String> upload(@Url String url, @PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);
}
