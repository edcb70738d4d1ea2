package app.data;

import android.util.Log;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.concurrent.TimeUnit;

public class NetworkCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Log.d("e", "network interceptor: called.");

        Response originalResponse;

        Request request = chain.request();
        originalResponse = chain.proceed(request);

        // Let network responses be cached for 5 seconds.
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 5 seconds stays 5. The clamp matters only for durations longer than Integer.MAX_VALUE
        // seconds, since maxAge takes an int.
        long longSeconds = timeUnit.toSeconds(5);
        if (longSeconds > Integer.MAX_VALUE) {
            longSeconds = Integer.MAX_VALUE;
        }
        int intSeconds = (int) longSeconds;
        CacheControl cacheControl = new CacheControl.Builder().maxAge(intSeconds, TimeUnit.SECONDS).build();

        String headerValue = cacheControl.toString();
        Response.Builder responseBuilder = originalResponse.newBuilder();
        // Both headers are removed first, so the server's own directives cannot override the new
        // max-age=5.
        responseBuilder.removeHeader("Pragma");
        responseBuilder.removeHeader("Cache-Control");
        responseBuilder.header("Cache-Control", headerValue);
        return responseBuilder.build();
    }
}
