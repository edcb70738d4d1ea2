// Stand-in for Google Play services' com.google.android.gms.common.api.Api: names an API and the type of its options.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public final String name;

    public Api(String name) {
        this.name = name;
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }
}
