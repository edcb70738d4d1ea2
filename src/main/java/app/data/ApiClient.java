/*
 * Builds the Retrofit client for the hadith API and exposes it as the api field, backed by an
 * OkHttp client with a 5 MB disk cache, body logging, two cache-header interceptors and a Gson
 * converter. Results land in hadithResult, which HadithResultCallback fills with a response body
 * on success or null on failure.
 */
package app.data;

import androidx.lifecycle.MutableLiveData;

import api.HadithApi;

import com.mivirel.ummahnetwork.Models.HadithResult;
import com.mivirel.ummahnetwork.utils.MyApplication;

import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;

import java.io.File;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiClient {
    public HadithApi api;
    public MutableLiveData<HadithResult> hadithResult = new MutableLiveData<>();

    public static final int DEFAULT_MODE = 0;

    public ApiClient() {
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;

        Retrofit.Builder builder = new Retrofit.Builder();
        // When the hadith.base.url system property is set, it replaces the default base URL.
        builder.baseUrl(System.getProperty("hadith.base.url", "https://api.sunnah.com"));

        // client part
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // cache
        File aCacheDirectory = new File(MyApplication.instance.getCacheDir(), "someIdentifier");
        // 5 * 1024 * 1024 = 5,242,880 bytes of cache.
        int sizeInByte = 5 * 1024 * 1024;
        Cache cache = new Cache(aCacheDirectory, sizeInByte);
        okHttpClientBuilder.cache(cache);

        // log interceptor
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
        interceptor.setLevel(logLevel);
        okHttpClientBuilder.addInterceptor(interceptor);

        // network interceptor
        Interceptor networkInterceptor = new NetworkCacheInterceptor();
        // Network interceptors run only for responses fetched from the server, so cache hits skip
        // this one.
        okHttpClientBuilder.addNetworkInterceptor(networkInterceptor);

        //offline interceptor
        Interceptor offlineInterceptor = new OfflineCacheInterceptor();
        // Application interceptors run in the order they were added, so the logger sees each
        // request before this interceptor rewrites its headers.
        okHttpClientBuilder.addInterceptor(offlineInterceptor);

        OkHttpClient client = okHttpClientBuilder.build();
        builder.client(client);

        // converter part
        Gson gson = new Gson();
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(factory);

        // api part
        api = builder.build().create(HadithApi.class);
    }
}
