/*
 * Abstract data-binding base that keeps six text views of an about screen as final public fields.
 * A subclass finds the views and passes them once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {
    public final TextView aboutDetailText;
    public final TextView appVersionText;
    public final TextView copyWriteText;
    public final TextView faebookButton;
    public final TextView findText;
    public final TextView gitButton;
    /**
     * Parameters are matched by position, and six of them are TextView, so swapping two arguments
     * still compiles but fills the wrong field.
     */
    public AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView aboutDetailText
        , TextView appVersionText
        , TextView copyWriteText
        , TextView faebookButton
        , TextView findText
        , TextView gitButton
        , LinearLayout logoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutDetailText = aboutDetailText;
        this.appVersionText = appVersionText;
        this.copyWriteText = copyWriteText;
        this.faebookButton = faebookButton;
        this.findText = findText;
        this.gitButton = gitButton;
    }
}
