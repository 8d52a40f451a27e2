/*
 * Declares the Retrofit endpoints as paths relative to the client's base URL. GET methods put
 * their @Query values in the URL, and @FormUrlEncoded POST methods send their @Field values as a
 * form body. Each method returns a Call that has not run yet; the caller runs it with enqueue or
 * execute. Replies are parsed into an ApiResponse envelope, a list of models or a bare Integer.
 */
package com.elvivik.viral_app.network;

import com.elvivik.viral_app.comment.model.AppContent;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.comment.model.Reward;
import com.elvivik.viral_app.comment.model.Transaction;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.model.Comment;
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

    /**
     * The reply is a JSON array, parsed straight into a list with no envelope.
     */
    @GET("languages/all")
    Call<List<LocalizedImage>> getAllLanguages();

    @GET("home")
    Call<AppContent> getHomeContent();

    /**
     * page is a boxed Integer, and Retrofit leaves out a query parameter whose value is null.
     * Passing null therefore sends the request without a page.
     */
    @GET("status/fullscreen")
    Call<List<Post>> getFullscreenStatuses(@Query("page") Integer page, @Query("order") String order, @Query("language") String language);

    /**
     * category is a primitive int, so unlike page it is always sent.
     */
    @GET("status/fullscreen/category")
    Call<List<Post>> getFullscreenByCategory(@Query("page") Integer page, @Query("order") String order, @Query("language") String language, @Query("category") int category);

    @GET("status/fullscreen/me")
    Call<List<Post>> getFullscreenByMe(@Query("page") Integer page, @Query("user") int user);

    /**
     * Here page comes last, unlike the other fullscreen calls. Retrofit names each parameter, so
     * the order only matters to callers.
     */
    @GET("status/fullscreen/user")
    Call<List<Post>> getFullscreenByUser(@Query("order") String order, @Query("language") String language, @Query("user") int user, @Query("page") Integer page);

    @GET("status/random")
    Call<List<Post>> getRandomStatuses(@Query("language") String language);

    /**
     * Each of the six add calls and six delete calls below posts only the post id. Each expects a
     * reply body that is a single number, parsed into the Integer.
     */
    @FormUrlEncoded
    @POST("status/add/like")
    Call<Integer> addVideoLike(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/add/love")
    Call<Integer> addVideoLove(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/add/woow")
    Call<Integer> addVideoWoow(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/add/angry")
    Call<Integer> addVideoAngry(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/add/sad")
    Call<Integer> addVideoSad(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/add/haha")
    Call<Integer> addVideoHaha(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/delete/like")
    Call<Integer> deleteVideoLike(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/delete/love")
    Call<Integer> deleteVideoLove(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/delete/woow")
    Call<Integer> deleteVideoWoow(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/delete/angry")
    Call<Integer> deleteVideoAngry(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/delete/sad")
    Call<Integer> deleteVideoSad(@Field("id") Integer id);

    @FormUrlEncoded
    @POST("status/delete/haha")
    Call<Integer> deleteVideoHaha(@Field("id") Integer id);

    /**
     * This call sends no post id. It posts version, key, user and token.
     */
    @FormUrlEncoded
    @POST("status/view")
    Call<Integer> addStatusView(@Field("version") int version, @Field("key") String key, @Field("user") int user, @Field("token") String token);

    @FormUrlEncoded
    @POST("status/share")
    Call<Integer> addStatusShare(@Field("id") Integer id, @Field("user") Integer user, @Field("token") String token);

    @FormUrlEncoded
    @POST("report/add")
    Call<ApiResponse> addReport(@Field("id") int id, @Field("message") String message);

    @GET("comments/list")
    Call<List<Comment>> getComments(@Query("id") int id);

    /**
     * Here user is sent as a String, while most other calls send it as a number.
     */
    @FormUrlEncoded
    @POST("comments/add")
    Call<ApiResponse> addComment(@Field("user") String user, @Field("id") int id, @Field("comment") String comment);

    @GET("user/get")
    Call<ApiResponse> getUser(@Query("user") int user, @Query("viewer") int viewer);

    @FormUrlEncoded
    @POST("user/follow")
    Call<ApiResponse> followUser(@Field("user") int user, @Field("follower") int follower, @Field("token") String token);

    @FormUrlEncoded
    @POST("user/register")
    Call<ApiResponse> register(@Field("account") String account, @Field("email") String email, @Field("name") String name, @Field("type") String type, @Field("image") String image);

    @FormUrlEncoded
    @POST("user/update")
    Call<ApiResponse> updateUser(@Field("user") Integer user, @Field("key") String key, @Field("token") String token, @Field("name") String name);

    @FormUrlEncoded
    @POST("user/code")
    Call<ApiResponse> submitReferenceCode(@Field("user") Integer user, @Field("key") String key, @Field("code") String code);

    /**
     * The earnings calls pair the user id with a key. Both are boxed, so a null one is left out of
     * the URL.
     */
    @GET("earnings/summary")
    Call<ApiResponse> getEarnings(@Query("user") Integer user, @Query("key") String key);

    @GET("earnings/transactions")
    Call<List<Reward>> getTransactions(@Query("user") Integer user, @Query("key") String key);

    @GET("earnings/withdrawals")
    Call<List<Transaction>> getWithdrawals(@Query("user") Integer user, @Query("key") String key);

    @FormUrlEncoded
    @POST("earnings/withdraw")
    Call<ApiResponse> requestWithdrawal(@Field("user") int user, @Field("email") String email, @Field("method") String method, @Field("details") String details);
}
