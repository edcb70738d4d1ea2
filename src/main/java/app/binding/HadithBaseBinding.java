/*
 * Abstract binding base for a hadith screen. It keeps final references to the title, content and
 * reference texts, the reload and copy buttons with their labels, a progress bar and the
 * swipe-to-refresh container. A subclass supplies every view through one long positional
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HadithBaseBinding extends ViewDataBinding {
    public final TextView copyBtnText;
    public final LinearLayout copyContentButton;
    public final TextView hadithContentText;
    public final TextView hadithTitleText;
    public final ProgressBar progressLoad;
    /**
     * Root container of the layout; HadithBinding passes its slot 0 here.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final TextView referenceText;
    public final TextView reloadBtnText;
    public final LinearLayout reloadHadithButton;
    /**
     * Many of these parameters share a type, such as the three View margins and the TextView
     * labels, so swapping two of them still compiles but stores the wrong view.
     */
    public HadithBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bText
        , LinearLayout buttonLayout
        , TextView copyBtnText
        , LinearLayout copyContentButton
        , ImageView hadithBookIB
        , TextView hadithContentText
        , LinearLayout hadithLayout
        , TextView hadithTitleText
        , View margin1
        , View margin2
        , View margin3
        , ProgressBar progressLoad
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , TextView referenceText
        , TextView reloadBtnText
        , LinearLayout reloadHadithButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.copyBtnText = copyBtnText;
        this.copyContentButton = copyContentButton;
        this.hadithContentText = hadithContentText;
        this.hadithTitleText = hadithTitleText;
        this.progressLoad = progressLoad;
        this.swipeRefresh = swipeRefresh;
        this.referenceText = referenceText;
        this.reloadBtnText = reloadBtnText;
        this.reloadHadithButton = reloadHadithButton;
    }
}
