/*
 * Routes clicks from several home-screen views to HomeFragment actions, with the integer action
 * chosen at construction. It covers location refresh, two info sheets and the Sehri and Iftar
 * alarms.
 */
package app.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.mivirel.ummahnetwork.R;
import com.mivirel.ummahnetwork.ui.home.HomeFragment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class HomeClickListener implements View.OnClickListener {
   public final int action;
   public final HomeFragment fragment;

   public HomeClickListener(HomeFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0:
            // Asks for fine location with request code 1 only when neither fine nor coarse
            // location is granted; if either is granted, the location refreshes right away.
            if (ContextCompat.checkSelfPermission(fragment.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(fragment.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions((Activity) fragment.context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
               fragment.refreshLocation();
            }

            return;
         case 1:
            // Both info actions reuse the fragment's one bottom sheet and the "info_msg" tag,
            // changing only the message text.
            fragment.messageBottomSheet.message = fragment.resources.getString(R.string.jumma_info);
            fragment.messageBottomSheet.show(fragment.getParentFragmentManager(), "info_msg");
            break;
         case 2:
            fragment.messageBottomSheet.message = fragment.resources.getString(R.string.roja_info);
            fragment.messageBottomSheet.show(fragment.getParentFragmentManager(), "info_msg");
            break;
         case 3:
            fragment.setAlarm(fragment.timeFormat12.format(fragment.sehrAlarmMillis), "Sehri");
            break;
         // Any action value other than 0 to 3, negatives included, sets the Iftar alarm.
         default:
            fragment.setAlarm(fragment.timeFormat12.format(fragment.ifterAlarmMillis), "Iftar");
      }

   }
}
