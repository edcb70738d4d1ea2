package app.data;

import com.mivirel.ummahnetwork.Models.HadithResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HadithResultCallback implements Callback<HadithResult>{

    public final ApiClient repository;

    public HadithResultCallback(ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<HadithResult> call, Response<HadithResult> response) {
        // A null body skips the call entirely. Only onFailure passes null to postValue, so the receiver
        // must accept null.
        if (response.body() != null)
            this.repository.hadithResult.postValue(response.body());
    }

    @Override
    public void onFailure(Call<HadithResult> call, Throwable t) {
        this.repository.hadithResult.postValue(null);
    }
}
