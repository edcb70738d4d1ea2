/*
 * Abstract view holder for a prayer-times layout. It extends the data-binding base class and keeps
 * public final references to the views a screen controller reads and writes: the per-prayer label,
 * time and row views, the date and location text, the sehr and ifter alarm buttons, and two
 * progress bars. The two concrete subclasses in this package find the views with
 * ViewDataBinding.mapBindings and pass them to the single constructor in one fixed positional
 * order. Two layout variants share this type, so a field is null when the variant in use lacks
 * that view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds references only. Dirty-flag handling and executeBindings come from each subclass.
 */
public abstract class PrayerTimesBinding extends ViewDataBinding {
  /**
   * Both subclasses fill these two fields from the alarmIftarBtn and alarmSehrBtn ids, so neither
   * is null in either variant.
   */
  public final androidx.appcompat.widget.AppCompatButton alarmIftarButton;

  public final androidx.appcompat.widget.AppCompatButton alarmSehrButton;

  public final androidx.appcompat.widget.AppCompatTextView arabicDate;

  /**
   * Each prayer row has a trio of fields: a label, a time text taken from the matching ...TV id
   * (asrTV here), and the RelativeLayout row. Dhur, fazr, isha and magrib follow the same pattern.
   */
  public final androidx.appcompat.widget.AppCompatTextView asrLabel;

  public final androidx.appcompat.widget.AppCompatTextView asrTime;

  public final android.widget.RelativeLayout asrTimeLayout;

  /**
   * These three come from the currentPrayerEndTV, currentPrayerTV and currentPrayerTimeLabel ids.
   */
  public final androidx.appcompat.widget.AppCompatTextView currentPrayerEnd;

  public final androidx.appcompat.widget.AppCompatTextView currentPrayer;

  public final androidx.appcompat.widget.AppCompatTextView currentPrayerTimeLabel;

  public final androidx.appcompat.widget.AppCompatTextView dhurLabel;

  public final androidx.appcompat.widget.AppCompatTextView dhurTime;

  public final android.widget.RelativeLayout dhurTimeLayout;

  public final androidx.appcompat.widget.AppCompatTextView englishDate;

  public final androidx.appcompat.widget.AppCompatTextView fazrLabel;

  public final androidx.appcompat.widget.AppCompatTextView fazrTime;

  public final android.widget.RelativeLayout fazrTimeLayout;

  /**
   * PrayerTimesScrollBinding sets this to its root ScrollView. PrayerTimesNestedScrollBinding,
   * whose root is a NestedScrollView, passes null, so check for null before use.
   */
  public final android.widget.ScrollView scrollView;

  public final androidx.appcompat.widget.AppCompatTextView ifterLabel;

  public final androidx.appcompat.widget.AppCompatTextView ifterTime;

  public final android.widget.RelativeLayout imsakTimeLayout;

  /**
   * Image views taken from the infoJumma and infoRoja ids. Both variants provide them.
   */
  public final androidx.appcompat.widget.AppCompatImageView infoJumma;

  public final androidx.appcompat.widget.AppCompatImageView infoRoja;

  public final androidx.appcompat.widget.AppCompatTextView ishaLabel;

  public final androidx.appcompat.widget.AppCompatTextView ishaTime;

  public final android.widget.RelativeLayout ishaTimeLayout;

  public final androidx.appcompat.widget.AppCompatTextView locationText;

  public final androidx.appcompat.widget.AppCompatTextView magribLabel;

  public final androidx.appcompat.widget.AppCompatTextView magribTime;

  public final android.widget.RelativeLayout magribTimeLayout;

  public final androidx.appcompat.widget.AppCompatTextView midNightLabel;

  public final androidx.appcompat.widget.AppCompatTextView midnightTime;

  /**
   * Two distinct bars, taken from the prayerProgress and progressBarCircle ids. Both variants
   * supply both.
   */
  public final android.widget.ProgressBar prayerProgress;

  public final android.widget.ProgressBar progressBarCircle;

  /**
   * Typed as an image view, not a button. It is taken from the refreshLocationBtn id.
   */
  public final androidx.appcompat.widget.AppCompatImageView refreshLocationButton;

  public final androidx.appcompat.widget.AppCompatTextView remainTimeLabel;

  /**
   * Taken from the remainingTimeTV id. remainTimeLabel comes from the remainTimeLabel id.
   */
  public final androidx.appcompat.widget.AppCompatTextView remainingTime;

  public final androidx.appcompat.widget.AppCompatTextView sehrLabel;

  public final androidx.appcompat.widget.AppCompatTextView sehrTime;

  public final androidx.appcompat.widget.AppCompatTextView sunLabel;

  public final androidx.appcompat.widget.AppCompatTextView sunRiseTime;

