/*
 * Base type for anything that takes the fixes RequestUpdatesCall delivers, one result per
 * location.
 */
package app.location;

import com.google.android.gms.location.LocationResult;

/**
 * Receives the location fixes of a request.
 */
public abstract class LocationUpdateCallback {
    public abstract void onLocationResult(LocationResult locationResult);
}
