/*
 * Drains a Kotlin Sequence into an ArrayList in one pass and returns it through
 * CollectionsKt.optimizeReadOnlyList.
 */
package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class IterableUtil {
    public static final <T> List<T> toList(Sequence<? extends T> itemIterable) {
        ArrayList arrayList = new ArrayList();
        // Calls iterator() once, so a sequence that can be iterated only once still works.
        for (Iterator<? extends T> iterator = itemIterable.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            arrayList.add(item);
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