  public final androidx.appcompat.widget.AppCompatTextView sunSetTime;

  public final androidx.appcompat.widget.AppCompatTextView sunsetLabel;

  /**
   * Arguments are positional, and many share a type. If a subclass passes two same-typed views in
   * swapped order, it still compiles but binds the wrong view. Keep this list in step with each
   * subclass's super call. Any argument may be null, and the subclasses pass null for views their
   * layout lacks.
   */
  public PrayerTimesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout alarmField, AppCompatButton alarmIftarButton, AppCompatButton alarmSehrButton,
      AppCompatTextView arabicDate, AppCompatTextView asrLabel, AppCompatTextView asrTime,
      RelativeLayout asrTimeLayout, AppCompatImageView cloudIco,
      AppCompatTextView currentPrayerEnd, LinearLayout currentPrayerLayout,
      AppCompatTextView currentPrayer, AppCompatTextView currentPrayerTimeLabel,
      AppCompatTextView dhurLabel, AppCompatTextView dhurTime, RelativeLayout dhurTimeLayout,
      AppCompatTextView englishDate, AppCompatTextView fazrLabel, AppCompatTextView fazrTime,
      RelativeLayout fazrTimeLayout, View headerLayout, ScrollView scrollView,
      AppCompatTextView ifterLabel, AppCompatTextView ifterTime, RelativeLayout imsakTimeLayout,
      AppCompatImageView infoJumma, AppCompatImageView infoRoja, AppCompatTextView ishaLabel,
      AppCompatTextView ishaTime, RelativeLayout ishaTimeLayout, LinearLayout locationLayout,
      AppCompatTextView locationText, AppCompatTextView magribLabel, AppCompatTextView magribTime,
      RelativeLayout magribTimeLayout, View marginSeparate, View marginView, LinearLayout midLV,
      AppCompatTextView midNightLabel, AppCompatTextView midnightTime,
      ProgressBar prayerProgress, ProgressBar progressBarCircle,
      AppCompatImageView refreshLocationButton, AppCompatTextView remainTimeLabel,
      AppCompatTextView remainingTime, MaterialCardView sehrIftarLayout, AppCompatTextView sehrLabel,
      AppCompatTextView sehrTime, AppCompatTextView sunLabel, ImageView sunRiseImage,
      AppCompatTextView sunRiseTime, ImageView sunSetImage, AppCompatTextView sunSetTime,
      AppCompatTextView sunsetLabel, AppCompatImageView swipeUpIV, View timeChartCard,
      CardView timingLayout) {
    // _localFieldCount is the number of observable fields the base class tracks. Both subclasses
    // pass 0, which matches their onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    // Only references are copied into fields. The views already exist from inflation, and this
    // body does not touch the view tree.
    this.alarmIftarButton = alarmIftarButton;
    this.alarmSehrButton = alarmSehrButton;
    this.arabicDate = arabicDate;
    this.asrLabel = asrLabel;
    this.asrTime = asrTime;
    this.asrTimeLayout = asrTimeLayout;
    this.currentPrayerEnd = currentPrayerEnd;
    this.currentPrayer = currentPrayer;
    this.currentPrayerTimeLabel = currentPrayerTimeLabel;
    this.dhurLabel = dhurLabel;
    this.dhurTime = dhurTime;
    this.dhurTimeLayout = dhurTimeLayout;
    this.englishDate = englishDate;
    this.fazrLabel = fazrLabel;
    this.fazrTime = fazrTime;
    this.fazrTimeLayout = fazrTimeLayout;
    this.scrollView = scrollView;
    this.ifterLabel = ifterLabel;
    this.ifterTime = ifterTime;
    this.imsakTimeLayout = imsakTimeLayout;
    this.infoJumma = infoJumma;
    this.infoRoja = infoRoja;
    this.ishaLabel = ishaLabel;
    this.ishaTime = ishaTime;
    this.ishaTimeLayout = ishaTimeLayout;
    this.locationText = locationText;
    this.magribLabel = magribLabel;
    this.magribTime = magribTime;
    this.magribTimeLayout = magribTimeLayout;
    this.midNightLabel = midNightLabel;
    this.midnightTime = midnightTime;
    this.prayerProgress = prayerProgress;
    this.progressBarCircle = progressBarCircle;
    this.refreshLocationButton = refreshLocationButton;
    this.remainTimeLabel = remainTimeLabel;
    this.remainingTime = remainingTime;
    this.sehrLabel = sehrLabel;
    this.sehrTime = sehrTime;
    this.sunLabel = sunLabel;
    this.sunRiseTime = sunRiseTime;
    this.sunSetTime = sunSetTime;
    this.sunsetLabel = sunsetLabel;
  }
}
