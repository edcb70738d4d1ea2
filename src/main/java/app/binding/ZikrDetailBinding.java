/*
 * Concrete binding for the zikr detail layout. mapBindings fills a 12-slot array using the eleven
 * ids below. The private constructor passes slots 1 to 11 to ZikrBaseBinding, while the root in
 * slot 0 is only cast inline to clear its tag. mDirtyFlags, guarded by this object's monitor,
 * stays at 0x1 from construction or invalidateAll until executeBindings sets it to 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class ZikrDetailBinding extends ZikrBaseBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slot 0 is left for the ConstraintLayout root. The toolbar, the title, the eight zikr
        // texts and the reference take slots 1 to 11.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolBar, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        viewsWithIds.put(R.id.zikr1Tv, 3);
        viewsWithIds.put(R.id.zikr2Tv, 4);
        viewsWithIds.put(R.id.zikr3Tv, 5);
        viewsWithIds.put(R.id.zikr4Tv, 6);
        viewsWithIds.put(R.id.zikr5Tv, 7);
        viewsWithIds.put(R.id.zikr6Tv, 8);
        viewsWithIds.put(R.id.zikr7Tv, 9);
        viewsWithIds.put(R.id.zikr8Tv, 10);
        viewsWithIds.put(R.id.referenceTv, 11);
    }

    public ZikrDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }
    private ZikrDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ZikrBaseBinding: slot 11 comes first, then slot 2, slot 1 and slots 3
        // to 10. So referenceText is the first argument even though its id is mapped last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // This keyed tag under R.id.dataBinding lets the binding be recovered from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones value from the field initializer, which ran after super;
                // hasPendingBindings now returns true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // no variables to bind; only clears the dirty flags
    @Override
    public void executeBindings() {
        // Same monitor as hasPendingBindings(), since a plain long write is not guaranteed atomic.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // whether a rebind is still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // non-zero while the binding has pending changes
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // no observable fields or variables in these layouts
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, so every call reports the variable as
        // accepted.
        return true;
    }
}
