/*
 * Concrete binding for the hadith layout. A static table gives each view id a slot, mapBindings
 * fills a 16-slot array from the inflated tree, and the private constructor casts each slot into
 * HadithBaseBinding's fields. The only own state is mDirtyFlags, guarded by this object's monitor.
 * Construction and invalidateAll set it to 0x1 and request a rebind, executeBindings sets it to 0,
 * and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class HadithBinding extends HadithBaseBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root, which the constructor reads as the
        // SwipeRefreshLayout; 16 below is the highest slot plus one.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.hadithBookIB, 1);
        viewsWithIds.put(R.id.bText, 2);
        viewsWithIds.put(R.id.margin1, 3);
        viewsWithIds.put(R.id.hadithTitle, 4);
        viewsWithIds.put(R.id.margin2, 5);
        viewsWithIds.put(R.id.hadithLayout, 6);
        viewsWithIds.put(R.id.hadithContent, 7);
        viewsWithIds.put(R.id.referenceTV, 8);
        viewsWithIds.put(R.id.margin3, 9);
        viewsWithIds.put(R.id.buttonLayout, 10);
        viewsWithIds.put(R.id.reloadHadithButton, 11);
        viewsWithIds.put(R.id.reloadBtnTV, 12);
        viewsWithIds.put(R.id.copyContentButton, 13);
        viewsWithIds.put(R.id.copyBtnTV, 14);
        viewsWithIds.put(R.id.progressLoad, 15);
    }

    public HadithBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }
    private HadithBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to HadithBaseBinding by position; for example slot 0 becomes
        // swipeRefresh and slot 13 becomes copyContentButton. A wrong index still compiles when
        // the types agree, and it throws ClassCastException when they do not.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears only the plain view tag on slot 0; the keyed tag set next is stored separately.
        this.swipeRefresh.setTag(null);
        // Stores this binding under the R.id.dataBinding key so it can be recovered from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // The field initializer ran right after super returned and set all 64 bits;
                // narrowing to 0x1 keeps hasPendingBindings true until the first executeBindings.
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
