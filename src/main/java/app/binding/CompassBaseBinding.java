/*
 * Abstract binding base that keeps a compass image and a text view as final fields, set once when
 * a subclass constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CompassBaseBinding extends ViewDataBinding {
    public final ImageView compassImage;
    public final TextView showText;
    /**
     * The view arguments are positional; a subclass passes them from its mapped view array.
     */
    public CompassBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout activityCompass
        , ImageView compassImage
        , TextView showText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.compassImage = compassImage;
        this.showText = showText;
    }
}
