// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo: what the Play Store says of the
// app's updates.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /**
     * Both the flexible and the immediate flow are allowed while an update is available.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // The type is ignored here; Play Core's answer depends on the type asked for.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
