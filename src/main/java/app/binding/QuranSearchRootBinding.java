/*
 * Concrete binding for the Quran search layout rooted at a CoordinatorLayout. A static table gives
 * ten views slots 1 to 10, mapBindings fills an 11-entry array from the view tree, and the private
 * constructor hands the slots to QuranSearchBinding in positional order. The layout has no
 * variables, so mDirtyFlags is the only state: it is set to 1 at construction and by
 * invalidateAll, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class QuranSearchRootBinding extends QuranSearchBinding {
  /**
   * Ids must match the R names exactly, including snake-case ones like content_main and back_btn.
   * Slot 0 is left for the CoordinatorLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Non-zero means a rebind is pending. Every access here is under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.content_main, 1);
    sViewsWithIds.put(R.id.searchView, 2);
    sViewsWithIds.put(R.id.back_btn, 3);
    sViewsWithIds.put(R.id.searchInput, 4);
    sViewsWithIds.put(R.id.clearIV, 5);
    sViewsWithIds.put(R.id.margin1, 6);
    sViewsWithIds.put(R.id.quranRV, 7);
    sViewsWithIds.put(R.id.contentLoadProgress, 8);
    sViewsWithIds.put(R.id.notFoundView, 9);
    sViewsWithIds.put(R.id.searchFAB, 10);
  }

  public QuranSearchRootBinding(DataBindingComponent bindingComponent, View root) {
    // The count 11 is the highest slot, 10, plus one. A slot whose id is missing from the inflated
    // layout stays null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  /**
   * Examples of the mapping: bindings[3], back_btn, becomes backButton; [5], clearIV, becomes
   * clearImage; [7], quranRV, becomes quranList; and [10], searchFAB, becomes searchButton. A view
   * of another type under one of these ids throws ClassCastException.
   */
  private QuranSearchRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView) bindings[7]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
        , (android.widget.EditText) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Lets the data-binding library find this instance from the root view through the
    // R.id.dataBinding tag.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Queues the first pass. Until it runs, hasPendingBindings returns true.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // There are no variables to write, so a pass only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true between construction or invalidateAll and the next executeBindings, and false
      // otherwise.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flag back to 1 and queues another pass, even if one is already pending.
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
    // Accepts any id and stores nothing, so no variable changes the views.
    return true;
  }
}
