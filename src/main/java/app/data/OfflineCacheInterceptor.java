package app.data;

import android.util.Log;

import app.support.LocationFetcher;

import chain.RealInterceptorChain;

import collections.EmptyMap;

import okhttp.CacheControl;
import okhttp.Headers;
import okhttp.HttpUrl;
import okhttp.Interceptor;
import okhttp.Request;
import okhttp.RequestBody;
import okhttp.Response;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import util.Util;

public class OfflineCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Log.d("e", "offline interceptor: called.");

        Request request = ((RealInterceptorChain) chain).request;
        // The request is rewritten only when there is no network. Online requests pass through
        // unchanged.
        if (!LocationFetcher.isNetworkAvailable()) {
            // Without a network, accept cached responses up to 7 days stale.
            TimeUnit timeUnit = TimeUnit.DAYS;
            // 7 days is 604800 seconds. The value is clamped to int range because CacheControl
            // takes int seconds.
            long longSeconds = timeUnit.toSeconds(7);
            if (longSeconds > Integer.MAX_VALUE) {
                longSeconds = Integer.MAX_VALUE;
            }
            int intSeconds = (int) longSeconds;
            // Arguments of -1 and false leave their directives unset.
            CacheControl cacheOffline = new CacheControl(false, false, -1, -1, false, false, false, intSeconds, -1, false, false, false, null, null);

            String cacheControl = cacheOffline.toString();
            Objects.requireNonNull(request);
            Map mutableMap = new LinkedHashMap();
            HttpUrl url = request.url;
            String method = request.method;
            RequestBody body = request.body;
            Map map = request.tags;
            Map tags;
            if (map.isEmpty()) {
                tags = new LinkedHashMap();
            } else {
                tags = new LinkedHashMap(map);
            }
            Headers.Builder headersBuilder = request.headers.newBuilder();
            headersBuilder.removeAll("Pragma");
            headersBuilder.removeAll("Cache-Control");
            // A blank value would only remove the header and never add one.
            boolean blank = cacheControl.length() == 0;
            if (blank) {
                headersBuilder.removeAll("Cache-Control");
            } else {
                Headers.Companion companion = Headers.Companion;
                companion.checkName("Cache-Control");
                // The name and value are checked here because addLenient adds them without
                // validation.
                companion.checkValue(cacheControl, "Cache-Control");
                headersBuilder.removeAll("Cache-Control");
                headersBuilder.addLenient("Cache-Control", cacheControl);
            }

            // A request without a URL fails here rather than later in the chain.
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            }

            Headers headers = headersBuilder.build();
            byte[] empty = Util.EMPTY_BYTE_ARRAY;
            // Empty tags become the shared empty map, and other tags become an unmodifiable copy.
            if (tags.isEmpty()) {
                tags = EmptyMap.INSTANCE;
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            }
            // The method, body and URL are kept. Only the cache headers differ from the incoming
            // request.
            request = new Request(url, method, headers, body, tags);
        }

        return ((RealInterceptorChain)chain).proceed(request);
    }
}
