/*
 * Main screen that hosts the navigation drawer, the NavController and the toolbar, and keeps their
 * texts in the user's stored language. Location work runs in a set order: check internet, check
 * GPS settings, ask LocationFetcher for a fix. The result then arrives back in onLocationFound,
 * which refreshes the home fragment. Play in-app update info is requested on create and on every
 * resume; accepting an update opens a download progress dialog, and showUpdateSnackbar offers a
 * restart. Up navigation opens the drawer on the top-level destination, pops the back stack when
 * there is history, and otherwise relaunches the task through a deep link to the parent.
 * localizedResources, set by applyLocalizedTexts, is shared with the dialogs that read localized
 * strings.
 */
package com.mivirel.ummahnetwork.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.core.app.TaskStackBuilder;

import app.binding.MainDrawerBinding;
import app.home.ui.IntroDialogFragment;
import listeners.InstallStateListener;
import listeners.MenuLocaleListener;
import listeners.RamadanClickListener;
import listeners.ReminderClickListener;
import app.home.ui.LocationSettingsCallback;
import listeners.UpdateResultListener;
import support.AppStateListener;
import app.support.Callback;
import app.support.LocaleHelper;
import app.support.LocationFetcher;
import app.support.LocationListener;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Executors;

import net.time4j.android.spi.AndroidResourceLoader;

/**
 * Receives location results through onLocationFound and a completion signal through onDone, which
 * reapplies the localized texts.
 */
public class MainActivity extends AppCompatActivity implements LocationListener, Callback {

    /**
     * Declared as AppStateListener, but onLocationFound casts it to HomeFragment, so it must hold
     * a HomeFragment before any location result arrives.
     */
    public AppStateListener homeFragment;
    public DrawerLayout drawerLayout;
    public NavController navController;
    public AlertDialog progressDialog;
    /**
     * Assigned only by applyLocalizedTexts; if the stored language is neither "en" nor "bn", it
     * keeps its previous value.
     */
    public Resources localizedResources;
    public static final int DEFAULT_VALUE = 0;
    public Toolbar toolbar;
    public MainDrawerBinding binding;
    public ProgressBar mainProgressBar;
    public LocationFetcher locationHelper;
    public LocationManager locationManager;
    /**
     * When true, the drawer-close callback clears it and then navigates to the Ramadan
     * destination.
     */
    public boolean ramadanPending = false;
    public Menu navMenu;
    public NumberFormat numberFormat;


    /// app update related fields
    public AppUpdateManager appUpdateManager;
    /**
     * onActivityResult compares the result code against this value to tell update-flow results
     * apart from the GPS settings result, which uses 100.
     */
    public int updateRequestCode = 110;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives install state changes
     * for the activity's whole lifetime.
     */
    public InstallStateListener installStateListener;
    /**
     * Assigned only when the user accepts an update in onActivityResult; until then it and
     * progressText are null.
     */
    public ProgressBar downloadProgressBar;
    public TextView progressText;


