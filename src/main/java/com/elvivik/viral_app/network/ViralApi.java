package com.elvivik.viral_app.network;

import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.model.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's REST calls.
 */
public interface ViralApi {
    @FormUrlEncoded
    @POST("support/add")
    Call<ApiResponse> addSupportMessage(@Field("email") String email, @Field("rating") String rating, @Field("message") String message);

    @FormUrlEncoded
    @POST("install/add")
    Call<ApiResponse> addInstall(@Field("package") String packageName);

    @GET("languages/all")
    Call<List<LocalizedImage>> getAllLanguages();
}
