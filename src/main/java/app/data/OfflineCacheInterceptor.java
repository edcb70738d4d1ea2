package app.data;

import android.util.Log;

import app.support.LocationFetcher;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class OfflineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Log.d("e", "offline interceptor: called.");

        Request request = chain.request();
        // This is checked for every request, so stale cached results are allowed only while
        // offline.
        if (!LocationFetcher.isNetworkAvailable()) {
            // Without a network, accept cached responses up to 7 days stale.
            TimeUnit timeUnit = TimeUnit.DAYS;
            // 7 days is 604,800 seconds, well under Integer.MAX_VALUE, so the clamp leaves it as
            // is and the header reads max-stale=604800.
            long longSeconds = timeUnit.toSeconds(7);
            if (longSeconds > Integer.MAX_VALUE) {
                longSeconds = Integer.MAX_VALUE;
            }
            int intSeconds = (int) longSeconds;
            CacheControl cacheOffline = new CacheControl.Builder().maxStale(intSeconds, TimeUnit.SECONDS).build();

            String cacheControl = cacheOffline.toString();
            Objects.requireNonNull(request);
            HttpUrl url = request.url();
            Headers.Builder headersBuilder = request.headers().newBuilder();
            headersBuilder.removeAll("Pragma");
            headersBuilder.removeAll("Cache-Control");
            boolean blank = cacheControl.length() == 0;
            if (blank) {
                headersBuilder.removeAll("Cache-Control");
            } else {
                headersBuilder.removeAll("Cache-Control");
                headersBuilder.add("Cache-Control", cacheControl);
            }

            if (url == null) {
                throw new IllegalStateException("url == null");
            }

            Headers headers = headersBuilder.build();
            // Request objects are immutable, so a new one is built with the replaced headers and
            // passed on in place of the original.
            request = request.newBuilder().headers(headers).build();
        }

        return chain.proceed(request);
    }
}
