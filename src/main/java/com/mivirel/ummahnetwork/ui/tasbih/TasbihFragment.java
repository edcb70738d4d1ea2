/*
 * Shows a tap counter: tapping the image adds one to count, tapping the primary layout sets it
 * back to zero, and tapping the secondary layout opens ZikirActivity. onCreateView inflates the
 * binding, picks a Resources object for the app's chosen language and fills the labels.
 * onViewCreated then wires the click listeners, which rely on binding, context and numberFormat
 * having been set there. Every change to count goes through updateCountText, so the shown number
 * stays in step with the field.
 */
package com.mivirel.ummahnetwork.ui.tasbih;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ItemCardBinding;

import com.mivirel.ummahnetwork.R;

import java.text.NumberFormat;
import java.util.Locale;

import app.support.LocaleHelper;

public class TasbihFragment extends Fragment {

    public ItemCardBinding binding;
    /**
     * The running tally; it lives only in this instance and is not written to or read from
     * savedInstanceState.
     */
    public int count = 0;
    public Context context;

    public Resources resources;
    /**
     * Formats the tally with the grouping of the device default locale, so 1234 shows as "1,234"
     * under an English locale.
     */
    public NumberFormat numberFormat;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tasbih, container, false);
        // Kept so the secondary layout's click handler can use it as the Intent's context when
        // starting ZikirActivity.
        context = container.getContext();

        // Built from the device default locale, not the in-app language chosen below, so the
        // digits follow the system setting.
        numberFormat = NumberFormat.getInstance(Locale.getDefault());

        // Load the strings in the language chosen in the app
        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("en")){

            // The label strings below are read from the resources of the context that setLocale
            // returns.
            resources = LocaleHelper.setLocale(requireContext(),"en").getResources();
        }else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("bn")){

            resources = LocaleHelper.setLocale(requireContext(),"bn").getResources();
        }

        binding.secondaryText.setText(resources.getString(R.string.counterText));
        binding.primaryText.setText(numberFormat.format(count));
        binding.tertiaryText.setText(resources.getString(R.string.resetText));
        binding.footerText.setText(resources.getString(R.string.dhikrListText));

        updateCountText();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        // Each tap adds one: with count at 9, a tap makes it 10 and the text is formatted again.
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count++;
                updateCountText();
            }
        });

        // Sets the tally to zero whatever its current value.
        binding.primaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                count = 0;
                updateCountText();
            }
        });

        binding.secondaryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ZikirActivity.class));
            }
        });
    }

    /**
     * Turns count into visible text in one place; call it after every change to count.
     */
    public void updateCountText() {
        binding.primaryText.setText(numberFormat.format(count));
    }
}
