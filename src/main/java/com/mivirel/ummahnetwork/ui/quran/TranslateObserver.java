/*
 * Gives the chosen surah's translated ayahs to SurahActivity's adapter when the translation list
 * arrives.
 */
package com.mivirel.ummahnetwork.ui.quran;

import androidx.lifecycle.Observer;

import com.mivirel.ummahnetwork.Models.TranslateSurah;

import java.util.List;

public class TranslateObserver implements Observer {

	public final SurahActivity activity;

	public TranslateObserver(SurahActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Object t) {
		List<TranslateSurah> translateSurahs = (List<TranslateSurah>) t;
		if (translateSurahs != null && translateSurahs.size() > 0) {
			activity.translateAyahs = translateSurahs.get(activity.surahIndex).getAyahs();
			activity.ayahAdapter.translateAyahs = activity.translateAyahs;
			// A full rebind lets rows already shown pick up their translation; null or empty lists
			// change nothing.
			activity.ayahAdapter.notifyDataSetChanged();
		}
	}
}
