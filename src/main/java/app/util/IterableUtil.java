package app.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collectionutil.ListUtils;

public final class IterableUtil extends IterableUtilBase {
    /**
     * Drains the iterator once; an empty iterable yields an empty list before optimize.
     */
    public static final <T> List<T> toList(ItemIterable<? extends T> itemIterable) {
        ArrayList arrayList = new ArrayList();
        for (Iterator<? extends T> iterator = itemIterable.iterator(); iterator.hasNext();) {
            Object item = iterator.next();
            arrayList.add(item);
        }
        return ListUtils.optimize(arrayList);
    }
}
