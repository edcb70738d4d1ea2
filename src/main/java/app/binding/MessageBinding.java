package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class MessageBinding extends MessageBaseBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Two id slots plus the root at slot 0 give the 3 passed below.
        viewsWithIds.put(R.id.messageTV, 1);
        viewsWithIds.put(R.id.sendButton, 2);
    }

    public MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }
    private MessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // messageTV must be an EditText and sendButton an AppCompatButton, or the cast throws.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Set only after the casts succeed, so a type mismatch leaves the root untagged.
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
