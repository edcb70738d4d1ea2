/*
 * Filters the fragment's SurahAdapter as the search text changes, rebuilding displayedSurahs from
 * allSurahs and reporting the new count back through the adapter's resultCountListener.
 */
package com.mivirel.ummahnetwork.ui.quran;

import android.text.Editable;
import android.text.TextWatcher;

import com.mivirel.ummahnetwork.Models.Surah;

import adapter.SurahAdapter;

import java.util.Locale;

public class SearchTextWatcher implements TextWatcher {

  public final QuranFragment fragment;

  public SearchTextWatcher(QuranFragment quranFragment) {
    this.fragment = quranFragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reads the whole field rather than the changed span and lowercases it with the default
    // locale; for example "KAH" becomes "kah" and keeps a surah whose English name lowercases to
    // "al-kahf".
    String searchText = fragment.binding.searchInput.getText().toString();
    SurahAdapter surahAdapter = fragment.surahAdapter;
    String query = searchText.toLowerCase(Locale.getDefault());
    // Clearing first means a query with no matches leaves the list empty and reports 0.
    surahAdapter.displayedSurahs.clear();
    if (query.length() == 0) {
      surahAdapter.displayedSurahs.addAll(surahAdapter.allSurahs);
      surahAdapter.resultCountListener.onResultCountChanged(surahAdapter.displayedSurahs.size());
    } else {
      surahAdapter.displayedSurahs.clear();
      for (Surah surah : surahAdapter.allSurahs) {
        if (surah.getEnglishName().toLowerCase(Locale.getDefault()).contains(query)) {
          surahAdapter.displayedSurahs.add(surah);
        }
      }
      // An empty query restores every surah; both report their count, which hides or shows the
      // not-found view.
      surahAdapter.resultCountListener.onResultCountChanged(surahAdapter.displayedSurahs.size());
    }
    surahAdapter.notifyDataSetChanged();
  }

  @Override
  public void afterTextChanged(Editable s) {}
}
