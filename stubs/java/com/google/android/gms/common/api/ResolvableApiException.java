// Stand-in for Google Play services' com.google.android.gms.common.api.ResolvableApiException: the resolution
// starts the status's screen for a result.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.IntentSender;

public class ResolvableApiException extends ApiException {

    public ResolvableApiException(Status status) {
        super(status);
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // Uses startActivityForResult; Play services uses startIntentSenderForResult on a
        // PendingIntent.
        activity.startActivityForResult(mStatus.resolution, requestCode);
    }
}
