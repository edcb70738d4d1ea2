package api;

import com.mivirel.ummahnetwork.Models.QuranResult;
import com.mivirel.ummahnetwork.Models.TranslateResult;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The Quran web API (api.alquran.cloud): whole-Quran editions.
 */
public interface QuranApi {
    /** The Arabic text with Mishary Alafasy's recitation: every ayah has its audio link. */
    @GET("v1/quran/ar.alafasy")
    Call<QuranResult> getSurahs();

    /** The English translation (Saheeh International). */
    @GET("v1/quran/en.sahih")
    Call<TranslateResult> getTranslations();
}
