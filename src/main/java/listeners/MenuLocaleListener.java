/*
 * Looks up the new destination in TITLES and sets the toolbar title from MainActivity's localized
 * resources. Destinations that are not listed keep whatever title they already had.
 */
package listeners;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.MainActivity;

/**
 * Titles the toolbar with the destination's menu name in the chosen language (the graph's labels
 * follow the system language).
 */
public class MenuLocaleListener implements NavController.OnDestinationChangedListener {

    /**
     * Pairs of destination id and title string. The loop does not stop at a match, so if an id
     * were repeated the last pair would win.
     */
    private static final int[][] TITLES = {
            {R.id.nav_home, R.string.menu_home}, {R.id.nav_compass, R.string.menu_compass},
            {R.id.nav_quran, R.string.menu_quran}, {R.id.nav_hadith, R.string.menu_hadith},
            {R.id.nav_tasbih, R.string.menu_tasbih}, {R.id.nav_ramadan, R.string.menu_ramadan},
            {R.id.nav_setting, R.string.menu_setting}, {R.id.nav_feedback, R.string.menu_feedback},
            {R.id.nav_about, R.string.menu_about}};

    private final MainActivity activity;

    public MenuLocaleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        for (int[] title : TITLES) {
            if (title[0] == destination.getId()) {
                // The title comes from the activity's localized resources rather than the
                // destination's label, which is how the chosen language gets applied.
                activity.toolbar.setTitle(activity.localizedResources.getString(title[1]));
            }
        }
    }
}
