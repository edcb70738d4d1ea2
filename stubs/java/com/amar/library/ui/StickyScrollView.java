// Stand-in for com.amar.library:StickyScrollView (not served by the registries): the Ramadan screen's
// scrolling root. A plain ScrollView; its sticky-header feature is not reproduced.
package com.amar.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StickyScrollView extends ScrollView {
    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
