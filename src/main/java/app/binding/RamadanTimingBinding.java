/*
 * Declares the typed view handles for the Ramadan timing screen, which has two layout variants.
 * Each concrete subclass has ViewDataBinding map its inflated layout into an array and passes the
 * array entries to this constructor by position. The constructor forwards component, root and flag
 * to ViewDataBinding and keeps the views callers use as final fields. Subclasses must cast their
 * slots in exactly this parameter order, or a view lands in the wrong field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amar.library.ui.StickyScrollView;

public abstract class RamadanTimingBinding extends ViewDataBinding {
    
    public final TextView countRamadanText;
    public final TextView dateRamadanText;
    public final TextView iftaarText;
    public final AppCompatImageView infoImage;
    public final ProgressBar circleProgress;
    public final ProgressBar loadProgress;
    public final StickyScrollView scrollRoot;
    public final TextView sehrText;
    public final TextView timeText;
    public final AppCompatTextView timingPeriodText;
    public final RecyclerView timingList;
    public final AppCompatTextView titleText;
    public final TextView todayDateText;

    /**
     * statusLayout may be null, because the variant without a status container passes null. It is
     * not stored or dereferenced here, so null is accepted.
     */
    public RamadanTimingBinding(Object component, View view, int flag,
        TextView countRamadanText, TextView dateRamadanText,
        LinearLayout headerLayout, TextView iftaarText,
        AppCompatImageView infoImage, View viewMarginFirst,
        View viewMarginSecond, ProgressBar circleProgress,
        ProgressBar loadProgress, StickyScrollView scrollRoot,
        TextView sehrText, ConstraintLayout statusLayout, TextView timeText,
        AppCompatTextView timingPeriodText, RecyclerView timingList,
        AppCompatTextView titleText, TextView todayDateText) {
        // The flag is ViewDataBinding's count of observed local fields. RamadanTimingBindingImpl
        // and RamadanTimingStatusBindingImpl both pass 0, which matches their onFieldChange
        // returning false.
        super(component, view, flag);

        this.countRamadanText = countRamadanText;
        this.dateRamadanText = dateRamadanText;
        this.iftaarText = iftaarText;
        this.infoImage = infoImage;
        this.circleProgress = circleProgress;
        this.loadProgress = loadProgress;
        this.scrollRoot = scrollRoot;
        this.sehrText = sehrText;
        this.timeText = timeText;
        this.timingPeriodText = timingPeriodText;
        this.timingList = timingList;
        this.titleText = titleText;
        this.todayDateText = todayDateText;
    }
}
