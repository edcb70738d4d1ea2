/*
 * Puts the chosen surah's ayahs into SurahActivity and its adapter when the surah list arrives.
 */
package com.mivirel.ummahnetwork.ui.quran;

import androidx.lifecycle.Observer;

import com.mivirel.ummahnetwork.Models.Surah;

import java.util.List;

public class SurahObserver implements Observer {

	public final SurahActivity activity;

	public SurahObserver(SurahActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(Object t) {
		List<Surah> surahs = (List<Surah>) t;
		// Null or empty lists are ignored; setting the adapter here first shows the rows, then the
		// dialog is dismissed.
		if (surahs != null && surahs.size() > 0) {
			activity.ayahs = surahs.get(activity.surahIndex).getAyahs();
			activity.ayahAdapter.ayahs = activity.ayahs;
			activity.binding.ayahsList.setAdapter(activity.ayahAdapter);
			activity.progressDialog.dialog.dismiss();
		}
	}
}
