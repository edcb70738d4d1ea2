/*
 * Adapts an ArraySet to MapCollections by forwarding size, lookup, add, removal and clear to the
 * set, so the key view's iterator and removals act on the set's elements.
 */
package app.collections;

import java.util.Map;

/**
 * The hooks that let an ArraySet reuse MapCollections' key view for its iterator: each element
 * is both key and value.
 */
final class ArraySetIterator<E> extends MapCollections<E, E> {
    final ArraySet<E> set;

    ArraySetIterator(ArraySet<E> set) {
        this.set = set;
    }

    @Override
    public int getSize() {
        return set.size;
    }

    @Override
    public Object getEntryPart(int index, int part) {
        // part is ignored because an element's key and its value are the same element.
        return set.elements[index];
    }

    @Override
    public int indexOfKey(Object key) {
        return set.indexOf(key);
    }

    @Override
    public int indexOfValue(Object value) {
        return set.indexOf(value);
    }

    @Override
    public Map<E, E> getMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void putEntry(E key, E value) {
        // Only the key is added, since the value is the same element.
        set.add(key);
    }

    @Override
    public E setValueAt(int index, E value) {
        // An element can't be replaced in place, so writes through an entry are refused.
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void removeAt(int index) {
        set.removeAt(index);
    }

    @Override
    public void clearMap() {
        set.clear();
    }
}
