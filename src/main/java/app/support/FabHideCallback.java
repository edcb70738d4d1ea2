/*
 * Visibility listener for a floating action button that sets the button INVISIBLE once its hide
 * animation finishes.
 */
package app.support;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivirel.ummahnetwork.utils.ScrollAwareFABBehavior;

public class FabHideCallback extends FloatingActionButton.OnVisibilityChangedListener
{

    public FabHideCallback(ScrollAwareFABBehavior behavior)
    {
        super();
    }

    @Override
    public void onHidden(FloatingActionButton fab) {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        fab.setVisibility(View.INVISIBLE);
    }
}
