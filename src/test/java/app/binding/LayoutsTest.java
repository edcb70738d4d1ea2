/*
 * Inflates the app's layouts under Robolectric and checks what the code relies on. Each data-bound
 * layout, in default and landscape form, must yield the expected binding class with every public
 * view field filled, and plain layouts must contain the ids looked up in them. The home ring must
 * act as a determinate progress bar, and every drawer item must map to a fragment destination of
 * the navigation graph. Each test gets a fresh host from activity(), and inflateAll serves both
 * orientation tables.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;

import com.mivirel.ummahnetwork.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Data-bound layouts of the default variant: layout, binding class (fields allowed to stay null). */
    private static final Object[][] PORTRAIT = {
        {R.layout.activity_main, NavDrawerBinding.class},
        {R.layout.activity_surah, SurahDetailBinding.class},
        {R.layout.activity_zikir, ZikrDetailBinding.class},
        {R.layout.fragment_about, AboutBinding.class},
        {R.layout.fragment_compass, CompassBinding.class},
        {R.layout.fragment_feedback, MessageBinding.class},
        {R.layout.fragment_hadith, HadithBinding.class},
        {R.layout.fragment_home, PrayerTimesScrollBinding.class},
        {R.layout.fragment_quran, QuranSearchRootBinding.class},
        {R.layout.fragment_ramadan, RamadanTimingBindingImpl.class},
        {R.layout.fragment_setting, SettingsBindingImpl.class},
        {R.layout.fragment_tasbih, ZikrCounterBinding.class},
    };

    /** The landscape variants (layout-land/). */
    private static final Object[][] LANDSCAPE = {
        {R.layout.fragment_compass, CompassFrameBinding.class},
        {R.layout.fragment_home, PrayerTimesNestedScrollBinding.class, "scrollView"},
        {R.layout.fragment_ramadan, RamadanTimingStatusBindingImpl.class},
        {R.layout.fragment_tasbih, ZikrCounterScrollBinding.class},
    };

    /** Plain layouts and the ids the code finds in them. */
    private static final int[][] PLAIN = {
        {R.layout.activity_splash, R.id.splashProgress},
        {R.layout.no_internet_dialogue, R.id.retryButton, R.id.cancelButton},
        {R.layout.update_progreess_diallog, R.id.progressBarLabel, R.id.progressTV, R.id.updatingTv},
        {R.layout.intro_dialog_view, R.id.btn_next, R.id.btn_get_started, R.id.tab_indicator, R.id.tv_skip,
            R.id.screen_viewpager},
        {R.layout.bottom_sheet_message, R.id.bottomSMessageTv},
        {R.layout.progress_view_layout, R.id.progressMessageTV},
        {R.layout.item_ayah_layout, R.id.ayahTV, R.id.contentTV, R.id.contentTranslateTV, R.id.ayah_audioBtn,
            R.id.sbProgress, R.id.progress_audio, R.id.progressLB},
        {R.layout.nav_header_main, R.id.header_app_version, R.id.sloganTV},
    };

    /**
     * setup() takes the activity through create, start and resume, so its inflater and fragment
     * manager are ready.
     */
    private static AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // activity_main's NavHostFragment opens the start screen: the screens are not under test here
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // Only app classes are replaced with an empty Fragment; androidx classes such as
                // the navigation host are built normally.
                return className.startsWith("com.mivirel.") ? new Fragment() : super.instantiate(classLoader, className);
            }
        });
        return activity;
    }

    private static void inflateAll(Object[][] table) throws IllegalAccessException {
        AppCompatActivity activity = activity();
        for (Object[] row : table) {
            // Inflated with no parent, so each root stands alone and nothing is attached to the
            // activity.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), (Integer) row[0], null, false);
            // The class must match exactly: a layout that generates a subclass or a different
            // binding fails here.
            assertSame(row[1], binding.getClass());
            // The root must carry its binding, so DataBindingUtil.getBinding on it returns the
            // same object.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks from the concrete class up to, but not including, ViewDataBinding, so both a
            // generated Impl class and the binding class it extends are checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Only public instance fields of reference type are checked; primitives and
                    // static fields are skipped.
                    if (!Modifier.isPublic(f.getModifiers()) || Modifier.isStatic(f.getModifiers())
                            || f.getType().isPrimitive()) continue;
                    // Any entries after the binding class name fields that must be null, as
                    // scrollView in the landscape fragment_home row. The check is exact both ways:
                    // an unlisted field must be bound and a listed field that is bound fails too.
                    boolean mayBeNull = Arrays.asList(row).contains(f.getName());
                    assertEquals(row[1].getClass().getSimpleName() + "." + f.getName(), mayBeNull, f.get(binding) == null);
                }
            }
            // With no variables set, executing bindings must not throw and must leave nothing
            // pending.
            binding.executePendingBindings();
            assertFalse(binding.hasPendingBindings());
        }
    }

    @Test
    public void everyDataBoundLayoutBindsAllItsViewsInBothOrientations() throws IllegalAccessException {
        inflateAll(PORTRAIT);
        // The +land qualifier makes later inflation pick the layout-land files, so the same layout
        // ids now map to the landscape binding classes.
        RuntimeEnvironment.setQualifiers("+land");
        inflateAll(LANDSCAPE);
    }

    @Test
    public void plainLayoutsHoldTheIdsTheCodeFinds() {
        AppCompatActivity activity = activity();
        for (int[] row : PLAIN) {
            View root = activity.getLayoutInflater().inflate(row[0], null, false);
            for (int i = 1; i < row.length; i++) {
                // The failure message is the id's resource name, so a missing view is named.
                assertNotNull(activity.getResources().getResourceEntryName(row[i]), root.findViewById(row[i]));
            }
        }
    }

    @Test
    public void homeRingIsTheDeterminateCountdownAndTheSpinnerStartsHidden() {
        // Assigning to PrayerTimesBinding needs the default fragment_home binding,
        // PrayerTimesScrollBinding, to be one, or the cast fails.
        PrayerTimesBinding binding = DataBindingUtil.inflate(activity().getLayoutInflater(), R.layout.fragment_home, null, false);
        ProgressBar ring = binding.prayerProgress;
        assertFalse(ring.isIndeterminate());
        ring.setMax(3600);
        ring.setProgress(1800);
        // ProgressBar sets the progress layer's level to progress / max × 10000: 1800 of 3600
        // gives 5000.
        assertEquals(5000, ((LayerDrawable) ring.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress).getLevel());
        // The spinner starts indeterminate and GONE.
        assertTrue(binding.progressBarCircle.isIndeterminate());
        assertEquals(View.GONE, binding.progressBarCircle.getVisibility());
    }

    @Test
    public void everyDrawerItemHasItsDestinationAndHomeIsTheStart() {
        AppCompatActivity activity = activity();
        Menu menu = new MenuBuilder(activity);
        activity.getMenuInflater().inflate(R.menu.activity_main_drawer, menu);
        NavController controller = new NavController(activity);
        // Inflating the graph's fragment destinations needs a navigator named fragment;
        // android.R.id.content is only its container, as nothing is navigated.
        controller.getNavigatorProvider().addNavigator(
                new FragmentNavigator(activity, activity.getSupportFragmentManager(), android.R.id.content));
        NavGraph graph = controller.getNavInflater().inflate(R.navigation.mobile_navigation);
        assertEquals(R.id.nav_home, graph.getStartDestination());
        // Nine drawer items; each id is looked up as a graph node, so an item with no destination
        // fails on getClassName and a non-fragment destination fails the cast.
        assertEquals(9, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            FragmentNavigator.Destination destination = (FragmentNavigator.Destination) graph.findNode(menu.getItem(i).getItemId());
            assertTrue(destination.getClassName().startsWith("com.mivirel.ummahnetwork.ui."));
            // No drawer item may open a submenu.
            assertNull(menu.getItem(i).getSubMenu());
        }
    }
}
