/*
 * Builds a non-cancelable please-wait dialog from progress_view_layout with the custom alert
 * style.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mivirel.ummahnetwork.R;

public class ProgressDialogHelper {
    public Context context;
    public AlertDialog dialog;

    public ProgressDialogHelper(Context ctx)
    {
        context = ctx;
    }

    /**
     * Each call creates a new dialog and replaces the dialog field; show() is not called here, so
     * showing and dismissing go through that field.
     */
    public void showProgress(Resources resources)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        dialog = builder.create();
        // Back and outside taps can't close it; it must be dismissed in code.
        dialog.setCancelable(false);


        View progressView = LayoutInflater.from(context).inflate(R.layout.progress_view_layout, null);
        TextView messageTv = progressView.findViewById(R.id.progressMessageTV);
        messageTv.setText(resources.getString(R.string.pleaseWaitText));

        // use the progress view as the dialog's content
        dialog.setView(progressView);
    }
}
