/*
 * Keeps typed references to the views of a card item layout so callers can reach them without
 * lookups; the constructor hands component, root view and flag to ViewDataBinding and copies the
 * chosen views into public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
    
    public final ImageView imageView;
    public final TextView primaryText;
    public final TextView secondaryText;

    public ItemCardBinding(Object component, View view, int flag, ImageView iconImage, ImageView imageView,
                              TextView primaryText, TextView secondaryText, LinearLayout leftLayout,
                              LinearLayout primaryLayout, TextView tertiaryText, LinearLayout secondaryLayout,
                              TextView footerText) {
        super(component, view, flag);
        
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryLayout = primaryLayout;
        this.tertiaryText = tertiaryText;
        this.secondaryLayout = secondaryLayout;
        this.footerText = footerText;
    }
    /**
     * Final fields may be declared below the constructor; Java still requires that constructor to
     * assign each of them exactly once, which it does.
     */
    public final LinearLayout primaryLayout;

    public final TextView tertiaryText;
    public final LinearLayout secondaryLayout;

    public final TextView footerText;
}
