package app.data;

import androidx.lifecycle.MutableLiveData;

import api.HadithApi;

import com.mivirel.ummahnetwork.Models.HadithResult;
import com.mivirel.ummahnetwork.utils.MyApplication;

import converter.GsonConverterFactory;

import gson.Gson;

import java.io.File;

import logging.HttpLoggingInterceptor;

import okhttp.Cache;
import okhttp.Interceptor;
import okhttp.OkHttpClient;

import retrofit.Retrofit;

public class ApiClient {
    public HadithApi api;
    /**
     * HadithResultCallback fills this LiveData.
     */
    public MutableLiveData<HadithResult> hadithResult = new MutableLiveData<>();

    public static final int DEFAULT_MODE = 0;

    public ApiClient() {
        // BODY logs full request and response bodies, headers included.
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.sunnah.com");

        // client part
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        // cache
        File aCacheDirectory = new File(MyApplication.instance.getCacheDir(), "someIdentifier");
        // 5 × 1024 × 1024 = 5,242,880 bytes of disk cache.
        int sizeInByte = 5 * 1024 * 1024;
        Cache cache = new Cache(aCacheDirectory, sizeInByte);
        okHttpClientBuilder.cache = cache;

        // log interceptor
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogInterceptor());
        interceptor.level = logLevel;
        // Application interceptors run in the order added. The logger comes before the offline
        // interceptor, so it logs requests before their cache headers are rewritten.
        okHttpClientBuilder.interceptors.add(interceptor);

        // network interceptor
        Interceptor networkInterceptor = new NetworkCacheInterceptor();
        // Network interceptors are skipped when the cache answers, so offline hits never pass
        // through this one.
        okHttpClientBuilder.networkInterceptors.add(networkInterceptor);

        //offline interceptor
        Interceptor offlineInterceptor = new OfflineCacheInterceptor();
        okHttpClientBuilder.interceptors.add(offlineInterceptor);

        // The client is built only after the cache and every interceptor are set.
        OkHttpClient client = new OkHttpClient(okHttpClientBuilder);
        builder.callFactory = client;

        // converter part
        Gson gson = new Gson();
        GsonConverterFactory factory = new GsonConverterFactory(gson);
        builder.converterFactories.add(factory);

        // api part
        api = builder.build().create(HadithApi.class);
    }
}
