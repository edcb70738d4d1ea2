package app.data;

import android.util.Log;

import chain.RealInterceptorChain;

import okhttp.CacheControl;
import okhttp.Interceptor;
import okhttp.Request;
import okhttp.Response;

import java.util.concurrent.TimeUnit;

/**
 * ApiClient registers this as a network interceptor, so it runs only for real network calls and
 * rewrites the response before it is cached.
 */
public class NetworkCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Log.d("e", "network interceptor: called.");

        Response originalResponse;

        Request request = ((RealInterceptorChain)chain).request;
        originalResponse = ((RealInterceptorChain)chain).proceed(request);

        // Let network responses be cached for 5 seconds.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Clamped to int range because CacheControl takes int seconds.
        long longSeconds = timeUnit.toSeconds(5);
        if (longSeconds > Integer.MAX_VALUE) {
            longSeconds = Integer.MAX_VALUE;
        }
        int intSeconds = (int) longSeconds;
        // Only max-age is set, so cached responses count as fresh for 5 seconds.
        CacheControl cacheControl = new CacheControl(false, false, intSeconds, -1, false, false, false, -1, -1, false, false, false, null, null);

        String headerValue = cacheControl.toString();
        Response.Builder responseBuilder = new Response.Builder(originalResponse);
        responseBuilder.headers.removeAll("Pragma");
        responseBuilder.headers.removeAll("Cache-Control");
        responseBuilder.header("Cache-Control", headerValue);
        return responseBuilder.build();
    }
}
