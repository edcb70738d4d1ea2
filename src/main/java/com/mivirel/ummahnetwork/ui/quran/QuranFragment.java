/*
 * Shows the list of surahs and lets the user filter it by English name. onViewCreated picks
 * localized resources, starts observing quranViewModel.surahs and then calls loadSurahs, whose two
 * Retrofit calls hand successful bodies to QuranRepository insert tasks rather than to the
 * adapter. The list reaches the screen only through the observer, which fills SurahAdapter,
 * dismisses the progress dialog and attaches a SearchTextWatcher. The search button reveals the
 * search bar and its listeners, and onResultCountChanged shows or hides the not-found view from
 * each filtered count.
 */
package com.mivirel.ummahnetwork.ui.quran;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.mivirel.ummahnetwork.Models.QuranResult;
import com.mivirel.ummahnetwork.Models.Surah;
import com.mivirel.ummahnetwork.Models.TranslateResult;
import com.mivirel.ummahnetwork.R;

import api.QuranApi;

import adapter.ResultCountListener;
import adapter.SurahAdapter;

import callbacks.SurahItemCallback;

import app.binding.QuranSearchBinding;

import okhttp3.OkHttpClient;


import listeners.ClearSearchListener;
import listeners.RetryListener;
import listeners.SearchInputWatcher;

import app.data.QuranRepository;

import com.google.gson.Gson;

import app.support.LocaleHelper;
import app.support.LocationFetcher;
import app.support.ProgressDialogHelper;

