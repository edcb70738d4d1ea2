/*
 * Loads ColorStateList resources with a per-context cache on releases before Android M, and passes
 * drawable lookups to AppCompat's resource manager. From M on, the framework call is used
 * directly. Below M, a cached entry is returned only while its Configuration equals the context's
 * current one. Otherwise the list is inflated from XML, cached and returned, with the framework
 * getter as the last resort. The cache is keyed weakly by Context and guarded by cacheLock, and
 * each thread reuses its own TypedValue.
 */
package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.ResourceManagerInternal;

import java.util.WeakHashMap;

import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint("RestrictedAPI")
public final class ColorResources {

    /**
     * One TypedValue per thread, so lookups made outside the lock never share a mutable object.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a Context's entries go once nothing else refers to that Context; each inner
     * array maps a resource id to its entry.
     */
    public static final WeakHashMap<Context, SparseArray<ColorCacheEntry>> colorStateListCache
            = new WeakHashMap<>(0);
    public static final Object cacheLock = new Object();

    public static ColorStateList loadColorStateList(@NonNull Context context, @ColorRes int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(resId);
        }

        ColorStateList cached = null;
        synchronized (cacheLock) {
            final SparseArray<ColorCacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                final ColorCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // If the configuration matches, return the entry, else drop the stale one
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        cached = entry.colorStateList;
                    } else {
                        // After removal, the list is inflated again below under the new
                        // configuration and a fresh entry is stored.
                        entries.remove(resId);
                    }
                }
            }
        }

        if (cached != null) {
            // If we reach here, we have a cached entry
            return cached;
        }

        ColorStateList csl = null;

        final Resources resources = context.getResources();
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        // Passing true follows references, so a color that points at another color resource
        // reports the type of the final value.
        resources.getValue(resId, value, true);

        // Literal color values are not inflated here; they fall through to the framework getters
        // at the end.
        final boolean isColorInt = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;

        if (!isColorInt) {
            final Resources r = context.getResources();
            final XmlResourceParser parser = r.getXml(resId);
            try {
                // Inflates with the context's theme so theme attributes in the XML resolve; any
                // failure leaves csl null, and the call drops to the framework getter.
                csl = ColorStateListInflaterCompat.createFromXml(r, parser, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        if (csl != null) {
            synchronized (cacheLock) {
                // Re-get the entries under the lock so that entries added
                // by a different thread are not overwritten
                SparseArray<ColorCacheEntry> entries = colorStateListCache.get(context);
                if (entries == null) {
                    entries = new SparseArray<>();
                    colorStateListCache.put(context, entries);
                }
                // Stores the configuration in effect now, which later lookups compare against
                // before reusing the list.
                entries.append(resId, new ColorCacheEntry(csl, context.getResources().getConfiguration()));
            }
            return csl;
        }

        // Reached for literal colors and failed inflations; these results are not cached.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.getColorStateList(resId)
                : context.getResources().getColorStateList(resId);
    }

    /**
     * Delegates fully to ResourceManagerInternal; the class-level SuppressLint covers this
     * restricted-API use.
     */
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Pairs a cached list with the configuration it was inflated under, so loadColorStateList can
     * tell when the list is stale.
     */
    public static class ColorCacheEntry {

        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public ColorCacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
