/*
 * Lets the user type feedback and hands it to an email app. onViewCreated localizes the hint and
 * the button text. The button's listener reads the typed text and passes it to sendEmail.
 * sendEmail builds a send intent addressed to a fixed recipient with a fixed subject, and starts
 * it only when some app can handle it.
 */
package com.mivirel.ummahnetwork.ui.feedback;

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

import app.binding.MessageBaseBinding;

import app.support.LocaleHelper;

/**
 * The class for feedback screen, client sends feedback to admin/developer
 * A simple {@link Fragment} subclass.
 */


@SuppressWarnings("ALL")
public class FeedbackFragment extends Fragment {

    /**
     * Created in onCreateView; the click listener reads the message field through it.
     */
    public MessageBaseBinding binding;
    /**
     * Localized Resources, assigned only when the stored language is en or bn.
     */
    public Resources resources;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("en")) {
            resources = LocaleHelper.setLocale(requireContext(),
                    "en").getResources();
        } else if (LocaleHelper.getLanguage(requireContext()).equalsIgnoreCase("bn")) {
            resources = LocaleHelper.setLocale(requireContext(),
                    "bn").getResources();
        }

        binding.messageText.setHint(resources.getString(R.string.feedbackHintText));
        binding.sendButton.setText(resources.getString(R.string.feedbackSendBtnText));
        binding.sendButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is passed on as typed, so an empty field still produces an email with
                // an empty body.
                String msg = binding.messageText.getText().toString();
                sendEmail(msg);
            }
        });
    }

    private void sendEmail(String msg) {
        String[] TO = {"developer@mail.example"};
        // The mailto: data on the selector limits which apps can resolve the send intent to email
        // clients. The ACTION_SEND intent below carries the recipient, subject and body extras.
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
        selectorIntent.setData(Uri.parse("mailto:"));

        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects a String array, which is why TO is an array even for one recipient.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Ummah Companion: Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, msg);

        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // With a selector set, resolution uses selectorIntent instead of the ACTION_SEND action,
        // so share targets that merely accept ACTION_SEND are not offered.
        emailIntent.setSelector(selectorIntent);

        // When no email app is installed, resolveActivity returns null and the tap does nothing,
        // with no message to the user.
        if (emailIntent.resolveActivity(getActivity().getPackageManager()) != null)
            startActivity(emailIntent);
    }
}
