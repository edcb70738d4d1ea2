/*
 * Defers the Ramadan navigation: it sets MainActivity's pending flag and asks the drawer to close
 * from the start edge, leaving the navigation to the drawer-closed handler.
 */
package listeners;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.mivirel.ummahnetwork.ui.MainActivity;

/**
 * The drawer's Ramadan item: marks the navigation as pending and closes the drawer; MainActivity's
 * onDrawerClosed then navigates, so the month's table is built once the drawer has closed. Returning
 * true keeps the NavigationView's own listener from navigating at once.
 */
public class RamadanClickListener implements MenuItem.OnMenuItemClickListener {

    private final MainActivity activity;

    public RamadanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Set before closing, so the flag is already in place when the close finishes.
        activity.ramadanPending = true;
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
