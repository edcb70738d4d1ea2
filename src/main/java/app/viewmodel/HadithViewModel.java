/*
 * Keeps the hadith client and its result stream in a ViewModel, so they outlive the screen's
 * configuration changes; both stay null until set.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.mivirel.ummahnetwork.Models.HadithResult;

import app.data.ApiClient;

/**
 * Holds the hadith client and the LiveData its answers arrive in; HadithFragment fills both.
 */
public class HadithViewModel extends ViewModel {
    public ApiClient apiClient;
    public LiveData<HadithResult> hadithResult;
}
