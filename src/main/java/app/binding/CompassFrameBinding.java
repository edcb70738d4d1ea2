package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class CompassFrameBinding extends CompassBaseBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // activity_compass is slot 1, not the root; slot 0 is the root, so the size passed below
        // is 4.
        viewsWithIds.put(R.id.activity_compass, 1);
        viewsWithIds.put(R.id.txt_show, 2);
        viewsWithIds.put(R.id.compass, 3);
    }

    public CompassFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }
    private CompassFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // compass is slot 3 but comes before txt_show, slot 2, to match the base parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Set only after every cast succeeded, so a type mismatch leaves the root untagged.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones initializer value, which is assigned after super() returns.
        synchronized(this) {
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
        return true;
    }
}
