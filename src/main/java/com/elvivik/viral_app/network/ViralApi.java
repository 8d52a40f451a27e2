package com.elvivik.viral_app.network;

import com.elvivik.viral_app.comment.model.AppContent;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.model.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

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

    @GET("home")
    Call<AppContent> getHomeContent();

    @GET("status/fullscreen")
    Call<List<Post>> getFullscreenStatuses(@Query("page") Integer page, @Query("order") String order, @Query("language") String language);

    @GET("status/fullscreen/category")
    Call<List<Post>> getFullscreenByCategory(@Query("page") Integer page, @Query("order") String order, @Query("language") String language, @Query("category") int category);

    @GET("status/fullscreen/me")
    Call<List<Post>> getFullscreenByMe(@Query("page") Integer page, @Query("user") int user);

    @GET("status/fullscreen/user")
    Call<List<Post>> getFullscreenByUser(@Query("order") String order, @Query("language") String language, @Query("user") int user, @Query("page") Integer page);
}
