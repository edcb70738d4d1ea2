/*
 * Shows the text in message inside a bottom-sheet dialog built from the bottom_sheet_message
 * layout.
 */
package app.support;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mivirel.ummahnetwork.R;

public class MessageBottomSheet extends BottomSheetDialogFragment
{

    /**
     * Read only when the view is created, so set it before the sheet is shown; null keeps the
     * layout's own text.
     */
    public String message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bottom_sheet_message, container, false);
        AppCompatTextView textView = view.findViewById(R.id.bottomSMessageTv);
        if (message != null) textView.setText(message);

        return view;
    }

    /**
     * False whenever no dialog exists yet, such as before the fragment is shown.
     */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }
}
