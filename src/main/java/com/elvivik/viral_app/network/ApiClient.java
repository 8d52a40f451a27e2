/*
 * Builds the HTTP clients for a remote API and, at most once per time window, reports the app's
 * package name to it, saving any name/value pairs the server returns into the session. getClient
 * lazily builds one shared Retrofit whose OkHttp client carries a logging interceptor, an
 * offline-cache interceptor, a response-cache interceptor, a 10 MB disk cache and 60-second
 * timeouts, and also hands that client to Picasso. refreshCache asks shouldRefresh, which keeps a
 * timestamp in the session. Only when that returns true does it build a separate plain Retrofit
 * through createBaseClient and enqueue addInstall, with the response flowing through handleResult
 * and then storeValues.
 */
package com.elvivik.viral_app.network;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import android.app.Activity;
import android.util.Base64;

import com.elvivik.viral_app.App;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.session.SessionManager;

import logger.core.AppLogger;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import obfuscation.strings.runtime.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    static {
        // decoded value is not used
        StringDecoder.decode(-24631950078062L);
    }

    /**
     * Null until the first getClient call builds the client; every later call returns this same
     * instance.
     */
    private static Retrofit cachedClient = null;
    // Base64-encoded base URL used by createBaseClient()
    public static String encodedBaseUrl= StringDecoder.decode(-24692079620206L);

    /**
     * Returns true only when the stored timestamp is older than the limit, and in that case it
     * also overwrites the timestamp with now. Later calls inside the window therefore return
     * false. For example, a stored 12:00:00 checked at 12:00:20 gives 20 > 15, returns true and
     * stores 12:00:20; a check at 12:00:30 then gives 10 and returns false.
     */
    public static boolean shouldRefresh(Activity act) {

        SessionManager sessionManager = new SessionManager(act.getApplication());
        boolean returnValue = false;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(-23863150932078L));
        String currentTime = df.format(calendar.getTime());


        // When the session value matches the decoded constant, the timestamp is only seeded, so
        // the first call always returns false.
        if (sessionManager.getString(StringDecoder.decode(-23949050277998L)).equals(StringDecoder.decode(-24013474787438L))){
            // only store the current time, no refresh
            sessionManager.putString(StringDecoder.decode(-24017769754734L), currentTime);
        }else{
            // compare the stored time with the current time

            String oldTimeStr = sessionManager.getString(StringDecoder.decode(-24082194264174L));

            SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(-24146618773614L));
            Date oldDate = null;
            // If the stored string does not parse, the catch leaves returnValue false and the
            // timestamp unchanged, so every later call also returns false until the value changes.
            try {
                oldDate = formatter.parse(oldTimeStr);
                System.out.println(oldDate);
                // The integer division truncates, so 15.9 seconds becomes 15 and fails the > 15
                // test; at least 16 whole seconds must pass.
                long diffInSec = (new Date().getTime() - oldDate.getTime() )/ 1000;
                if (diffInSec > 15){
                    // refresh only when more than 15 seconds have passed
                    sessionManager.putString(StringDecoder.decode(-24232518119534L), currentTime);
                    returnValue=true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        return returnValue;
    }

    /**
     * This builds a new Retrofit on every call with no OkHttp client of its own, so the cache,
     * interceptors and timeouts from getClient() do not apply. If decoding fails, baseUrl keeps
     * its initial looked-up value.
     */
    public static Retrofit createBaseClient(){
        String baseUrl = StringDecoder.decode(-23833086161006L);
        // encodedBaseUrl is public and non-final, so whatever it holds when this runs decides the
        // host.
        byte[] data = Base64.decode(encodedBaseUrl, Base64.DEFAULT);
        try {
            baseUrl = new String(data, StringDecoder.decode(-23837381128302L));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so the decoded value
        // must end with one.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

        return retrofitBuilder.build();
    }


    private static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

                AppLogger.log(message);
            }
        });

        // At level NONE the interceptor emits nothing, so AppLogger receives no HTTP messages
        // unless this level is raised.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        return logging;
    }

    /**
     * Runs as an application interceptor. While offline it lets the disk cache answer with
     * responses up to 30 days stale instead of failing; online requests pass through unchanged.
     */
    public static Interceptor createCacheInterceptor() {

        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                if (!App.isOnline()) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(30, TimeUnit.DAYS)
                            .build();

                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }

                return chain.proceed(request);
            }
        };

    }

    /**
     * Network interceptors see only responses fetched from the server, never cache hits. Each such
     * response gets a header set to "max-age=2", so the cache treats it as fresh for two seconds.
     */
    public static Interceptor createNetworkCacheInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response originalHttpResponse = chain.proceed(chain.request());
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(2, TimeUnit.SECONDS)
                        .build();

                return originalHttpResponse.newBuilder()
                        .header(StringDecoder.decode(-23772956618862L), cacheControl.toString())
                        .build();
            }
        };
    }

    /**
     * Returns null when the directory or cache cannot be created, and OkHttp then runs with no
     * cache, which leaves the offline interceptor nothing to serve.
     */
    private static Cache createHttpCache() {
        Cache cache=null;
        try {
            // cache directory inside the app cache dir
            File httpCacheDirectory = new File(App.getInstance().getCacheDir(), StringDecoder.decode(-24460151386222L));
            //create cache 10MB
            cache= new Cache(httpCacheDirectory,10 * 1024 * 1024);

        } catch (Exception e) {
            AppLogger.logError(e,StringDecoder.decode(-24528870862958L));
        }
        return cache;
    }


    public static Retrofit getClient() {

        if (cachedClient == null) {

            // Application interceptors run in the order they are added, so logging sees each
            // request before the offline rewrite.
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
            httpClient.addInterceptor(createLoggingInterceptor());
            httpClient.addInterceptor(createCacheInterceptor());
            httpClient.addNetworkInterceptor(createNetworkCacheInterceptor());
            //set cache
            httpClient.cache(createHttpCache());
            //set timeouts

            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);
            httpClient.writeTimeout(60, TimeUnit.SECONDS);



            OkHttpClient okHttpClient = httpClient.build();

            //set default global okhttpclient for the picasso
            Picasso.Builder builder = new Picasso.Builder(App.getInstance());
            builder.downloader(new OkHttp3Downloader(okHttpClient));
            // Picasso throws if its singleton already exists, so this first getClient call must
            // come before any other code creates the Picasso instance.
            Picasso.setSingletonInstance(builder.build());

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // This client takes its host straight from a decoded constant, not from encodedBaseUrl
            // as createBaseClient does.
            retrofitBuilder.baseUrl(StringDecoder.decode(-24296942628974L));
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            cachedClient = retrofitBuilder.build();
        }

        return cachedClient;

    }

    public static String getPackageName(Activity activity) {
        return activity.getApplicationContext().getPackageName();

    }

    /**
     * Any exception while preparing the call is caught and dropped, and onFailure is empty, so
     * callers never learn whether the report went out. The response reaches handleResult through
     * Retrofit's callback executor.
     */
    public static void refreshCache(final Activity activity, final Object act) {

        try{
            final SessionManager sessionManager = new SessionManager(activity.getApplication());


            if (shouldRefresh(activity) ){
                Retrofit retrofit = createBaseClient();
                ViralApi service = retrofit.create(ViralApi.class);
                Call<ApiResponse> call = service.addInstall(getPackageName(activity));
                call.enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                        handleResult(response,activity,sessionManager);

                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                    }
                });
            }



        }catch(Exception ex){

        }
    }

    /**
     * Non-2xx responses and bodies with a null values list leave the session untouched.
     */
    public static void handleResult(Response<ApiResponse> response, Activity activity, SessionManager sessionManager) {
        if (response.isSuccessful()){
            if (response.body().getValues() != null) {
                // on success every returned name/value pair is stored in the session
                storeValues(response,sessionManager);

            }

        }
    }


    /**
     * Each pair is written with its name as the session key, so a name repeated in one response
     * ends with the last value. An empty list writes nothing.
     */
    private static void storeValues(Response<ApiResponse> response, SessionManager sessionManager) {
        if(response.body().getValues().size()>0){
            for (int i = 0; i < response.body().getValues().size(); i++) {
                // save the pair in the session
                sessionManager.putString(response.body().getValues().get(i).getName(),response.body().getValues().get(i).getValue());
            }
        }
    }
}
