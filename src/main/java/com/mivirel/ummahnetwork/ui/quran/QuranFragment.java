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

import g8.c0_2;

import h8.c_2;

import listeners.ClearSearchListener;
import listeners.RetryListener;
import listeners.SearchInputWatcher;

import app.data.QuranRepository;

import u5.h_2;

import app.support.LocaleHelper;
import app.support.LocationFetcher;
import app.support.ProgressDialogHelper;

import viewmodel.QuranViewModel;

import w8.a0_2;
import w8.b0_2;
import w8.b_2;
import w8.d_2;

import x8.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shows the surah list with an English-name search. Surahs and translations are downloaded into
 * the database, and only the view model observer fills the list.
 */
public class QuranFragment extends Fragment implements ResultCountListener {

  public QuranSearchBinding binding;

  public QuranRepository surahStore;
  public Context context;
  public QuranViewModel quranViewModel;
  public List<Surah> surahs;
  public SurahAdapter surahAdapter;
  public Resources resources;
  public ProgressDialogHelper progressDialog;
  public static final int DEFAULT_POSITION = 0;

  @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds this view to the container itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quran, container, false);
    quranViewModel = new ViewModelProvider(this).get(QuranViewModel.class);

    surahStore = new QuranRepository(m().getApplication());
    surahs = new ArrayList<>();
    context = container.getContext();
    progressDialog = new ProgressDialogHelper(context);

    binding.quranList.setLayoutManager(new LinearLayoutManager(1, false));
    return binding.r;
  }

  @Override
  public void R(){
    O = true;
      hideKeyboard();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    //check for language
    if (LocaleHelper.getLanguage(c0()).equalsIgnoreCase("en")) {
      resources = LocaleHelper.localize(c0(),"en").getResources();
    }else if (LocaleHelper.getLanguage(c0()).equalsIgnoreCase("bn")){
      resources = LocaleHelper.localize(c0(),"bn").getResources();
    }

    progressDialog.showProgress(resources);
    binding.searchInput.setHint(resources.getString(R.string.surahSearchHintText));

    // observeSurahs creates surahAdapter, which the search watchers and result-count callbacks
    // read.
    observeSurahs();

    loadSurahs();

    binding.searchButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchButton.setVisibility(View.GONE);
        // Focus moves to the input before SHOW_FORCED so the keyboard opens for that field.
        InputMethodManager imgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        binding.searchInput.requestFocus();
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        binding.searchInput.addTextChangedListener(new SearchInputWatcher(QuranFragment.this));

        binding.clearImage.setOnClickListener(new ClearSearchListener(QuranFragment.this));
      }
    });

    binding.backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Clearing the text fires the text watchers with an empty query, and SearchTextWatcher
        // then restores the full list. That path reports no count, so the not-found view is hidden
        // directly.
        binding.searchInput.setText("");
        hideKeyboard();
        binding.searchView.setVisibility(View.GONE);
        binding.notFoundView.setVisibility(View.GONE);
        binding.searchButton.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override public void onResultCountChanged(int count) {
    if (count >= 1) {
      binding.notFoundView.setVisibility(View.GONE);
    } else {
      binding.notFoundView.setVisibility(View.VISIBLE);
    }
  }

  public void hideKeyboard() {
    // Hiding the softkeyboard
    View view = m().getCurrentFocus();
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // getCurrentFocus() can return null when no view has focus; the NullPointerException is
    // caught, so the call becomes a logged no-op.
    try {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    } catch (NullPointerException e){
      Log.d("quraF", "setAppBaeState: NullPointerException: " + e );
    }
  }

  /**
   * Starts two independent requests to the alquran.cloud API, one for surahs and one for
   * translations. The dialog closes when the observer gets surahs or when either request fails.
   */
  public final void loadSurahs() {
    progressDialog.dialog.show();
    final c0_2.a_2 clientbuilder = new c0_2.a_2();
    clientbuilder.s = c_2.b("timeout", 1L, TimeUnit.MINUTES);
    clientbuilder.t = c_2.b("timeout", 30L, TimeUnit.SECONDS);
    clientbuilder.u = c_2.b("timeout", 15L, TimeUnit.SECONDS);
    final c0_2 okhttpClient = new c0_2(clientbuilder);

    final b0_2.b_2 builder = new b0_2.b_2();
    builder.a("https://api.alquran.cloud");
    builder.b = okhttpClient;
    h_2 internetConnectivity = new h_2();
    a_2 debugLogInterceptor = new a_2(internetConnectivity);
    builder.d.add(debugLogInterceptor);

    b0_2 retrofit = builder.b();
    QuranApi quranApi = retrofit.b(QuranApi.class);
    b_2<QuranResult> call = quranApi.getSurahs();

    call.E(new d_2<QuranResult>() {

      @Override public void a(@NonNull b_2<QuranResult> call,
          @NonNull a0_2<QuranResult> response) {
        if (response.a()) {
          // This callback only stores the surahs; the observer in observeSurahs fills the list.
          new QuranRepository.InsertSurahsTask(surahStore.quranDao)
              .execute(response.b.getData().getSurahs());
        }
      }

      @Override public void b(@NonNull b_2<QuranResult> call, @NonNull Throwable t) {
        Log.d("Quran", "onFailure: " + t.getMessage());
        // The dialog must be dismissed here because the observer never dismisses it for an empty
        // list.
        progressDialog.dialog.dismiss();
      }
    });

    b_2<TranslateResult> callTranslate = quranApi.getTranslations();

    callTranslate.E(new d_2<TranslateResult>() {

      @Override public void a(@NonNull b_2<TranslateResult> call,
          @NonNull a0_2<TranslateResult> response) {
        if (response.a()) {
          new QuranRepository.InsertTranslateSurahsTask(surahStore.quranDao)
              .execute(response.b.getData().getSurahs());
        }
      }

      @Override public void b(@NonNull b_2<TranslateResult> call, @NonNull Throwable t) {
        Log.d("Quran : translate", "onFailure: " + t.getMessage());
        // Either failure closes the dialog, even while the other request is still running.
        progressDialog.dialog.dismiss();
      }
    });
  }

  /**
   * allSurahs is a separate copy because displayedSurahs is the same list as surahs, and
   * SearchTextWatcher clears and refills it in place.
   */
  public final void observeSurahs(){
    surahAdapter = new SurahAdapter(context, new SurahItemCallback(this));
    quranViewModel.surahs.observe(m(), new Observer() {
      @Override public void onChanged(Object s) {
        List<Surah> surahsResults = (List<Surah>) s;
        if (surahsResults != null && surahsResults.size() > 0) {
          surahs = surahsResults;
          surahAdapter.displayedSurahs = surahs;
          surahAdapter.allSurahs = new ArrayList<>();
          surahAdapter.allSurahs.addAll(surahs);

          //hide the progress dialog
          progressDialog.dialog.dismiss();

          binding.searchInput.addTextChangedListener(new SearchTextWatcher(QuranFragment.this));

          binding.quranList.setAdapter(surahAdapter);
          surahAdapter.a.b();
          binding.contentLoadProgress.setVisibility(View.GONE);
        }else {
          // A null or empty result offers a retry only when offline. When online, nothing is shown
          // and the dialog stays up.
          if (!LocationFetcher.isNetworkAvailable()) {

            Snackbar snackbar = Snackbar
                .make(Q, "No internet connection!", Snackbar.LENGTH_LONG);
            snackbar.setAction("RETRY", new RetryListener(QuranFragment.this));
            snackbar.l();
          }
        }
      }
    });
  }

}
