/*
 * Shows the About screen. It inflates a data-bound layout, fills its texts from the string
 * resources of the app's stored language, and makes two buttons open profile pages through
 * ACTION_VIEW intents. onViewCreated depends on the binding that onCreateView creates.
 */
package com.mivirel.ummahnetwork.ui.about;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.mivirel.ummahnetwork.R;

import app.binding.AboutBaseBinding;

import app.support.LocaleHelper;

/**
 * Fragment class for About Screen
 * A {@link Fragment} subclass.
 */


@SuppressWarnings("ALL")
public class AboutFragment extends Fragment {
    /**
     * Set in onCreateView, then read by onViewCreated and by the click listeners.
     */
    public AboutBaseBinding binding;
    /**
     * Resources of a context localized to the stored language. It is assigned only when that
     * language is en or bn.
     */
    public Resources resources;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // setLocale returns a context whose getResources resolves strings for the given locale, so
        // the texts follow the language chosen in the app rather than the device locale.
        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("en")) {
            resources = LocaleHelper.setLocale(requireContext(),
                    "en").getResources();
        } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("bn")) {
            resources = LocaleHelper.setLocale(requireContext(),
                    "bn").getResources();
        }

        // The version number is a fixed string appended to the localized label, so it has to be
        // edited here to change what is shown.
        binding.appVersionText.setText(resources.getString(R.string.versionText)+"1.1.11");
        binding.copyWriteText.setText(resources.getString(R.string.copyright));
        binding.aboutDetailText.setText(resources.getString(R.string.about_text));
        binding.findText.setText(resources.getString(R.string.aboutFindMeText));

        // Opens the profile page through an implicit ACTION_VIEW intent, handled by whichever app
        // claims that URL, typically a browser.
        binding.faebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/in/sample-developer/"));
                startActivity(i);
            }
        });

        binding.gitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.github.com/sample-developer"));
                startActivity(i);
            }
        });

    }

}
