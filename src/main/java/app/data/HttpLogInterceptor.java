/*
 * Forwards each OkHttp logging line to the Android debug log under the tag "e".
 */
package app.data;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogInterceptor implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("e", "log: http log: " + message);
    }
}
