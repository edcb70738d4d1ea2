/*
 * Concrete binding for the surah detail layout. Eleven view ids map to slots 1 to 11, mapBindings
 * fills a 12-slot array, and the private constructor passes the slots to SurahBaseBinding in its
 * parameter order. Its only own state is mDirtyFlags, read and written under this object's
 * monitor: 0x1 means a rebind is due and 0 means executeBindings has run.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class SurahDetailBinding extends SurahBaseBinding  {

    // view ids mapped to their slot in the bindings array
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Numbering starts at 1 because slot 0 is the root, read below as the CoordinatorLayout
        // rootLayout.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.toolBar, 1);
        viewsWithIds.put(R.id.backBtn, 2);
        viewsWithIds.put(R.id.surah_info_LV, 3);
        viewsWithIds.put(R.id.surah_genre_TV, 4);
        viewsWithIds.put(R.id.surah_name_TV, 5);
        viewsWithIds.put(R.id.surah_ayah_TV, 6);
        viewsWithIds.put(R.id.bismillah_frame, 7);
        viewsWithIds.put(R.id.frameBar, 8);
        viewsWithIds.put(R.id.contentLoadProgress, 9);
        viewsWithIds.put(R.id.contentLoadTv, 10);
        viewsWithIds.put(R.id.ayahsRV, 11);
    }

    public SurahDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is one past the highest slot, 11, so the array holds slot 0 plus every mapped id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewsWithIds));
    }
    private SurahDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Matched by position: slot 11 becomes ayahsList, slot 2 backButton and slot 0 rootLayout.
        // A wrong index still compiles whenever the types agree.
        super(bindingComponent, root, 0
            , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        // Clears the plain tag on rootLayout; keyed tags such as the one set next are separate.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones value that the field initializer set after super returned,
                // so a pending rebind is marked by 0x1.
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
