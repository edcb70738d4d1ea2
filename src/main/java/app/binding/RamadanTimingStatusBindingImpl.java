/*
 * Binds the Ramadan timing layout variant that has a status container. It follows the same flow as
 * RamadanTimingBindingImpl: sixteen view ids map to slots 1 to 16, mapBindings fills a 17-slot
 * array, and the private constructor casts the slots into RamadanTimingBinding's argument order.
 * Here it passes the ConstraintLayout from slot 1 instead of null. Every other view sits one slot
 * higher than in the other variant; for example, the timing list moves from 15 to 16.
 */
package app.binding;

import android.util.SparseIntArray;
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
import com.mivirel.ummahnetwork.R;

public class RamadanTimingStatusBindingImpl extends RamadanTimingBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means pending. The -1 start value is replaced by 1 before the constructor returns.
     */
    public long mDirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusLayout, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.infoSaowm, 3);
        sViewsWithIds.put(R.id.marginFirst, 4);
        sViewsWithIds.put(R.id.timingPeriodTV, 5);
        sViewsWithIds.put(R.id.marginSecond, 6);
        sViewsWithIds.put(R.id.progressBarCircle, 7);
        sViewsWithIds.put(R.id.textViewTime, 8);
        sViewsWithIds.put(R.id.countRamadanTV, 9);
        sViewsWithIds.put(R.id.todayDateTV, 10);
        sViewsWithIds.put(R.id.progressLoad, 11);
        sViewsWithIds.put(R.id.headerView, 12);
        sViewsWithIds.put(R.id.dateRamadanTV, 13);
        sViewsWithIds.put(R.id.sehrTV, 14);
        sViewsWithIds.put(R.id.iftaarTV, 15);
        sViewsWithIds.put(R.id.timingRV, 16);
    }

    public RamadanTimingStatusBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: index 0 for the root StickyScrollView plus indices 1 through 16 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private RamadanTimingStatusBindingImpl(androidx.databinding.DataBindingComponent bindingAttr, View root, Object[] bindings) {
        super(bindingAttr, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[15]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[6]
            , (ProgressBar) bindings[7]
            , (ProgressBar) bindings[11]
            , (StickyScrollView) bindings[0]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (RecyclerView) bindings[16]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[10]
            );
        // bindings[0] is the root scroll view. Its layout tag is cleared, and this binding is
        // attached under R.id.dataBinding in its place.
        this.scrollRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set under the same lock that executeBindings() and hasPendingBindings() use. A nonzero
        // value makes hasPendingBindings() return true until executeBindings() resets it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Only resets the flag. No view is written, so text and state that callers set through the
        // exposed fields stay as they are.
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
        // Requested outside the lock. Until the rebind runs, hasPendingBindings() reports true.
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
