package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class NavDrawerBinding extends MainDrawerBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Only nav_view takes an id slot; slot 0 is the drawer root, hence the 2 passed below.
        viewsWithIds.put(R.id.nav_view, 1);
    }

    public NavDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }
    private NavDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            );
        // drawerLayout is bindings[0] as passed to super(), so this clears the root's own tag.
        this.drawerLayout.setTag(null);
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
