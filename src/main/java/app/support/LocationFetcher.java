/*
 * Gets one high-accuracy location fix, reverse-geocodes it to an address and saves the results to
 * Prefs. The constructor sets the static appContext, which requestLocation and the static
 * isNetworkAvailable both read, so an instance must exist before either is called. requestLocation
 * shows the progress bar, wraps an update callback in a listener registration and queues it on the
 * location client's API handler. The callback later runs on the main looper, removes itself,
 * stores lat, lon, address and country, hides the progress bar and calls listener.onLocationFound.
 */
package app.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerCall;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import androidx.core.content.ContextCompat;
import app.connection.DefaultRunnables;
import app.connection.ListenerRegistration;
import app.connection.QueuedApiCall;
import app.connection.RegistrationBundle;
import app.internal.UpdateRequest;
import app.location.LocationClient;
import app.location.LocationUpdateCallback;
import app.location.RemoveUpdatesCall;
import app.location.RequestUpdatesCall;
import app.tasks.TaskSource;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationFetcher {

    /**
     * Static, so every instance shares it and each new constructor call replaces it.
     */
    public static Context appContext;

    public ProgressBar progressBar;
    /**
     * May be null; the callback checks it before calling.
     */
    public LocationListener listener;

    public LocationRequest locationRequest;
    /**
     * Written by the update callback from the newest fix; they stay 0 until a result arrives.
     */
    public double latitude,longitude;
    /**
     * address is reset to an empty string whenever geocoding finds nothing or fails; countryCode
     * can become null if the address has none.
     */
    public String address = "", countryCode = "";

    public LocationFetcher(Context ctx, ProgressBar pb, LocationListener locationListener)
    {
        appContext = ctx;
        progressBar = pb;
        listener = locationListener;
    }

    /**
     * Returns true as soon as any network the ConnectivityManager reports is CONNECTED; a missing
     * manager or network array gives false. It reads appContext, so it throws NullPointerException
     * if no LocationFetcher has been constructed yet.
     */
    public static boolean isNetworkAvailable()
    {
        boolean available = false;
        ConnectivityManager cm = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null){
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null){
                for (NetworkInfo ni : netInfo){
                    if (ni.getState() == NetworkInfo.State.CONNECTED){
                        available = true;
                        break;
                    }
                }
            }
        }

        return available;
    }

    public void requestLocation()
    {
        progressBar.setVisibility(View.VISIBLE);
        LocationRequest request = new LocationRequest();
        locationRequest = request;
        // Asks for updates every 10 s and no faster than every 3 s, but the callback removes
        // itself on its first result.
        request.setInterval(10000L);
        locationRequest.setFastestInterval(3000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // At least one of fine or coarse location must be granted; otherwise nothing is registered
        // and the listener is never called.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        LocationClient fusedLocationProviderClient = new LocationClient(appContext);
        LocationRequest currentRequest = locationRequest;
        LocationUpdateCallback callback = new LocationUpdateCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult)
            {

                // Unregistering before the result is handled turns the repeating request into a
                // one-shot lookup.
                new LocationClient(appContext).removeUpdates(this);
                if (locationResult != null && locationResult.getLocations().size() > 0) {

                    int latestLocationIndex = locationResult.getLocations().size() - 1;

                    latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
                    longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();

                    Geocoder geocoder = new Geocoder(appContext, Locale.getDefault());
                    List<Address> addresses;
                    try {
                        // Asks for at most one address; a null or empty list and an IOException
                        // both leave address empty.
                        addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && addresses.size()>0) {

                            address = addresses.get(0).getAddressLine(0);
                            countryCode = addresses.get(0).getCountryCode();
                        }
                        else address = "";
                    } catch (IOException e) {
                        e.printStackTrace();
                        address = "";
                    }

                    // Success needs a non-empty address: then all four values are saved and the
                    // progress bar is hidden. Otherwise a toast appears, nothing is saved and the
                    // listener is not called.
                    if (!address.equals("")) {


                        Prefs.putPref(appContext, "lat", String.valueOf(latitude));
                        Prefs.putPref(appContext, "lon", String.valueOf(longitude));
                        Prefs.putPref(appContext, "address", address);
                        if (countryCode != null) Prefs.putPref(appContext, "country", countryCode);

                        progressBar.setVisibility(View.GONE);
                        if (listener != null) listener.onLocationFound();
                    }
                    else {
                        Toast.makeText(appContext, "Empty address or location!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        // Updates are delivered on the main looper. The fallback to this thread's looper applies
        // only if getMainLooper returned null, and it then requires Looper.prepare() on this
        // thread.
        Looper looper = Looper.getMainLooper();
        UpdateRequest updateRequest = new UpdateRequest(currentRequest, UpdateRequest.defaultClients, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        if (looper == null) {
            Preconditions.checkState(Looper.myLooper() != null,
                    "Can't create handler inside thread that has not called Looper.prepare()");
            looper = Looper.myLooper();
        }

        // register the callback for location updates, delivered on the looper above
        String listenerType = LocationUpdateCallback.class.getSimpleName();
        Preconditions.checkNotNull(looper, "Looper must not be null");
        // The holder ties the callback to the looper and gives it the listener key that
        // unregistration uses later.
        ListenerHolder holder = new ListenerHolder<>(looper, callback, listenerType);
        RemoveUpdatesCall removeCall = new RemoveUpdatesCall(fusedLocationProviderClient, holder);
        RequestUpdatesCall requestCall = new RequestUpdatesCall(fusedLocationProviderClient, removeCall, callback, null, updateRequest, holder);
        RegistrationMethods.Builder registrationBuilder = RegistrationMethods.builder();
        registrationBuilder.register(requestCall);
        registrationBuilder.unregister(removeCall);
        registrationBuilder.withHolder(holder);
        // These checks throw IllegalArgumentException or NullPointerException if the holder or its
        // key is missing, before anything is queued.
        Preconditions.checkArgument(registrationBuilder.holder != null, "Must set holder");
        ListenerHolder.ListenerKey listenerKey = registrationBuilder.holder.getListenerKey();
        Preconditions.checkNotNull(listenerKey, "Key must not be null");
        ListenerHolder registeredHolder = registrationBuilder.holder;
        // The registration and unregistration objects share the builder and listener key, and are
        // bundled with the default runnable into one registration task.
        ListenerRegistration register = new ListenerRegistration(registrationBuilder, registeredHolder, null, true);
        UnregisterListenerMethod unregister = new UnregisterListenerMethod(registrationBuilder, listenerKey);
        Runnable runnable = DefaultRunnables.runnable;
        Preconditions.checkNotNull(registeredHolder.getListenerKey(), "Listener has already been released.");
        GoogleApiManager apiManager = fusedLocationProviderClient.apiManager;
        TaskSource<Void> taskSource = new TaskSource<>();
        RegisterListenerCall registerTask = new RegisterListenerCall(new RegistrationBundle(register, unregister, runnable), taskSource);
        Handler handler = apiManager.handler;
        // The task is handed to the API manager's handler with the current sign-out count, so
        // requestLocation returns before registration completes; the TaskSource result is not
        // awaited.
        handler.sendMessage(handler.obtainMessage(8, new QueuedApiCall(registerTask, apiManager.signOutCount.get(), fusedLocationProviderClient)));
    }

}
