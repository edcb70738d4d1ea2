package app.internal;

import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * A location request with how it is to be served.
 */
public class UpdateRequest {
    public static final List<Object> defaultClients = Collections.emptyList();

    public final LocationRequest request;
    public final List<?> clients;
    public final String tag;
    public final boolean hideFromAppOps;
    public final boolean forceCoarseLocation;
    public final boolean exemptFromBackgroundThrottle;
    public final String moduleId;
    public final boolean locationSettingsIgnored;
    public final boolean inaccurateLocationsDelayed;
    public final String contextAttributionTag;
    public final long maxUpdateAgeMillis;

    public UpdateRequest(LocationRequest request, List<?> clients, String tag, boolean hideFromAppOps,
                         boolean forceCoarseLocation, boolean exemptFromBackgroundThrottle, String moduleId,
                         boolean locationSettingsIgnored, boolean inaccurateLocationsDelayed,
                         String contextAttributionTag, long maxUpdateAgeMillis) {
        this.request = request;
        this.clients = clients;
        this.tag = tag;
        this.hideFromAppOps = hideFromAppOps;
        this.forceCoarseLocation = forceCoarseLocation;
        this.exemptFromBackgroundThrottle = exemptFromBackgroundThrottle;
        this.moduleId = moduleId;
        this.locationSettingsIgnored = locationSettingsIgnored;
        this.inaccurateLocationsDelayed = inaccurateLocationsDelayed;
        this.contextAttributionTag = contextAttributionTag;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
    }
}
