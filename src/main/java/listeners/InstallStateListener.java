/*
 * Maps each install state onto MainActivity's UI. While downloading, it updates the dialog's bar
 * and text; once downloaded, it dismisses the dialog and shows the restart snackbar. All other
 * statuses are ignored.
 */
package listeners;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.mivirel.ummahnetwork.ui.MainActivity;

/**
 * Follows the flexible update's download: the percentage in the progress dialog, then the RESTART
 * snackbar once downloaded. The dialog exists only when onActivityResult opened it (not when a
 * download resumes after a restart).
 */
public class InstallStateListener implements InstallStateUpdatedListener {

    private final MainActivity activity;

    public InstallStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADING) {
            long total = state.totalBytesToDownload();
            // The long multiplication happens before the division, so 5,000,000 of 20,000,000
            // bytes gives 25 rather than 0. An unknown total of 0 shows 0 instead of dividing by
            // zero.
            int percent = total > 0 ? (int) (state.bytesDownloaded() * 100 / total) : 0;
            // Checked because the dialog's views may not exist.
            if (activity.downloadProgressBar != null) {
                activity.downloadProgressBar.setProgress(percent);
                activity.progressText.setText(activity.numberFormat.format(percent) + "%");
            }
        } else if (state.installStatus() == InstallStatus.DOWNLOADED) {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            activity.showUpdateSnackbar();
        }
    }
}
