// Stand-in for Google Play services' com.google.android.gms.common.api.Api: an API (one instance each, told apart by
// identity) and the type of its options.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }
}
