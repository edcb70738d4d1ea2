/*
 * Holds an API and its options together as a value key. Two keys are equal when both the api and
 * the options match under null-aware equality, and hashCode returns a hash taken once from that
 * same pair.
 */
package app.connection;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {

    public final Api<O> api;
    public final O options;
    public final int hash;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
        // Both fields are final, so a hash cached here stays consistent with equals for the key's
        // whole life.
        this.hash = Arrays.hashCode(new Object[]{api, options});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (!(o instanceof ApiKey)) {
            return false;
        } else {
            ApiKey<?> apiKey = (ApiKey<?>) o;
            return Objects.equal(this.api, apiKey.api) && Objects.equal(this.options, apiKey.options);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

}
