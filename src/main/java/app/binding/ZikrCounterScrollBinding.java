package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class ZikrCounterScrollBinding extends ItemCardBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root view, so ids start at 1; the 10 passed below is the highest
        // slot, 9, plus one.
        viewsWithIds.put(R.id.banner, 1);
        viewsWithIds.put(R.id.counterTV, 2);
        viewsWithIds.put(R.id.countTV, 3);
        viewsWithIds.put(R.id.placeBtn, 4);
        viewsWithIds.put(R.id.countBtn, 5);
        viewsWithIds.put(R.id.resetButton, 6);
        viewsWithIds.put(R.id.resetTV, 7);
        viewsWithIds.put(R.id.zikirListButton, 8);
        viewsWithIds.put(R.id.zikirListTv, 9);
    }

    public ZikrCounterScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }
    private ZikrCounterScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast that no longer matches the view at its slot throws ClassCastException here,
        // before any tag or flag is set.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Runs only after every cast above succeeded, so a failed cast leaves the root untagged.
        root.setTag(R.id.dataBinding, this);
        // Field initializers run after super() returns, so this replaces the all-ones start value
        // with a single pending bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // no variables to bind; only clears the dirty flags
    @Override
    public void executeBindings() {
        // Uses the same monitor as hasPendingBindings(), because a plain long write is not guaranteed atomic across
        // threads.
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
        return true;
    }
}
