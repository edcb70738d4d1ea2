/*
 * Loads a hadith from a web API and shows its body, chapter title and reference, with buttons to
 * reload and to copy the text. onCreateView builds the binding, gives the view model a new API
 * client, and creates the connectivity receiver. onViewCreated localizes the labels and starts the
 * first load through initViews. Results arrive asynchronously: the request's callback receives the
 * client, and the view observes the client's hadithResult, updating the screen on each non-null
 * value. When the device is offline, a receiver for connectivity broadcasts is registered, and
 * onStop unregisters it according to receiverRegistered.
 */
package com.mivirel.ummahnetwork.ui.hadith;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.Models.HadithResult;

import app.data.ApiClient;
import app.data.HadithResultCallback;

import app.binding.HadithBaseBinding;

import app.receiver.ConnectivityReceiver;

import app.viewmodel.HadithViewModel;

import app.support.ConnectivityListener;
import app.support.LocaleHelper;
import app.support.LocationFetcher;

/**
 * @details Fragment that shows the hadith reflections
 */

@SuppressWarnings("ALL")
public class HadithFragment extends Fragment implements ConnectivityListener {

    public static final int initialIndex = 0;

    public HadithBaseBinding binding;
    public HadithViewModel viewModel;
    /**
     * Reused for the reference line. It is cleared before each result so that repeated loads don't
     * accumulate text.
     */
    public StringBuilder infoBuilder;
    /**
     * Built with this fragment as its listener; registered only when the network is found
     * unavailable.
     */
    public ConnectivityReceiver connectivityReceiver;
    public Resources resources;
    /**
     * Guards the unregister call in onStop(), because Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered.
     */
    public boolean receiverRegistered = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hadith, container, false);
        // ViewModelProvider scopes the view model to this fragment. Each onCreateView gives it a
        // fresh ApiClient and points hadithResult at that client's LiveData, so loadHadith
        // observes the same object the callback is handed.
        viewModel = new ViewModelProvider(this).get(HadithViewModel.class);
        viewModel.apiClient = new ApiClient();
        viewModel.hadithResult = viewModel.apiClient.hadithResult;
        infoBuilder = new StringBuilder();

        connectivityReceiver = new ConnectivityReceiver(this);
        return binding.getRoot();

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        initViews();

        // pull-to-refresh does nothing here
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
            }
        });

        binding.reloadHadithButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When offline, the content area shows a message and the action views are hidden.
                // The next successful load makes copy and reload visible again, and the receiver
                // is registered so the fragment can react when connectivity returns.
                if (LocationFetcher.isNetworkAvailable()) {
                    loadHadith();
                } else {
                    binding.hadithContentText.setText("You are offline! Please connect a network and reload again");
                    binding.progressLoad.setVisibility(View.GONE);
                    binding.copyContentButton.setVisibility(View.GONE);
                    binding.reloadHadithButton.setVisibility(View.GONE);
                    binding.referenceText.setVisibility(View.GONE);
                    registerConnectivityReceiver();
                    receiverRegistered = true;
                }
            }
        });

        binding.copyContentButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text is currently shown, which may be the loading or offline
                // message if no hadith has arrived yet.
                ClipData clip = ClipData.newPlainText("text", binding.hadithContentText.getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), "Text copied", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    @Override
    public void onStop() {
        super.onStop();
        // Resetting the flag lets a later registration be unregistered on the next stop.
        if (receiverRegistered) {
            requireContext().unregisterReceiver(connectivityReceiver);
            receiverRegistered = false;
        }
    }


    private void registerConnectivityReceiver() {
        // CONNECTIVITY_ACTION broadcasts are delivered to connectivityReceiver, which was built
        // with this fragment as its ConnectivityListener.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        requireContext().registerReceiver(connectivityReceiver, intentFilter);
        receiverRegistered = true;
    }

    public final void initViews() {
        // The labels are set before loadHadith runs, so the title and content show the loading
        // text until the observer replaces them.
        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("en")) {
            resources = LocaleHelper.setLocale(requireContext(),
                    "en").getResources();
        } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("bn")) {
            resources = LocaleHelper.setLocale(requireContext(),
                    "bn").getResources();
        }

        binding.hadithTitleText.setText(resources.getString(R.string.loadingText));
        binding.hadithContentText.setText(resources.getString(R.string.loadingText));
        binding.reloadBtnText.setText(resources.getString(R.string.reloadNewBtnText));
        binding.copyBtnText.setText(resources.getString(R.string.copyBtnText));

        // A load is still attempted while offline; the registered receiver exists to notice when
        // the network comes back.
        if (!LocationFetcher.isNetworkAvailable()) {
            registerConnectivityReceiver();
        }
        loadHadith();
    }

    /**
     * call api for getting hadith and display result
     */

    public final void loadHadith() {
        // Progress and reference views become visible at the start of every load, and the observer
        // hides the progress bar once a result arrives.
        binding.referenceText.setVisibility(View.VISIBLE);
        binding.progressLoad.setVisibility(View.VISIBLE);

        ApiClient apiClient = viewModel.apiClient;
        // The request runs asynchronously. hadithResult was set to this same client's
        // hadithResult in onCreateView, and the callback is given that client.
        apiClient.api.getHadith().enqueue(new HadithResultCallback(apiClient));
        // Removing earlier observers first keeps a single observer when loadHadith runs again from
        // the reload button. Without this, each reload would add another observer and repeat the
        // screen update.
        viewModel.hadithResult.removeObservers(getViewLifecycleOwner());
        viewModel.hadithResult.observe(getViewLifecycleOwner(), new Observer<HadithResult>() {

            @Override
            public void onChanged(HadithResult hadithResults) {
                // A null value leaves the loading state on screen. Only the first entry of
                // getHadith() is shown, so that list must be non-empty.
                if (hadithResults != null) {
                    // Html.fromHtml parses the HTML body, and toString drops the formatting spans,
                    // leaving plain text.
                    binding.hadithContentText.setText(Html.fromHtml(hadithResults.getHadith().get(0).getBody()).toString());
                    binding.hadithTitleText.setText(hadithResults.getHadith().get(0).getChapterTitle());
                    infoBuilder.setLength(0);
                    // For book 2, chapter 5 and hadith 10 this yields "book no: 2, chapter no: 5,
                    // hadith no: 10", then a newline and the source line.
                    infoBuilder.append("book no: " + hadithResults.getBookNumber()).append(", ").append("chapter no: " + hadithResults.getHadith().get(0).getChapterNumber())
                            .append(", ").append("hadith no: " + hadithResults.getHadithNumber()).append("\n").append("source: sunnah.com");
                    binding.referenceText.setText(infoBuilder);
                    binding.progressLoad.setVisibility(View.GONE);
                    // Stops the pull-to-refresh spinner in case the user had started one.
                    binding.swipeRefresh.setRefreshing(false);
                    binding.copyContentButton.setVisibility(View.VISIBLE);
                    binding.reloadHadithButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
