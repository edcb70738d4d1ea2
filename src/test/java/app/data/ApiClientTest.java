/*
 * Tests ApiClient's hadith calls against a local HadithApiServer whose address is set in the
 * hadith.base.url property. It covers the asynchronous path into the client's LiveData, the
 * response cache used when the network is off, and the header rewriting of
 * OfflineCacheInterceptor. Each test starts and stops its own server, and goOffline marks every
 * network disconnected through Robolectric's shadows.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.support.LocationFetcher;

import com.mivirel.ummahnetwork.Models.HadithResult;
import com.mivirel.ummahnetwork.ui.Screens;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;
import standin.HadithApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HadithApiServer server;

    @Before
    public void startServer() throws Exception {
        server = HadithApiServer.start();
        // Set per test and cleared in stopServer, so it always names the running server.
        System.setProperty("hadith.base.url", server.baseUrl());
        // isNetworkAvailable() asks the context that a LocationFetcher leaves behind.
        LocationFetcher.appContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("hadith.base.url");
    }

    /** The hadith screen's call: one hadith from the service, delivered into the client's LiveData. */
    @Test
    public void fetchedHadithArrivesInLiveData() throws Exception {
        ApiClient client = new ApiClient();
        // The call completes off the calling thread, so nothing is read until client.hadithResult
        // holds a value.
        client.api.getHadith().enqueue(new HadithResultCallback(client));
        Screens.waitFor(() -> client.hadithResult.getValue() != null);
        HadithResult hadith = client.hadithResult.getValue();
        assertNotNull(hadith);
        assertEquals("bukhari", hadith.getCollection());
        // The server may answer with any of these three hadith numbers, so only membership is
        // checked.
        assertTrue(Arrays.asList("1", "13", "6018").contains(hadith.getHadithNumber()));
        assertTrue(hadith.getHadith().get(0).getBody().startsWith("<p>Narrated"));
    }

    /** Network answers are marked fresh for 5 seconds, so with no network the last hadith still comes from the cache. */
    @Test
    public void networkAnswerIsCachedAndServedOffline() throws Exception {
        ApiClient client = new ApiClient();
        Response<HadithResult> online = client.api.getHadith().execute();
        assertEquals("max-age=5", online.headers().get("Cache-Control"));

        // With the server stopped and every network disconnected, only the cache can answer.
        server.stop();
        goOffline();
        Response<HadithResult> offline = client.api.getHadith().execute();
        assertTrue(offline.isSuccessful());
        // A non-null cacheResponse shows the body came from the cache, and the matching number
        // shows it is the earlier answer.
        assertNotNull(offline.raw().cacheResponse());
        assertEquals(online.body().getHadithNumber(), offline.body().getHadithNumber());
    }

    /** Offline, requests drop Pragma and accept cached answers up to 7 days stale; online they pass unchanged. */
    @Test
    public void offlineRequestsAcceptSevenDayStaleAnswers() throws Exception {
        AtomicReference<Request> seen = new AtomicReference<>();
        // OfflineCacheInterceptor runs first, so the second interceptor records the request as
        // rewritten and answers with a canned 200 without touching the network.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OfflineCacheInterceptor())
                .addInterceptor(chain -> {
                    seen.set(chain.request());
                    return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create("{}", null)).build();
                })
                .build();
        Request request = new Request.Builder().url(server.baseUrl() + "v1/hadiths/random")
                .header("Pragma", "no-cache").header("Cache-Control", "no-cache").build();

        client.newCall(request).execute().close();
        // Online, both no-cache headers pass through untouched.
        assertEquals("no-cache", seen.get().header("Cache-Control"));
        assertEquals("no-cache", seen.get().header("Pragma"));

        goOffline();
        client.newCall(request).execute().close();
        // 604800 seconds is 7 × 24 × 3600, the seven days of staleness allowed.
        assertEquals("max-stale=604800", seen.get().header("Cache-Control"));
        assertNull(seen.get().header("Pragma"));
        // Only headers change; the URL stays the same.
        assertEquals(request.url(), seen.get().url());
    }

    private static void goOffline() {
        Application app = RuntimeEnvironment.getApplication();
        // Every NetworkInfo the ConnectivityManager reports is set DISCONNECTED, so no network
        // counts as available.
        for (NetworkInfo info : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }
}