    /**
     * The order matters because applyLocalizedTexts reads toolbar, binding, navMenu and
     * navController, so all of them must be assigned before it is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding data
        binding = DataBindingUtil.setContentView(MainActivity.this, R.layout.activity_main);


        // set toolbar as the action bar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // progress bar id for it
        mainProgressBar = findViewById(R.id.progressMain);

        // Captured once from the locale that is default at creation; later locale changes made
        // through LocaleHelper do not replace it.
        numberFormat = NumberFormat.getInstance(Locale.getDefault());

        // instantiate the location helper object,
        // and pass activity, progressbar, callback to it
        locationHelper = new LocationFetcher(this,mainProgressBar,this);
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        // setup up drawerlayout and navmenu
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navView = findViewById(R.id.nav_view);
        navMenu = navView.getMenu();

        // Requires the layout set through data binding to contain nav_host_fragment; otherwise
        // this lookup throws.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // the start destination of the graph is the only top-level destination
        NavDestination startDestination = navController.getGraph();
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        while (startDestination instanceof NavGraph) {
            NavGraph graph = (NavGraph) startDestination;
            startDestination = graph.findNode(graph.getStartDestination());
        }
        topLevelDestinations.add(startDestination.getId());
        AppBarConfiguration navConfig = new AppBarConfiguration.Builder(topLevelDestinations).setOpenableLayout(drawerLayout).build();
        // With the drawer as the openable layout, the toolbar shows the drawer icon on top-level
        // destinations and an up arrow elsewhere.
        NavigationUI.setupActionBarWithNavController(this, navController, navConfig);

        // connect the navigation drawer with the controller
        NavigationUI.setupWithNavController(navView, navController);

        // Must run after navMenu and navController are set, since it retitles the menu and
        // registers a destination listener.
        applyLocalizedTexts();


        // ramadan click triggered here, here it ramadan clicks pending
        MenuItem ramadanItem = navView.getMenu().findItem(R.id.nav_ramadan);
        // Clicks on the Ramadan item go to this listener instead of the default NavigationView
        // selection handling.
        ramadanItem.setOnMenuItemClickListener(new RamadanClickListener(MainActivity.this));


        // we are using this when drawer is being closed
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(android.view.View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(android.view.View drawerView) {

            }

            // run after closing navigation
            @Override
            public void onDrawerClosed(android.view.View drawerView) {
                // The flag is cleared before navigating, so a later drawer close does not navigate
                // to Ramadan a second time.
                if (ramadanPending){
                    ramadanPending = false;
                    NavigationUI.onNavDestinationSelected(navView.getMenu().findItem(R.id.nav_ramadan), navController);
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


        // here we are showing the introduction for the first time
        // if the stored boolean is false, the introduction has not been shown yet
        SharedPreferences introPref = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // The key is read exactly as spelled here; it defaults to false when never written, so a
        // fresh install shows the intro dialog.
        boolean introDisplayStatus = introPref.getBoolean("isIntroOpnend",false);
        // if intro is not opened
        if (!introDisplayStatus) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            IntroDialogFragment introDialogFragment = new IntroDialogFragment();
            introDialogFragment.show(fragmentManager, "fragment_intro");
        }


        // create the app update manager once and reuse it
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // request the app update info
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateResultListener(this, 1));


        // for flexible updates
        // here is the listener where status of update will come
        installStateListener = new InstallStateListener(this);
        // Paired with the removal in onDestroy.
        appUpdateManager.registerListener(installStateListener);


    }

    /**
     * Refreshes the home fragment in order: state, localized texts, then times, and finally stops
     * the refresh button's animation.
     */
    @Override
    public void onLocationFound() {

        ((HomeFragment)homeFragment).refreshState();
        ((HomeFragment)homeFragment).applyLocalizedTexts();
        ((HomeFragment)homeFragment).updateTimes();
        ((HomeFragment)homeFragment).binding.refreshLocationButton.clearAnimation();
    }



    /**
     * The switch handles the GPS settings resolution result (100), and the separate if handles the
     * update flow result (110). These are distinct codes, so at most one of the two branches acts
     * on any one result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:

                // Result codes other than OK and CANCELED are ignored for the GPS request.
                if (resultCode == RESULT_OK) {
                    //User allowed to open GPS. Get location
                    locationHelper.requestLocation();

                } else if (resultCode == RESULT_CANCELED) {
                    Log.i("MainActivity", "onActivityResult: User rejected GPS request");
                    Toast.makeText(MainActivity.this,"GPS is required to get location!",Toast.LENGTH_SHORT).show();
                }
                break;
        }

        if (requestCode == updateRequestCode){
            if (resultCode == RESULT_OK){
                // user accepted the update, show the download progress

                AlertDialog.Builder progressDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                // A new dialog is built for each accepted update, and the progress view fields are
                // repointed to the views in that dialog.
                progressDialog = progressDialogBuilder.create();
                View progressDialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.update_progreess_diallog,null);
                progressDialog.setCancelable(true);
                // A transparent window background leaves only the inflated layout's own drawing
                // visible.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                downloadProgressBar = progressDialogView.findViewById(R.id.progressBarLabel);
                progressText = progressDialogView.findViewById(R.id.progressTV);
                TextView updatingTV = progressDialogView.findViewById(R.id.updatingTv);
                // Reads localizedResources, so applyLocalizedTexts must have assigned it, which
                // onCreate does before any update result can arrive.
                updatingTV.setText(localizedResources.getString(R.string.updatingText));
                progressDialog.setView(progressDialogView);
                progressDialog.show();

            }
            else {
                // if user status is cancelled
                Toast.makeText(MainActivity.this,"Update  Canceled",Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * With the drawer open, Back only closes it; otherwise, or when the binding has no nav view,
     * default Back handling runs.
     */
    @Override
    public void onBackPressed() {
        // close the drawer if it is open, otherwise go back

        int drawerViewGravity = Gravity.START;
        View drawerView = binding.navView;
        boolean validDrawerView = (drawerView != null);
        boolean drawerIsOpen = false;
        if (validDrawerView){
            drawerIsOpen = drawerLayout.isDrawerOpen(drawerView);

            if (!drawerIsOpen){
                super.onBackPressed();
            }

        }
        else {
            super.onBackPressed();
        }

        // drawerIsOpen can be true only when the nav view exists and the drawer was open, in which
        // case super.onBackPressed was not called above.
        if (drawerIsOpen){
            // close drawer
            drawerLayout.closeDrawer(drawerViewGravity);
        }



    }

