/*
 * Abstract binding base for a zikr detail screen. It holds a title, a reference text and eight
 * numbered zikr text views as final fields, set once from a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ZikrBaseBinding extends ViewDataBinding {
    public final TextView referenceText;
    /**
     * Typed as AppCompatTextView rather than TextView, matching the cast the subclass applies to
     * slot 2.
     */
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final TextView zikr1Text;
    public final TextView zikr2Text;
    public final TextView zikr3Text;
    public final TextView zikr4Text;
    public final TextView zikr5Text;
    public final TextView zikr6Text;
    public final TextView zikr7Text;
    public final TextView zikr8Text;
    /**
     * The arguments are positional, and eight of them in a row are TextView, so a misordered call
     * compiles and fills the wrong zikr field.
     */
    public ZikrBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView referenceText
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.Toolbar toolBar
        , TextView zikr1Text
        , TextView zikr2Text
        , TextView zikr3Text
        , TextView zikr4Text
        , TextView zikr5Text
        , TextView zikr6Text
        , TextView zikr7Text
        , TextView zikr8Text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.referenceText = referenceText;
        this.titleText = titleText;
        this.zikr1Text = zikr1Text;
        this.zikr2Text = zikr2Text;
        this.zikr3Text = zikr3Text;
        this.zikr4Text = zikr4Text;
        this.zikr5Text = zikr5Text;
        this.zikr6Text = zikr6Text;
        this.zikr7Text = zikr7Text;
        this.zikr8Text = zikr8Text;
    }
}
