/*
 * Writes an ExtendableSavedState with a super state and two named bundles into a Parcel and reads
 * it back through CREATOR, checking that every bundle and the super state survive.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void statesSurviveAParcelRoundTrip() {
        Bundle superState = new Bundle();
        superState.putString("view", "list");
        ExtendableSavedState state = new ExtendableSavedState(superState);
        for (String name : new String[] {"sheet", "fab"}) {
            Bundle bundle = new Bundle();
            bundle.putString("name", name);
            state.states.put(name, bundle);
        }

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Reading must start again from position 0, where writing began.
        parcel.setDataPosition(0);
        // The ClassLoaderCreator form passes the test's class loader for reading the nested
        // bundles.
        ExtendableSavedState read = (ExtendableSavedState) ((android.os.Parcelable.ClassLoaderCreator<?>) ExtendableSavedState.CREATOR)
                .createFromParcel(parcel, getClass().getClassLoader());
        parcel.recycle();

        assertEquals(2, read.states.size());
        assertEquals("sheet", read.states.get("sheet").getString("name"));
        assertEquals("fab", read.states.get("fab").getString("name"));
        assertEquals("list", ((Bundle) read.getSuperState()).getString("view"));
        // toString lists the states map.
        assertTrue(read.toString().contains("states={"));
    }
}