    /**
     * Recomputes the top-level destination the same way onCreate does, then chooses one of three
     * outcomes: open the drawer, pop the back stack, or relaunch the task through a deep link.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // the start destination of the graph is the only top-level destination
        NavDestination startDestination = navController.getGraph();
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        while (startDestination instanceof NavGraph) {
            NavGraph graph = (NavGraph) startDestination;
            startDestination = graph.findNode(graph.getStartDestination());
        }
        topLevelDestinations.add(startDestination.getId());
        NavDestination currentDestination = navController.getCurrentDestination();
        // On the top-level destination, the up button opens the drawer instead of navigating.
        if ((drawerLayout != null) && (currentDestination != null) && topLevelDestinations.contains(currentDestination.getId())) {
            // on a top-level destination the up button opens the drawer
            int drawerViewGravity = Gravity.START;
            View drawerViewInner = binding.navView;
            if (drawerViewInner == null) {
                // Thrown only if the binding has no nav view; the message shows the gravity in hex
                // (START).
                throw new IllegalArgumentException("No drawer view found with gravity " + Integer.toHexString(drawerViewGravity));
            }
            drawerLayout.openDrawer(drawerViewInner, true);
        } else {
            boolean navigatedUp;
            // No previous entry means the current destination is alone on the back stack, so
            // popping would leave nothing; the task is rebuilt around the parent instead.
            if (currentDestination != null && navController.getPreviousBackStackEntry() == null) {
                // only one destination on the back stack: navigate up through a deep link to the parent
                NavDestination currentDestinationInner = navController.getCurrentDestination();
                int destinationId = currentDestinationInner.getId();
                NavGraph parentFallback = currentDestinationInner.getParent();
                navigatedUp = false;

                // A parent whose start destination equals the current id is skipped, and the walk moves up
                // carrying that parent's id. For example, destination 5 in graph 7 with start destination 5 moves
                // on with id 7 to graph 7's parent. If the walk runs out of parents, navigatedUp
                // stays false.
                while (parentFallback != null) {
                    if (parentFallback.getStartDestination() == destinationId) {
                        destinationId = parentFallback.getId();
                        parentFallback = parentFallback.getParent();
                        continue;
                    }
                    Context context = MainActivity.this;
                    Intent deepLinkIntent;
                    if (context instanceof Activity) {
                        deepLinkIntent = new Intent(context, context.getClass());
                    } else {
                        deepLinkIntent = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        if (deepLinkIntent == null) {
                            deepLinkIntent = new Intent();
                        }
                    }
                    // NEW_TASK with CLEAR_TASK makes the started stack replace the current task
                    // instead of stacking on top of it.
                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    NavGraph navGraph = navController.getGraph();
                    // The parent's id is searched from the root. Breadth-first order visits each
                    // graph's children before going deeper, and the search stops at the first
                    // destination with a matching id.
                    int parentId = parentFallback.getId();
                    if (navGraph != null) {
                        final NavDestination parentDestination;
                        ArrayDeque<NavDestination> deque = new ArrayDeque<>();
                        deque.add(navGraph);


                        // breadth-first search of the graph for the parent destination
                        NavDestination candidateMatch = null;
                        while (!deque.isEmpty() && candidateMatch == null) {
                            NavDestination searchedDestination = deque.poll();

                            if (searchedDestination.getId() == parentId) {
                                candidateMatch = searchedDestination;
                            } else if (searchedDestination instanceof NavGraph) {
                                NavGraph searchedGraph = (NavGraph) searchedDestination;
                                Iterator<NavDestination> it = searchedGraph.iterator();
                                while (it.hasNext()) {
                                    deque.add(it.next());
                                }
                            }
                        }
                        // A parent id that cannot be found in the current graph is reported by its
                        // resource name.
                        if (candidateMatch == null) {
                            // we did not find the candidate Match, so match was null
                            String displayName = context.getResources().getResourceName(parentId);
                            throw new IllegalArgumentException("navigation destination "
                                    + displayName + " is unknown to this NavController");
                        } else {
                            parentDestination = candidateMatch;
                        }
                        // The extra holds the id path from the root down to the parent, with start
                        // destinations left out, as computed by deepLinkIds.
                        deepLinkIntent.putExtra("android-support-nav:controller:deepLinkIds",
                                deepLinkIds(parentDestination));
                    }

                    // The extra is missing only when no graph was set, and the exception message
                    // names which setup step is lacking.
                    if (deepLinkIntent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                        if (navGraph == null) {
                            throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                        } else {
                            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                        }
                    }

                    // start the deep link intent together with its parent stack
                    TaskStackBuilder intentStack = TaskStackBuilder.create(context);
                    // Adds the deep link intent preceded by any parent activities declared for it,
                    // so the started task has a back history.
                    intentStack.addNextIntentWithParentStack(new Intent(deepLinkIntent));

                    // Every intent in the stack gets the original deep link intent as an extra,
                    // not only the last one.
                    for (int index = 0; index < intentStack.getIntentCount(); index++) {
                        Intent intent = intentStack.editIntentAt(index);
                        intent.putExtra("android-support-nav:controller:deepLinkIntent", deepLinkIntent);
                    }
                    intentStack.startActivities();

                    // The current activity is finished because the new task replaces it.
                    Activity activity = MainActivity.this;
                    if (activity != null) {
                        activity.finish();
                    }
                    navigatedUp = true;
                    break;
                }
            } else {
                // popBackStack returns false when nothing was popped, which makes this method
                // return false to its caller.
                navigatedUp = navController.popBackStack();
            }
            if (!navigatedUp) {
                return false;
            }
        }

        return true;
    }

    /**
     * The ids from the graph's root down to the destination, leaving out each node that is its
     * parent's start destination (what NavDestination's package-private buildDeepLinkIds gives).
     */
    private static int[] deepLinkIds(NavDestination destination) {
        ArrayDeque<Integer> ids = new ArrayDeque<>();
        // Walks from the destination up to the root, skipping each node that is its parent's
        // start. Example: destination 9 in graph 7 (start 5), inside root 1 (start 7), adds 9,
        // skips 7 and adds 1, giving [1, 9].
        for (NavDestination node = destination; node != null; node = node.getParent()) {
            NavGraph parent = node.getParent();
            if (parent == null || parent.getStartDestination() != node.getId()) {
                // addFirst keeps the ids ordered from root to destination even though the walk
                // goes upward.
                ids.addFirst(node.getId());
            }
        }
        // The deque is copied into an int array because the intent extra is stored as an int
        // array.
        int[] idArray = new int[ids.size()];
        int index = 0;
        for (int id : ids) {
            idArray[index++] = id;
        }
        return idArray;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            // Code 1 is the location permission request. An empty result array, as when the
            // request is interrupted, does nothing, and only the first grant result is checked.
            case 1:
                if (grantResults.length>0){
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                        ensureLocationEnabled();
                    }
                    else {
                        Toast.makeText(MainActivity.this,"GPS permission needed!",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks for updates again on every resume, passing 0 where onCreate passes 1, so
        // UpdateResultListener receives a different second argument for the two calls.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new UpdateResultListener(MainActivity.this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate so the update manager stops calling back into a
        // destroyed activity.
        appUpdateManager.unregisterListener(installStateListener);

    }

    /**
     * The dialog cannot be dismissed by Back or outside taps. Retry dismisses it and either
     * resumes the location flow or shows a fresh dialog; Cancel finishes the activity.
     */
    public void showNoInternetDialog(){

        AlertDialog.Builder internetDialogBuilder = new AlertDialog.Builder(MainActivity.this);
        final AlertDialog dialog = internetDialogBuilder.create();
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.no_internet_dialogue,null);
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
                // A high-accuracy request is checked against the device settings only when the GPS
                // provider is off.
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                ArrayList<LocationRequest> arrayList = new ArrayList<>();
                arrayList.add(locationRequest);

                // check the location settings with the settings client
                Task<LocationSettingsResponse> task =
                        new SettingsClient(this).checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).build());

