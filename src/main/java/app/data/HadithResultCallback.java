package app.data;

import com.mivirel.ummahnetwork.Models.HadithResult;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class HadithResultCallback implements Callback<HadithResult>{

    public final ApiClient repository;

    public HadithResultCallback(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<HadithResult> call, Response<HadithResult> response) {
        // A null body skips the call entirely. Only onFailure passes null to g, so the receiver
        // must accept null.
        if (response.body != null)
            this.repository.hadithResult.g(response.body);
    }

    @Override
    public void onFailure(Call<HadithResult> call, Throwable t) {
        this.repository.hadithResult.g(null);
    }
}
