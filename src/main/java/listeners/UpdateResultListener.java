/*
 * Handles the result of the update info request for MainActivity, in one of two modes fixed at
 * construction. Any mode other than 1 takes the downloaded-check branch.
 */
package listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.mivirel.ummahnetwork.ui.MainActivity;

/**
 * The answer to an update check. Mode 1 (onCreate) starts the flexible update when one is available;
 * mode 0 (onResume) offers the restart of an update already downloaded.
 */
public class UpdateResultListener implements OnSuccessListener<AppUpdateInfo> {

    private final MainActivity activity;
    private final int mode;

    public UpdateResultListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (mode == 1) {
            // Availability and the flexible type must both hold, so an update that allows only the
            // immediate type is not started here.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    // The flow's result returns to MainActivity's onActivityResult under
                    // updateRequestCode.
                    activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE,
                            activity, activity.updateRequestCode);
                } catch (IntentSender.SendIntentException e) {
                    // A failed start is only logged, and nothing retries it until the next check.
                    Log.e("UpdateResultListener", "update flow not started", e);
                }
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
