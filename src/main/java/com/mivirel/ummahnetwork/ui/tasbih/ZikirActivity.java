/*
 * Shows a fixed screen of eight dhikr entries, a title and a reference line, with the strings read
 * from a Resources object for the language chosen in the app. onCreate sets the data-bound layout
 * first and picks the resources before it fills any text. goBack closes the screen.
 */
package com.mivirel.ummahnetwork.ui.tasbih;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import com.mivirel.ummahnetwork.R;

import app.binding.ZikrBaseBinding;

import app.support.LocaleHelper;

public class ZikirActivity extends AppCompatActivity {
    public ZikrBaseBinding binding;
    public Resources resources;

    /**
     * Takes a View so the layout can use it as a click handler; it only finishes this activity,
     * which returns to whatever opened it.
     */
    public void goBack(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before the text setters below, since they all go through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zikir);

        // Load the strings in the language chosen in the app
        if (LocaleHelper.getLanguage(ZikirActivity.this).equalsIgnoreCase("en")){

            resources = LocaleHelper.setLocale(ZikirActivity.this,"en").getResources();
        }else if (LocaleHelper.getLanguage(ZikirActivity.this).equalsIgnoreCase("bn")){

            resources = LocaleHelper.setLocale(ZikirActivity.this,"bn").getResources();
        }

        // Each line maps one string resource to one text view, with dhikr1 to dhikr8 in order.
        binding.titleText.setText(resources.getString(R.string.zikrToolTitleText));
        binding.zikr1Text.setText(resources.getString(R.string.dhikr1));
        binding.zikr2Text.setText(resources.getString(R.string.dhikr2));
        binding.zikr3Text.setText(resources.getString(R.string.dhikr3));
        binding.zikr4Text.setText(resources.getString(R.string.dhikr4));
        binding.zikr5Text.setText(resources.getString(R.string.dhikr5));
        binding.zikr6Text.setText(resources.getString(R.string.dhikr6));
        binding.zikr7Text.setText(resources.getString(R.string.dhikr7));
        binding.zikr8Text.setText(resources.getString(R.string.dhikr8));
        binding.referenceText.setText(resources.getString(R.string.dhikr_refference));
    }
}
