/*
 * Maps layout resources to their generated data-binding classes. getDataBinder first turns a
 * layout resource id into a local number through layoutIdMap. It then reads the root view's tag to
 * choose the class, because the compass, home, ramadan and tasbih layouts each have a layout and a
 * layout-land variant bound by different classes. getLayoutId goes the other way, from a root tag
 * to the layout resource id through TAG_LAYOUTS. collectDependencies adds the data binding
 * library's base adapters mapper so that it is consulted too.
 */
package com.mivirel.ummahnetwork;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.binding.AboutBinding;
import app.binding.CompassBinding;
import app.binding.CompassFrameBinding;
import app.binding.HadithBinding;
import app.binding.MessageBinding;
import app.binding.NavDrawerBinding;
import app.binding.PrayerTimesNestedScrollBinding;
import app.binding.PrayerTimesScrollBinding;
import app.binding.QuranSearchRootBinding;
import app.binding.RamadanTimingBindingImpl;
import app.binding.RamadanTimingStatusBindingImpl;
import app.binding.SettingsBindingImpl;
import app.binding.SurahDetailBinding;
import app.binding.ZikrCounterBinding;
import app.binding.ZikrCounterScrollBinding;
import app.binding.ZikrDetailBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * These are local numbers 1 to 12 for the twelve layouts, used as the switch labels in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSURAH = 2;

  private static final int LAYOUT_ACTIVITYZIKIR = 3;

  private static final int LAYOUT_FRAGMENTABOUT = 4;

  private static final int LAYOUT_FRAGMENTCOMPASS = 5;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 6;

  private static final int LAYOUT_FRAGMENTHADITH = 7;

  private static final int LAYOUT_FRAGMENTHOME = 8;

  private static final int LAYOUT_FRAGMENTQURAN = 9;

  private static final int LAYOUT_FRAGMENTRAMADAN = 10;

  private static final int LAYOUT_FRAGMENTSETTING = 11;

  private static final int LAYOUT_FRAGMENTTASBIH = 12;

  /**
   * Keyed by R.layout id and valued by the local numbers above, it is sized for the twelve entries
   * the static block puts.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(12);

  static {
    // The mapped values start at 1 because SparseIntArray.get returns 0 for an absent key. The
    // checks `> 0` in both getDataBinder methods rely on this to tell unknown layouts apart.
    layoutIdMap.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(R.layout.activity_surah, LAYOUT_ACTIVITYSURAH);
    layoutIdMap.put(R.layout.activity_zikir, LAYOUT_ACTIVITYZIKIR);
    layoutIdMap.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutIdMap.put(R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    layoutIdMap.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    layoutIdMap.put(R.layout.fragment_hadith, LAYOUT_FRAGMENTHADITH);
    layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(R.layout.fragment_quran, LAYOUT_FRAGMENTQURAN);
    layoutIdMap.put(R.layout.fragment_ramadan, LAYOUT_FRAGMENTRAMADAN);
    layoutIdMap.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIdMap.put(R.layout.fragment_tasbih, LAYOUT_FRAGMENTTASBIH);
  }

  /**
   * Returns one extra mapper, the library's base adapters mapper, so layouts bound there are
   * resolved as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
     ) {
    // The initial capacity of 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_home yields 8. For a layout not registered above, SparseIntArray
    // returns 0 and the method falls through to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout file that was inflated and is matched exactly. A
      // missing tag and an unknown tag are both errors, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any registered layout whose root view has no tag, before the switch is
        // reached.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new NavDrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSURAH: {
          if("layout/activity_surah_0".equals(tag)) {
            return new SurahDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_surah is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIKIR: {
          if("layout/activity_zikir_0".equals(tag)) {
            return new ZikrDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zikir is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if("layout/fragment_about_0".equals(tag)) {
            return new AboutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        // Two variants share fragment_compass: the layout-land tag gets CompassFrameBinding, the
        // default tag gets CompassBinding, and any other tag throws.
        case  LAYOUT_FRAGMENTCOMPASS: {
          if("layout-land/fragment_compass_0".equals(tag)) {
            return new CompassFrameBinding(bindingComponent, view);
          }
          if("layout/fragment_compass_0".equals(tag)) {
            return new CompassBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if("layout/fragment_feedback_0".equals(tag)) {
            return new MessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHADITH: {
          if("layout/fragment_hadith_0".equals(tag)) {
            return new HadithBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hadith is invalid. Received: " + tag);
        }
        // Example: tag layout-land/fragment_home_0 gives PrayerTimesNestedScrollBinding, and tag
        // layout/fragment_home_0 gives PrayerTimesScrollBinding.
        case  LAYOUT_FRAGMENTHOME: {
          if("layout-land/fragment_home_0".equals(tag)) {
            return new PrayerTimesNestedScrollBinding(bindingComponent, view);
          }
          if("layout/fragment_home_0".equals(tag)) {
            return new PrayerTimesScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQURAN: {
          if("layout/fragment_quran_0".equals(tag)) {
            return new QuranSearchRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quran is invalid. Received: " + tag);
        }
        // Here the default variant is tested first. The order does not matter, because the two
        // tags are distinct strings compared exactly.
        case  LAYOUT_FRAGMENTRAMADAN: {
          if("layout/fragment_ramadan_0".equals(tag)) {
            return new RamadanTimingBindingImpl(bindingComponent, view);
          }
          if("layout-land/fragment_ramadan_0".equals(tag)) {
            return new RamadanTimingStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ramadan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        // The default tag gives ZikrCounterBinding, and the layout-land tag gives
        // ZikrCounterScrollBinding.
        case  LAYOUT_FRAGMENTTASBIH: {
          if("layout/fragment_tasbih_0".equals(tag)) {
            return new ZikrCounterBinding(bindingComponent, view);
          }
          if("layout-land/fragment_tasbih_0".equals(tag)) {
            return new ZikrCounterScrollBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasbih is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutIdMap; every known id either returns a binding
    // or throws.
    return null;
  }

  /**
   * This variant takes several root views and reads the tag of the first one only. Since its
   * switch has no cases, it returns null for every layout once the tag check passes.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null tag or for a tag not in TAG_LAYOUTS. Example:
   * layout-land/fragment_tasbih_0 yields R.layout.fragment_tasbih.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // TAG_LAYOUTS is declared below this method, but its static block has run by the time any
    // instance method is called, so the map is already filled.
    Integer layoutId = TAG_LAYOUTS.get(tag);
    // The null test avoids a NullPointerException from unboxing when a tag is unknown.
    return layoutId == null ? 0 : layoutId;
  }

  // the app's layouts bind no variables: BR holds only _all (0)
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * The root tag of every layout variant above, with its layout id.
   */
  private static final HashMap<String, Integer> TAG_LAYOUTS = new HashMap<String, Integer>(16);

  static {
    // Each tag string matches one that getDataBinder checks. Both variants of a layout map to the
    // same resource id, so these 16 tags cover 12 layouts.
    TAG_LAYOUTS.put("layout/activity_main_0", R.layout.activity_main);
    TAG_LAYOUTS.put("layout/activity_surah_0", R.layout.activity_surah);
    TAG_LAYOUTS.put("layout/activity_zikir_0", R.layout.activity_zikir);
    TAG_LAYOUTS.put("layout/fragment_about_0", R.layout.fragment_about);
    TAG_LAYOUTS.put("layout/fragment_compass_0", R.layout.fragment_compass);
    TAG_LAYOUTS.put("layout-land/fragment_compass_0", R.layout.fragment_compass);
    TAG_LAYOUTS.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
    TAG_LAYOUTS.put("layout/fragment_hadith_0", R.layout.fragment_hadith);
    TAG_LAYOUTS.put("layout/fragment_home_0", R.layout.fragment_home);
    TAG_LAYOUTS.put("layout-land/fragment_home_0", R.layout.fragment_home);
    TAG_LAYOUTS.put("layout/fragment_quran_0", R.layout.fragment_quran);
    TAG_LAYOUTS.put("layout/fragment_ramadan_0", R.layout.fragment_ramadan);
    TAG_LAYOUTS.put("layout-land/fragment_ramadan_0", R.layout.fragment_ramadan);
    TAG_LAYOUTS.put("layout/fragment_setting_0", R.layout.fragment_setting);
    TAG_LAYOUTS.put("layout/fragment_tasbih_0", R.layout.fragment_tasbih);
    TAG_LAYOUTS.put("layout-land/fragment_tasbih_0", R.layout.fragment_tasbih);
  }
}
