package com.yc.gloryfitpro.net;

import android.text.TextUtils;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.interceptor.ResponseInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app (OkHttp with ResponseInterceptor, Gson, RxJava2).
 * The cloud's base URL is the system property gloryfitpro.cloud.url, default
 * http://localhost:8765/; it is read on every provideServiceApi, and the client is rebuilt only
 * when it changed.
 */
public class HttpModule {
    public static final String CLOUD_URL_PROPERTY = "gloryfitpro.cloud.url";
    public static final String DEFAULT_CLOUD_URL = "http://localhost:8765/";
    private static final int TIMEOUT_SECONDS = 30;
    //需要Strava授权头的路径
    private static final String STRAVA_API_PATH = "/strava/api/";

    private String baseUrl;
    private NetServiceApi netServiceApi;

    public synchronized NetServiceApi provideServiceApi() {
        String url = getCloudUrl();
        if (netServiceApi == null || !url.equals(baseUrl)) {
            baseUrl = url;
            netServiceApi = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(provideOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetServiceApi.class);
        }
        return netServiceApi;
    }

    private OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Strava activity and upload calls carry the stored token, as its API wants.
                    Request request = chain.request();
                    if (request.url().encodedPath().contains(STRAVA_API_PATH) && request.header("Authorization") == null) {
                        String token = SPDao.getInstance().getStravaToken();
                        if (!TextUtils.isEmpty(token)) {
                            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                        }
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(new ResponseInterceptor())
                .build();
    }

    /**
     * Retrofit needs the base URL to end with "/".
     */
    private static String getCloudUrl() {
        String url = System.getProperty(CLOUD_URL_PROPERTY, DEFAULT_CLOUD_URL);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_CLOUD_URL;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }
}
