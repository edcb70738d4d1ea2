package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mivirel.ummahnetwork.R;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeOverlayHelper {

    /**
     * Index 0 is android:theme and index 1 is the app's theme attribute; getResourceId reads them
     * back by these positions.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[] { R.attr.materialThemeOverlay };

    /**
     * If {@code attrset} doesn't contain an overlay theme attribute, the default
     * {@code context} is returned, otherwise a new wrapped theme is returned
     * if it is not already set in the {@code context}.
     *
     * @param context The context to possibly wrap with the new theme overlay.
     * @param attrset The attribute set to search for an overlay theme.
     * @param defStyleAttr The default style attribute to search in for an overlay theme.
     * @param defStyleRes The default style resource ID to fall back to for finding an overlay theme.
     * @return The default {@code context} or wrapped {@code context} with the new theme overlay.
     */
    public static Context createThemedContext(
            Context context, AttributeSet attrset, int defStyleAttr, int defStyleRes) {
        int overlayThemeRes;

        TypedArray a = context.obtainStyledAttributes(
                attrset, overlayAttrs, defStyleAttr, defStyleRes);
        // A result of 0 means neither the attribute set nor the default style gave an overlay.
        overlayThemeRes = a.getResourceId(0, 0);
        // Recycled before the variable is reused for the second lookup.
        a.recycle();

        // A context already wrapped with this same overlay is not wrapped again, so repeated calls
        // don't stack wrappers.
        boolean isSameTheme = context instanceof ContextThemeWrapper &&
                ((ContextThemeWrapper) context).getThemeResId() == overlayThemeRes;

        if (overlayThemeRes != 0 && !isSameTheme) {
            // Wrap the context in the overlay theme.
            ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayThemeRes);

            // Re-apply the theme set on the view itself (android:theme, else app:theme)
            // on top of the overlay.
            a = context.obtainStyledAttributes(attrset, themeAttrs);
            int themeResId = a.getResourceId(0, 0);
            int appThemeResId = a.getResourceId(1, 0);
            a.recycle();

            if (themeResId == 0) {
                themeResId = appThemeResId;
            }

            if (themeResId != 0) {
                // Forcing the style lets the view's own theme override values the overlay set.
                themedContext.getTheme().applyStyle(themeResId, true);
            }
            return themedContext;
        }

        // Returned unchanged when there is no overlay or it is already applied.
        return context;
    }
}