import viewmodel.QuranViewModel;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Call;
import retrofit2.Callback;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuranFragment extends Fragment implements ResultCountListener {

  public QuranSearchBinding binding;

  public QuranRepository surahStore;
  public Context context;
  public QuranViewModel quranViewModel;
  /**
   * Holds the latest non-empty surah list from the observer; the same list object becomes the
   * adapter's displayedSurahs, so search filtering clears and refills it in place.
   */
  public List<Surah> surahs;
  public SurahAdapter surahAdapter;
  public Resources resources;
  public ProgressDialogHelper progressDialog;
  public static final int DEFAULT_POSITION = 0;

  @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quran, container, false);
    // Scoped to this fragment, so the view model outlives view re-creation while the fragment
    // stays alive.
    quranViewModel = new ViewModelProvider(this).get(QuranViewModel.class);

    // The repository is built from the application rather than the activity; its database is what
    // the insert tasks in loadSurahs write into.
    surahStore = new QuranRepository(getActivity().getApplication());
    surahs = new ArrayList<>();
    context = container.getContext();
    progressDialog = new ProgressDialogHelper(context);

    binding.quranList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    return binding.getRoot();
  }

  @Override
  public void onPause(){
    super.onPause();
      // Hides the keyboard that the search button may have forced open, when the fragment leaves
      // the foreground.
      hideKeyboard();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    //check for language
    if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("en")) {
      // The helper returns a context configured for the saved language; its resources supply the
      // progress text and the search hint below.
      resources = LocaleHelper.setLocale(requireContext(),"en").getResources();
    }else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("bn")){
      resources = LocaleHelper.setLocale(requireContext(),"bn").getResources();
    }

    progressDialog.showProgress(resources);
    binding.searchInput.setHint(resources.getString(R.string.surahSearchHintText));

    // Creates surahAdapter and registers the observer; loadSurahs never touches the adapter, so
    // rows appear only when the observed list changes.
    observeSurahs();

    loadSurahs();

    binding.searchButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        // Shows the search bar, focuses the input and forces the soft keyboard open.
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchButton.setVisibility(View.GONE);
        InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.searchInput.requestFocus();
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        // These listeners are attached here rather than at creation, so they exist only once
        // search has been opened.
        binding.searchInput.addTextChangedListener(new SearchInputWatcher(QuranFragment.this));

        binding.clearImage.setOnClickListener(new ClearSearchListener(QuranFragment.this));
      }
    });

    binding.backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Clearing the text fires the text watchers with an empty query, and SearchTextWatcher
        // then restores the full list and reports its count; the not-found view is also hidden
        // directly.
        binding.searchInput.setText("");
        hideKeyboard();
        binding.searchView.setVisibility(View.GONE);
        binding.notFoundView.setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Called with the filtered count: 0 shows the not-found view, 1 or more hides it.
   */
  @Override public void onResultCountChanged(int count) {
    if (count >= 1) {
      binding.notFoundView.setVisibility(View.GONE);
    } else {
      binding.notFoundView.setVisibility(View.VISIBLE);
    }
  }

  public void hideKeyboard() {
    // Hiding the softkeyboard
    View view = getActivity().getCurrentFocus();
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    try {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (NullPointerException e){
      Log.d("quraF", "setAppBaeState: NullPointerException: " + e );
    }
  }

  /**
   * Shows the dialog and issues two independent asynchronous calls, one for surah text and one for
   * translations, on a client with a 1 minute connect, 30 second read and 15 second write timeout.
   */
  public final void loadSurahs() {
    progressDialog.dialog.show();
    final OkHttpClient.Builder clientbuilder = new OkHttpClient.Builder();
    clientbuilder.connectTimeout(1L, TimeUnit.MINUTES);
    clientbuilder.readTimeout(30L, TimeUnit.SECONDS);
    clientbuilder.writeTimeout(15L, TimeUnit.SECONDS);
    final OkHttpClient okhttpClient = clientbuilder.build();

    final Retrofit.Builder builder = new Retrofit.Builder();
    // The base URL can be replaced by setting the quran.base.url system property; without it the
    // built-in default is used.
    builder.baseUrl(System.getProperty("quran.base.url", "https://api.alquran.cloud"));
    builder.client(okhttpClient);
    builder.addConverterFactory(GsonConverterFactory.create(new Gson()));

    Retrofit retrofit = builder.build();
    QuranApi quranApi = retrofit.create(QuranApi.class);
    Call<QuranResult> call = quranApi.getSurahs();

    call.enqueue(new Callback<QuranResult>() {

      @Override public void onResponse(@NonNull Call<QuranResult> call,
          @NonNull Response<QuranResult> response) {
        // A successful reply is stored, not displayed; the dialog stays up until the observer
        // receives a non-empty list.
        if (response.isSuccessful()) {
          new QuranRepository.InsertSurahsTask(surahStore.database)
              .execute(response.body().getData().getSurahs());
        } else {
          // A non-2xx reply dismisses the dialog and leaves the list as it was.
          progressDialog.dialog.dismiss();
        }
      }

      @Override public void onFailure(@NonNull Call<QuranResult> call, @NonNull Throwable t) {
        Log.d("Quran", "onFailure: " + t.getMessage());
        progressDialog.dialog.dismiss();
      }
    });

    Call<TranslateResult> callTranslate = quranApi.getTranslations();

    callTranslate.enqueue(new Callback<TranslateResult>() {

      @Override public void onResponse(@NonNull Call<TranslateResult> call,
          @NonNull Response<TranslateResult> response) {
        // A successful translation reply only stores data; dismissing the dialog is left to the
        // surah path.
        if (response.isSuccessful()) {
          new QuranRepository.InsertTranslateSurahsTask(surahStore.database)
              .execute(response.body().getData().getSurahs());
        }
      }

      @Override public void onFailure(@NonNull Call<TranslateResult> call, @NonNull Throwable t) {
        Log.d("Quran : translate", "onFailure: " + t.getMessage());
        // A failed translation call also dismisses the dialog, even while the surah call may still
        // be running.
        progressDialog.dialog.dismiss();
      }
    });
  }

  public final void observeSurahs(){
    surahAdapter = new SurahAdapter(context, new SurahItemCallback(this));
    // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a new
    // one.
    quranViewModel.surahs.observe(getViewLifecycleOwner(), new Observer() {
      @Override public void onChanged(Object s) {
        List<Surah> surahsResults = (List<Surah>) s;
        if (surahsResults != null && surahsResults.size() > 0) {
          // displayedSurahs shares this list while allSurahs gets a separate copy, so the filter
          // can empty the shown list without losing the full set.
          surahs = new ArrayList<>(surahsResults);
          surahAdapter.displayedSurahs = surahs;
          surahAdapter.allSurahs = new ArrayList<>();
          surahAdapter.allSurahs.addAll(surahs);

          //hide the progress dialog
          progressDialog.dialog.dismiss();

          // Added on each non-empty emission; it filters against allSurahs and reports counts
          // through the adapter's resultCountListener.
          binding.searchInput.addTextChangedListener(new SearchTextWatcher(QuranFragment.this));

          binding.quranList.setAdapter(surahAdapter);
          surahAdapter.notifyDataSetChanged();
          binding.contentLoadProgress.setVisibility(View.GONE);
        }else {
          // An empty or null list with no network offers RETRY through RetryListener; with a
          // network nothing is shown and the dialog stays up.
          if (!LocationFetcher.isNetworkAvailable()) {

            Snackbar snackbar = Snackbar
                .make(requireView(), "No internet connection!", Snackbar.LENGTH_LONG);
            snackbar.setAction("RETRY", new RetryListener(QuranFragment.this));
            snackbar.show();
          }
        }
      }
    });
  }

}
