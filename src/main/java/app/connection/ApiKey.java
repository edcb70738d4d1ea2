package app.connection;

import java.util.Arrays;

public final class ApiKey<O extends d2.a_2.d_2> {

    public final d2.a_2<O> api;
    public final O options;
    /**
     * Computed once from both final fields, so hashCode stays consistent with equals.
     */
    public final int hash;

    public ApiKey(d2.a_2<O> api, O options) {
        this.api = api;
        this.options = options;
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
            // Keys are equal only when both the api and the options match.
            return f2.g_2.a(this.api, apiKey.api) && f2.g_2.a(this.options, apiKey.options);
        }
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

}
