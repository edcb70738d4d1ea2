package api;

import com.mivirel.ummahnetwork.Models.HadithResult;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The hadith web API (api.sunnah.com).
 */
public interface HadithApi {
    /** One hadith picked at random by the service. */
    @GET("v1/hadiths/random")
    Call<HadithResult> getHadith();
}
