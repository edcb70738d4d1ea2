package com.mivirel.ummahnetwork.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.support.LocaleHelper;
import app.support.LocationFetcher;
import app.support.LocationListener;
import app.support.Prefs;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.mivirel.ummahnetwork.R;

import java.util.ArrayList;

/**
 * First screen. With a stored lat and lon it opens MainActivity at once. Otherwise it gets
 * permission, network, GPS and a location first, then opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity implements LocationListener {

    // variable to hold progress bar
    public ProgressBar splashProgressBar;
    public LocationFetcher locationHelper;
    public LocationManager locationManager;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);



        // get progress bar from this activity reference
        splashProgressBar = findViewById(R.id.splashProgress);
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);



        // instantiate this LocationHandlerObject,
        // and pass activity, progressbar, callback to it
        locationHelper = new LocationFetcher(SplashActivity.this,splashProgressBar,this);


        // if a location is already stored,
        // then skip the location work and open the main screen
        if (!Prefs.getPref(SplashActivity.this,"lat").equals("") && !Prefs.getPref(SplashActivity.this,"lon").equals("")){

            // set countrycode info into localization Handler
            applyCountryLocale();

            // create an intent,
            // start activity
            // finish current activity
            Intent homeActivity = new Intent(SplashActivity.this,MainActivity.class);
            // The splash is finished right after starting MainActivity, so back from the main
            // screen does not return here.
            startActivity(homeActivity);
            finish();
        }
        else {

            // ask for the location permission when neither location permission is granted
            if (ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                // Request code 1 is the one handled in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(SplashActivity.this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
            }
            else {

                // check location is enabled, if not, then request
                ensureLocationEnabled();

            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 100:

                // On cancel, another settings check follows at once, so the splash stays until GPS
                // is enabled.
                if (resultCode == RESULT_OK) {
                    //User allowed to open GPS. Get location
                    locationHelper.requestLocation();

                } else if (resultCode == RESULT_CANCELED) {
                    Log.i("SplashActivity", "onActivityResult: User rejected GPS request");
                    Toast.makeText(SplashActivity.this,"GPS required!",Toast.LENGTH_SHORT).show();

                    // request gps settings again kinda infinitely
                    requestLocationSettings();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 1:

                // A denial only shows a toast; no further prompt follows from here.
                if (grantResults.length>0){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                        ensureLocationEnabled();
                    }
                    else {
                        Toast.makeText(SplashActivity.this,"GPS permission needed!",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("SplashActivity","onStop is called");
    }

    /**
     * Not cancelable. Retry while still offline opens a fresh dialog; cancel closes the splash.
     */
    public void showNoInternetDialog(){

        AlertDialog.Builder internetDialogBuilder = new AlertDialog.Builder(SplashActivity.this);
        final AlertDialog dialog = internetDialogBuilder.create();
        View dialogView = LayoutInflater.from(SplashActivity.this).inflate(R.layout.no_internet_dialogue,null);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button retryButton = dialogView.findViewById(R.id.retryButton);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // first check if internet is available
                if (LocationFetcher.isNetworkAvailable()){
                    ensureLocationEnabled();
                }
                else {
                    showNoInternetDialog();
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });


        dialog.setView(dialogView);
        dialog.show();

    }

    /*
    * first we are checking if internet is available or not
    * then we are checking if GPS is enabled or not
     */
    public final void ensureLocationEnabled(){

        // first check internet connection
        if (LocationFetcher.isNetworkAvailable()){

            // then check location is enabled
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){

                // Without GPS the settings check is shown first; the location is requested only
                // once GPS is already on.
                requestLocationSettings();
            }
            else {
                // look for location now
                locationHelper.requestLocation();
            }
        }
        else {
            showNoInternetDialog();
        }

    }

    @Override
    public void onLocationFound() {

        // Runs before MainActivity starts; MainActivity takes its texts from the language
        // LocaleHelper reports.
        applyCountryLocale();

        // create an intent,
        // start activity
        // finish current activity
        Intent homeActivity = new Intent(SplashActivity.this,MainActivity.class);
        startActivity(homeActivity);
        finish();
    }


    /*
    this is a reusable method
    checks the location settings for a high accuracy request
        if the settings can be resolved by the user,
            then show the resolution dialog
     */
    public final void requestLocationSettings(){

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        arrayList.add(locationRequest);

        // check the location settings with the settings client
        Task<LocationSettingsResponse> task =
        new SettingsClient(SplashActivity.this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build());

        // Success needs no action here. Only the case handled below shows a dialog; any other
        // failure leaves the splash waiting.
        OnCompleteListener<LocationSettingsResponse> completeListener = new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse settingsResponse = task.getResult(ApiException.class);

                } catch (ApiException apiException) {
                    switch (apiException.getStatusCode()){
                        case CommonStatusCodes.RESOLUTION_REQUIRED:

                            // settings still not satisifed,
                            // customer can fix settings,
                            // by showing a dialog
                            try {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) apiException;

                                // 100 must match the case in onActivityResult, which retries or
                                // requests the location.
                                resolvableApiException.startResolutionForResult(SplashActivity.this,100);
                            } catch (IntentSender.SendIntentException | ClassCastException s) {

                            }
                            break;

                    }
                }
            }
        };
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, completeListener);


    }

    /**
     * BD, in any case, selects bn, and exactly default selects en. Any other country code leaves
     * the language untouched.
     */
    public final void applyCountryLocale(){
        String countryCode = Prefs.getPref(SplashActivity.this,"country");

        Log.d("SplashActivity", "setLocaleData: "+countryCode);

        // now we are setting LocaleContext here to keep track of language
        if (countryCode.equalsIgnoreCase("BD")){
            LocaleHelper.setLocale(SplashActivity.this,"bn");
        }
        else if (countryCode.equals("default")){
            LocaleHelper.setLocale(SplashActivity.this,"en");
        }
    }


}
