/*
 * Abstract binding base for a surah detail screen. It keeps final references to the fast-scrolling
 * ayah list, the back button, the loading indicator and its text, the coordinator root and three
 * header texts. A subclass passes every view positionally through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SurahBaseBinding extends ViewDataBinding {
    /**
     * Typed as the library's FastScrollRecyclerView, so callers reach its fast-scroll methods
     * without a cast.
     */
    public final com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView ayahsList;
    public final LinearLayout backButton;
    public final LinearLayout contentLoadProgress;
    public final TextView contentLoadText;
    /**
     * Root of the layout; SurahDetailBinding fills it from slot 0 and clears its plain tag.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    public final TextView surahAyahText;
    public final TextView surahGenreText;
    public final TextView surahNameText;
    /**
     * The twelve arguments are matched by position. For example, surahAyahText and surahGenreText
     * are adjacent TextView parameters, so swapping them still compiles.
     */
    public SurahBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView ayahsList
        , LinearLayout backButton
        , ImageView bismillahFrame
        , LinearLayout contentLoadProgress
        , TextView contentLoadText
        , ImageView frameBar
        , androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout
        , TextView surahAyahText
        , TextView surahGenreText
        , RelativeLayout surahInfo
        , TextView surahNameText
        , com.google.android.material.appbar.AppBarLayout toolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ayahsList = ayahsList;
        this.backButton = backButton;
        this.contentLoadProgress = contentLoadProgress;
        this.contentLoadText = contentLoadText;
        this.rootLayout = rootLayout;
        this.surahAyahText = surahAyahText;
        this.surahGenreText = surahGenreText;
        this.surahNameText = surahNameText;
    }
}
