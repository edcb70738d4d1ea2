/*
 * Concrete binding for the prayer-times variant whose root is a ScrollView, which also fills the
 * parent's scrollView field. It follows the same flow as the nested-scroll variant, with a
 * different slot table. Ids map to slots 1 to 52, mapBindings fills a 53-entry array, and the
 * private constructor casts each slot into the parent's positional arguments. mDirtyFlags is the
 * only state: construction and invalidateAll set it to 1 and queue a rebind, and executeBindings
 * only clears it, since the layout has no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivirel.ummahnetwork.R;

public class PrayerTimesScrollBinding extends PrayerTimesBinding {
  /**
   * Slot 0 is the root ScrollView and is not listed. Values run from 1 to 52, so the array size
   * passed below is 53. The numbering differs from the nested-scroll table, so indexes cannot be
   * copied between the two classes.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Non-zero means a rebind is pending. It starts at -1, is set to 1 in the constructor, and is
   * read and written only under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  static {
    // To add a view, put its id here with an unused slot below 53, raise the mapBindings count if
    // the slot goes past 52, and add its cast at the matching constructor argument.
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
    // Without timingLayout here, slot 12 holds headerLayout. timingLayout, marginSeparate and
    // midLV are absent from this table, so the parent receives null for them.
    sViewsWithIds.put(R.id.headerLayout, 12);
    sViewsWithIds.put(R.id.sunRiseImage, 13);
    sViewsWithIds.put(R.id.sunLabel, 14);
    sViewsWithIds.put(R.id.sunRiseTimeTV, 15);
    sViewsWithIds.put(R.id.englishDateTV, 16);
    sViewsWithIds.put(R.id.arabicDateTV, 17);
    sViewsWithIds.put(R.id.sunSetImage, 18);
    sViewsWithIds.put(R.id.sunsetLabel, 19);
    sViewsWithIds.put(R.id.sunSetTimeTV, 20);
    sViewsWithIds.put(R.id.timeChartCard, 21);
    sViewsWithIds.put(R.id.fazrTimeLayout, 22);
    sViewsWithIds.put(R.id.fazrLabel, 23);
    sViewsWithIds.put(R.id.fazrTV, 24);
    sViewsWithIds.put(R.id.dhurTimeLayout, 25);
    sViewsWithIds.put(R.id.dhurLabel, 26);
    sViewsWithIds.put(R.id.infoJumma, 27);
    sViewsWithIds.put(R.id.dhurTV, 28);
    sViewsWithIds.put(R.id.asrTimeLayout, 29);
    sViewsWithIds.put(R.id.asrLabel, 30);
    sViewsWithIds.put(R.id.asrTV, 31);
    sViewsWithIds.put(R.id.magribTimeLayout, 32);
    sViewsWithIds.put(R.id.magribLabel, 33);
    sViewsWithIds.put(R.id.magribTV, 34);
    sViewsWithIds.put(R.id.ishaTimeLayout, 35);
    sViewsWithIds.put(R.id.ishaLabel, 36);
    sViewsWithIds.put(R.id.ishaTV, 37);
    sViewsWithIds.put(R.id.imsakTimeLayout, 38);
    sViewsWithIds.put(R.id.midNightLabel, 39);
    sViewsWithIds.put(R.id.cloudIco, 40);
    sViewsWithIds.put(R.id.midnightTV, 41);
    // swipeUpIV and alarmField appear only in this variant, so they are non-null here but null in
    // the nested-scroll binding.
    sViewsWithIds.put(R.id.swipeUpIV, 42);
    sViewsWithIds.put(R.id.sehrIftarLayout, 43);
    sViewsWithIds.put(R.id.alarmField, 44);
    sViewsWithIds.put(R.id.ifterLabel, 45);
    sViewsWithIds.put(R.id.ifterTV, 46);
    sViewsWithIds.put(R.id.alarmIftarBtn, 47);
    sViewsWithIds.put(R.id.sehrLabel, 48);
    sViewsWithIds.put(R.id.sehrTV, 49);
    sViewsWithIds.put(R.id.alarmSehrBtn, 50);
    sViewsWithIds.put(R.id.infoRoja, 51);
    sViewsWithIds.put(R.id.prayerProgress, 52);
  }

  /**
   * mapBindings fills 53 slots from the view tree and describes no included layouts. An id missing
   * from the inflated layout leaves its slot null.
   */
  public PrayerTimesScrollBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, null, sViewsWithIds));
  }
  /**
   * Private so that the bindings array always comes from the public constructor's mapBindings call
   * with this class's indexes.
   */
  private PrayerTimesScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The nulls fill marginSeparate, midLV and timingLayout. bindings[0], cast to ScrollView,
    // becomes scrollView. For example, bindings[47], the alarmIftarBtn view, becomes
    // alarmIftarButton. A wrong view type under an id throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[44]
        , (androidx.appcompat.widget.AppCompatButton) bindings[47]
        , (androidx.appcompat.widget.AppCompatButton) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (android.widget.RelativeLayout) bindings[29]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (android.widget.RelativeLayout) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.view.View) bindings[12]
        , (android.widget.ScrollView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
        , (android.widget.RelativeLayout) bindings[38]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (android.widget.RelativeLayout) bindings[35]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
        , (android.widget.RelativeLayout) bindings[32]
        , null
        , (android.view.View) bindings[8]
        , null
        , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (android.widget.ProgressBar) bindings[52]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[43]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
        , (android.view.View) bindings[21]
        , null
        );
    // By this point the parent constructor has assigned scrollView from bindings[0], so the root's
    // own tag can be cleared through the field.
    scrollView.setTag(null);
    // Registers this instance on the root under R.id.dataBinding, the tag the data-binding library
    // checks to find an existing binding for the view.
    root.setTag(R.id.dataBinding, this);
    // Marks one pending pass under the same lock the other flag methods use.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings instead of calling it, so hasPendingBindings stays true until the
    // queued pass runs.
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is all a pass does here, because no view depends on a variable.
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // For example, right after construction the flag is 1 and this returns true; after
    // executeBindings it is 0 and this returns false.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Puts the flag back to 1 whatever its value, then queues one more pass.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // no observable fields or variables in these layouts
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered (count 0), so no change notification can arrive, and false
    // requests no rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and keeps no value, so no variable can affect the views.
    return true;
  }
}
