/*
 * Abstract view holder for a Quran search layout. It keeps final references to the back control,
 * clear icon, search input and button, the fast-scroll result list, and the loading and not-found
 * panels. QuranSearchRootBinding supplies these views by argument position.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public abstract class QuranSearchBinding extends ViewDataBinding {
  public final android.widget.LinearLayout backButton;

  public final android.widget.ImageView clearImage;

  public final android.widget.LinearLayout contentLoadProgress;

  public final android.widget.LinearLayout notFoundView;

  public final com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView quranList;

  public final com.google.android.material.floatingactionbutton.FloatingActionButton searchButton;

  public final android.widget.EditText searchInput;

  public final androidx.constraintlayout.widget.ConstraintLayout searchView;

  /**
   * Arguments are positional. contentMain and searchView are both ConstraintLayout, and several
   * others are LinearLayout, so a swapped order would compile but bind the wrong view.
   */
  public QuranSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButton, ImageView clearImage, LinearLayout contentLoadProgress,
      ConstraintLayout contentMain, View margin1, LinearLayout notFoundView,
      FastScrollRecyclerView quranList, FloatingActionButton searchButton, EditText searchInput,
      ConstraintLayout searchView) {
    // QuranSearchRootBinding passes 0 here, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearImage = clearImage;
    this.contentLoadProgress = contentLoadProgress;
    this.notFoundView = notFoundView;
    this.quranList = quranList;
    this.searchButton = searchButton;
    this.searchInput = searchInput;
    this.searchView = searchView;
  }
}
