/*
 * Implements entry, key and value views over a map stored in arrays, built only from the abstract
 * hooks. getSize, getEntryPart and the index lookups read the map, while putEntry, setValueAt,
 * removeAt and clearMap change it. Each view's iterator walks indexes 0 to size - 1 and removes
 * through removeAt. It then steps its index back so the entry shifted into the freed slot is not
 * skipped. Subclasses supply the hooks for a concrete map or set.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * Live entry, key and value views over an array-backed map, reached through the hooks below;
 * the views are created once and cached in the fields by their owner.
 */
public abstract class MapCollections<K, V> {
    public EntrySet entrySet;
    public KeySet keySet;
    public ValuesCollection values;

    public abstract int getSize();

    // Part 0 is the key at index, part 1 its value.
    public abstract Object getEntryPart(int index, int part);

    public abstract int indexOfKey(Object key);

    public abstract int indexOfValue(Object value);

    public abstract Map<K, V> getMap();

    public abstract void putEntry(K key, V value);

    public abstract V setValueAt(int index, V value);

    public abstract void removeAt(int index);

    public abstract void clearMap();

    // Walks one part (0 keys, 1 values); remove takes out the entry last returned.
    final class ArrayIterator<T> implements Iterator<T> {
        final int part;
        /**
         * The size is read once, when the iterator is made, and is changed only by this iterator's
         * remove.
         */
        int size = getSize();
        int index;
        boolean canRemove;

        ArrayIterator(int part) {
            this.part = part;
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Allows one remove per next; a second remove without a next in between throws.
            canRemove = true;
            return (T) getEntryPart(index++, part);
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            canRemove = false;
            // The removed slot is refilled by the following entry, so stepping back makes next
            // return it. E.g. after returning index 2 of 5, a remove sets index back to 2 and size
            // to 4.
            removeAt(--index);
            size--;
        }
    }

    // The iterator is itself the entry it last returned; setValue writes through to the map.
    final class MapIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {
        /**
         * index is the current entry. It starts at -1 so that the first next moves to 0, and end
         * is the last valid index.
         */
        int end = getSize() - 1;
        int index = -1;
        boolean entryValid;

        @Override
        public boolean hasNext() {
            return index < end;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            entryValid = true;
            return this;
        }

        @Override
        public void remove() {
            if (!entryValid) {
                throw new IllegalStateException();
            }
            // Removes the current entry and steps back one, so the following next lands on the
            // entry shifted into its slot. E.g. with 3 entries at index 1, entry 1 goes, index
            // becomes 0 and end 1, and next then returns the former entry 2 at index 1.
            removeAt(index--);
            end--;
            entryValid = false;
        }

        @Override
        public K getKey() {
            return (K) getEntryPart(index, 0);
        }

        @Override
        public V getValue() {
            return (V) getEntryPart(index, 1);
        }

        @Override
        public V setValue(V value) {
            // Writes through to the map at the current index and returns whatever setValueAt
            // returns.
            return setValueAt(index, value);
        }

        @Override
        public boolean equals(Object o) {
            // Compares key and value the way any Map.Entry does, so the entry can match entries of
            // other maps.
            return o instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry<?, ?>) o).getKey())
                    && Objects.equals(getValue(), ((Map.Entry<?, ?>) o).getValue());
        }

        @Override
        public int hashCode() {
            // The hash follows the Map.Entry rule: key hash XOR value hash, with null counting as
            // 0.
            return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    public final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new MapIterator();
        }

        @Override
        public int size() {
            return getSize();
        }

        // Entries are added in bulk only, each put into the map.
        @Override
        public boolean addAll(Collection<? extends Map.Entry<K, V>> entries) {
            int oldSize = getSize();
            for (Map.Entry<K, V> entry : entries) {
                putEntry(entry.getKey(), entry.getValue());
            }
            // Returns true only if the size grew. Putting a key that is already present replaces
            // its value and leaves the size the same, so that case returns false.
            return oldSize != getSize();
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    public final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new ArrayIterator<K>(0);
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object key) {
            // Membership goes through the subclass's key lookup rather than a walk of the
            // iterator.
            return indexOfKey(key) >= 0;
        }

        @Override
        public boolean remove(Object key) {
            int index = indexOfKey(key);
            if (index >= 0) {
                removeAt(index);
                return true;
            }
            return false;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    public final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new ArrayIterator<V>(1);
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object value) {
            return indexOfValue(value) >= 0;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }
}
