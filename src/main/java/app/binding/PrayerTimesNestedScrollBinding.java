/*
 * Concrete binding for the prayer-times variant whose root is a NestedScrollView. A static table
 * maps resource ids to slot numbers. The public constructor has mapBindings walk the view tree
 * into a 54-entry array, and the private constructor casts those entries into the parent's
 * positional arguments. The layout has no variables or observable fields, so mDirtyFlags is the
 * only state: construction and invalidateAll set it to 1 and request a rebind. executeBindings
 * clears it without writing to any view, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class PrayerTimesNestedScrollBinding extends PrayerTimesBinding {
  /**
   * Keys are view ids and values are indexes into the bindings array. Index 0 is absent from the
   * table and is read as the NestedScrollView root. The highest value, 53, is why the array size
   * passed to mapBindings is 54.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 with all bits set, and the constructor then sets it to 1. Any non-zero value
   * means a rebind is pending. Every access in this class is inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot numbers must be unique and below 54. Adding a view means adding an entry here, raising
    // the count given to mapBindings, and placing its cast in the matching argument position of
    // the private constructor.
    sViewsWithIds.put(R.id.locationLayout, 1);
    sViewsWithIds.put(R.id.refreshLocationBtn, 2);
    sViewsWithIds.put(R.id.locationTV, 3);
    sViewsWithIds.put(R.id.currentPrayerLayout, 4);
    sViewsWithIds.put(R.id.currentPrayerTV, 5);
    sViewsWithIds.put(R.id.currentPrayerTimeLabel, 6);
    sViewsWithIds.put(R.id.currentPrayerEndTV, 7);
    sViewsWithIds.put(R.id.marginView, 8);
    sViewsWithIds.put(R.id.remainTimeLabel, 9);
    sViewsWithIds.put(R.id.remainingTimeTV, 10);
    sViewsWithIds.put(R.id.progressBarCircle, 11);
    // timingLayout, marginSeparate and midLV appear only in this variant's table. swipeUpIV and
    // alarmField are absent, which is why the parent receives null for them.
    sViewsWithIds.put(R.id.timingLayout, 12);
    sViewsWithIds.put(R.id.headerLayout, 13);
    sViewsWithIds.put(R.id.sunRiseImage, 14);
    sViewsWithIds.put(R.id.sunLabel, 15);
    sViewsWithIds.put(R.id.sunRiseTimeTV, 16);
    sViewsWithIds.put(R.id.englishDateTV, 17);
    sViewsWithIds.put(R.id.arabicDateTV, 18);
    sViewsWithIds.put(R.id.sunSetImage, 19);
    sViewsWithIds.put(R.id.sunsetLabel, 20);
    sViewsWithIds.put(R.id.sunSetTimeTV, 21);
    sViewsWithIds.put(R.id.marginSeparate, 22);
    sViewsWithIds.put(R.id.timeChartCard, 23);
    sViewsWithIds.put(R.id.fazrTimeLayout, 24);
    sViewsWithIds.put(R.id.fazrLabel, 25);
    sViewsWithIds.put(R.id.fazrTV, 26);
    sViewsWithIds.put(R.id.dhurTimeLayout, 27);
    sViewsWithIds.put(R.id.dhurLabel, 28);
    sViewsWithIds.put(R.id.infoJumma, 29);
    sViewsWithIds.put(R.id.dhurTV, 30);
    sViewsWithIds.put(R.id.asrTimeLayout, 31);
    sViewsWithIds.put(R.id.asrLabel, 32);
    sViewsWithIds.put(R.id.asrTV, 33);
    sViewsWithIds.put(R.id.magribTimeLayout, 34);
    sViewsWithIds.put(R.id.magribLabel, 35);
    sViewsWithIds.put(R.id.magribTV, 36);
    sViewsWithIds.put(R.id.ishaTimeLayout, 37);
    sViewsWithIds.put(R.id.ishaLabel, 38);
    sViewsWithIds.put(R.id.ishaTV, 39);
    sViewsWithIds.put(R.id.imsakTimeLayout, 40);
    sViewsWithIds.put(R.id.midLV, 41);
    sViewsWithIds.put(R.id.midNightLabel, 42);
    sViewsWithIds.put(R.id.cloudIco, 43);
    sViewsWithIds.put(R.id.midnightTV, 44);
    sViewsWithIds.put(R.id.sehrIftarLayout, 45);
    sViewsWithIds.put(R.id.infoRoja, 46);
    sViewsWithIds.put(R.id.ifterLabel, 47);
    sViewsWithIds.put(R.id.ifterTV, 48);
    sViewsWithIds.put(R.id.alarmIftarBtn, 49);
    sViewsWithIds.put(R.id.sehrLabel, 50);
    sViewsWithIds.put(R.id.sehrTV, 51);
    sViewsWithIds.put(R.id.alarmSehrBtn, 52);
    sViewsWithIds.put(R.id.prayerProgress, 53);
  }

  public PrayerTimesNestedScrollBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and fills an Object array of 54 entries. The null
    // argument describes no included layouts. A slot whose id is not found in the inflated tree
    // stays null, and its cast below then passes null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, null, sViewsWithIds));
  }
  /**
   * Private because the bindings array must come from the mapBindings call in the public
   * constructor, with matching indexes.
   */
  private PrayerTimesNestedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three nulls fill alarmField, scrollView and swipeUpIV. Every other position casts one
    // slot from the table; for example, bindings[49], the alarmIftarBtn view, becomes
    // alarmIftarButton. A cast throws ClassCastException if the layout declares a different view
    // type under that id.
    super(bindingComponent, root, 0
        , null
        , (androidx.appcompat.widget.AppCompatButton) bindings[49]
        , (androidx.appcompat.widget.AppCompatButton) bindings[52]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (android.widget.RelativeLayout) bindings[31]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (android.widget.RelativeLayout) bindings[27]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.view.View) bindings[13]
        , null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
        , (android.widget.RelativeLayout) bindings[40]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (android.widget.RelativeLayout) bindings[37]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (android.widget.RelativeLayout) bindings[34]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[8]
        , (android.widget.LinearLayout) bindings[41]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
        , (android.widget.ProgressBar) bindings[53]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[45]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.widget.ImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , null
        , (android.view.View) bindings[23]
        , (androidx.cardview.widget.CardView) bindings[12]
        );
    ((NestedScrollView) bindings[0]).setTag(null);
    // Stores this binding on the root under R.id.dataBinding so the data-binding library finds
    // this instance for the view instead of creating another. The root's plain tag has already
    // been cleared just before.
    root.setTag(R.id.dataBinding, this);
    // Uses the same lock as executeBindings, hasPendingBindings and invalidateAll, so a concurrent
    // read never sees a half-updated flag.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind queues executeBindings rather than running it inline, so hasPendingBindings
    // returns true until that pass runs.
    requestRebind();
  }

  /**
   * Only resets the flag. With no variables there is nothing to write to the views, so a scheduled
   * rebind leaves the UI unchanged.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Returns true from construction or invalidateAll until the next executeBindings. A flag of 1
   * gives true, and 0 gives false.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Uses the same value as the constructor. Two calls before the pass runs still leave the flag at
   * 1, and the pass clears it once.
   */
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
    // With a local field count of 0, the base class has no fields to report, and false means no
    // rebind is requested.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id and stores nothing, so setting a variable never changes the views.
    return true;
  }
}
