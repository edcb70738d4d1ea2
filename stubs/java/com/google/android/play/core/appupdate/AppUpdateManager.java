// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager (the Play Store is the host).
// It answers "no update available" until setUpdateAvailable is called (by a test or the start); the Play Store's
// download is then told through downloadProgress and downloadCompletes, and reported to the registered listeners.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    final Context context;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private int availableVersionCode = 0;
    private int installStatus = InstallStatus.UNKNOWN;

    AppUpdateManager(Context context) {
        this.context = context;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        int availability = availableVersionCode > 0 ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
        // The task is complete at once, whereas Play Core's query runs asynchronously.
        return new Task<>(new AppUpdateInfo(availability, installStatus));
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Opens the Play Store's page for the update, for a result; false when the info allows no such update.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        if (!info.isUpdateTypeAllowed(appUpdateType)) return false;
        installStatus = InstallStatus.PENDING;
        // Opens the store's details page rather than Play Core's in-app update flow.
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())), requestCode);
        return true;
    }

    /**
     * Installs a downloaded update; the app then runs the new version, so no update is available any more.
     */
    public void completeUpdate() {
        // Returns nothing and restarts nothing, unlike Play Core, whose completeUpdate returns a
        // Task and restarts the app into the new version.
        if (installStatus != InstallStatus.DOWNLOADED) return;
        report(new InstallState(InstallStatus.INSTALLING, 0, 0));
        report(new InstallState(InstallStatus.INSTALLED, 0, 0));
        availableVersionCode = 0;
        installStatus = InstallStatus.UNKNOWN;
    }

    public void setUpdateAvailable(int versionCode) {
        availableVersionCode = versionCode;
    }

    public void downloadProgress(long bytesDownloaded, long totalBytesToDownload) {
        report(new InstallState(InstallStatus.DOWNLOADING, bytesDownloaded, totalBytesToDownload));
    }

    public void downloadCompletes() {
        report(new InstallState(InstallStatus.DOWNLOADED, 0, 0));
    }

    private void report(InstallState state) {
        installStatus = state.installStatus();
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}
