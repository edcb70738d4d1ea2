/*
 * Shows a four-page intro pager as a dialog that cannot be cancelled, with page text taken from
 * locale-specific resources. Next moves one page at a time and Skip jumps past the end, and both
 * paths, along with swiping, reach the last page, where showGetStarted swaps the navigation
 * controls for the Get Started button. Tapping Get Started dismisses the dialog and saves a flag
 * in the "myPrefs" preferences. onCreateView must run before onViewCreated, because it creates
 * screenItems and sets resources.
 */
package app.home.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivirel.ummahnetwork.Models.ScreenItem;
import com.mivirel.ummahnetwork.R;

import java.util.ArrayList;
import java.util.List;

import adapters.IntroPagerAdapter;
import app.support.LocaleHelper;

public class IntroDialogFragment extends DialogFragment {

    public Resources resources;
    public Button nextButton;
    public Button getStartedButton;
    public TabLayout tabIndicator;
    /**
     * Index of the page shown, read back from the pager on each Next tap.
     */
    public int currentPage = 0;
    public List<ScreenItem> screenItems;
    public ViewPager viewPager;
    public TextView skipView;
    public Animation buttonAnimation;

    /**
     * Hides Next, Skip and the tab dots and shows the animated Get Started button; nothing
     * reverses this if the user pages back.
     */
    public static void showGetStarted(IntroDialogFragment introDialogFragment) {
        introDialogFragment.nextButton.setVisibility(View.INVISIBLE);
        introDialogFragment.getStartedButton.setVisibility(View.VISIBLE);
        introDialogFragment.skipView.setVisibility(View.INVISIBLE);
        introDialogFragment.tabIndicator.setVisibility(View.INVISIBLE);
        introDialogFragment.getStartedButton.setAnimation(introDialogFragment.buttonAnimation);
    }

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstanceState) {
        // Back and outside taps cannot close the dialog, so it closes only through Get Started.
        setCancelable(false);
        screenItems = new ArrayList<>();

        // resources is chosen only for the "en" and "bn" language codes, by the context
        // LocaleHelper.setLocale returns.
        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("en")) {
            resources = LocaleHelper.setLocale(requireContext(), "en").getResources();
        } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("bn")) {
            resources = LocaleHelper.setLocale(requireContext(), "bn").getResources();
        }

        return inflate.inflate(R.layout.intro_dialog_view, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.nextButton = view.findViewById(R.id.btn_next);
        this.getStartedButton = view.findViewById(R.id.btn_get_started);
        this.tabIndicator = view.findViewById(R.id.tab_indicator);
        this.buttonAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_animation);
        this.skipView = view.findViewById(R.id.tv_skip);

        // Labels come from the locale resources rather than the fragment context, so they follow
        // the chosen language.
        getStartedButton.setText(resources.getString(R.string.startText));
        nextButton.setText(resources.getString(R.string.nextText));
        skipView.setText(resources.getString(R.string.skipText));

        screenItems.add(new ScreenItem(resources.getString(R.string.sync_location), resources.getString(R.string.item_des1), R.drawable.location));
        screenItems.add(new ScreenItem(resources.getString(R.string.madhab_set_text), resources.getString(R.string.item_des2), R.drawable.pray));
        screenItems.add(new ScreenItem(resources.getString(R.string.calculateMethodText), resources.getString(R.string.item_des3), R.drawable.time));
        screenItems.add(new ScreenItem(resources.getString(R.string.menu_quran), resources.getString(R.string.item_des4), R.drawable.quran));

        viewPager = view.findViewById(R.id.screen_viewpager);
        IntroPagerAdapter introPagerAdapter = new IntroPagerAdapter(requireContext(), screenItems);
        viewPager.setAdapter(introPagerAdapter);
        tabIndicator.setupWithViewPager(viewPager);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = viewPager.getCurrentItem();

                // On page 2 of 4, Next goes to page 3, which equals size - 1, so Get Started
                // appears at once.
                if (currentPage < screenItems.size()) {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                }

                if (currentPage == screenItems.size() - 1) {
                    showGetStarted(IntroDialogFragment.this);
                }
            }
        });

        // Catches the last page being reached by swiping or by Skip, which bypass the Next
        // handler.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                if (tab.getPosition() == screenItems.size() - 1) {
                    showGetStarted(IntroDialogFragment.this);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        };
        // Register the listener only once
        tabIndicator.addOnTabSelectedListener(tabListener);

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // commit writes the flag synchronously, so it is stored before the method returns.
                SharedPreferences.Editor editor = requireContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isIntroOpnend", true);
                editor.commit();
            }
        });

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 4 is one past the last page; ViewPager clamps it to page 3, and the tab
                // listener then shows Get Started.
                viewPager.setCurrentItem(screenItems.size());
            }
        });
    }
}
