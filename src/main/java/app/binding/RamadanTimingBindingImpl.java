/*
 * Binds the Ramadan timing layout variant without a status container. A static table maps fifteen
 * view ids to array slots, and the public constructor has ViewDataBinding.mapBindings fill a
 * 16-slot array from the inflated root. The private constructor then casts each slot into
 * RamadanTimingBinding's fixed argument order, attaches this binding to the root, marks itself
 * dirty and requests a rebind. executeBindings() does no view work and only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amar.library.ui.StickyScrollView;
import com.mivirel.ummahnetwork.R;

public class RamadanTimingBindingImpl extends RamadanTimingBinding {

    /**
     * Maps view ids to bindings slots 1 to 15; slot 0 is left for the root scroll view.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set) until the constructor writes 1. Any nonzero value counts as
     * pending.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 1);
        sViewsWithIds.put(R.id.infoSaowm, 2);
        sViewsWithIds.put(R.id.marginFirst, 3);
        sViewsWithIds.put(R.id.timingPeriodTV, 4);
        sViewsWithIds.put(R.id.marginSecond, 5);
        sViewsWithIds.put(R.id.progressBarCircle, 6);
        sViewsWithIds.put(R.id.textViewTime, 7);
        sViewsWithIds.put(R.id.countRamadanTV, 8);
        sViewsWithIds.put(R.id.todayDateTV, 9);
        sViewsWithIds.put(R.id.progressLoad, 10);
        sViewsWithIds.put(R.id.headerView, 11);
        sViewsWithIds.put(R.id.dateRamadanTV, 12);
        sViewsWithIds.put(R.id.sehrTV, 13);
        sViewsWithIds.put(R.id.iftaarTV, 14);
        sViewsWithIds.put(R.id.timingRV, 15);
    }

    public RamadanTimingBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the highest mapped index, 15, plus one, so bindings[15] is the timing list and
        // bindings[0] the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    // Index 0 is the root scroll view; the layout has no status bar container.
    private RamadanTimingBindingImpl(androidx.databinding.DataBindingComponent bindingAttr, View root, Object[] bindings) {
        super(bindingAttr, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[14]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[5]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[10]
            , (StickyScrollView) bindings[0]
            , (TextView) bindings[13]
            , null
            , (TextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            , (RecyclerView) bindings[15]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[9]
            );
        // Clears the layout tag that placed the root at slot 0. The binding object is kept on the
        // root under the separate R.id.dataBinding key instead.
        this.scrollRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Written under the instance lock that executeBindings() and hasPendingBindings() also use,
        // so all three see one value. 1 marks the binding dirty before requestRebind() runs.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clears every dirty bit; hasPendingBindings() then returns false until mDirtyFlags is set again.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released. hasPendingBindings() stays true until the next
        // executeBindings().
        requestRebind();
    }

    // no observable fields or variables in these layouts
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