                // LocationSettingsCallback receives the check result on the main thread.
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LocationSettingsCallback(this));
            }
            else {

                // With GPS already on, the settings check is skipped and a location is requested
                // directly.
                locationHelper.requestLocation();
            }
        }
        else {
            showNoInternetDialog();
        }

    }



    public final void showUpdateSnackbar() {
        // The indefinite length keeps the snackbar visible until it is dismissed, for example
        // through its RESTART action.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.mainLayout),"An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART",new ReminderClickListener(this));
        int actionTextColor = getResources().getColor(R.color.colorRed);
        snackbar.setActionTextColor(actionTextColor);
        snackbar.show();
    }




    @Override
    public void onDone() {
        // Reapplies all localized texts when the callback completes.
        applyLocalizedTexts();
    }

    /**
     * Chooses localizedResources from the stored language, then retitles the toolbar, the drawer
     * header texts and the drawer menu items.
     */
    public void applyLocalizedTexts(){

        // The language code is compared ignoring case.
        if (LocaleHelper.getLanguage(MainActivity.this).equalsIgnoreCase("en")){
            Context localizedContext = LocaleHelper.setLocale(MainActivity.this,"en");
            localizedResources = localizedContext.getResources();
        }
        else if (LocaleHelper.getLanguage(MainActivity.this).equalsIgnoreCase("bn")){
            Context localizedContext = LocaleHelper.setLocale(MainActivity.this,"bn");
            localizedResources = localizedContext.getResources();

        }

        // setting Localized Text Here,
        toolbar.setTitle(localizedResources.getString(R.string.menu_home));

        // header views of the navigation drawer
        LinearLayout headerLayout = (LinearLayout) binding.navView.getHeaderView(0).getParent();
        // update version name in the current nav header
        TextView textView = headerLayout.getChildAt(0).findViewById(R.id.header_app_version);
        // The version label is the localized prefix followed directly by a fixed version string,
        // with no separator.
        textView.setText(localizedResources.getString(R.string.versionText)+"1.1.11");
        // add listener to controller
        navController.addOnDestinationChangedListener(new MenuLocaleListener(MainActivity.this));
        textView = headerLayout.getChildAt(0).findViewById(R.id.sloganTV);
        textView.setText(localizedResources.getString(R.string.nav_header_subtitle));





        String menuName = null;
        // Only the menu's own items are visited; items whose ids are not listed keep their current
        // titles.
        for (int index = 0; index < navMenu.size(); index++){
            MenuItem menuItem = navMenu.getItem(index);
            int itemId = menuItem.getItemId();
            if (itemId == R.id.nav_home){
                menuName = localizedResources.getString(R.string.menu_home);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_compass){
                menuName = localizedResources.getString(R.string.menu_compass);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_quran){
                menuName = localizedResources.getString(R.string.menu_quran);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_hadith){
                menuName = localizedResources.getString(R.string.menu_hadith);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_tasbih){
                menuName = localizedResources.getString(R.string.menu_tasbih);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_ramadan){
                menuName = localizedResources.getString(R.string.menu_ramadan);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_setting){
                menuName = localizedResources.getString(R.string.menu_setting);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_feedback){
                menuName = localizedResources.getString(R.string.menu_feedback);
                menuItem.setTitle(menuName);
            }
            else if (itemId == R.id.nav_about){
                menuName = localizedResources.getString(R.string.menu_about);
                menuItem.setTitle(menuName);
            }
        }
    }
}
