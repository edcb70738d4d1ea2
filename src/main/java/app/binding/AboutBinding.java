package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class AboutBinding extends AboutBaseBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 7 with 0 for the root, giving the 8 passed below.
        viewsWithIds.put(R.id.logoLayout, 1);
        viewsWithIds.put(R.id.appVersionTV, 2);
        viewsWithIds.put(R.id.copyWriteTV, 3);
        viewsWithIds.put(R.id.aboutDetail, 4);
        viewsWithIds.put(R.id.findTV, 5);
        viewsWithIds.put(R.id.faebookBtn, 6);
        viewsWithIds.put(R.id.gitBtn, 7);
    }

    public AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }
    private AboutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: aboutDetail is slot 4 yet comes first, and
        // the faebookBtn and gitBtn views must be TextViews.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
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
