/*
 * Checks ColorResources.loadColorStateList twice: once on the running SDK and once with
 * Build.VERSION.SDK_INT forced to 22 by reflection. Both lists must pass check. At 22, a second
 * load must return the very same object. SDK_INT is a static field, so the finally block puts the
 * old value back.
 */
package compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import org.robolectric.RuntimeEnvironment;
import com.mivirel.ummahnetwork.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ColorResourcesTest {

    private static void check(ColorStateList list) {
        assertTrue(list.isStateful());
        assertEquals(0xffffffff, list.getDefaultColor());
        // A negative state id means the enabled state is absent, so this is the disabled colour:
        // white at alpha 0x80, about half opacity.
        assertEquals(0x80ffffff, list.getColorForState(new int[] {-android.R.attr.state_enabled}, 0));
    }

    @Test
    public void readsAColourStateList() {
        Context context = RuntimeEnvironment.getApplication();
        check(ColorResources.loadColorStateList(context, R.color.abc_primary_text_disable_only_material_dark));

        // Below Android 6.0 the list is inflated here and cached for the context
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            ColorStateList inflated = ColorResources.loadColorStateList(context, R.color.abc_primary_text_disable_only_material_dark);
            check(inflated);
            // assertSame passes only if the cache hands back the identical object.
            assertSame(inflated, ColorResources.loadColorStateList(context, R.color.abc_primary_text_disable_only_material_dark));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
