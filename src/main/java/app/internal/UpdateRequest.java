/*
 * Wraps a LocationRequest under a constructor that takes the full list of serving options but
 * keeps only the request. Every other argument is accepted and dropped, so different values for
 * them change nothing.
 */
package app.internal;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * A location request with how it is to be served. Only the request is kept: the updates come from the
 * device's GPS provider, which takes none of the other settings.
 */
public class UpdateRequest {
    /**
     * An empty, unmodifiable list that callers can pass as clients.
     */
    public static final List<Object> defaultClients = Collections.emptyList();

    public final LocationRequest request;

    public UpdateRequest(LocationRequest request, List<?> clients, String tag, boolean hideFromAppOps,
                         boolean forceCoarseLocation, boolean exemptFromBackgroundThrottle, String moduleId,
                         boolean locationSettingsIgnored, boolean inaccurateLocationsDelayed,
                         String contextAttributionTag, long maxUpdateAgeMillis) {
        this.request = request;
    }
}
